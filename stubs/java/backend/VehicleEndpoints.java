package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Vehicles and their service history, from stubs/data/vehicles.json: get/vehicle_info/ (vehicle,
 * agreements, AMCs and campaigns as the request's flags and statuses ask), search/service_history/
 * (the vehicle's visits, newest first) and search/sr_complaint_jc_desc/ (one visit's complaint,
 * job and part lines). A vehicle that is not held gets empty lists.
 */
public class VehicleEndpoints {

    public final JsonArray vehicles;

    public VehicleEndpoints(BackendServer server) {
        vehicles = server.data("vehicles.json").getAsJsonArray("vehicles");
    }

    public static void register(BackendServer server) {
        VehicleEndpoints endpoints = new VehicleEndpoints(server);
        server.sa("get/vehicle_info/", endpoints::vehicleInfo);
        server.sa("search/service_history/", endpoints::serviceHistory);
        server.sa("search/sr_complaint_jc_desc/", endpoints::complaintLines);
    }

    /** The vehicle whose chassis number (when sent) or else registration number matches, or null. */
    public JsonObject find(BackendServer.Call call) {
        String key = call.str("chassis_num").isEmpty() ? "registration_num" : "chassis_num";
        String wanted = call.str(key).replace(" ", "");
        for (JsonElement entry : vehicles) {
            JsonObject vehicle = entry.getAsJsonObject();
            if (!wanted.isEmpty() && vehicle.getAsJsonObject("vehicle").get(key).getAsString().equalsIgnoreCase(wanted)) {
                return vehicle;
            }
        }
        return null;
    }

    public Object vehicleInfo(BackendServer.Call call) {
        JsonObject vehicle = find(call);
        JsonObject reply = new JsonObject();
        JsonArray details = new JsonArray();
        if (vehicle != null) {
            details.add(vehicle.getAsJsonObject("vehicle"));
        }
        reply.add("vehicle_details", details);
        reply.add("agreement_details", rows(call, vehicle, "agreements", "aggr_flag", "agg_status", "agg_status"));
        reply.add("amc_details", rows(call, vehicle, "amcs", "amc_flag", "amc_status", "amc_status"));
        reply.add("campaign_details", rows(call, vehicle, "campaigns", "camp_flag", "camp_status", "camp_stat"));
        return reply;
    }

    /** The vehicle's rows of one kind when the flag is "true", kept when the status list holds "All" or their status. */
    public static JsonArray rows(BackendServer.Call call, JsonObject vehicle, String kind, String flag, String statuses, String statusKey) {
        JsonArray rows = new JsonArray();
        if (vehicle == null || !"true".equalsIgnoreCase(call.str(flag))) {
            return rows;
        }
        List<String> wanted = new ArrayList<>();
        if (call.body.get(statuses) != null && call.body.get(statuses).isJsonArray()) {
            for (JsonElement status : call.body.getAsJsonArray(statuses)) {
                wanted.add(status.getAsString().toLowerCase());
            }
        }
        for (JsonElement row : vehicle.getAsJsonArray(kind)) {
            String status = row.getAsJsonObject().get(statusKey).getAsString().toLowerCase();
            if (wanted.contains("all") || wanted.contains(status)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public Object serviceHistory(BackendServer.Call call) {
        JsonObject vehicle = find(call);
        List<JsonObject> visits = new ArrayList<>();
        if (vehicle != null) {
            for (JsonElement record : vehicle.getAsJsonArray("service_records")) {
                JsonObject visit = record.getAsJsonObject().deepCopy();
                visit.remove("lines");
                visit.add("CHASSIS_NO", vehicle.getAsJsonObject("vehicle").get("chassis_num"));
                visits.add(visit);
            }
        }
        // Newest visit first; CLOSE_DATE is yyyy-MM-dd, so text order is date order.
        Collections.sort(visits, (a, b) -> b.get("CLOSE_DATE").getAsString().compareTo(a.get("CLOSE_DATE").getAsString()));
        return MasterEndpoints.paged(visits, call.num("start_row", 0), call.num("number_of_row", visits.size()), "sr_records");
    }

    public Object complaintLines(BackendServer.Call call) {
        JsonObject vehicle = find(call);
        JsonArray lines = new JsonArray();
        if (vehicle != null) {
            for (JsonElement record : vehicle.getAsJsonArray("service_records")) {
                JsonObject visit = record.getAsJsonObject();
                if (visit.get("SR_HISTORY_NUM").getAsString().equals(call.str("sr_history_num"))
                        && visit.get("SR_ROW_ID").getAsString().equals(call.str("sr_row_id"))) {
                    for (JsonElement line : visit.getAsJsonArray("lines")) {
                        JsonObject detail = line.getAsJsonObject().deepCopy();
                        detail.add("CHASSIS_NO", vehicle.getAsJsonObject("vehicle").get("chassis_num"));
                        detail.add("SR_HISTORY_NUM", visit.get("SR_HISTORY_NUM"));
                        lines.add(detail);
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("sr_detail_records", lines);
        return reply;
    }
}
