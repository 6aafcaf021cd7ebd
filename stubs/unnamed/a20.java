/*
 * Stands in for the Play Store in-app update client's success listener (not served here).
 */
package unnamed;

public interface a20<T> {
    void a(T result);
}
