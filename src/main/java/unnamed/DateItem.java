/*
 * One date of /get_gk_dates: the id that selects that date's content, and its text.
 */
package unnamed;

public class DateItem {
    public int id;
    public String date;
}
