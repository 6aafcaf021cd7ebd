/*
 * One entry of /get_gk_top10; image is the URL of its picture.
 */
package unnamed;

public class TopTenItem {
    public String title;
    public String description;
    public String image;
}
