/*
 * One entry of /get_gk_imp.
 */
package unnamed;

public class ImpotentItem {
    public String title;
    public String description;
}
