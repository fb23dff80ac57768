// Stand-in for the app's backend: the in-memory state of the stub server (accounts and tokens, members, relations,
// reports, messages, moments, rooms, products and orders, gifts, config), filled from stubs/server/seed.json.
// Every handler runs while holding this object's lock.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final class StoredFile {
        final String field, name, contentType; final byte[] bytes;
        StoredFile(String field, String name, String contentType, byte[] bytes) { this.field = field; this.name = name; this.contentType = contentType; this.bytes = bytes; }
    }

    final String base;
    final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private int nextMemberId = 200001, nextSeq = 1;

    final Map<String, JsonObject> members = new LinkedHashMap<>();
    final Map<String, String> accounts = new HashMap<>();          // "device:<id>", "phone:<n>", "google:<t>" -> member id
    final Map<String, String> currentToken = new HashMap<>();      // member id -> the one valid access token
    final Map<String, Set<String>> issuedTokens = new HashMap<>(); // member id -> every token issued since login (refresh codes)
    final Map<String, String> captchas = new HashMap<>();          // phone or mail -> last code sent
    final Set<String> follows = new LinkedHashSet<>();             // "a>b": a follows b
    final Set<String> blocks = new LinkedHashSet<>();              // "a>b": a blocked b
    final Set<String> likes = new LinkedHashSet<>();               // swipe likes "a>b"
    final Map<String, Map<String, Integer>> thumbs = new HashMap<>(); // target -> (member -> status)
    final Map<String, Set<String>> visitors = new HashMap<>();     // member -> who viewed its profile
    final Map<String, JsonObject> assets = new HashMap<>();         // member id -> CoinCount
    final Map<String, JsonObject> pushSwitch = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> events = new ArrayList<>();             // fire-and-forget reports the app sends
    final List<JsonObject> messages = new ArrayList<>();           // every private message
    final Map<String, Long> readUpTo = new HashMap<>();             // "member|conv" -> last seq read
    final List<JsonObject> moments = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> notifications = new ArrayList<>();
    final Set<String> momentLikes = new HashSet<>();               // "member>moment"
    final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    final Map<Integer, JsonObject> calls = new LinkedHashMap<>();   // 1v1 video calls by live_id
    final List<JsonObject> couples = new ArrayList<>();             // CP applies and couples (PartyHandlers)
    final Map<String, JsonObject> piggyBanks = new HashMap<>();      // member id -> PiggyBean (PartyHandlers)
    final List<JsonObject> products = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final List<JsonObject> giftLog = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    int nextMomentId = 1, nextCommentId = 1, nextRoomId = 1, nextLiveId = 1000, nextFile = 1, nextOrder = 1, nextReport = 1;

    Store(String base, JsonObject seed) {
        this.base = base;
        this.seed = JsonParser.parseString(seed.toString().replace("{base}", base)).getAsJsonObject();
        int seqId = 100001;
        for (JsonElement e : arr(this.seed, "members")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            // the app's special partners (customer service) keep the fixed id the app names
            String id = m.has("id") ? m.get("id").getAsString() : String.valueOf(seqId++);
            m.addProperty("id", id);
            m.addProperty("member_id", id);
            if (!m.has("created_at")) m.addProperty("created_at", now() / 1000);
            members.put(id, m);
            // a seeded member with "device" signs in through auth/v1/device_auth with that device id
            if (m.has("device")) accounts.put("device:" + m.remove("device").getAsString(), id);
            JsonObject a = new JsonObject();
            a.addProperty("coin", m.has("coin") ? m.remove("coin").getAsLong() : 0);
            a.addProperty("bean", 0);
            assets.put(id, a);
        }
        for (JsonElement e : arr(this.seed, "follows")) follows.add(seedId(e.getAsJsonArray().get(0)) + ">" + seedId(e.getAsJsonArray().get(1)));
        for (JsonElement e : arr(this.seed, "rooms")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("host_id", seedId(r.remove("host")));
            LiveHandlers.newRoom(this, r);
        }
        for (JsonElement e : arr(this.seed, "products")) products.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : arr(this.seed, "moments")) {
            JsonObject m = e.getAsJsonObject();
            SocialHandlers.newMoment(this, seedId(m.get("member")), m.get("content").getAsString(), new JsonArray());
        }
    }

    /** A seed reference to a member: its index in "members" (0-based) or an id. */
    private String seedId(JsonElement ref) {
        if (ref.getAsJsonPrimitive().isNumber() && ref.getAsInt() < 1000) return String.valueOf(100001 + ref.getAsInt());
        return ref.getAsString();
    }

    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static long now() { return System.currentTimeMillis(); }
    long seq() { return nextSeq++; }

    // ---- accounts and tokens ----

    String newToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** Issues a new access token for the member; the previous one stops working. */
    String issueToken(String memberId) {
        String t = newToken();
        currentToken.put(memberId, t);
        issuedTokens.computeIfAbsent(memberId, k -> new LinkedHashSet<>()).add(t);
        return t;
    }

    String memberForToken(String token) {
        for (Map.Entry<String, String> e : currentToken.entrySet()) if (e.getValue().equals(token)) return e.getKey();
        return null;
    }

    void revokeTokens(String memberId) { currentToken.remove(memberId); issuedTokens.remove(memberId); }

    /** Creates a member for a new account; the profile is filled in later through update_info. */
    String newMember(String authKey, boolean visitor) {
        String id = String.valueOf(nextMemberId++);
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("member_id", id);
        m.addProperty("nickname", "User" + id);
        m.addProperty("sex", 0);
        m.addProperty("age", 0);
        m.addProperty("role", 0);
        m.addProperty("avatar", base + "static/avatar/" + id + ".png");
        m.addProperty("visitor_account", visitor);
        m.addProperty("created_at", now() / 1000);
        m.addProperty("register_at", now() / 1000);
        m.addProperty("online_status", 1);
        // a new account is placed in the seed's first country (a real server takes it from the request's address)
        JsonObject country = arr(seed, "countries").get(0).getAsJsonObject();
        m.add("nation", country.get("short_name"));
        m.add("national_name", country.get("country_name"));
        members.put(id, m);
        accounts.put(authKey, id);
        JsonObject a = new JsonObject();
        a.addProperty("coin", seed.has("new_member_coins") ? seed.get("new_member_coins").getAsLong() : 0);
        a.addProperty("bean", 0);
        assets.put(id, a);
        return id;
    }

    JsonObject member(String id) {
        JsonObject m = id == null ? null : members.get(id);
        if (m == null || m.has("deleted")) throw StubServer.fail(404, "member not found: " + id);
        return m;
    }

    boolean exists(String id) { return id != null && members.containsKey(id) && !members.get(id).has("deleted"); }

    /** The member as the viewer sees it: the stored profile plus counts and the viewer's relation to it. */
    JsonObject view(String id, String viewer) {
        JsonObject m = member(id).deepCopy();
        m.remove("password");
        m.addProperty("avatar_url", m.has("avatar") ? m.get("avatar").getAsString() : "");
        m.addProperty("follow_num", count(follows, id, true));
        m.addProperty("followed_num", count(follows, id, false));
        m.addProperty("moment_count", (int) moments.stream().filter(x -> x.get("member_id").getAsString().equals(id) && !x.has("deleted")).count());
        m.addProperty("is_online", m.has("online_status") && m.get("online_status").getAsInt() == 1);
        // the flag of the member's country (seed "countries"): cards read national_flag, the lists nation_flag
        for (JsonElement c : arr(seed, "countries"))
            if (m.has("nation") && c.getAsJsonObject().get("short_name").getAsString().equals(m.get("nation").getAsString())) {
                m.add("national_flag", c.getAsJsonObject().get("national_flag"));
                m.add("nation_flag", c.getAsJsonObject().get("national_flag"));
            }
        if (m.has("birthday") && !m.get("birthday").getAsString().isEmpty()) {
            try { m.addProperty("age", Period.between(LocalDate.parse(m.get("birthday").getAsString()), LocalDate.now()).getYears()); } catch (RuntimeException ignored) { }
        }
        if (viewer != null && !viewer.equals(id)) {
            m.addProperty("follow_type", followType(viewer, id));
            m.addProperty("is_fan", follows.contains(id + ">" + viewer) ? 1 : 0);
        }
        return m;
    }

    private static int count(Set<String> rel, String id, boolean asSource) {
        int n = 0;
        for (String r : rel) { String[] p = r.split(">"); if ((asSource ? p[0] : p[1]).equals(id)) n++; }
        return n;
    }

    /** RelationBean's follow codes: 0 none, 1 I follow, 2 follows me, 9 both. */
    int followType(String me, String other) {
        boolean a = follows.contains(me + ">" + other), b = follows.contains(other + ">" + me);
        return a && b ? 9 : a ? 1 : b ? 2 : 0;
    }

    /** RelationBean's type: 4 I blocked, 5 blocked me, 8 both, else the follow code (3 friends when both follow). */
    int relationType(String me, String other) {
        boolean iBlock = blocks.contains(me + ">" + other), blocksMe = blocks.contains(other + ">" + me);
        if (iBlock && blocksMe) return 8;
        if (iBlock) return 4;
        if (blocksMe) return 5;
        int f = followType(me, other);
        return f == 9 ? 3 : f;
    }

    boolean blockedEither(String a, String b) { return blocks.contains(a + ">" + b) || blocks.contains(b + ">" + a); }

    JsonObject asset(String id) { return assets.computeIfAbsent(id, k -> { JsonObject a = new JsonObject(); a.addProperty("coin", 0); a.addProperty("bean", 0); return a; }); }

    /** Moves coins; fails with the app's "not enough coins" path when the balance is short. */
    void spend(String id, long coins) {
        JsonObject a = asset(id);
        long have = a.get("coin").getAsLong();
        if (have < coins) throw StubServer.fail(10003, "insufficient balance");
        a.addProperty("coin", have - coins);
    }

    void credit(String id, String field, long amount) {
        JsonObject a = asset(id);
        a.addProperty(field, (a.has(field) ? a.get(field).getAsLong() : 0) + amount);
    }

    String saveFile(StoredFile f) {
        String ext = f.name != null && f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : "";
        String key = "u" + (nextFile++) + ext;
        files.put(key, f);
        return base + "files/" + key;
    }

    void event(String path, String member, JsonObject detail) {
        JsonObject e = new JsonObject();
        e.addProperty("path", path);
        if (member != null) e.addProperty("member_id", member);
        e.add("detail", detail);
        e.addProperty("at", now());
        events.add(e);
    }

    /** The whole state, for /stub/dump. */
    JsonObject dump() {
        JsonObject o = new JsonObject();
        o.add("members", StubServer.GSON.toJsonTree(members));
        o.add("accounts", StubServer.GSON.toJsonTree(accounts));
        o.add("follows", StubServer.GSON.toJsonTree(follows));
        o.add("blocks", StubServer.GSON.toJsonTree(blocks));
        o.add("reports", StubServer.GSON.toJsonTree(reports));
        o.add("messages", StubServer.GSON.toJsonTree(messages));
        o.add("read", StubServer.GSON.toJsonTree(readUpTo));
        o.add("moments", StubServer.GSON.toJsonTree(moments));
        o.add("rooms", StubServer.GSON.toJsonTree(rooms));
        o.add("calls", StubServer.GSON.toJsonTree(calls));
        o.add("orders", StubServer.GSON.toJsonTree(orders));
        o.add("assets", StubServer.GSON.toJsonTree(assets));
        o.add("gifts_sent", StubServer.GSON.toJsonTree(giftLog));
        o.add("feedback", StubServer.GSON.toJsonTree(feedback));
        o.add("events", StubServer.GSON.toJsonTree(events));
        return o;
    }

    /** Finds and reads stubs/server/seed.json: system property stubs.seed, the project tree (upwards from user.dir), or the class path. */
    static JsonObject loadSeed() throws java.io.IOException {
        String prop = System.getProperty("stubs.seed");
        if (prop != null) return parseSeed(Files.readAllBytes(Paths.get(prop)));
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(p)) return parseSeed(Files.readAllBytes(p));
        }
        for (String r : new String[]{"stubs/server/seed.json", "seed.json"}) {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream(r);
            if (in != null) try (in) { return parseSeed(StubServer.readAll(in)); }
        }
        throw new java.io.FileNotFoundException("stubs/server/seed.json not found from " + dir);
    }

    private static JsonObject parseSeed(byte[] b) { return JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject(); }
}
