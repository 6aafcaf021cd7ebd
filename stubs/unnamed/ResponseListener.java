/*
 * Stands in for the reply callback of the networking library the app was built with (not served
 * here). Both methods are called on the main thread.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseListener {
    void onResponse(JSONObject response);

    void onError(RequestError error);
}
