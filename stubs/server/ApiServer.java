// Stand-in for the app's API server (api.php), which can't be had: a small working server on loopback.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class ApiServer implements HttpHandler {
    static final String[] USER_FIELDS = {"user_name", "user_email", "device_id"};
    static final String[] SETTINGS_FIELDS = {"show_update_app", "current_app_version", "app_package_name",
            "update_titile", "update_message", "update_cancellable", "show_under_maintenance",
            "under_maintenance_message", "show_vpn_connect", "vpn_message", "popup_count"};

    public Properties settings;
    public final HttpServer server;
    public final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();

    public ApiServer(int port, Properties settings) throws IOException {
        this.settings = settings;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api.php", this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php";
    }

    public void stop() {
        server.stop(0);
    }

    public static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        InputStream in = new FileInputStream(file);
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return properties;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        try {
            reply = answer(JsonParser.parseString(new String(Base64.getMimeDecoder().decode(field(body, "data")),
                    StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (RuntimeException e) {
            // a missing field, bad Base64 or bad JSON: the request can't be read
            reply = refusal("-1", "Invalid request.");
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Gives the decoded value of the first pair whose decoded name matches; pairs with no '=' or
     * an empty name are skipped, and no match throws, which handle turns into a refusal.
     */
    static String field(String body, String name) {
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    static String text(JsonObject request, String name) {
        return request.has(name) && !request.get(name).isJsonNull() ? request.get(name).getAsString() : "";
    }

    JsonObject answer(JsonObject request) {
        String method = text(request, "method_name");
        String userId = text(request, "user_id");
        Map<String, String> user = users.get(userId);
        if (method.equals("login")) {
            String msg = "Login successfully.";
            if (user == null) {
                user = new LinkedHashMap<String, String>();
                user.put("user_id", userId);
                for (String name : USER_FIELDS) {
                    user.put(name, "");
                }
                user.put("points", "0");
                user.put("task_count", "0");
                user.put("task_limit", settings.getProperty("task_limit"));
                users.put(userId, user);
                msg = "Registration successfully.";
            }
            for (String name : USER_FIELDS) {
                user.put(name, text(request, name));
            }
            return success(user, "1", msg, false);
        }
        if (!method.equals("app_settings") && !method.equals("submit_task")) {
            return refusal("-1", "Unknown method.");
        }
        if (user == null) {
            return refusal("-2", "User not found. Please log in again.");
        }
        if (method.equals("app_settings")) {
            return success(user, "1", "Settings loaded.", true);
        }
        // With task_count 5 and task_limit 5 the task is refused with success 0; otherwise points
        // rise by points_per_task, read from the settings on each call, and task_count rises by
        // one.
        int count = Integer.parseInt(user.get("task_count"));
        if (count >= Integer.parseInt(user.get("task_limit"))) {
            return success(user, "0", "Task limit reached. Please come back tomorrow.", false);
        }
        int points = Integer.parseInt(user.get("points")) + Integer.parseInt(settings.getProperty("points_per_task"));
        user.put("points", String.valueOf(points));
        user.put("task_count", String.valueOf(count + 1));
        return success(user, "1", "Task completed successfully.", false);
    }

    JsonObject success(Map<String, String> user, String success, String msg, boolean withSettings) {
        JsonObject data = new JsonObject();
        data.addProperty("success", success);
        data.addProperty("msg", msg);
        // error_code, popup_count and the app version are the server's to set, so each reply takes them from the settings
        user.put("error_code", settings.getProperty("error_code"));
        user.put("popup_count", settings.getProperty("popup_count"));
        user.put("current_app_version", settings.getProperty("current_app_version"));
        for (Map.Entry<String, String> entry : user.entrySet()) {
            data.addProperty(entry.getKey(), entry.getValue());
        }
        if (withSettings) {
            for (String name : SETTINGS_FIELDS) {
                data.addProperty(name, settings.getProperty(name));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("ANDROID_REWARDS_APP", data);
        return reply;
    }

    static JsonObject refusal(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.parseInt(args[0]), load(new File(args[1])));
        System.out.println(server.url());
    }
}
