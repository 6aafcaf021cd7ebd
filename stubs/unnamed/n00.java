/*
 * Stands in for the Play Store in-app update client's manager type (not served here); p00 is the
 * manager.
 */
package unnamed;

public interface n00 {
}
