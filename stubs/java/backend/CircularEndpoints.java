package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * circulars/listActiveCir/: the active circulars of stubs/data/circulars.json, paged by offset
 * and size; each one with a pdf gets its PDF_URL on this server, where a one-page PDF with its
 * name and description is served without a token (the download manager sends none).
 */
public class CircularEndpoints {

    public static final String[] FIELDS = {"id", "Circular_Name", "Circular_description", "Category", "Order", "last_upd_dt"};

    public final BackendServer server;
    public final JsonObject circulars;

    public CircularEndpoints(BackendServer server) {
        this.server = server;
        this.circulars = server.data("circulars.json");
    }

    public static void register(BackendServer server) {
        final CircularEndpoints endpoints = new CircularEndpoints(server);
        server.sa("circulars/listActiveCir/", endpoints::active);
        for (JsonElement element : endpoints.circulars.getAsJsonArray("circulars")) {
            final JsonObject circular = element.getAsJsonObject();
            if (circular.get("pdf").getAsBoolean()) {
                server.openRoute(path(circular), call -> pdf(circular.get("Circular_Name").getAsString() + ": "
                        + circular.get("Circular_description").getAsString()));
            }
        }
    }

    public static String path(JsonObject circular) {
        return "/media/circulars/" + circular.get("id").getAsString() + ".pdf";
    }

    public Object active(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : circulars.getAsJsonArray("circulars")) {
            JsonObject circular = element.getAsJsonObject();
            if (circular.get("active").getAsBoolean()) {
                JsonObject row = new JsonObject();
                for (String field : FIELDS) {
                    row.add(field, circular.get(field));
                }
                row.addProperty("PDF_URL", circular.get("pdf").getAsBoolean() ? server.url() + path(circular) : "");
                rows.add(row);
            }
        }
        return MasterEndpoints.paged(rows, call.num("offset", 0), call.num("size", rows.size()), "result");
    }

    /** A one-page PDF showing the text (ASCII), with its cross-reference table. */
    public static byte[] pdf(String text) {
        String content = "BT /F1 14 Tf 50 780 Td (" + text.replaceAll("([()\\\\])", "\\\\$1") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
