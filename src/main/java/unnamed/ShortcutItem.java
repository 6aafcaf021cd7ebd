/*
 * One question and answer pair of /get_gk_short_qa.
 */
package unnamed;

public class ShortcutItem {
    public String question;
    public String answer;
}
