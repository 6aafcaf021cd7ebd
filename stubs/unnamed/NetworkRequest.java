/*
 * Stands in for the networking library the app was built with (not served here). One request made
 * with HttpURLConnection on a background thread: a GET with the query parameters, or a form POST
 * when there are body parameters, with the headers added. The parsed JSON reply, or the error
 * (unknown host, IO error, HTTP status >= 400, a body that is not JSON), comes back on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequest<T> {
    public Builder<T> builder;

    public NetworkRequest(Builder<T> builder) {
        this.builder = builder;
    }

    public void execute(ResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject response = load();
                main.post(() -> listener.onResponse(response));
            } catch (RequestError error) {
                main.post(() -> listener.onError(error));
            }
        }).start();
    }

    private JSONObject load() throws RequestError {
        String url = builder.url;
        if (!builder.queryParameters.isEmpty()) {
            url += "?" + encode(builder.queryParameters);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : builder.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (!builder.bodyParameters.isEmpty()) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(encode(builder.bodyParameters).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                connection.disconnect();
                throw new RequestError("HTTP " + status + " from " + url, status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new RequestError(e.toString(), 0);
        }
    }

    private static String encode(Map<String, String> parameters) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
        }
        return text.toString();
    }

    public static class Builder<T> {
        public String url;
        public Map<String, String> queryParameters = new LinkedHashMap<>();
        public Map<String, String> bodyParameters = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public Priority priority = Priority.MEDIUM;

        public Builder(String url) {
            this.url = url;
        }

        public void addHeader(String name, String value) {
            headers.put(name, value);
        }
    }
}
