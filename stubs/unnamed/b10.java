/*
 * Stands in for the Play Store in-app update client's install state (not served here): a is the
 * install status (11 downloaded, 4 installed).
 */
package unnamed;

public class b10 {
    public int a;
}
