/*
 * Stands in for the request priority of the networking library the app was built with (not served
 * here). Requests carry it; the stand-in runs every request at once whatever it says.
 */
package unnamed;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH
}
