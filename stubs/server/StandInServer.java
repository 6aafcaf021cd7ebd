/*
 * Stands in for the app's server (not reachable here): an HTTP server on 127.0.0.1 (a free port)
 * answering from stubs/server/data.json, read from the working directory (the project dir).
 * "replies" are sent as they are; "by_id" paths send {"data":[...]} for the query's id ([] when the
 * id is not held). "{base}" in the data becomes url(). /images/*.png send stubs/server/image.png.
 * It keeps the forms posted and the last headers per path; any other path gets 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    public HttpServer http;
    public JSONObject data;
    public byte[] image;
    public Map<String, List<Map<String, String>>> posted = new HashMap<>();
    public Map<String, Map<String, String>> headers = new HashMap<>();

    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
            server.data = new JSONObject(text.replace("{base}", server.url()));
            server.image = Files.readAllBytes(Paths.get("stubs/server/image.png"));
            server.http.createContext("/", server::handle);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized List<Map<String, String>> posted(String path) {
        return new ArrayList<>(posted.getOrDefault(path, new ArrayList<>()));
    }

    public synchronized Map<String, String> lastHeaders(String path) {
        return headers.get(path);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> sent = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((name, values) -> sent.put(name, values.get(0)));
        headers.put(path, sent);
        if (exchange.getRequestMethod().equals("POST")) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            posted.computeIfAbsent(path, p -> new ArrayList<>()).add(form(body));
        }
        JSONObject replies = data.optJSONObject("replies");
        JSONObject byId = data.optJSONObject("by_id");
        if (path.startsWith("/images/") && path.endsWith(".png")) {
            send(exchange, 200, "image/png", image);
        } else if (replies.has(path)) {
            send(exchange, 200, "application/json", replies.optJSONObject(path).toString().getBytes(StandardCharsets.UTF_8));
        } else if (byId.has(path)) {
            String id = form(exchange.getRequestURI().getRawQuery()).get("id");
            JSONArray items = id == null ? null : byId.optJSONObject(path).optJSONArray(id);
            String reply = "{\"data\":" + (items == null ? "[]" : items.toString()) + "}";
            send(exchange, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
