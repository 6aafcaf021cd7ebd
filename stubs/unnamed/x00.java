/*
 * Stands in for the Play Store in-app update client's concrete update info (not served here):
 * c is the update availability (1 none, 2 available), d the install status (0 unknown,
 * 11 downloaded). An update can be started only when one is available.
 */
package unnamed;

public class x00 extends m00 {
    public int c;
    public int d;

    public x00(int availability, int installStatus) {
        this.c = availability;
        this.d = installStatus;
    }

    @Override
    public boolean a(int updateType) {
        return c == 2;
    }
}
