/*
 * Every request URL of the app: the server_url setting (by default the app's own server) joined
 * with the path, so one setting points all requests at another server.
 */
package unnamed;

public class ServerUrls {

    public static String buildUrl(String path) {
        return ConfigHelper.getString("server_url", "https://www.api2.gkservice.example/v1") + path;
    }
}
