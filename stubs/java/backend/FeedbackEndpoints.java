package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback from stubs/data/feedback.json: get/feedback_area/ lists the areas; submit_feedback/
 * stores the user's feedback with its time and status "Open"; get_feedback/ pages through the
 * signed-in user's feedback, newest first.
 */
public class FeedbackEndpoints {

    public static FeedbackEndpoints instance;

    public final JsonArray areas;
    /** Each user's feedback (by upper-case login), oldest first: the seeded, then the submitted. */
    public final Map<String, List<JsonObject>> feedback = new HashMap<>();

    public FeedbackEndpoints(BackendServer server) {
        JsonObject data = server.data("feedback.json");
        areas = data.getAsJsonArray("areas");
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("feedback").entrySet()) {
            for (JsonElement entry : user.getValue().getAsJsonArray()) {
                of(user.getKey()).add(entry.getAsJsonObject());
            }
        }
    }

    public static void register(BackendServer server) {
        instance = new FeedbackEndpoints(server);
        server.sa("get/feedback_area/", instance::areaList);
        server.sa("submit_feedback/", instance::submit);
        server.sa("get_feedback/", instance::history);
    }

    public synchronized List<JsonObject> of(String user) {
        List<JsonObject> entries = feedback.get(user.toUpperCase());
        if (entries == null) {
            entries = new ArrayList<>();
            feedback.put(user.toUpperCase(), entries);
        }
        return entries;
    }

    public Object areaList(BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement area : areas) {
            JsonObject row = new JsonObject();
            row.add("sa_feedback_type", area);
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        return reply;
    }

    public synchronized Object submit(BackendServer.Call call) throws BackendServer.ApiException {
        if (!areas.contains(new JsonPrimitive(call.str("fb_area")))) {
            throw new BackendServer.ApiException(412, "412", "Unknown feedback area");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("created_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        entry.addProperty("created_by", call.user);
        entry.addProperty("division_id", call.str("division_id"));
        entry.addProperty("fb_area", call.str("fb_area"));
        entry.addProperty("user_remarks", call.str("user_remarks"));
        entry.addProperty("status", "Open");
        entry.addProperty("tml_remarks", "");
        of(call.user).add(entry);
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", "Feedback submitted successfully");
        return reply;
    }

    public synchronized Object history(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>(of(call.user));
        Collections.reverse(rows);
        // Stable: entries of the same second stay latest first.
        rows.sort((a, b) -> b.get("created_time").getAsString().compareTo(a.get("created_time").getAsString()));
        JsonObject reply = new JsonObject();
        reply.add("data", MasterEndpoints.paged(rows, call.num("offset", 0), call.num("size", 10), "result"));
        return reply;
    }
}
