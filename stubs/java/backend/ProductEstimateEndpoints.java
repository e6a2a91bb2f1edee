package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The service products of stubs/data/product_estimates.json: extended-warranty price bands per
 * PPL/PL and period (the band is the one that the vehicle's age, from its sale date, and its kms
 * fall in), AMC types with their products per PPL/PL and terms (the end date and kms are worked
 * out from the sale date, the current kms and the product's validity), and the 24x7 memberships
 * per validity and product with their services.
 */
public class ProductEstimateEndpoints {

    public static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    public final JsonObject data;

    public ProductEstimateEndpoints(BackendServer server) {
        data = server.data("product_estimates.json");
    }

    public static void register(BackendServer server) {
        ProductEstimateEndpoints products = new ProductEstimateEndpoints(server);
        server.sa("get/ew_period/", products::ewPeriods);
        server.sa("get/ew_details/", products::ewDetails);
        server.sa("get/amc_types/", products::amcTypes);
        server.sa("get/amc_products/", products::amcProducts);
        server.sa("get/amc_details/", products::amcDetails);
        server.sa("get/24by7_validity/", products::validities);
        server.sa("get/24by7_products/", products::products24by7);
        server.sa("get/24by7_details/", products::details24by7);
    }

    /** The rows of the data's list under key whose field has the value (null matches any). */
    public List<JsonObject> rows(String key, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray(key)) {
            if (value == null || row.getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The values of one field of the rows, each once, in order. */
    public static JsonArray distinct(List<JsonObject> rows, String field) {
        JsonArray values = new JsonArray();
        for (JsonObject row : rows) {
            if (!values.contains(row.get(field))) {
                values.add(row.get(field));
            }
        }
        return values;
    }

    public List<JsonObject> ewRows(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows("ew", "PPL", call.str("PPL"))) {
            if (row.get("PL").getAsString().equals(call.str("PL"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public Object ewPeriods(BackendServer.Call call) {
        List<JsonObject> rows = BackendServer.page(ewRows(call), call.num("start_row", 0), call.num("number_of_row", -1));
        JsonObject reply = new JsonObject();
        reply.add("ew_period", distinct(rows, "ew_period"));
        return reply;
    }

    /** ew_data with the band of the period that the vehicle's age and kms fall in; empty when none. */
    public Object ewDetails(BackendServer.Call call) throws BackendServer.ApiException {
        LocalDate sale = date(call.str("veh_sale_dt"));
        int kms = kms(call.str("veh_current_kms"));
        long age = ChronoUnit.DAYS.between(sale, LocalDate.now());
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : ewRows(call)) {
            if (!row.get("ew_period").getAsString().equals(call.str("ew_period"))) {
                continue;
            }
            for (JsonElement element : row.getAsJsonArray("bands")) {
                JsonObject band = element.getAsJsonObject();
                if (age >= band.get("min_age_days").getAsLong() && age <= band.get("max_age_days").getAsLong()
                        && kms <= band.get("max_kms").getAsInt()) {
                    JsonObject ew = band.deepCopy();
                    ew.remove("min_age_days");
                    ew.remove("max_age_days");
                    ew.addProperty("PPL", call.str("PPL"));
                    ew.addProperty("PL", call.str("PL"));
                    ew.addProperty("ew_period", call.str("ew_period"));
                    ew.addProperty("veh_sale_dt", call.str("veh_sale_dt"));
                    ew.addProperty("veh_current_kms", String.valueOf(kms));
                    ew.addProperty("no_of_days", String.valueOf(age));
                    result.add(ew);
                }
            }
        }
        return MasterEndpoints.paged(result, call.num("start_row", 0), call.num("number_of_row", -1), "ew_data");
    }

    public Object amcTypes(BackendServer.Call call) {
        List<JsonObject> types = rows("amc_types", "amc_type", null);
        return MasterEndpoints.paged(types, call.num("start_row", 0), call.num("number_of_row", -1), "result");
    }

    /** The AMC products of the type that cover the PPL/PL. */
    public List<JsonObject> amcRows(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows("amc_products", "amc_type", call.str("amc_type"))) {
            if (row.get("PPL").getAsString().equals(call.str("PPL"))
                    && row.getAsJsonArray("PL").contains(call.body.get("PL"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public Object amcProducts(BackendServer.Call call) {
        List<JsonObject> rows = BackendServer.page(amcRows(call), call.num("offset", 0), call.num("size", -1));
        JsonObject reply = new JsonObject();
        reply.add("amc_products", distinct(rows, "product_type"));
        return reply;
    }

    /**
     * amc_data with the product's price and terms; with a sale date, the AMC ends its validity in
     * years after it, and with current kms, its validity in kms after them.
     */
    public Object amcDetails(BackendServer.Call call) throws BackendServer.ApiException {
        LocalDate sale = call.str("veh_sale_dt").isEmpty() ? null : date(call.str("veh_sale_dt"));
        Integer kms = call.str("veh_current_kms").trim().isEmpty() ? null : kms(call.str("veh_current_kms"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject row : amcRows(call)) {
            if (!row.get("product_type").getAsString().equals(call.str("product_type"))) {
                continue;
            }
            JsonObject amc = row.deepCopy();
            amc.addProperty("PL", call.str("PL"));
            amc.addProperty("veh_sale_dt", call.str("veh_sale_dt"));
            amc.addProperty("veh_current_kms", call.str("veh_current_kms"));
            if (sale != null) {
                LocalDate end = sale.plusYears(row.get("validity_yrs").getAsInt()).minusDays(1);
                amc.addProperty("amc_end_date", end.format(SHOWN));
                amc.addProperty("no_of_days", String.valueOf(ChronoUnit.DAYS.between(sale, end) + 1));
            }
            if (kms != null && !row.get("validity_kms").getAsString().isEmpty()) {
                amc.addProperty("amc_end_kms", String.valueOf(kms + row.get("validity_kms").getAsInt()));
            }
            result.add(amc);
        }
        return MasterEndpoints.paged(result, call.num("offset", 0), call.num("size", -1), "amc_data");
    }

    public Object validities(BackendServer.Call call) {
        JsonObject reply = new JsonObject();
        reply.add("validity_24by7", distinct(rows("memberships_24by7", "validity", null), "validity"));
        return reply;
    }

    /** The products of the validity; the names go out as UTF-8, which the app re-decodes. */
    public Object products24by7(BackendServer.Call call) {
        JsonObject reply = new JsonObject();
        reply.add("products_24by7", distinct(rows("memberships_24by7", "validity", call.str("validity")), "product"));
        return reply;
    }

    /** One row per service of the membership of that validity and product. */
    public Object details24by7(BackendServer.Call call) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject membership : rows("memberships_24by7", "validity", call.str("validity"))) {
            if (!membership.get("product").getAsString().equals(call.str("product"))) {
                continue;
            }
            for (JsonElement service : membership.getAsJsonArray("services")) {
                JsonObject row = service.getAsJsonObject().deepCopy();
                row.add("membership_name", membership.get("membership_name"));
                row.add("value", membership.get("value"));
                row.add("validity", membership.get("validity"));
                result.add(row);
            }
        }
        return MasterEndpoints.paged(result, call.num("start_row", 0), call.num("number_of_row", -1), "result");
    }

    /** A yyyy-MM-dd date, as the app sends it. */
    public static LocalDate date(String text) throws BackendServer.ApiException {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw new BackendServer.ApiException(412, "412", "Invalid vehicle sale date");
        }
    }

    public static int kms(String text) throws BackendServer.ApiException {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiException(412, "412", "Invalid current kms");
        }
    }
}
