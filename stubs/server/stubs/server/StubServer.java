// Stand-in for the app's backend: a small working HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson)
// that serves the paths the app's Retrofit interfaces call, keeps its state in memory (Store) and answers in the
// app's envelope {"code":0,"error":"","data":...}. Seed data comes from stubs/server/seed.json.
// Started by the tests and by the start command through StubServer.start(), which sets the system property
// app.api.url to "http://127.0.0.1:<port>/".
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String URL_PROPERTY = "app.api.url";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler returns the envelope's data (a JsonElement, Map, List, bean or null) or throws ApiError. */
    interface Handler { Object handle(Req r) throws Exception; }

    /** A failure: HTTP status and the envelope's code and error text. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, code;
        Object data; // the answer's data, for the errors that carry one (a busy member's room)
        ApiError(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
    }
    static ApiError fail(int code, String msg) { return new ApiError(200, code, msg); }

    /** The envelope with extra top-level fields (the token refresh also answers a top-level token). */
    static final class Envelope {
        final Object data; final Map<String, Object> top;
        Envelope(Object data, Map<String, Object> top) { this.data = data; this.top = top; }
    }

    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static HttpServer server;
    private static Store store;
    private static String baseUrl;

    private StubServer() {}

    /** Registers a handler for "GET", "POST", "PUT", "DELETE" or "*" and a path (leading slash optional). */
    static void route(String method, String path, Handler h) { ROUTES.put(method + " " + norm(path), h); }

    static String norm(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    /**
     * Starts the server once per JVM and returns its base URL ("http://127.0.0.1:port/"). If app.api.url is already
     * set and answers (a server started from another class loader, e.g. another Robolectric sandbox), that one is reused.
     */
    public static synchronized String start() {
        String existing = System.getProperty(URL_PROPERTY);
        if (existing != null && !existing.isEmpty() && answers(existing)) return existing;
        if (server != null) { System.setProperty(URL_PROPERTY, baseUrl); return baseUrl; }
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", StubServer::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            store = new Store(baseUrl, Store.loadSeed());
            ROUTES.clear();
            AuthHandlers.register();
            MemberHandlers.register();
            SocialHandlers.register();
            LiveHandlers.register();
            ShopHandlers.register();
            ChatHandlers.register();
            PartyHandlers.register();
            SwipeHandlers.register();
            GiftHandlers.register();
            ServicesHandlers.register();
            // The dispatcher thread takes the daemon flag of the thread that starts it, so start it from a daemon
            // thread: the server then never keeps the JVM alive.
            Thread starter = new Thread(s::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.setProperty(URL_PROPERTY, baseUrl);
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    /** The base URL of the running server (starting it when needed). */
    public static String url() { return start(); }

    /** Stops the server of this class loader (tests normally leave it running for the JVM). */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            if (baseUrl.equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
            server = null; store = null;
        }
    }

    static Store store() { return store; }

    private static boolean answers(String base) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "stub/ping").openConnection();
            c.setConnectTimeout(500); c.setReadTimeout(1000);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- test-side helpers: they go over HTTP so that they reach the one server from any class loader ----

    /** The last captcha the server sent to this phone number or mail address (null if none). */
    public static String captchaFor(String phoneOrMail) {
        JsonElement d = admin("stub/captcha?to=" + enc(phoneOrMail));
        return d == null || d.isJsonNull() ? null : d.getAsString();
    }

    /** Makes every access token of the member invalid, as an expired token would be (the next call gets 401). */
    public static void expireTokens(String memberId) { admin("stub/expire_tokens?member_id=" + enc(memberId)); }

    /** Moves every message the member sent or received back by the given hours, as if sent that long ago. */
    public static void backdateMessages(String memberId, int hours) { admin("stub/backdate_messages?member_id=" + enc(memberId) + "&hours=" + hours); }
    /** Kicks the member out of its open IM long link, as the server does when it forbids the login; false if none is open. */
    public static boolean kickOut(String memberId) { JsonElement d = admin("stub/kick_out?member_id=" + enc(memberId)); return d != null && d.getAsBoolean(); }

    /**
     * Sends the member the custom IM message [msgType] whose other fields are the JSON object [json] (e.g.
     * {"msg_content":{...}}), as the backend's operators do; false if the member has no open long link.
     */
    public static boolean sendCustom(String memberId, String msgType, String json) {
        JsonElement d = admin("stub/send_custom?member_id=" + enc(memberId) + "&msg_type=" + enc(msgType) + "&json=" + enc(json));
        return d != null && d.getAsBoolean();
    }

    /**
     * Sends the open room [roomId] the notice [msgContent] (a JSON object: its type and fields, as the app's room
     * MsgContent reads them), to [memberId] alone when not null, as the backend's operators do; false if not open.
     */
    public static boolean sendRoomNotice(int roomId, String memberId, String msgContent) {
        JsonElement d = admin("stub/room_notice?room_id=" + roomId + (memberId == null ? "" : "&member_id=" + enc(memberId)) + "&msg_content=" + enc(msgContent));
        return d != null && d.getAsBoolean();
    }

    /** Bans the member's moments for the given hours (-1: with no end), as a moderator does; the risk status then tells it. */
    public static void banMoments(String memberId, int hours) { admin("stub/ban_moments?member_id=" + enc(memberId) + "&hours=" + hours); }

    /** The server's whole state as JSON (for assertions in tests). */
    public static JsonObject dump() { JsonElement d = admin("stub/dump"); return d == null ? new JsonObject() : d.getAsJsonObject(); }

    private static JsonElement admin(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
            try (InputStream in = c.getInputStream()) {
                JsonObject env = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                return env.get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String enc(String s) { return java.net.URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    // ---- dispatch ----

    private static void serve(HttpExchange ex) throws IOException {
        int http = 200;
        String body;
        String type = "application/json; charset=utf-8";
        byte[] raw = null;
        try {
            Req r = new Req(ex);
            if (r.path.equals("stub/ping")) {
                body = "{\"code\":0,\"error\":\"\",\"data\":\"pong\"}";
            } else if (r.method.equals("GET") && r.path.startsWith("files/")) {
                Store.StoredFile f;
                synchronized (store) { f = store.files.get(r.path.substring(6)); }
                if (f == null) throw new ApiError(404, 404, "no such file");
                raw = f.bytes; type = f.contentType; body = null;
                // The storage's video snapshot (x-oss-process=video/snapshot,...), a video's cover: its first frame.
                if (r.str("x-oss-process", "").startsWith("video/snapshot")) {
                    raw = firstFrame(f.bytes); type = "image/jpeg";
                    if (raw == null) { raw = picture(r.path); type = "image/png"; }
                }
            } else if (r.method.equals("GET") && r.path.startsWith("static/")) {
                raw = picture(r.path); type = "image/png"; body = null;
            } else if (r.method.equals("GET") && r.path.matches("(web|game|pay)/.+")) {
                raw = GiftHandlers.page(r.path); type = "text/html; charset=utf-8"; body = null;
            } else {
                Handler h = ROUTES.get(r.method + " " + r.path);
                if (h == null) h = ROUTES.get("* " + r.path);
                // An OSS PutObject names the bucket and the object key in its path: a raw upload.
                if (h == null && r.method.equals("PUT")) h = ROUTES.get("PUT upload");
                if (h == null) throw new ApiError(404, 404, "stub server: no handler for " + r.method + " /" + r.path);
                Object result;
                synchronized (store) {
                    r.resolveCaller(store);
                    result = h.handle(r);
                }
                body = envelope(0, "", result);
            }
        } catch (ApiError e) {
            http = e.http;
            body = envelope(e.code, e.getMessage(), e.data);
        } catch (Exception e) {
            http = 500;
            body = envelope(500, "stub server error: " + e, null);
            e.printStackTrace();
        }
        byte[] out = raw != null ? raw : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static String envelope(int code, String error, Object result) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("error", error == null ? "" : error);
        env.addProperty("msg", error == null ? "" : error);
        Object data = result;
        if (result instanceof Envelope) {
            Envelope e = (Envelope) result;
            data = e.data;
            e.top.forEach((k, v) -> env.add(k, GSON.toJsonTree(v)));
        }
        env.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(env);
    }

    // ---- the request ----

    /** One request: path without leading slash, parameters from query, form, JSON body and multipart text parts. */
    static final class Req {
        final String method, path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Store.StoredFile> files = new ArrayList<>();
        final HttpExchange ex;
        JsonObject json;
        String token;
        String callerId;   // member id behind a valid token, else null
        boolean staleToken; // a token was sent but is not (or no longer) valid

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            path = norm(uri.getPath());
            parseForm(uri.getRawQuery());
            byte[] bytes;
            try (InputStream in = ex.getRequestBody()) { bytes = in.readAllBytes(); }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct.toLowerCase();
            if (ct.startsWith("multipart/")) {
                parseMultipart(bytes, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (ct.contains("x-www-form-urlencoded")) {
                parseForm(new String(bytes, StandardCharsets.UTF_8));
            } else if (bytes.length > 0) {
                String text = new String(bytes, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    try { json = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException ignored) { }
                } else if (!text.isEmpty() && !ct.startsWith("application/json")) {
                    files.add(new Store.StoredFile("body", "upload", ct.isEmpty() ? "application/octet-stream" : ct, bytes));
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null) auth = ex.getRequestHeaders().getFirst("token");
            if (auth == null) auth = str("token");
            if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
            token = auth == null || auth.isBlank() ? null : auth.trim();
        }

        void resolveCaller(Store s) {
            if (token == null) return;
            callerId = s.memberForToken(token);
            staleToken = callerId == null;
        }

        /** The calling member's id; without a valid token the call fails with HTTP 401 (the app's token path). */
        String me() {
            if (callerId == null) throw new ApiError(401, 401, staleToken ? "token expired" : "unauthorized");
            return callerId;
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** A parameter: JSON body first, then form/query/multipart text. Arrays of the JSON body come back joined by ",". */
        String str(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                if (e.isJsonPrimitive()) return e.getAsString();
                if (e.isJsonArray()) {
                    List<String> l = new ArrayList<>();
                    e.getAsJsonArray().forEach(x -> l.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
                    return String.join(",", l);
                }
                return e.toString();
            }
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String str(String name, String def) { String v = str(name); return v == null || v.isEmpty() ? def : v; }

        /** The first of several names that is present. */
        String any(String... names) { for (String n : names) { String v = str(n); if (v != null && !v.isEmpty()) return v; } return null; }

        int num(String name, int def) {
            String v = str(name);
            if (v == null || v.isEmpty() || v.equals("null")) return def;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        /** Every value of a repeated parameter ("x[]" or "x"), or the items of a JSON array / comma list. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            if (json != null && json.has(name) && json.get(name).isJsonArray()) {
                json.getAsJsonArray(name).forEach(x -> out.add(x.getAsString()));
                return out;
            }
            for (String key : new String[]{name, name + "[]"}) {
                List<String> v = params.get(key);
                if (v != null) for (String s : v) for (String part : s.replace("[", "").replace("]", "").split(",")) if (!part.isBlank()) out.add(part.trim());
            }
            if (out.isEmpty() && json != null && json.has(name) && json.get(name).isJsonPrimitive())
                for (String part : json.get(name).getAsString().split(",")) if (!part.isBlank()) out.add(part.trim());
            return out;
        }

        String required(String name) {
            String v = str(name);
            if (v == null || v.isBlank()) throw fail(400, "missing parameter " + name);
            return v;
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(byte[] body, String contentType) {
            int bi = contentType.toLowerCase().indexOf("boundary=");
            if (bi < 0) return;
            String boundary = contentType.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                String name = attr(headers, "name"), filename = attr(headers, "filename"), ctype = "application/octet-stream";
                for (String line : headers.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                if (filename != null) files.add(new Store.StoredFile(name, filename, ctype, content));
                else if (name != null) params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            String low = headers;
            int i = low.indexOf("; " + key + "=\"");
            if (i < 0) i = low.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = low.indexOf('"', i) + 1;
            return headers.substring(s, headers.indexOf('"', s));
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** A small PNG, its colour taken from the path, for the seed's avatar and cover addresses ({base}static/...). */
    static byte[] picture(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The first frame of an MP4 whose video frames are JPEG pictures (the start command's gallery videos): the first
     * sample of its track (stsz and stco); null for any other file (the placeholder picture stands for its frame).
     */
    static byte[] firstFrame(byte[] mp4) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(mp4);
        int size = -1, offset = -1;
        for (int at = 0; at + 8 <= mp4.length; ) {
            int length = b.getInt(at);
            String type = new String(mp4, at + 4, 4, StandardCharsets.ISO_8859_1);
            if (type.equals("stsz") && at + 24 <= mp4.length) size = b.getInt(at + 12) != 0 ? b.getInt(at + 12) : b.getInt(at + 20);
            if (type.equals("stco") && at + 20 <= mp4.length) offset = b.getInt(at + 16);
            // moov, trak, mdia, minf and stbl hold boxes: step into them
            if (List.of("moov", "trak", "mdia", "minf", "stbl").contains(type)) at += 8;
            else if (length < 8) break;
            else at += length;
        }
        if (size < 2 || offset < 0 || offset + size > mp4.length || (mp4[offset] & 0xff) != 0xff || (mp4[offset + 1] & 0xff) != 0xd8) return null;
        return java.util.Arrays.copyOfRange(mp4, offset, offset + size);
    }

    /** Reads a whole stream (used for the seed file). */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
