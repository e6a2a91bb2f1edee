package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Job cards, from stubs/data/jobcards.json: the job cards of a vehicle in the user's division,
 * a job card's details and estimates, the sub-status master, and the update of a job card's
 * sub-status, delivery estimates and freeze flags, which later details show.
 */
public class JobCardEndpoints {

    public final JsonObject data;

    public JobCardEndpoints(BackendServer server) {
        data = server.data("jobcards.json");
    }

    public static void register(BackendServer server) {
        JobCardEndpoints jobCards = new JobCardEndpoints(server);
        server.sa("jobcard_list/", jobCards::list);
        server.sa("jobcard_details/", jobCards::details);
        server.sa("jobcard_sub_status/", jobCards::subStatuses);
        server.sa("jobcard_details_update/", jobCards::update);
    }

    /** The job card whose field has that value, or null. */
    public JsonObject jobCard(String key, String value) {
        for (JsonElement jobCard : data.getAsJsonArray("job_cards")) {
            if (jobCard.getAsJsonObject().get(key).getAsString().equalsIgnoreCase(value)) {
                return jobCard.getAsJsonObject();
            }
        }
        return null;
    }

    /** Job numbers of the division's job cards for the registration or chassis number sent. */
    public Object list(BackendServer.Call call) {
        String key = call.body.has("registration_num") ? "reg_num" : "chassis_num";
        String number = call.str(call.body.has("registration_num") ? "registration_num" : "chassis_num");
        JsonArray rows = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("job_cards")) {
            JsonObject jobCard = element.getAsJsonObject();
            if (jobCard.get("division_id").getAsString().equals(call.str("division_id"))
                    && jobCard.get(key).getAsString().equalsIgnoreCase(number)) {
                JsonObject row = new JsonObject();
                row.add("job_num", jobCard.get("job_card_num"));
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        return reply;
    }

    /** The four sections the app reads; all empty for an unknown job number. */
    public Object details(BackendServer.Call call) {
        JsonObject jobCard = jobCard("job_card_num", call.str("job_num"));
        JsonArray customer = new JsonArray();
        JsonArray details = new JsonArray();
        JsonArray initial = new JsonArray();
        JsonArray revised = new JsonArray();
        if (jobCard != null) {
            customer.add(copy(jobCard, "cust_name", "cust_cnt", "jc_status", "jc_sub_status", "pl", "ppl", "kms",
                    "survey_cust_flg", "sa_id", "sa_name", "sa_mobile_number"));
            details.add(copy(jobCard, "job_card_num", "job_card_id", "jc_closed_dt", "jc_created_dt", "service_type",
                    "chassis_num", "reg_num", "dealer_comm_name"));
            initial.add(estimate(jobCard.getAsJsonObject("initial"), "initial"));
            revised.add(estimate(jobCard.getAsJsonObject("revised"), "revised"));
        }
        JsonObject reply = new JsonObject();
        reply.add("cust_details", customer);
        reply.add("job_card_details", details);
        reply.add("initial_estimate", initial);
        reply.add("revised_estimate", revised);
        return reply;
    }

    public static JsonObject copy(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.add(key, from.get(key));
        }
        return row;
    }

    /** An estimate under the app's keys, its total the sum of labour and parts. */
    public static JsonObject estimate(JsonObject estimate, String kind) {
        int labour = estimate.get("labour").getAsInt();
        int parts = estimate.get("parts").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("total_" + kind + "_estimate", String.valueOf(labour + parts));
        row.addProperty(kind + "_labour_estimate", String.valueOf(labour));
        row.addProperty(kind + "_parts_estimate", String.valueOf(parts));
        row.add(kind.equals("initial") ? "initial_delivery_estimate" : "revised_estimate_date", estimate.get("delivery"));
        row.add("freeze_" + kind + "_estimate", estimate.get("freeze"));
        row.add(kind + "_estimate_flg_freeze_date", estimate.get("freeze_date"));
        return row;
    }

    public Object subStatuses(BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement subStatus : data.getAsJsonArray("sub_statuses")) {
            JsonObject row = new JsonObject();
            row.add("jc_sub_status", subStatus);
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        return reply;
    }

    /**
     * Stores the sub-status, and for an estimate not yet frozen the delivery date sent
     * (MM/dd/yyyy HH:mm:ss) and a freeze ("Y", dated now). A closed, cancelled or completed job
     * card is not changed.
     */
    public Object update(BackendServer.Call call) throws BackendServer.ApiException {
        JsonObject jobCard = jobCard("job_card_id", call.str("job_card_id"));
        if (jobCard == null) {
            throw new BackendServer.ApiException(412, "412", "Job card not found");
        }
        String status = jobCard.get("jc_status").getAsString();
        if (status.matches("(?i)Closed|Cancel|Completed")) {
            throw new BackendServer.ApiException(412, "412", "Job card is " + status);
        }
        synchronized (this) {
            if (!call.str("jc_sub_status").isEmpty()) {
                jobCard.addProperty("jc_sub_status", call.str("jc_sub_status"));
            }
            apply(jobCard.getAsJsonObject("initial"), call.str("initial_delivery_estimate"), call.str("freeze_initial_estimate"));
            apply(jobCard.getAsJsonObject("revised"), call.str("revised_estimate_date"), call.str("freeze_revised_estimate"));
        }
        JsonObject reply = call.body.deepCopy();
        reply.add("job_card_num", jobCard.get("job_card_num"));
        reply.addProperty("msg", "Job card " + jobCard.get("job_card_num").getAsString() + " updated successfully");
        return reply;
    }

    public static void apply(JsonObject estimate, String delivery, String freeze) throws BackendServer.ApiException {
        if (estimate.get("freeze").getAsString().equals("Y")) {
            return;
        }
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!delivery.isEmpty()) {
            try {
                estimate.addProperty("delivery", stored.format(new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").parse(delivery)));
            } catch (ParseException e) {
                throw new BackendServer.ApiException(412, "412", "Invalid delivery date " + delivery);
            }
        }
        if (freeze.equals("Y")) {
            estimate.addProperty("freeze", "Y");
            estimate.addProperty("freeze_date", stored.format(new Date()));
        }
    }
}
