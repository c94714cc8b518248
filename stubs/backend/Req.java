// Stand-in for the shop backend the app talks to (no such server can be had here): request
// reading and JSON building shared by the backend stand-in's handlers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: the route, the JSON body (keys looked up without regard to
 * case, since the request Pojos' keys follow their setters' spelling), and the raw bytes for the
 * multipart upload.
 */
public final class Req {
    public final String method;
    public final String route;
    public final String base;
    public final JsonObject body;
    public final byte[] raw;
    public final String contentType;
    public final Map<String, String> query;
    private final String origin;

    Req(String method, String route, String base, String origin, byte[] raw, String contentType, Map<String, String> query) {
        this.origin = origin;
        this.method = method;
        this.route = route;
        this.base = base;
        this.raw = raw;
        this.contentType = contentType == null ? "" : contentType;
        this.query = query;
        JsonObject parsed = new JsonObject();
        if (raw.length > 0 && !this.contentType.startsWith("multipart/")) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, java.nio.charset.StandardCharsets.UTF_8));
                if (e.isJsonObject()) parsed = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // non-JSON bodies keep an empty body
            }
        }
        if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String> e : form(new String(raw, java.nio.charset.StandardCharsets.UTF_8)).entrySet()) {
                parsed.addProperty(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!parsed.has(e.getKey())) parsed.addProperty(e.getKey(), e.getValue());
        }
        this.body = parsed;
    }

    /** "http://host:port", as the client reached this server (for links and images it follows). */
    public String origin() {
        return origin;
    }

    static Map<String, String> form(String s) {
        Map<String, String> out = new java.util.LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(java.net.URLDecoder.decode(k, java.nio.charset.StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(v, java.nio.charset.StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The value of the first key present (case-insensitive), or null. */
    public JsonElement get(String... keys) {
        return find(body, keys);
    }

    static JsonElement find(JsonObject o, String... keys) {
        if (o == null) return null;
        for (String k : keys) {
            JsonElement v = o.get(k);
            if (v == null) {
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(k)) { v = e.getValue(); break; }
                }
            }
            if (v != null && !v.isJsonNull()) return v;
        }
        return null;
    }

    public String str(String... keys) {
        return str(body, keys);
    }

    static String str(JsonObject o, String... keys) {
        JsonElement v = find(o, keys);
        if (v == null) return "";
        if (v.isJsonPrimitive()) return v.getAsString().trim();
        return v.toString();
    }

    public int num(String... keys) {
        return (int) dbl(body, keys);
    }

    public double dbl(String... keys) {
        return dbl(body, keys);
    }

    static double dbl(JsonObject o, String... keys) {
        String s = str(o, keys);
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s.replace("$", "").replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean bool(String... keys) {
        return bool(body, keys);
    }

    static boolean bool(JsonObject o, String... keys) {
        String s = str(o, keys);
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("Y");
    }

    public boolean has(String... keys) {
        return get(keys) != null;
    }

    /** A comma list ("3,7"), a JSON array or a single number, as ints; empty when absent. */
    public List<Integer> ids(String... keys) {
        List<Integer> out = new ArrayList<>();
        JsonElement v = get(keys);
        if (v == null) return out;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) addId(out, e.getAsString());
        } else {
            for (String p : v.getAsString().split(",")) addId(out, p);
        }
        return out;
    }

    private static void addId(List<Integer> out, String p) {
        try {
            int n = (int) Double.parseDouble(p.trim());
            if (n != 0) out.add(n);
        } catch (NumberFormatException ignored) {
            // blank entries are left out
        }
    }

    public JsonObject obj(String... keys) {
        JsonElement v = get(keys);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    public JsonArray arr(String... keys) {
        JsonElement v = get(keys);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    // ---- JSON building -------------------------------------------------------------------

    /** An object from key/value pairs; null values are left out, as Gson leaves them out. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static JsonObject put(JsonObject o, String key, Object value) {
        JsonElement e = el(value);
        if (!e.isJsonNull()) o.add(key, e);
        return o;
    }

    /** Copies every member of from into to (later keys win). */
    public static JsonObject merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) to.add(e.getKey(), e.getValue());
        return to;
    }

    public static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) return new JsonPrimitive(round2(((Number) v).doubleValue()));
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    public static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    public static String money(double d) {
        return String.format(java.util.Locale.US, "$%.2f", d);
    }
}
