/*
 * Stands in for the error object of the networking library the app was built with (not served
 * here): why a request failed, and the HTTP status when the server answered one (else 0).
 */
package unnamed;

public class RequestError extends Exception {
    public final int statusCode;

    public RequestError(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }
}
