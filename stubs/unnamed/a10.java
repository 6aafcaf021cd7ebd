/*
 * Stands in for the Play Store in-app update client's install-state listener (not served here):
 * the manager p00 calls a with a b10 state.
 */
package unnamed;

public interface a10 {
    void a(Object state);
}
