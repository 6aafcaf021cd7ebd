/*
 * One entry of the server's RecomendedApps list.
 */
package unnamed;

public class RecommendedApp {
    public String name;
    public String icon;
    public String icon2;
    public String icon3;
    public String link;
    public String type;
}
