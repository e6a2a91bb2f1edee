package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The service schedule of each PPL/PL, from stubs/data/schedules.json: get/wrnty_schedule/ pages
 * through it, get/nsd_schedule/ works out from it the next service due after a job card, from the
 * vehicle's sale date, the job card's closed date (both yyyy-MM-dd) and the current kms.
 */
public class ScheduleEndpoints {

    public static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    public final JsonObject schedules;

    public ScheduleEndpoints(BackendServer server) {
        schedules = server.data("schedules.json").getAsJsonObject("schedules");
    }

    public static void register(BackendServer server) {
        ScheduleEndpoints schedules = new ScheduleEndpoints(server);
        server.sa("get/wrnty_schedule/", schedules::warranty);
        server.sa("get/nsd_schedule/", schedules::nsd);
    }

    /** The schedule rows of the PPL/PL, in kms order; empty when there is none. */
    public List<JsonObject> schedule(String ppl, String pl) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject pls = schedules.getAsJsonObject(ppl);
        JsonArray schedule = pls == null ? null : pls.getAsJsonArray(pl);
        if (schedule != null) {
            for (JsonElement row : schedule) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    public Object warranty(BackendServer.Call call) {
        List<JsonObject> rows = schedule(call.str("PPL"), call.str("PL"));
        return MasterEndpoints.paged(rows, call.num("offset", 0), call.num("size", rows.size()), "result");
    }

    /** nsd_data with the next service, or with msg alone when the input is out of range. */
    public Object nsd(BackendServer.Call call) {
        JsonObject data = new JsonObject();
        JsonObject reply = new JsonObject();
        reply.add("nsd_data", data);
        List<JsonObject> rows = schedule(call.str("PPL"), call.str("PL"));
        LocalDate sale;
        LocalDate closed;
        int kms;
        try {
            sale = LocalDate.parse(call.str("veh_sale_dt"));
            closed = LocalDate.parse(call.str("jd_closed_dt"));
            kms = Integer.parseInt(call.str("veh_current_kms").trim());
        } catch (RuntimeException e) {
            data.addProperty("msg", "Enter valid dates and kms");
            return reply;
        }
        if (rows.isEmpty()) {
            data.addProperty("msg", "No service schedule for " + call.str("PL"));
            return reply;
        }
        if (closed.isBefore(sale)) {
            data.addProperty("msg", "Job card closed date is before the vehicle sale date");
            return reply;
        }
        long days = Math.max(1, ChronoUnit.DAYS.between(sale, closed));
        long months = ChronoUnit.MONTHS.between(sale, closed);
        // The next service is the first one that neither the kms nor the age has reached yet; it
        // falls due at its period or, at the kms run per day so far, at its kms, whichever is first.
        for (JsonObject row : rows) {
            int dueKms = row.get("kms").getAsInt();
            int dueMonths = row.get("period_in_months").getAsInt();
            if (dueKms > kms && dueMonths > months) {
                LocalDate due = sale.plusMonths(dueMonths);
                if (kms > 0 && closed.plusDays((dueKms - kms) * days / kms).isBefore(due)) {
                    due = closed.plusDays((dueKms - kms) * days / kms);
                }
                data.addProperty("next_service_date", due.format(SHOWN));
                data.addProperty("next_service_type", row.get("service_type").getAsString());
                data.addProperty("kms_run_per_day", String.format(Locale.US, "%.1f", kms / (double) days));
                data.addProperty("veh_age_in_months", String.valueOf(months));
                return reply;
            }
        }
        data.addProperty("msg", "The vehicle is past its service schedule");
        return reply;
    }
}
