package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared masters, from stubs/data/masters.json: PPLs and their PLs per master type, states,
 * their cities and each city's labour rate.
 */
public class MasterEndpoints {

    public final JsonObject masters;

    public MasterEndpoints(BackendServer server) {
        masters = server.data("masters.json");
    }

    public static void register(BackendServer server) {
        MasterEndpoints masters = new MasterEndpoints(server);
        server.sa("listPPL/", masters::pplList);
        server.sa("listPL/", masters::plList);
        server.sa("get/states/", masters::states);
        server.sa("get/city_by_state/", masters::cities);
        server.sa("get/labour_rate_by_city/", masters::labourRates);
    }

    /** PPL -> PLs of one master type; empty when the type is unknown. */
    public JsonObject catalogue(String masterType) {
        JsonObject catalogue = masters.getAsJsonObject("catalogue").getAsJsonObject(masterType);
        return catalogue == null ? new JsonObject() : catalogue;
    }

    public Object pplList(BackendServer.Call call) {
        JsonArray ppls = new JsonArray();
        for (String ppl : catalogue(call.str("master_type")).keySet()) {
            ppls.add(ppl);
        }
        JsonObject reply = new JsonObject();
        reply.add("ppl_data", ppls);
        return reply;
    }

    public Object plList(BackendServer.Call call) {
        JsonArray pls = catalogue(call.str("master_type")).getAsJsonArray(call.str("PPL"));
        JsonObject reply = new JsonObject();
        reply.add("pl_data", pls == null ? new JsonArray() : pls);
        return reply;
    }

    public Object states(BackendServer.Call call) {
        JsonArray states = new JsonArray();
        for (JsonElement state : masters.getAsJsonArray("states")) {
            JsonObject row = new JsonObject();
            row.add("code", state.getAsJsonObject().get("code"));
            row.add("name", state.getAsJsonObject().get("name"));
            states.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("states", states);
        return reply;
    }

    /** The cities of the state named by code (or, without one, by name), paged by offset and size. */
    public Object cities(BackendServer.Call call) {
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement state : masters.getAsJsonArray("states")) {
            JsonObject row = state.getAsJsonObject();
            boolean match = call.str("state_code").isEmpty()
                    ? row.get("name").getAsString().equalsIgnoreCase(call.str("state_name"))
                    : row.get("code").getAsString().equalsIgnoreCase(call.str("state_code"));
            if (match) {
                for (JsonElement city : row.getAsJsonArray("cities")) {
                    JsonObject result = new JsonObject();
                    result.add("city", city.getAsJsonObject().get("city"));
                    result.add("city_class", city.getAsJsonObject().get("city_class"));
                    cities.add(result);
                }
            }
        }
        return paged(cities, call.num("offset", 0), call.num("size", cities.size()), "result");
    }

    public Object labourRates(BackendServer.Call call) {
        List<JsonObject> rates = new ArrayList<>();
        for (JsonElement state : masters.getAsJsonArray("states")) {
            for (JsonElement city : state.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("city").getAsString().equalsIgnoreCase(call.str("city"))) {
                    rates.add(city.getAsJsonObject());
                }
            }
        }
        return paged(rates, call.num("offset", 0), call.num("size", rates.size()), "labour_rates");
    }

    /** {start, end, total_results, &lt;key&gt;: the page}, as the app's paged responses read it. */
    public static JsonObject paged(List<?> rows, int offset, int size, String key) {
        List<?> page = BackendServer.page(rows, offset, size);
        JsonObject reply = new JsonObject();
        reply.addProperty("start", Math.min(offset, rows.size()));
        reply.addProperty("end", Math.min(offset, rows.size()) + page.size());
        reply.addProperty("total_results", rows.size());
        reply.add(key, BackendServer.gson.toJsonTree(page));
        return reply;
    }
}
