package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Replacement for the app's REST backend, which can't be had here: HTTPS on localhost with the
 * key pair in stubs/server.p12, answering the paths the app posts to from the seed data in
 * stubs/data/ and from what each request sends. Business errors answer 412 with an APIError body
 * ({"error_code", "msg"}); a call without a valid access token answers 401.
 *
 * Start: java -cp ... backend.BackendServer [port]  (the app reaches it through the system
 * property sa.api.host=https://localhost:port).
 */
public class BackendServer {

    /** One endpoint: computes the reply from the call, or throws ApiException. */
    public interface Endpoint {
        Object handle(Call call) throws ApiException;
    }

    public static class ApiException extends Exception {
        public final int status;
        public final String code;

        public ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** The request as an endpoint sees it. */
    public static class Call {
        public final String path;
        public final JsonObject body;
        public final String user;

        public Call(String path, JsonObject body, String user) {
            this.path = path;
            this.body = body;
            this.user = user;
        }

        /** The body's value for the key as text, "" when absent. */
        public String str(String key) {
            JsonElement value = body.get(key);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        public int num(String key, int fallback) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final Gson gson = new Gson();
    public static BackendServer running;

    public final HttpsServer server;
    public final File dataDir;
    public final Sessions sessions = new Sessions();
    public final Map<String, Endpoint> routes = new LinkedHashMap<>();
    /** Paths that answer without an access token. */
    public final List<String> open = new ArrayList<>();

    public BackendServer(int port, File stubsDir) throws Exception {
        dataDir = new File(stubsDir, "data");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(stubsDir, "server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::exchange);

        AuthEndpoints.register(this);
        MasterEndpoints.register(this);
        MailEndpoints.register(this);
        CircularEndpoints.register(this);
        FeedbackEndpoints.register(this);
        ScheduleEndpoints.register(this);
        NotificationEndpoints.register(this);
        PartsStockEndpoints.register(this);
        JobCardEndpoints.register(this);
        VehicleEndpoints.register(this);
        ProbingEndpoints.register(this);
        EstimateEndpoints.register(this);
        ProductEstimateEndpoints.register(this);
    }

    /** Starts the server on the port (0 picks a free one) with the stubs folder given by sa.stubs.dir, default ./stubs. */
    public static synchronized BackendServer start(int port) throws Exception {
        if (running == null) {
            running = new BackendServer(port, new File(System.getProperty("sa.stubs.dir", "stubs")));
            running.server.start();
        }
        return running;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "https://localhost:" + port();
    }

    /** Serves /api/sa/&lt;path&gt;. */
    public void sa(String path, Endpoint endpoint) {
        routes.put("/api/sa/" + path, endpoint);
    }

    /** Serves a path outside /api/sa/ (device and refresh-token). */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public void openRoute(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
        open.add(path);
    }

    /** Reads stubs/data/&lt;name&gt;. */
    public JsonObject data(String name) {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dataDir, name)), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data " + name, e);
        }
    }

    public void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object reply;
        try {
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                throw new ApiException(404, "404", "No such path: " + path);
            }
            String user = null;
            if (!open.contains(path)) {
                user = sessions.userOf(exchange.getRequestHeaders().getFirst("Authorization"));
                if (user == null) {
                    throw new ApiException(401, "401", "Session expired");
                }
            }
            reply = endpoint.handle(new Call(path, body(exchange), user));
        } catch (ApiException e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("error_code", e.code);
            error.addProperty("msg", e.getMessage());
            reply = error;
        } catch (RuntimeException e) {
            status = 500;
            reply = new JsonObject();
        }
        // A byte[] reply is a file (a circular's PDF), sent as it is.
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply
                : (reply instanceof String ? (String) reply : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        // No charset parameter: the app decodes the reply as ISO-8859-1 and re-decodes the
        // fields that may hold other text as UTF-8.
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/pdf" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static JsonObject body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8).trim();
        JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
        return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** The slice of the rows that the request's offset and size (or start_row and number_of_row) ask for. */
    public static <T> List<T> page(List<T> rows, int offset, int size) {
        int from = Math.min(Math.max(offset, 0), rows.size());
        int to = size < 0 ? rows.size() : Math.min(rows.size(), from + size);
        return new ArrayList<>(rows.subList(from, to));
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("Backend replacement listening on " + server.url());
    }
}
