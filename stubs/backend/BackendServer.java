// Stand-in for the shop backend the app talks to (GetApi.BASE_URL, GetApi.SPECS_BASE_URL,
// impressions' APIClient.apiUrl and the Forter SDK's event URLs), which cannot be had here: a small
// HTTP server on 127.0.0.1 that answers every call from in-memory state seeded by seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The backend stand-in. Paths, as the app's Retrofit interfaces write them, are matched after the
 * base URL's "/api/" (GetApi.BASE_URL = http://127.0.0.1:PORT/Bcapi/api/, impressions' apiUrl =
 * http://127.0.0.1:PORT/BCAAPI/api/); the Specs calls are under /wp-json/ and Forter's events
 * under /forter/. Images named in replies are served under /images/.
 */
public final class BackendServer {

    /** One call's handler: a JsonObject reply, or a {@link Raw} page. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON reply (HTML page, image, redirect). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Raw(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Raw redirect(String to) {
            return new Raw(303, "text/plain", new byte[0], to);
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Shop shop;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<JsonObject> forterEvents = new CopyOnWriteArrayList<>();
    private final List<JsonObject> analyticsEvents = new CopyOnWriteArrayList<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private BackendServer(int port) throws IOException {
        shop = Shop.fromClassPath();
        CatalogCalls.register(shop, routes);
        AccountCalls.register(shop, routes);
        CartCalls.register(shop, routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.createContext("/", this::exchange);
        server.setExecutor(null);
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer b = new BackendServer(port);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** For GetApi.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/Bcapi/api/";
    }

    /** For GetApi.SPECS_BASE_URL. */
    public String specsUrl() {
        return "http://127.0.0.1:" + port() + "/wp-json/";
    }

    /** For impressions' APIClient.apiUrl. */
    public String analyticsUrl() {
        return "http://127.0.0.1:" + port() + "/BCAAPI/api/";
    }

    /** For the Forter SDK's BASE_API_URL (events go to .../CONNECT and .../DATA, errors to .../error). */
    public String forterUrl() {
        return "http://127.0.0.1:" + port() + "/forter";
    }

    /** Forter posts as they arrived: {Method, Path, Headers, Body, Query}. */
    public List<JsonObject> forterEvents() {
        return Collections.unmodifiableList(forterEvents);
    }

    /** impressions' SaveAnalytics bodies as they arrived. */
    public List<JsonObject> analyticsEvents() {
        return Collections.unmodifiableList(analyticsEvents);
    }

    /** "METHOD route" of every call served, in order. */
    public List<String> calls() {
        return Collections.unmodifiableList(calls);
    }

    public Shop shop() {
        return shop;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer b = start(port);
        System.out.println("backend stand-in on " + b.baseUrl() + " (specs " + b.specsUrl() + ", analytics "
                + b.analyticsUrl() + ", forter " + b.forterUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
        Thread.currentThread().join();
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath();
            String decoded = URLDecoder.decode(path, StandardCharsets.UTF_8);
            Map<String, String> query = Req.form(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String origin = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            int api = decoded.indexOf("/api/");
            String route = api >= 0 ? decoded.substring(api + 5) : decoded.replaceFirst("^/+", "");
            String base = api >= 0 ? origin + decoded.substring(0, api + 5) : origin + "/";
            Req r = new Req(ex.getRequestMethod(), route, base, origin, raw, ex.getRequestHeaders().getFirst("Content-Type"), query);
            calls.add(ex.getRequestMethod() + " " + route);
            Object reply;
            if (decoded.startsWith("/forter")) {
                reply = keep(forterEvents, ex, decoded, raw);
            } else if (route.equals("EventAnalytics/SaveAnalytics")) {
                JsonObject body = r.body.deepCopy();
                body.addProperty("ReceivedAt", Shop.now());
                analyticsEvents.add(body);
                reply = Shop.ok(Req.o("EventCount", analyticsEvents.size()), "Saved");
            } else if (decoded.startsWith("/images/")) {
                reply = image(decoded.substring(8));
            } else if (decoded.startsWith("/wp-json/")) {
                synchronized (shop) {
                    reply = AccountCalls.specs(shop, r, decoded.substring(9));
                }
            } else {
                Handler h = routes.get(route);
                if (h == null) {
                    send(ex, 404, "application/json", GSON.toJson(Shop.fail("No such call: " + route)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                synchronized (shop) {
                    reply = h.handle(r);
                }
            }
            if (reply instanceof Raw) {
                Raw w = (Raw) reply;
                if (w.location != null) ex.getResponseHeaders().set("Location", w.location);
                send(ex, w.status, w.type, w.body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(Shop.fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** Forter's posts are kept whole (they may be LZW-packed, as the SDK sends them). */
    private static JsonObject keep(List<JsonObject> into, HttpExchange ex, String path, byte[] raw) {
        JsonObject headers = new JsonObject();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            headers.addProperty(h.getKey(), String.join(",", h.getValue()));
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonElement body;
        try {
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            body = new com.google.gson.JsonPrimitive(text);
        }
        JsonObject ev = Req.o("Method", ex.getRequestMethod(), "Path", path, "Query", ex.getRequestURI().getRawQuery(),
                "Headers", headers, "Body", body, "ReceivedAt", Shop.now());
        into.add(ev);
        return Req.o("status", "ok", "received", into.size());
    }

    private final Map<String, byte[]> imageCache = new LinkedHashMap<>();

    /** Uploaded pictures as stored; any other name gets a plain tile in a colour of its own. */
    private synchronized Raw image(String name) throws IOException {
        byte[] up = shop.images.get(name);
        if (up != null) return new Raw(200, name.endsWith(".png") ? "image/png" : "image/jpeg", up, null);
        byte[] png = imageCache.get(name);
        if (png == null) {
            png = tile(name.hashCode());
            imageCache.put(name, png);
        }
        return new Raw(200, "image/png", png, null);
    }

    /** A 96x96 PNG of one colour, written by hand (no AWT needed). */
    private static byte[] tile(int seed) throws IOException {
        int w = 96, h = 96;
        int rgb = 0x808080 ^ (seed & 0x7f7f7f);
        byte[] rows = new byte[h * (1 + w * 3)];
        for (int y = 0, k = 0; y < h; y++) {
            rows[k++] = 0;
            for (int x = 0; x < w; x++) {
                rows[k++] = (byte) (rgb >> 16);
                rows[k++] = (byte) (rgb >> 8);
                rows[k++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(rows);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.io.DataOutputStream d = new java.io.DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
