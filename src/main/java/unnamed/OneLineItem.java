/*
 * One line of /get_gk_one_line.
 */
package unnamed;

public class OneLineItem {
    public String line;
}
