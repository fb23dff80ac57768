// Stand-in for the app's backend: the gift panel's banner row, a lucky gift's progress bar, the gift, game and H5
// resource zips and the plain web and game pages (the gift list and sending are in ShopHandlers). The app downloads
// only https resources, so the zips are served over https on this machine, with a certificate made at start that the
// JVM's trust store setting (javax.net.ssl.trustStore) points at.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class GiftHandlers {
    private GiftHandlers() {}

    /** Gift.getLuckyType(): the gift_type of a lucky gift. */
    private static final int LUCKY_TYPE = 8;

    private static JsonObject seedGift(int id) {
        for (JsonElement b : Store.arr(store().seed, "gift_boxes"))
            for (JsonElement g : Store.arr(b.getAsJsonObject(), "gifts"))
                if (g.getAsJsonObject().get("id").getAsInt() == id) return g.getAsJsonObject();
        return null;
    }

    /** The https address of the gift resource zips ("https://127.0.0.1:port/"), null when they could not be served. */
    static String resBase;

    /** The https address of a gift's resource zip, which holds gift_id_<id>.svga. */
    static String resUrl(int giftId) { return resBase == null ? null : resBase + "gift_res/" + giftId + ".zip"; }

    private static void serveResources() {
        try {
            char[] pw = "stubpass".toCharArray();
            File ks = File.createTempFile("stub-tls", ".p12");
            ks.delete();
            ks.deleteOnExit();
            Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
                    "-genkeypair", "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", new String(pw),
                    "-alias", "stub", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "3650")
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) return;
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) { store.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(store, pw);
            // Under Robolectric the JVM's first security provider is Conscrypt, on which the JDK's own TLS engine fails
            // to start; the server then speaks TLS through Conscrypt too.
            java.security.Provider conscrypt = null;
            try { conscrypt = (java.security.Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null); }
            catch (ReflectiveOperationException | LinkageError e) { conscrypt = null; }
            SSLContext tls = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(tls));
            s.createContext("/gift_res/", ex -> sendZip(ex, name -> name.matches("\\d+") ? giftZip(Integer.parseInt(name)) : null));
            s.createContext("/game_res/", ex -> sendZip(ex, GiftHandlers::gameZip));
            s.createContext("/h5_res/", ex -> sendZip(ex, name -> name.equals("dist") ? h5Zip() : null));
            s.createContext("/emoticon_res/", ex -> sendZip(ex, GiftHandlers::emoticonZip));
            s.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-res-server"); t.setDaemon(true); return t; }));
            Thread starter = new Thread(s::start, "stub-res-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("javax.net.ssl.trustStore", ks.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", new String(pw));
            resBase = "https://127.0.0.1:" + s.getAddress().getPort() + "/";
        } catch (Exception e) {
            resBase = null;
        }
    }

    private interface ZipSource { byte[] zip(String name) throws IOException; }

    /** Answers GET /<folder>/<name>.zip with the zip the source makes for name, 404 when it makes none. */
    private static void sendZip(com.sun.net.httpserver.HttpExchange ex, ZipSource source) throws IOException {
        String file = ex.getRequestURI().getPath().replaceFirst("^/[^/]+/", "");
        byte[] zip = file.endsWith(".zip") ? source.zip(file.substring(0, file.length() - 4)) : null;
        if (zip == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
        ex.getResponseHeaders().set("Content-Type", "application/zip");
        ex.sendResponseHeaders(200, zip.length);
        try (java.io.OutputStream out = ex.getResponseBody()) { out.write(zip); }
    }

    /** A seed gift's resource: a zip of gift_id_<id>.svga (the effect file the app looks for after unzipping). */
    private static byte[] giftZip(int id) throws IOException {
        JsonObject gift = seedGift(id);
        if (gift == null || !gift.has("res_type")) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("gift_id_" + id + ".svga"));
            zip.write(("effect of " + gift.get("name").getAsString()).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static JsonObject gameList() {
        return store().seed.getAsJsonObject("static").getAsJsonObject("v1/api/game_list");
    }

    /** A seed game's resources: a zip of its index.html (what the app unpacks into game_res/<game id>). */
    private static byte[] gameZip(String gameId) throws IOException {
        for (JsonElement g : Store.arr(gameList(), "item")) {
            JsonObject game = g.getAsJsonObject();
            if (!game.get("game_id").getAsString().equals(gameId) || !game.has("res_zip")) continue;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("index.html"));
                zip.write(("<html><body>" + game.get("name").getAsString() + "</body></html>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        }
        return null;
    }

    /** A seed emoticon tab (seed "emoticon_tabs"), null when there is none of that id. */
    private static JsonObject emoticonTab(String id) {
        for (JsonElement t : Store.arr(store().seed, "emoticon_tabs"))
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject();
        return null;
    }

    /** An emoticon tab's pack: a picture per emoji, named <two-digit order>_<name>.png (what the app unpacks and lists). */
    private static byte[] emoticonZip(String tabId) throws IOException {
        JsonObject tab = emoticonTab(tabId);
        if (tab == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            int i = 1;
            for (JsonElement e : Store.arr(tab, "emojis")) {
                zip.putNextEntry(new ZipEntry(String.format("%02d_%s.png", i++, e.getAsString())));
                zip.write(StubServer.picture("static/emoticon/" + e.getAsString() + ".png"));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The H5 offline package: a zip of dist/index.html (what the app unpacks into its h5_res folder). */
    private static byte[] h5Zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("dist/index.html"));
            zip.write("<html><body>offline page</body></html>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /**
     * A plain web page for the app's web views (web/..., pay/...) or a plain game page (game/<game id>): it names its
     * path and calls the app's bridge, "Mi" for a page (navigate back to its opener) and "NativeBridge" for a game
     * (loaded, then its wallet update).
     */
    static byte[] page(String path) {
        String script = path.startsWith("game/")
                ? "if (window.NativeBridge) { NativeBridge.gameLoaded('{}'); NativeBridge.walletUpdate('walletUpdate'); }"
                : "function back() { if (window.Mi) Mi.goBack(); }";
        String button = path.startsWith("game/") ? "" : "<button onclick=\"back()\">Back</button>";
        return ("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>" + path + "</h1>"
                + button + "<script>" + script + "</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static void register() {
        serveResources();
        // H5ZipBean: the offline package's address at the resource server, with its switch on.
        route("GET", "v1/device/h5_dist_zip_url", r -> {
            JsonObject o = new JsonObject();
            if (resBase != null) o.addProperty("url", resBase + "h5_res/dist.zip");
            o.addProperty("switch", "on");
            return o;
        });
        // EmojiDownloadRes: the emoticon tabs (seed "emoticon_tabs"), each with its pack on the resource server.
        route("GET", "msg/v1/emoticon/list", r -> {
            com.google.gson.JsonArray tabs = new com.google.gson.JsonArray();
            for (JsonElement e : Store.arr(store().seed, "emoticon_tabs")) {
                JsonObject tab = new JsonObject();
                tab.add("id", e.getAsJsonObject().get("id"));
                tab.add("name", e.getAsJsonObject().get("name"));
                if (resBase != null) tab.addProperty("url", resBase + "emoticon_res/" + e.getAsJsonObject().get("id").getAsString() + ".zip");
                tabs.add(tab);
            }
            return tabs;
        });
        // EmojiResponse: a tab's emojis in its pack's order (EmojiCustom), each with its picture's address and key.
        route("GET", "msg/v1/emoticon/detail", r -> {
            JsonObject tab = emoticonTab(r.str("id", ""));
            if (tab == null) throw StubServer.fail(404, "no such emoticon tab");
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonElement e : Store.arr(tab, "emojis")) {
                String name = e.getAsString();
                JsonObject emoji = new JsonObject();
                emoji.addProperty("id", name);
                emoji.addProperty("name", name);
                emoji.addProperty("emoji_key", "[" + name + "]");
                emoji.add("scene_id", tab.get("id"));
                emoji.addProperty("png", store().base + "static/emoticon/" + name + ".png");
                emoji.addProperty("gif", store().base + "static/emoticon/" + name + ".gif");
                list.add(emoji);
            }
            return list;
        });
        // The game list (seed "static"); a game with resources downloads them from the resource server.
        route("GET", "v1/api/game_list", r -> {
            JsonObject list = gameList().deepCopy();
            for (JsonElement g : Store.arr(list, "item")) {
                JsonObject game = g.getAsJsonObject();
                if (game.has("res_zip") && resBase != null) game.addProperty("download_url", resBase + "game_res/" + game.get("game_id").getAsString() + ".zip");
                game.remove("res_zip");
            }
            return list;
        });
        // OperationPositionBean: the banners the seed lists for the gift panel (none unless it lists some).
        route("GET", "v1/operation_position/gift_box_banner", r -> {
            JsonObject o = new JsonObject();
            o.add("banner_list", Store.arr(store().seed, "gift_box_banners"));
            return o;
        });
        // GiftProgressBarResponse: a lucky gift with a progress_target counts the member's sends of it; each full
        // target starts a new bar (record_id counts the bars).
        route("GET", "member-asset/v1/gift/progress_bar", r -> {
            String me = r.me();
            int giftId = r.num("gift_id", -1);
            JsonObject gift = seedGift(giftId);
            JsonObject o = new JsonObject();
            o.addProperty("gift_id", giftId);
            int target = gift != null && gift.has("progress_target") ? gift.get("progress_target").getAsInt() : 0;
            boolean lucky = gift != null && gift.get("gift_type").getAsInt() == LUCKY_TYPE;
            o.addProperty("show", lucky && target > 0);
            if (!lucky || target <= 0) return o;
            int sent = 0;
            for (JsonObject l : store().giftLog)
                if (l.get("from").getAsString().equals(me) && l.get("gift_id").getAsInt() == giftId) sent += l.get("count").getAsInt();
            JsonObject bar = new JsonObject();
            bar.addProperty("record_id", (long) giftId * 1000 + sent / target);
            bar.addProperty("target_num", target);
            bar.addProperty("send_num", sent % target);
            bar.addProperty("is_new_bar", sent > 0 && sent % target == 0);
            bar.addProperty("last_seconds", 0);
            o.add("progress_bar_info", bar);
            return o;
        });
    }
}
