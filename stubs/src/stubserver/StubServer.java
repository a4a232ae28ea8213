// Stand-in for the app's backend (the partner API at ApiUrls.apiBaseUrl): a small HTTP server on
// the JDK's com.sun.net.httpserver that answers the app's form POSTs with the JSON envelope
// {"status","msg","data"}, keeps a cookie session per login and computes every answer from an
// in-memory store seeded from stubs/data/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    /** One endpoint: computes the answer (an envelope object, see {@link #ok}/{@link #fail}). */
    interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** What the app sent: form fields, uploaded files, and the session's user (null if none). */
    static final class Req {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject user;
        String setCookie;
        boolean endSession;

        Req(String path) {
            this.path = path;
        }

        /** Form value, "" when absent. */
        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return params.containsKey(name) && !params.get(name).isEmpty();
        }

        int page(String name, int dflt) {
            try { return Math.max(1, Integer.parseInt(p(name).trim())); } catch (NumberFormatException e) { return dflt; }
        }

        String pgId() {
            return Store.s(user, "pgId");
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String COOKIE = "JSESSIONID";
    /** Status of an answer to a call that needs a login but has no (valid) session cookie. */
    static final String NOT_LOGGED_IN = "401";

    private final HttpServer server;
    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Paths answered without a session. */
    private final java.util.Set<String> open = new java.util.HashSet<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port, Path seedFile) throws IOException {
        store = new Store(seedFile);
        new Api(this).register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public static StubServer start(int port, Path seedFile) {
        try {
            return new StubServer(port, seedFile);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/data/seed.json");
        StubServer s = start(port, seed);
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    // ---- routing -----------------------------------------------------------------------------

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint that also answers without a session (login, register, update check...). */
    void onOpen(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    static JsonObject ok(Object data) {
        return envelope("0", "成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        return envelope("0", msg, data);
    }

    static JsonObject fail(String status, String msg) {
        return envelope(status, msg, "");
    }

    static JsonObject envelope(String status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        JsonElement d = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data == null ? "" : data);
        o.add("data", d);
        return o;
    }

    String newSession(JsonObject user) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        String token = sb.toString();
        sessions.put(token, Store.s(user, "id"));
        return token;
    }

    // ---- HTTP --------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file;
                synchronized (store) { file = store.uploads.get(path); }
                if (file != null) {
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    send(ex, 200, file);
                    return;
                }
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, GSON.toJson(fail("404", "接口不存在: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(path);
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            parseBody(ex, req);
            String token = cookie(ex, COOKIE);
            JsonObject answer;
            synchronized (store) {
                String userId = token == null ? null : sessions.get(token);
                req.user = userId == null ? null : store.find("users", "id", userId);
                if (req.user == null && !open.contains(path)) {
                    answer = fail(NOT_LOGGED_IN, "登录已失效，请重新登录");
                } else {
                    answer = h.handle(req);
                }
            }
            if (req.endSession && token != null) sessions.remove(token);
            if (req.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + req.setCookie + "; Path=/; HttpOnly");
            }
            send(ex, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(fail("500", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        if (!ex.getResponseHeaders().containsKey("Content-Type")) {
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers) {
            for (String part : h.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String boundary = null;
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
            }
            if (boundary != null) parseMultipart(body, boundary, req);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    /** Splits a multipart/form-data body into form fields and file parts. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the delimiter
            String name = null;
            boolean isFile = false;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    for (String attr : line.split(";")) {
                        attr = attr.trim();
                        if (attr.startsWith("name=")) name = attr.substring(5).replace("\"", "");
                        if (attr.startsWith("filename=")) isFile = true;
                    }
                }
            }
            if (name != null) {
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
                if (isFile) req.files.put(name, data);
                else req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
