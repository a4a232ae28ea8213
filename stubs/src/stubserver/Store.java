// Stand-in for the app's backend data: the in-memory store of stubserver.StubServer, seeded from a
// plain JSON file (stubs/data/seed.json) and changed by the write endpoints while the server runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Collections of JSON records by name ("users", "orders", ...), plus small helpers. */
final class Store {

    private static final Pattern REL_DATE = Pattern.compile("^@([+-]?\\d+)( .*)?$");

    final JsonObject root;
    /** Uploaded files by relative path (served back on GET). */
    final Map<String, byte[]> uploads = new HashMap<>();
    private long nextId = 20000;

    Store(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        root = resolveDates(JsonParser.parseString(text)).getAsJsonObject();
        for (JsonObject u : all("uploads")) {
            if (u.has("file")) uploads.put(s(u, "path"), Files.readAllBytes(seedFile.resolveSibling(s(u, "file"))));
        }
    }

    /** Replaces "@N" / "@N HH:mm:ss" strings by dates relative to today. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) o.add(k, resolveDates(o.get(k)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = REL_DATE.matcher(e.getAsString());
            if (m.matches()) {
                String d = addDays(today(), Integer.parseInt(m.group(1).replace("+", "")));
                return new JsonPrimitive(m.group(2) == null ? d : d + m.group(2));
            }
        }
        return e;
    }

    // ---- collections -------------------------------------------------------------------------

    JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : all(name)) if (value.equals(s(o, key))) return o;
        return null;
    }

    boolean remove(String name, JsonObject o) {
        return list(name).remove(o);
    }

    synchronized long newId(String name, String key) {
        long max = nextId;
        for (JsonObject o : all(name)) {
            try { max = Math.max(max, Long.parseLong(s(o, key))); } catch (NumberFormatException ignored) { }
        }
        nextId = max + 1;
        return nextId;
    }

    // ---- value helpers -----------------------------------------------------------------------

    /** Value as text ("" when missing or null). */
    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) return num(p.getAsBigDecimal());
            return p.getAsString();
        }
        return e.toString();
    }

    static BigDecimal d(JsonObject o, String key) {
        return dec(s(o, key));
    }

    static BigDecimal dec(String v) {
        try { return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim()); }
        catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    static int i(JsonObject o, String key) {
        return dec(s(o, key)).intValue();
    }

    /** Plain number text without trailing zeros ("80", "12.5"). */
    static String num(BigDecimal b) {
        b = b.stripTrailingZeros();
        if (b.scale() < 0) b = b.setScale(0, RoundingMode.UNNECESSARY);
        return b.toPlainString();
    }

    /** Money text with two decimals ("80.00"). */
    static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (o == null) return new JsonArray();
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(o, key)) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray strings(JsonObject o, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(o, key)) out.add(e.isJsonNull() ? "" : e.getAsString());
        return out;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(v)) return true;
        return false;
    }

    // ---- dates -------------------------------------------------------------------------------

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String addDays(String day, int n) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            c.add(Calendar.DAY_OF_MONTH, n);
            return f.format(c.getTime());
        } catch (Exception e) {
            return day;
        }
    }

    /** "yyyy-MM-dd" part of a date or date-time text. */
    static String day(String dateTime) {
        return dateTime == null || dateTime.length() < 10 ? "" + dateTime : dateTime.substring(0, 10);
    }
}
