package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Notifications, from stubs/data/notifications.json: the signed-in user's unread list, the groups
 * by type with their slider images and the user's read flags, and marking one read. The slider
 * images are small one-colour PNGs drawn on request under /notification-images/ (no token, as
 * an image loader sends none).
 */
public class NotificationEndpoints {

    public static final String IMAGES = "/notification-images/";

    public final BackendServer server;
    public final JsonObject data;
    /** Ids each user has read, by login. */
    public final Map<String, Set<String>> read = new HashMap<>();
    public static NotificationEndpoints instance;

    public NotificationEndpoints(BackendServer server) {
        this.server = server;
        this.data = server.data("notifications.json");
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("read").entrySet()) {
            Set<String> ids = new HashSet<>();
            for (JsonElement id : user.getValue().getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            read.put(user.getKey().toUpperCase(), ids);
        }
    }

    public static void register(BackendServer server) {
        instance = new NotificationEndpoints(server);
        server.sa("notifications/latest_notifications/", instance::latest);
        server.sa("notifications/app/details/", instance::details);
        server.sa("notifications/send_read_flag/", instance::markRead);
        server.server.createContext(IMAGES, instance::image);
    }

    public synchronized boolean isRead(String user, String id) {
        Set<String> ids = read.get(user.toUpperCase());
        return ids != null && ids.contains(id);
    }

    public JsonObject group(String typeId) {
        for (JsonElement group : data.getAsJsonArray("groups")) {
            if (group.getAsJsonObject().get("notif_type_id").getAsString().equals(typeId)) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    /** One notification as the app reads it, with its type name and the user's read flag. */
    public JsonObject row(JsonObject notification, String user) {
        JsonObject row = new JsonObject();
        String id = notification.get("notification_id").getAsString();
        row.addProperty("notification_id", id);
        row.add("notification_type", group(notification.get("notif_type_id").getAsString()).get("notif_type"));
        row.add("notification_title", notification.get("notification_title"));
        row.add("notification_desc", notification.get("notification_desc"));
        row.addProperty("read_flag", isRead(user, id) ? "Y" : "N");
        return row;
    }

    /** The user's unread notifications of every type, newest first. */
    public Object latest(BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement notification : data.getAsJsonArray("notifications")) {
            JsonObject row = row(notification.getAsJsonObject(), call.user);
            if (!"Y".equals(row.get("read_flag").getAsString())) {
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("notifications_data", rows);
        return reply;
    }

    /** Each group with the addresses of its images and all its notifications, read or not. */
    public Object details(BackendServer.Call call) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.add("notif_type", group.get("notif_type"));
            reply.add("notif_type_id", group.get("notif_type_id"));
            reply.add("image_delay", group.get("image_delay"));
            // A group without images is sent without an image list.
            if (group.has("images")) {
                JsonArray paths = new JsonArray();
                for (JsonElement image : group.getAsJsonArray("images")) {
                    paths.add(server.url() + IMAGES + image.getAsString() + ".png");
                }
                reply.add("image_paths", paths);
            }
            JsonArray rows = new JsonArray();
            for (JsonElement notification : data.getAsJsonArray("notifications")) {
                if (notification.getAsJsonObject().get("notif_type_id").equals(group.get("notif_type_id"))) {
                    rows.add(row(notification.getAsJsonObject(), call.user));
                }
            }
            reply.add("notifications", rows);
            groups.add(reply);
        }
        JsonObject reply = new JsonObject();
        reply.add("notifications_data", groups);
        return reply;
    }

    /** Sets the user's read flag of one notification: "Y" marks it read, anything else unread. */
    public synchronized Object markRead(BackendServer.Call call) throws BackendServer.ApiException {
        String id = call.str("notification_id");
        String user = call.user.toUpperCase();
        boolean known = false;
        for (JsonElement notification : data.getAsJsonArray("notifications")) {
            known |= notification.getAsJsonObject().get("notification_id").getAsString().equals(id);
        }
        if (!known) {
            throw new BackendServer.ApiException(412, "412", "No such notification: " + id);
        }
        if (!read.containsKey(user)) {
            read.put(user, new HashSet<String>());
        }
        if ("Y".equalsIgnoreCase(call.str("read_flag"))) {
            read.get(user).add(id);
        } else {
            read.get(user).remove(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "Notification " + id + " read flag " + call.str("read_flag"));
        return reply;
    }

    /** GET /notification-images/&lt;name&gt;.png: a 64x32 PNG in the image's colour. */
    public void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(IMAGES.length()).replace(".png", "");
        JsonElement colour = data.getAsJsonObject("images").get(name);
        byte[] bytes = new byte[0];
        if (colour != null) {
            BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 32; y++) {
                    image.setRGB(x, y, Color.decode(colour.getAsString()).getRGB());
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        }
        exchange.sendResponseHeaders(colour == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
