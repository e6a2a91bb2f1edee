package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The probing sheet, from stubs/data/probing.json: pq/search_by_cc/ finds complaints whose code
 * (or, when no code is sent, description) contains the typed text; pq/details_by_cc/ gives the
 * chosen complaint's probing questions in their order. Both page by start_row and number_of_row.
 */
public class ProbingEndpoints {

    public final List<JsonObject> complaints = new ArrayList<>();

    public ProbingEndpoints(BackendServer server) {
        for (JsonElement complaint : server.data("probing.json").getAsJsonArray("complaints")) {
            complaints.add(complaint.getAsJsonObject());
        }
    }

    public static void register(BackendServer server) {
        ProbingEndpoints endpoints = new ProbingEndpoints(server);
        server.sa("pq/search_by_cc/", endpoints::search);
        server.sa("pq/details_by_cc/", endpoints::details);
    }

    public Object search(BackendServer.Call call) {
        String key = call.str("complaint_code").isEmpty() ? "complaint_desc" : "complaint_code";
        String text = call.str(key).trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject complaint : complaints) {
            if (complaint.get(key).getAsString().toLowerCase().contains(text)) {
                JsonObject row = new JsonObject();
                row.add("complaint_code", complaint.get("complaint_code"));
                row.add("complaint_desc", complaint.get("complaint_desc"));
                found.add(row);
            }
        }
        return MasterEndpoints.paged(found, call.num("start_row", 0), call.num("number_of_row", found.size()), "result");
    }

    public Object details(BackendServer.Call call) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject complaint : complaints) {
            if (complaint.get("complaint_code").getAsString().equalsIgnoreCase(call.str("complaint_code"))) {
                for (JsonElement question : complaint.getAsJsonArray("questions")) {
                    JsonObject row = question.getAsJsonObject().deepCopy();
                    row.add("complaint_code", complaint.get("complaint_code"));
                    row.add("complaint_desc", complaint.get("complaint_desc"));
                    questions.add(row);
                }
            }
        }
        Collections.sort(questions, (a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
        return MasterEndpoints.paged(questions, call.num("start_row", 0), call.num("number_of_row", questions.size()), "result");
    }
}
