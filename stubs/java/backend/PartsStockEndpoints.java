package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parts stock, from stubs/data/parts_stock.json: the parts search of a PPL (paged), the stock
 * count of parts at a dealer organisation, a part's stock by location and the PPLs a part fits.
 */
public class PartsStockEndpoints {

    public final JsonObject data;

    public PartsStockEndpoints(BackendServer server) {
        data = server.data("parts_stock.json");
    }

    public static void register(BackendServer server) {
        PartsStockEndpoints parts = new PartsStockEndpoints(server);
        server.sa("parts_stock/get_parts/", parts::search);
        server.sa("parts_stock/inv_count_by_parts/", parts::counts);
        server.sa("parts_stock/inv_stock_details/", parts::stockDetails);
        server.sa("parts_stock/get_ppl_by_part/", parts::ppls);
    }

    /** The part with that number, or null. */
    public JsonObject part(String number) {
        for (JsonElement part : data.getAsJsonArray("parts")) {
            if (part.getAsJsonObject().get("part_number").getAsString().equalsIgnoreCase(number)) {
                return part.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stock locations of the dealer organisation; none when it is unknown. */
    public JsonArray locations(String organisation) {
        for (JsonElement org : data.getAsJsonArray("organisations")) {
            if (org.getAsJsonObject().get("organization_name").getAsString().equalsIgnoreCase(organisation)) {
                return org.getAsJsonObject().getAsJsonArray("locations");
            }
        }
        return new JsonArray();
    }

    /** What the organisation holds of the part over all its locations. */
    public int count(String organisation, String partId) {
        int count = 0;
        for (JsonElement location : locations(organisation)) {
            JsonElement qty = location.getAsJsonObject().getAsJsonObject("stock").get(partId);
            count += qty == null ? 0 : qty.getAsInt();
        }
        return count;
    }

    /** The request's dealer organisation, else the signed-in user's. */
    public static String organisation(BackendServer.Call call) {
        String organisation = call.str("organization_name");
        return organisation.isEmpty() ? AuthEndpoints.instance.user(call.user).get("organization_name").getAsString() : organisation;
    }

    /** Parts of the PPL whose number or description holds search_text, paged by offset and size. */
    public Object search(BackendServer.Call call) {
        String text = call.str("search_text").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("parts")) {
            JsonObject part = element.getAsJsonObject();
            boolean fits = false;
            for (JsonElement ppl : part.getAsJsonArray("ppls")) {
                fits |= ppl.getAsString().equalsIgnoreCase(call.str("PPL"));
            }
            if (fits && (part.get("part_number").getAsString().toLowerCase().contains(text)
                    || part.get("part_desc").getAsString().toLowerCase().contains(text))) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"part_id", "part_number", "part_desc", "UoM", "UMRP"}) {
                    row.add(key, part.get(key));
                }
                row.addProperty("PPL", call.str("PPL"));
                row.addProperty("Qty", String.valueOf(count(organisation(call), part.get("part_id").getAsString())));
                rows.add(row);
            }
        }
        for (JsonObject row : rows) {
            row.addProperty("totalresults", rows.size());
        }
        return MasterEndpoints.paged(rows, call.num("offset", 0), call.num("size", 20), "result");
    }

    /** The organisation's count of each part asked for. */
    public Object counts(BackendServer.Call call) {
        JsonArray result = new JsonArray();
        JsonArray asked = call.body.getAsJsonArray("parts_data");
        for (JsonElement element : asked == null ? new JsonArray() : asked) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("INVENTORY_COUNT", String.valueOf(count(organisation(call), row.get("PART_ID").getAsString())));
            result.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_results", String.valueOf(result.size()));
        reply.add("result", result);
        return reply;
    }

    /** The organisation's locations that hold the part, with the quantity at each. */
    public Object stockDetails(BackendServer.Call call) {
        String partId = call.str("PART_ID");
        JsonArray details = new JsonArray();
        for (JsonElement element : locations(organisation(call))) {
            JsonObject location = element.getAsJsonObject();
            JsonElement qty = location.getAsJsonObject("stock").get(partId);
            if (qty != null && qty.getAsInt() > 0) {
                JsonObject row = new JsonObject();
                row.add("INVLOC_ID", location.get("INVLOC_ID"));
                row.add("INVLOC_NAME", location.get("INVLOC_NAME"));
                row.addProperty("PROD_ID", partId);
                row.addProperty("QTY", qty.getAsString());
                details.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("PART_ID", partId);
        reply.add("inv_details", details);
        return reply;
    }

    public Object ppls(BackendServer.Call call) throws BackendServer.ApiException {
        JsonObject part = part(call.str("PART_NUMBER"));
        if (part == null) {
            throw new BackendServer.ApiException(412, "412", "Part not found");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("PART_NUMBER", part.get("part_number").getAsString());
        reply.add("PPL_LIST", part.get("ppls"));
        return reply;
    }
}
