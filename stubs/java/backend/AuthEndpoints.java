package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sign-in, logout, token refresh and push-device registration, from stubs/data/users.json.
 */
public class AuthEndpoints {

    public final JsonObject users;
    public final BackendServer server;
    /** Devices registered for push, by device id. */
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    public static AuthEndpoints instance;

    public AuthEndpoints(BackendServer server) {
        this.server = server;
        this.users = server.data("users.json");
    }

    public static void register(BackendServer server) {
        instance = new AuthEndpoints(server);
        server.openRoute("/api/sa/", call -> new JsonObject());
        server.openRoute("/api/sa/app/login/", instance::login);
        server.openRoute("/api/refresh-token/", instance::refresh);
        server.sa("portal/logout/", instance::logout);
        server.route("/api/device/register/", instance::registerDevice);
        server.route("/api/device/unregister/", instance::unregisterDevice);
    }

    /** The seeded user with that login (any case), or null. */
    public JsonObject user(String login) {
        for (JsonElement user : users.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user_login_s").getAsString().equalsIgnoreCase(login)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's UserInfo, with the app version and store address that the app checks. */
    public JsonObject userInfo(String login) {
        JsonObject info = user(login).deepCopy();
        info.remove("password");
        info.add("sa_app_version", users.get("sa_app_version"));
        info.add("sa_playstore_url", users.get("sa_playstore_url"));
        return info;
    }

    /** A wrong login or password answers an empty data list, which the app reports. */
    public Object login(BackendServer.Call call) {
        JsonObject user = user(call.str("username"));
        JsonObject reply = new JsonObject();
        JsonArray data = new JsonArray();
        reply.add("data", data);
        if (user != null && user.get("password").getAsString().equals(call.str("password"))) {
            String login = user.get("user_login_s").getAsString();
            data.add(userInfo(login));
            reply.add("token", BackendServer.gson.toJsonTree(server.sessions.issue(login)));
        }
        return reply;
    }

    public Object refresh(BackendServer.Call call) throws BackendServer.ApiException {
        Map<String, String> token = server.sessions.refresh(call.str("refresh_token"));
        if (token == null) {
            throw new BackendServer.ApiException(401, "401", "Invalid refresh token");
        }
        return token;
    }

    public Object logout(BackendServer.Call call) {
        server.sessions.revoke(call.user);
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "Logged out");
        return reply;
    }

    public synchronized Object registerDevice(BackendServer.Call call) throws BackendServer.ApiException {
        if (call.str("dev_id").isEmpty() || call.str("reg_id").isEmpty()) {
            throw new BackendServer.ApiException(412, "412", "Device id and registration id are required");
        }
        devices.put(call.str("dev_id"), call.body);
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "Device registered for " + call.str("name"));
        return reply;
    }

    public synchronized Object unregisterDevice(BackendServer.Call call) {
        JsonObject removed = devices.remove(call.str("dev_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("message", removed == null ? "Device was not registered" : "Device unregistered");
        return reply;
    }

    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices.values());
    }
}
