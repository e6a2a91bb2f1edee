package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Schedule-service and add-on job estimates, from stubs/data/estimates.json: the service types and
 * kms periods of a PPL/PL, the priced labour and part lines of a scheduled service (labour: hours x
 * the labour rate sent x the surcharge of the city class sent; parts: quantity x price), and the
 * add-on job labour items and parts of a PPL.
 */
public class EstimateEndpoints {

    public final JsonObject estimates;

    public EstimateEndpoints(BackendServer server) {
        estimates = server.data("estimates.json");
    }

    public static void register(BackendServer server) {
        EstimateEndpoints endpoints = new EstimateEndpoints(server);
        server.sa("schedule_service/service_types/", endpoints::serviceTypes);
        server.sa("schedule_service/kms_period/", endpoints::kmsPeriods);
        server.sa("schedule_service/labour_part_details/", endpoints::labourPartDetails);
        server.sa("add_on_jobs/labour_details/", call -> endpoints.addOnJobs(call, "labour"));
        server.sa("add_on_jobs/parts_details/", call -> endpoints.addOnJobs(call, "parts"));
    }

    /** The scheduled services of the request's PPL and PL, and of its service type and kms period when it sends them. */
    public List<JsonObject> services(BackendServer.Call call) {
        List<JsonObject> services = new ArrayList<>();
        for (JsonElement element : estimates.getAsJsonArray("scheduled_services")) {
            JsonObject service = element.getAsJsonObject();
            if (service.get("PPL").getAsString().equals(call.str("PPL"))
                    && service.get("PL").getAsString().equals(call.str("PL"))
                    && (!call.body.has("service_type") || service.get("service_type").getAsString().equals(call.str("service_type")))
                    && (!call.body.has("kms_period") || service.get("kms_period").getAsString().equals(call.str("kms_period")))) {
                services.add(service);
            }
        }
        return services;
    }

    /** The distinct values of the key over the services, in order. */
    public static JsonObject distinct(List<JsonObject> services, String key) {
        JsonArray values = new JsonArray();
        for (JsonObject service : services) {
            if (!values.contains(service.get(key))) {
                values.add(service.get(key));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add(key.equals("service_type") ? "service_types" : key, values);
        return reply;
    }

    public Object serviceTypes(BackendServer.Call call) {
        return distinct(services(call), "service_type");
    }

    public Object kmsPeriods(BackendServer.Call call) {
        return distinct(services(call), "kms_period");
    }

    public Object labourPartDetails(BackendServer.Call call) throws BackendServer.ApiException {
        float rate;
        try {
            rate = Float.parseFloat(call.str("labour_rate"));
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiException(412, "412", "Invalid labour rate");
        }
        JsonElement factor = estimates.getAsJsonObject("city_class_factor").get(call.str("city_class"));
        if (factor == null) {
            throw new BackendServer.ApiException(412, "412", "Invalid city class");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject service : services(call)) {
            for (JsonElement labour : service.getAsJsonArray("labour")) {
                String hours = labour.getAsJsonObject().get("hours").getAsString();
                rows.add(row("Labour", labour.getAsJsonObject(), hours,
                        Float.parseFloat(hours) * rate * factor.getAsFloat()));
            }
            for (JsonElement part : service.getAsJsonArray("parts")) {
                String qty = part.getAsJsonObject().get("qty").getAsString();
                rows.add(row("Parts", part.getAsJsonObject(), qty,
                        Integer.parseInt(qty) * part.getAsJsonObject().get("price").getAsFloat()));
            }
        }
        return MasterEndpoints.paged(rows, call.num("offset", 0), call.num("size", rows.size()), "result");
    }

    public static JsonObject row(String type, JsonObject line, String qty, float amount) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.add("description", line.get("description"));
        row.add("UoM", line.get("UoM"));
        row.addProperty("qty", qty);
        row.addProperty("amount", String.format(Locale.ROOT, "%.2f", amount));
        return row;
    }

    /** The labour items or parts of the request's PPL, paged by offset and size. */
    public Object addOnJobs(BackendServer.Call call, String kind) {
        JsonObject ppl = estimates.getAsJsonObject("add_on_jobs").getAsJsonObject(call.str("PPL"));
        List<JsonElement> rows = new ArrayList<>();
        if (ppl != null) {
            for (JsonElement row : ppl.getAsJsonArray(kind)) {
                rows.add(row);
            }
        }
        return MasterEndpoints.paged(rows, call.num("offset", 0), call.num("size", rows.size()), "result");
    }
}
