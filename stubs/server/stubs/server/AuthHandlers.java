// Stand-in for the app's backend: login and session handlers (device/Google/"fakebook"/phone-captcha login, token
// refresh, logout and account deletion, password), the app's config paths, IM and upload credentials, and the
// /stub/* helper paths the tests use.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class AuthHandlers {
    private AuthHandlers() {}

    /** Paths the refresh may be configured with (ServerConfig.urls().path()); the app posts {"code": <login token>, "id": <member_id>}. */
    static final String[] REFRESH_PATHS = {"auth/v1/refresh_token", "auth/v1/token/refresh", "auth/v1/refresh"};

    static void register() {
        // ---- login ----
        route("GET", "auth/v1/device_auth_switch", r -> store().seed.get("device_auth_switch"));
        route("POST", "auth/v1/device_auth", r -> login("device:" + r.required("device_id"), true, null));
        route("POST", "auth/v1/google_auth", r -> login("google:" + r.required("id_token"), false, r));
        route("POST", "auth/v1/fakebook_auth", r -> {
            // No identity is sent: a caller with a valid session binds it (no longer a guest), anyone else gets a new account.
            if (r.callerId != null) {
                store().member(r.callerId).addProperty("visitor_account", false);
                return loginBean(r.callerId, "bind", store().issueToken(r.callerId));
            }
            return login("fakebook:" + store().newToken(), false, null);
        });
        route("POST", "v1/device/callback/register", r -> {
            store().event(r.path, r.callerId, r.json);
            JsonObject o = new JsonObject();
            o.addProperty("is_adjust_rereport", false);
            return o;
        });
        route("GET", "auth/v1/country/code_list", r -> {
            JsonArray list = Store.arr(store().seed, "countries");
            String shortName = r.str("short_name", "");
            JsonObject out = new JsonObject();
            out.add("list", list);
            for (JsonElement c : list)
                if (c.getAsJsonObject().get("short_name").getAsString().equalsIgnoreCase(shortName)) out.add("hit_target", c);
            if (!out.has("hit_target") && list.size() > 0) out.add("hit_target", list.get(0));
            return out;
        });
        route("PUT", "auth/v1/send_captcha", r -> {
            String phone = r.required("phone");
            sendCaptcha(phone);
            return new JsonObject();
        });
        route("POST", "auth/v1/phone_auth", r -> {
            String phone = r.required("phone");
            checkCaptcha(phone, r.required("captcha"));
            String key = "phone:" + phone;
            // A phone login with a valid session binds the phone to that account ("bind").
            if (r.callerId != null && !store().accounts.containsKey(key)) {
                store().accounts.put(key, r.callerId);
                store().member(r.callerId).addProperty("phone", phone);
                return loginBean(r.callerId, "bind", store().issueToken(r.callerId));
            }
            JsonObject bean = login(key, false, null);
            store().member(bean.get("id").getAsString()).addProperty("phone", phone);
            bean.addProperty("phone", phone);
            return bean;
        });
        // Collecting a phone number or mail address for tasks (member/collect screens).
        route("PUT", "auth/v1/rp/send_captcha", r -> {
            r.me();
            String me = r.me();
            String to = r.any("mail", "phone"); // the mail page sends a phone made of its empty number too
            if (to == null) throw fail(400, "missing phone or mail");
            sendCaptcha(to);
            store().captchas.put("rp:" + me, store().captchas.get(to)); // the submit may name the number differently
            store().captchas.put("rp-to:" + me, to);
            return null;
        });
        route("POST", "auth/v1/rp/submit_captcha", r -> {
            String me = r.me();
            String to = store().captchas.get("rp-to:" + me);
            checkCaptcha("rp:" + me, r.required(r.str("captcha") != null ? "captcha" : "code"));
            store().captchas.remove(to);
            store().member(me).addProperty(to.contains("@") ? "mail" : "phone", to);
            return null;
        });
        route("POST", "auth/v1/rp/pop", r -> { store().event(r.path, r.callerId, r.json); return null; });

        // ---- session ----
        for (String p : REFRESH_PATHS) route("POST", p, AuthHandlers::refresh);
        route("POST", "auth/v1/logout", r -> { store().revokeTokens(r.me()); return null; });
        route("POST", "auth/v1/logouts/request", r -> {
            String me = r.me();
            store().member(me).addProperty("deleted", true);
            store().accounts.values().removeIf(me::equals);
            store().revokeTokens(me);
            return null;
        });
        route("POST", "members/v1/set_password", r -> {
            String me = r.me();
            String pw = r.any("new_password", "newPassword", "password", "pwd");
            String old = r.any("old_password", "oldPassword");
            JsonObject m = store().member(me);
            if (m.has("password") && !m.get("password").getAsString().equals(old)) throw fail(20002, "the old password is wrong");
            if (pw == null || pw.length() < 6) throw fail(20001, "password must have at least 6 characters");
            store().member(me).addProperty("password", pw);
            store().member(me).addProperty("is_set_password", true);
            return null;
        });

        // ---- config ----
        route("GET", "members/v1/getcfg", r -> store().seed.get("config"));
        route("GET", "members/v1/config/static", r -> store().seed.get("config"));
        // Pure configuration answers, one per path, straight from seed.json "static".
        JsonObject statics = store().seed.getAsJsonObject("static");
        if (statics != null) for (String p : statics.keySet()) {
            JsonElement answer = statics.get(p);
            route("*", p, r -> answer);
        }

        // ---- home, invites, device callbacks (app/net/api MemberApiService) ----
        route("POST", "members/v1/union/set_invite_code", r -> invite(r.me(), r.required("invite_code"), r.str("invite_type", r.str("type"))));
        route("POST", "members/v1/invite/set_member_invite", r -> invite(r.me(), r.required("invite_member_id"), "member"));
        route("GET", "member-asset/v1/vip/get_daily_coins", r -> {
            String me = r.me();
            JsonObject m = store().member(me);
            JsonObject vip = m.has("vip_info") ? m.getAsJsonObject("vip_info") : null;
            boolean isVip = vip != null && vip.has("vip_expire_at") && vip.get("vip_expire_at").getAsLong() > Store.now() / 1000;
            if (!isVip) throw fail(20090, "daily coins are a VIP right");
            String today = java.time.LocalDate.now().toString();
            if (today.equals(m.has("vip_coins_on") ? m.get("vip_coins_on").getAsString() : null)) throw fail(20091, "already received today");
            long coins = store().seed.has("vip_daily_coins") ? store().seed.get("vip_daily_coins").getAsLong() : 0;
            store().credit(me, "coin", coins);
            m.addProperty("vip_coins_on", today);
            JsonObject o = new JsonObject();
            o.addProperty("coin_count", coins);
            return o;
        });
        // Reports the app sends and only needs acknowledged: each is recorded in the event log (see /stub/dump).
        for (String p : EVENT_PATHS) route("*", p, r -> { store().event(r.path, r.callerId, eventDetail(r)); return null; });

        // ---- IM and uploads ----
        route("POST", "auth/v1/base_im_auth", r -> {
            String me = r.me();
            JsonObject o = new JsonObject();
            o.addProperty("uid", me);
            o.addProperty("member_id", me);
            o.addProperty("token", store().currentToken.get(me));
            o.addProperty("host", "127.0.0.1");
            o.addProperty("url", store().base);
            return o;
        });
        route("GET", "auth/v1/aliyun/oss", r -> {
            r.me();
            JsonObject o = new JsonObject();
            o.addProperty("access_key_id", "stub");
            o.addProperty("access_key_secret", store().newToken());
            o.addProperty("access_token", store().newToken());
            o.addProperty("expiration", Store.now() / 1000 + 3600);
            o.addProperty("endpoint", store().base);
            return o;
        });
        route("POST", "members/v1/upload_logs", r -> { store().event(r.path, r.callerId, r.json); return null; });
        route("PUT", "upload", r -> { // a raw upload (OSS-style PUT of one object): answers the file's URL
            if (r.files.isEmpty()) throw fail(400, "empty upload");
            return store().saveFile(r.files.get(0));
        });
        route("POST", "base/push/register", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("platform", r.str("Platform"));
            d.addProperty("device_token", r.str("DeviceToken"));
            store().event(r.path, r.callerId, d);
            return null;
        });

        // ---- helpers for tests (reached through StubServer.captchaFor / expireTokens / dump) ----
        route("GET", "stub/captcha", r -> {
            String to = r.str("to", "");
            return to.isEmpty() ? store().captchas.get("__last") : store().captchas.get(to);
        });
        route("GET", "stub/expire_tokens", r -> { store().currentToken.remove(r.required("member_id")); return null; });
        route("GET", "stub/dump", r -> store().dump());
        // Sets the given keys of the login switches (auth/v1/device_auth_switch) and answers their values before.
        route("POST", "stub/device_auth_switch", r -> {
            JsonObject switches = store().seed.getAsJsonObject("device_auth_switch");
            JsonObject before = new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                before.add(e.getKey(), switches.get(e.getKey()));
                switches.add(e.getKey(), e.getValue());
            }
            return before;
        });
    }

    static final String[] EVENT_PATHS = {
            "msg/v1/push/event", "v1/device/callback/review", "v1/device/update_callback", "v1/im/check",
            "live/v1/love_room/report_first_frame", "live/v1/love_room/report_rate", "live/v1/love_room/report_guidance",
            "live/v1/love_room/match_pop", "live/v1/love_room/no_face_callback",
            "v1/device/callback/online_duration_new", "live/v1/party_room/party_room_pop", "live/v1/party_room/share_room"};

    private static JsonObject eventDetail(StubServer.Req r) {
        JsonObject d = r.json == null ? new JsonObject() : r.json.deepCopy();
        r.params.forEach((k, v) -> d.addProperty(k, String.join(",", v)));
        return d;
    }

    /** Records who invited the caller: the code is the inviter's member id (or its invite_code). Answers 1. */
    private static Object invite(String me, String code, String type) {
        String inviter = null;
        for (Map.Entry<String, JsonObject> e : store().members.entrySet())
            if (e.getKey().equals(code) || (e.getValue().has("my_invite_code") && e.getValue().get("my_invite_code").getAsString().equals(code))) inviter = e.getKey();
        if (inviter == null || inviter.equals(me)) throw fail(20080, "invalid invite code");
        JsonObject m = store().member(me);
        if (m.has("invited_by")) throw fail(20081, "an invite code was already set");
        m.addProperty("invited_by", inviter);
        if (type != null) m.addProperty("invite_type", type);
        return 1;
    }

    private static void sendCaptcha(String to) {
        String code = String.valueOf(1000 + new java.util.Random().nextInt(9000)); // the code entry takes 4 digits
        store().captchas.put(to, code);
        store().captchas.put("__last", code);
        System.out.println("[stub-server] captcha for " + to + ": " + code);
    }

    private static void checkCaptcha(String to, String code) {
        String sent = store().captchas.get(to);
        if (sent == null) throw fail(20002, "please request a verification code first");
        if (!sent.equals(code)) throw fail(20003, "wrong verification code");
        store().captchas.remove(to);
    }

    /** Finds or creates the account for authKey, issues a token and answers a LoginBean. */
    static JsonObject login(String authKey, boolean visitor, StubServer.Req r) {
        Store s = store();
        String id = s.accounts.get(authKey);
        if (id != null && !s.exists(id)) { s.accounts.remove(authKey); id = null; }
        String action = "login";
        if (id == null) {
            id = s.newMember(authKey, visitor);
            action = "new_register";
        }
        return loginBean(id, action, s.issueToken(id));
    }

    static JsonObject loginBean(String id, String action, String token) {
        JsonObject m = store().view(id, id);
        JsonObject b = new JsonObject();
        for (String k : new String[]{"nickname", "avatar", "role", "sex", "age", "nation", "register_at", "visitor_account", "vip_info", "phone"})
            if (m.has(k)) b.add(k, m.get(k));
        b.addProperty("id", id);
        b.addProperty("member_id", id);
        b.addProperty("token", token);
        b.addProperty("action", action);
        session(b, id);
        return b;
    }

    /** The session fields that login and refresh both answer (AuthorizationBean / LoginBean). */
    private static void session(JsonObject b, String id) {
        JsonObject cfg = store().seed.getAsJsonObject("session");
        if (cfg != null) for (Map.Entry<String, JsonElement> e : cfg.entrySet()) if (!e.getKey().equals("anchor")) b.add(e.getKey(), e.getValue());
        // An anchor (role 1) gets the anchor's tabs and landing page in place of the member's.
        JsonObject m = store().member(id);
        if (cfg != null && cfg.has("anchor") && m.has("role") && m.get("role").getAsInt() == 1)
            for (Map.Entry<String, JsonElement> e : cfg.getAsJsonObject("anchor").entrySet()) b.add(e.getKey(), e.getValue());
        b.addProperty("zy_token", store().currentToken.get(id));
        b.addProperty("zy_im_config", ChatHandlers.imConfig());
    }

    /** Token refresh: the code must be a token issued to that member since its login; the old access token then fails with 401. */
    private static Object refresh(StubServer.Req r) {
        String id = r.str("id"), code = r.str("code");
        Store s = store();
        java.util.Set<String> issued = id == null ? null : s.issuedTokens.get(id);
        if (code == null || issued == null || !issued.contains(code) || !s.exists(id))
            throw new StubServer.ApiError(401, 401, "refresh refused: unknown member or code");
        String token = s.issueToken(id);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("member_id", id);
        session(data, id);
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("token", token);
        return new StubServer.Envelope(data, top);
    }
}
