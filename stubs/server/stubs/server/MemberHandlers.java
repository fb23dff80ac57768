// Stand-in for the app's backend: member handlers (profile and mine tab, edit profile, album and video, assets and
// sign-in, follows and fans, thumbs-up, blacklist, reports, feedback, notification and match switches, search).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class MemberHandlers {
    private MemberHandlers() {}

    static void register() {
        // ---- profile ----
        route("GET", "members/v1/info", r -> {
            String me = r.me();
            String id = r.str("member_id", me);
            if (!me.equals(id) && store().blocks.contains(id + ">" + me)) throw fail(20010, "you can't view this member");
            JsonObject m = store().view(id, me);
            if (!id.equals(me)) store().visitors.computeIfAbsent(id, k -> new java.util.LinkedHashSet<>()).add(me);
            if (id.equals(me)) m.addProperty("token", store().currentToken.get(me));
            return m;
        });
        route("GET", "members/v1/mine_tab", r -> {
            String me = r.me();
            Store s = store();
            JsonObject tab = s.seed.has("mine_tab") ? s.seed.getAsJsonObject("mine_tab").deepCopy() : new JsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("switch", "on");
            int following = ids(me, true).size(), fans = ids(me, false).size(), friends = 0;
            for (String o : ids(me, true)) if (s.follows.contains(o + ">" + me)) friends++;
            f.addProperty("follow_all_count", following);
            f.addProperty("fans_all_count", fans);
            f.addProperty("friend_all_count", friends);
            f.addProperty("fans_unread_count", 0);
            tab.add("follows", f);
            JsonObject v = new JsonObject();
            v.addProperty("switch", "on");
            v.addProperty("visitor_all_count", s.visitors.getOrDefault(me, java.util.Collections.emptySet()).size());
            v.addProperty("visitor_unread_count", 0);
            tab.add("visitor", v);
            return tab;
        });
        route("POST", "members/v1/update_info", MemberHandlers::updateInfo);
        // The call choice's costs for a target: what a call to it costs the caller (the target's video_cost; voice
        // at audio_cost, else the same), and the income range when the caller is an anchor (earnings = the price).
        route("GET", "live/v1/love_room/lado_get_video_cost", r -> {
            JsonObject t = store().member(r.str("target_id", ""));
            long video = t.has("video_cost") ? t.get("video_cost").getAsLong() : 0;
            long audio = t.has("audio_cost") ? t.get("audio_cost").getAsLong() : video;
            JsonObject c = new JsonObject();
            c.addProperty("video_cost", video);
            c.addProperty("audio_cost", audio);
            JsonObject me = store().member(r.me());
            long own = me.has("video_cost") ? me.get("video_cost").getAsLong() : 0;
            c.addProperty("video_income_min", own);
            c.addProperty("video_income_max", own);
            c.addProperty("audio_income_min", own);
            c.addProperty("audio_income_max", own);
            return c;
        });
        route("POST", "members/v1/tags", r -> {
            JsonArray tags = new JsonArray();
            for (String t : r.list("interestes")) {
                JsonObject tag = new JsonObject();
                tag.addProperty("tag_name", t);
                tags.add(tag);
            }
            store().member(r.me()).add("tags", tags);
            return null;
        });

        // ---- album and video ----
        // The album is the member's album.pictures; its first picture is the avatar.
        route("POST", "members/v1/album/upload", r -> {
            if (r.files.isEmpty()) throw fail(400, "no picture");
            JsonObject m = store().member(r.me());
            JsonArray album = pictures(m);
            int seat = r.num("seat", album.size());
            String last = null;
            for (Store.StoredFile f : r.files) {
                last = store().saveFile(f);
                JsonObject p = new JsonObject();
                p.addProperty("id", store().nextFile);
                p.addProperty("path", last);
                if (seat >= 0 && seat < album.size()) album.set(seat, p); else album.add(p);
                seat++;
            }
            if (!m.has("avatar_set") || r.num("seat", -1) == 0) avatarFromAlbum(m);
            return last;
        });
        route("POST", "members/v1/album/order", r -> {
            JsonObject m = store().member(r.me());
            JsonArray album = pictures(m);
            JsonArray sorted = new JsonArray();
            for (String id : r.list("picture_id")) for (JsonElement e : album) if (e.getAsJsonObject().get("id").getAsString().equals(id)) sorted.add(e);
            for (JsonElement e : album) if (!sorted.contains(e)) sorted.add(e);
            m.getAsJsonObject("album").add("pictures", sorted);
            avatarFromAlbum(m);
            return null;
        });
        route("POST", "members/v1/album/delete", r -> {
            JsonObject m = store().member(r.me());
            JsonArray album = pictures(m);
            String id = r.required("picture_id");
            for (int i = 0; i < album.size(); i++) if (album.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                album.remove(i);
                if (i == 0) avatarFromAlbum(m);
                return null;
            }
            throw fail(404, "no such picture");
        });
        route("POST", "members/v1/video/upload", r -> {
            String me = r.me();
            if (r.files.isEmpty()) throw fail(400, "no video");
            String url = store().saveFile(r.files.get(0));
            JsonObject v = new JsonObject();
            v.addProperty("id", store().nextFile);
            v.addProperty("url", url);
            v.addProperty("video_url", url);
            array(store().member(me), "upload_video").add(v);
            store().member(me).addProperty("video_url", url);
            return url;
        });
        route("POST", "members/v1/video/delete", r -> {
            JsonObject m = store().member(r.me());
            JsonArray videos = array(m, "upload_video");
            String id = r.any("content_id", "video_id", "id"), url = r.any("video_url", "url");
            for (int i = 0; i < videos.size(); i++) {
                JsonObject v = videos.get(i).getAsJsonObject();
                if (v.get("id").getAsString().equals(id) || v.get("url").getAsString().equals(url)) {
                    videos.remove(i);
                    if (videos.size() == 0) m.remove("video_url");
                    return null;
                }
            }
            throw fail(404, "no such video");
        });

        // ---- moment bans: a moderator's ban (test side: StubServer.banMoments; the member hears of it over the long link,
        // VIDEO_ROOM_BANNED) and the risk status the home page asks ----
        route("GET", "stub/ban_moments", r -> {
            JsonObject m = store().member(r.required("member_id"));
            int hours = r.num("hours", 24);
            JsonObject ban = new JsonObject();
            ban.addProperty("title", "Your moments are banned");
            ban.addProperty("body", "You can't post moments while the ban lasts.");
            ban.addProperty("button_content", "OK");
            ban.addProperty("extra", "Ends in ");
            ban.addProperty("banned_hour", hours);
            ban.addProperty("banned_num", m.has("moment_ban") ? m.getAsJsonObject("moment_ban").get("banned_num").getAsInt() + 1 : 1);
            ban.addProperty("unbanned_time", hours < 0 ? 0 : java.time.Instant.now().getEpochSecond() + hours * 3600L);
            m.add("moment_ban", ban);
            ChatHandlers.notify(r.required("member_id"), "VIDEO_ROOM_BANNED", new JsonObject());
            return null;
        });
        route("GET", "live/v1/risk_status", r -> {
            JsonObject ban = store().member(r.me()).getAsJsonObject("moment_ban");
            boolean over = ban != null && ban.get("banned_hour").getAsInt() >= 0
                && ban.get("unbanned_time").getAsLong() <= java.time.Instant.now().getEpochSecond();
            if (ban != null && !over) return ban;
            JsonObject none = new JsonObject();
            none.addProperty("banned_num", 0);
            return none;
        });

        // ---- assets and tasks ----
        route("GET", "member-asset/v1/asset", r -> store().asset(r.me()));
        route("GET", "member-asset/v1/task/sign_data", r -> signData(r.me()));
        route("POST", "member-asset/v1/task/sign", r -> {
            String me = r.me();
            JsonObject m = store().member(me);
            String today = LocalDate.now().toString();
            if (today.equals(m.has("signed_on") ? m.get("signed_on").getAsString() : null)) throw fail(20020, "already signed in today");
            int day = (m.has("sign_days") ? m.get("sign_days").getAsInt() : 0) % 7 + 1;
            m.addProperty("sign_days", day);
            m.addProperty("signed_on", today);
            long reward = rewardFor(day);
            store().credit(me, "coin", reward);
            JsonObject o = new JsonObject();
            o.addProperty("day", day);
            o.addProperty("reward", reward);
            o.addProperty("coin", store().asset(me).get("coin").getAsLong());
            return o;
        });
        // The lists' daily sign-in strip (PartyUserTask.daily_sign_awards): each day of the week with its coins, status 1
        // signed, 2 today's to sign, 3 today's signed, 0 to come.
        route("GET", "member-asset/v1/task/task_monitor", r -> {
            JsonObject m = store().member(r.me());
            boolean today = LocalDate.now().toString().equals(m.has("signed_on") ? m.get("signed_on").getAsString() : null);
            int days = m.has("sign_days") ? m.get("sign_days").getAsInt() : 0, current = today ? days : days % 7 + 1;
            JsonArray awards = new JsonArray();
            for (int d = 1; d <= 7; d++) {
                JsonObject item = new JsonObject(), coins = new JsonObject();
                item.addProperty("day_num", d);
                item.addProperty("status", d < current ? 1 : d > current ? 0 : today ? 3 : 2);
                item.addProperty("award_name", "coin");
                item.addProperty("award_count", rewardFor(d));
                coins.addProperty("award_count", rewardFor(d));
                JsonArray list = new JsonArray();
                list.add(coins);
                item.add("award_list", list);
                awards.add(item);
            }
            JsonObject o = new JsonObject();
            o.addProperty("sign_status", today ? 1 : 0);
            o.add("daily_sign_awards", awards);
            // A party room's task bar asks for the party_room scene: the member's room task (LiveHandlers.roomTask).
            if ("party_room".equals(r.str("scene"))) {
                JsonArray tasks = new JsonArray();
                tasks.add(LiveHandlers.roomTask(r.me()));
                o.add("task_list", tasks);
            }
            return o;
        });
        route("GET", "pays/v1/coin_seller/get_info", r -> {
            JsonObject m = store().member(r.me());
            if (!m.has("is_coin_seller") || m.get("is_coin_seller").getAsInt() != 1) throw fail(20030, "not a coin seller");
            // AgentCoinCount: the seller's own coins as coin_seller_info.balance
            JsonObject info = new JsonObject(), o = new JsonObject();
            info.addProperty("balance", store().asset(r.me()).get("coin").getAsLong());
            o.add("coin_seller_info", info);
            return o;
        });
        route("POST", "pays/v1/coin_seller/do_transfer", r -> {
            String me = r.me();
            JsonObject m = store().member(me);
            if (!m.has("is_coin_seller") || m.get("is_coin_seller").getAsInt() != 1) throw fail(20030, "not a coin seller");
            String to = r.any("target_id", "member_id", "to_uid");
            long coins = r.num(r.str("coin") != null ? "coin" : "amount", 0);
            store().member(to);
            if (coins <= 0) throw fail(400, "amount must be positive");
            store().spend(me, coins);
            store().credit(to, "coin", coins);
            return null;
        });

        // ---- follows ----
        route("POST", "v1/relations/follow", r -> follow(r, true));
        route("POST", "v1/relations/unfollow", r -> follow(r, false));
        route("GET", "v1/relations/query", r -> relation(r.me(), r.required("target_id")));
        route("GET", "msg/v1/relation", r -> relation(r.me(), r.any("target_id", "member_id")));
        route("GET", "v1/relations/follow_list", r -> memberPage(r, ids(r.me(), true)));
        route("GET", "v1/relations/followed_list", r -> memberPage(r, ids(r.me(), false)));
        route("POST", "v1/relations/thumbs_up", r -> {
            String me = r.me(), target = r.required("target_id");
            store().member(target);
            store().thumbs.computeIfAbsent(target, k -> new java.util.HashMap<>()).put(me, r.num("status", 1));
            return String.valueOf(thumbCount(target));
        });
        route("GET", "v1/relations/thumbs_up_count", r -> {
            String me = r.me(), target = r.required("target_id");
            JsonObject o = new JsonObject();
            o.addProperty("count", thumbCount(target));
            Map<String, Integer> t = store().thumbs.get(target);
            o.addProperty("status", t == null || !t.containsKey(me) ? 0 : t.get(me));
            return o;
        });

        // ---- blacklist and reports ----
        route("POST", "v1/relations/block", r -> {
            String me = r.me(), target = r.required("member_id");
            store().member(target);
            if (target.equals(me)) throw fail(400, "can't block yourself");
            if ("cancel".equals(r.str("action"))) { store().blocks.remove(me + ">" + target); return "unblocked"; }
            store().blocks.add(me + ">" + target);
            store().follows.remove(me + ">" + target);
            store().follows.remove(target + ">" + me);
            return "blocked";
        });
        route("GET", "v1/relations/blocks", r -> {
            String me = r.me();
            List<String> ids = new ArrayList<>();
            for (String b : store().blocks) if (b.startsWith(me + ">")) ids.add(b.substring(me.length() + 1));
            JsonObject page = memberPage(r, ids);
            JsonArray wrapped = new JsonArray();
            for (JsonElement m : page.getAsJsonArray("member_list")) { JsonObject w = new JsonObject(); w.add("member", m); wrapped.add(w); }
            page.add("member_list", wrapped);
            return page;
        });
        route("GET", "v1/reports/categories", r -> Store.arr(store().seed, "report_categories"));
        route("POST", "v1/reports/member", r -> {
            String me = r.me(), target = r.required("target_id");
            store().member(target);
            JsonObject rep = new JsonObject();
            rep.addProperty("id", store().nextReport++);
            rep.addProperty("reporter", me);
            rep.addProperty("target_id", target);
            for (Map.Entry<String, List<String>> e : r.params.entrySet())
                if (e.getKey().startsWith("report[")) rep.addProperty(e.getKey().substring(7, e.getKey().length() - 1), e.getValue().get(0));
            rep.addProperty("at", Store.now());
            store().reports.add(rep);
            String block = rep.has("is_block") ? rep.get("is_block").getAsString() : "";
            if (block.equals("1") || block.equalsIgnoreCase("true")) store().blocks.add(me + ">" + target);
            JsonObject res = new JsonObject();
            res.addProperty("code", 0);
            res.addProperty("error", "");
            return res;
        });
        route("POST", "members/v1/feedback/upload", r -> {
            r.me();
            if (r.files.isEmpty()) throw fail(400, "no picture");
            JsonObject o = new JsonObject();
            o.addProperty("path", store().saveFile(r.files.get(0)));
            return o;
        });
        route("POST", "members/v1/feedback/submit", r -> {
            String me = r.me();
            String content = r.str("content", "");
            if (content.isBlank() && r.list("images").isEmpty()) throw fail(20001, "please describe the problem");
            JsonObject f = r.json == null ? new JsonObject() : r.json.deepCopy();
            f.addProperty("member_id", me);
            f.addProperty("feedback_id", store().feedback.size() + 1);
            store().feedback.add(f);
            JsonObject o = new JsonObject();
            o.addProperty("feedback_id", f.get("feedback_id").getAsInt());
            return o;
        });

        // ---- switches ----
        route("GET", "members/v1/push/switch", r -> pushSwitch(r.me()));
        route("POST", "members/v1/push/switch", r -> {
            JsonObject s = pushSwitch(r.me());
            for (String k : new String[]{"friend_online", "video_call"}) if (r.str(k) != null) s.addProperty(k, Boolean.parseBoolean(r.str(k)));
            return null;
        });
        route("GET", "members/v1/match_switch/list", r -> {
            JsonObject m = store().member(r.me());
            JsonObject o = new JsonObject();
            o.addProperty("match_switch", m.has("match_switch") ? m.get("match_switch").getAsInt() : 0);
            return o;
        });
        route("POST", "members/v1/match_switch/set", r -> {
            store().member(r.me()).addProperty(r.str("name", "match_switch"), r.num("value", 0));
            return new JsonObject();
        });

        // ---- search ----
        route("GET", "live/v1/member/search", r -> {
            String me = r.me(), q = r.required("search_id").toLowerCase();
            JsonArray list = new JsonArray();
            for (String id : store().members.keySet())
                if (store().exists(id) && !store().blockedEither(me, id) && (id.equals(q) || store().members.get(id).get("nickname").getAsString().toLowerCase().contains(q)))
                    list.add(store().view(id, me));
            JsonObject o = new JsonObject();
            o.add("member_list", list);
            JsonArray rooms = new JsonArray();
            for (JsonObject room : store().rooms.values())
                if (String.valueOf(room.get("room_id").getAsInt()).equals(q) || room.get("room_name").getAsString().toLowerCase().contains(q)) rooms.add(LiveHandlers.roomView(store(), room, me));
            o.add("room_list", rooms);
            // The party search reads the first match of each.
            if (list.size() > 0) o.add("member_info", list.get(0));
            if (rooms.size() > 0) o.add("room_info", rooms.get(0).getAsJsonObject().get("live_room"));
            return o;
        });
    }

    static JsonArray pictures(JsonObject m) {
        if (!m.has("album") || !m.get("album").isJsonObject()) m.add("album", new JsonObject());
        return array(m.getAsJsonObject("album"), "pictures");
    }

    /** The album's first picture becomes the avatar (an empty album keeps the avatar there is). */
    static void avatarFromAlbum(JsonObject m) {
        JsonArray album = pictures(m);
        if (album.size() == 0) return;
        m.addProperty("avatar", album.get(0).getAsJsonObject().get("path").getAsString());
        m.addProperty("avatar_set", true);
    }

    static JsonArray array(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** Members this one follows (following=true) or its fans. */
    static List<String> ids(String me, boolean following) {
        List<String> out = new ArrayList<>();
        for (String f : store().follows) {
            String[] p = f.split(">");
            if (following && p[0].equals(me) && store().exists(p[1])) out.add(p[1]);
            if (!following && p[1].equals(me) && store().exists(p[0])) out.add(p[0]);
        }
        java.util.Collections.reverse(out); // newest first
        return out;
    }

    /** A page of members ({member_list, is_over, page}) from page/page_size (1-based pages). */
    static JsonObject memberPage(StubServer.Req r, List<String> ids) {
        String me = r.me();
        int page = Math.max(1, r.num("page", 1)), size = Math.max(1, r.num("page_size", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) list.add(store().view(ids.get(i), me));
        JsonObject o = new JsonObject();
        o.add("member_list", list);
        o.addProperty("is_over", page * size >= ids.size());
        o.addProperty("page", page);
        o.addProperty("total", ids.size());
        return o;
    }

    private static Object follow(StubServer.Req r, boolean on) {
        String me = r.me(), target = r.any("target_id", "member_id", "id");
        if (target == null) throw fail(400, "missing parameter target_id");
        store().member(target);
        if (target.equals(me)) throw fail(20040, "you can't follow yourself");
        if (on && store().blockedEither(me, target)) throw fail(20041, "you can't follow this member");
        if (on) store().follows.add(me + ">" + target); else store().follows.remove(me + ">" + target);
        JsonObject o = relation(me, target);
        o.addProperty("target_id", target);
        o.addProperty("is_follow", on);
        o.addProperty("status", on ? 1 : 0);
        return o;
    }

    static JsonObject relation(String me, String target) {
        store().member(target);
        JsonObject o = new JsonObject();
        o.addProperty("type", store().relationType(me, target));
        o.addProperty("follow_type", store().followType(me, target));
        o.addProperty("is_black", store().blocks.contains(me + ">" + target));
        o.addProperty("create_time", String.valueOf(Store.now() / 1000));
        return o;
    }

    private static int thumbCount(String target) {
        Map<String, Integer> t = store().thumbs.get(target);
        return t == null ? 0 : (int) t.values().stream().filter(v -> v == 1).count();
    }

    private static JsonObject pushSwitch(String me) {
        return store().pushSwitch.computeIfAbsent(me, k -> {
            JsonObject s = new JsonObject();
            s.addProperty("friend_online", true);
            s.addProperty("video_call", true);
            return s;
        });
    }

    private static long rewardFor(int day) { return day == 7 ? 50 : 10L * day; }

    private static JsonObject signData(String me) {
        JsonObject m = store().member(me);
        boolean today = LocalDate.now().toString().equals(m.has("signed_on") ? m.get("signed_on").getAsString() : null);
        int days = m.has("sign_days") ? m.get("sign_days").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject o = new JsonObject();
            o.addProperty("day", d);
            o.addProperty("reward", rewardFor(d));
            o.addProperty("is_signed", d <= days);
            // The app's SignDataItem: day_num, award_name (the coins), status 1 signed, 2 to claim today, 0 later.
            o.addProperty("day_num", d);
            o.addProperty("award_name", String.valueOf(rewardFor(d)));
            o.addProperty("status", d <= days ? 1 : !today && d == days + 1 ? 2 : 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_sign", today);
        o.addProperty("sign_days", days);
        o.add("list", list);
        return o;
    }

    private static Object updateInfo(StubServer.Req r) {
        String me = r.me();
        JsonObject m = store().member(me);
        String nickname = r.str("nickname");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty() || nickname.length() > 30) throw fail(20001, "nickname must have 1 to 30 characters");
            m.addProperty("nickname", nickname);
        }
        String birthday = r.str("birthday");
        if (birthday != null && !birthday.isEmpty()) {
            LocalDate d;
            try { d = LocalDate.parse(birthday); } catch (RuntimeException e) { throw fail(20001, "birthday must be yyyy-MM-dd"); }
            int age = Period.between(d, LocalDate.now()).getYears();
            if (age < 18) throw fail(20002, "you must be at least 18");
            m.addProperty("birthday", birthday);
            m.addProperty("age", age);
        }
        String gender = r.any("gender", "sex");
        if (gender != null) {
            String g = gender.toLowerCase();
            m.addProperty("sex", g.equals("1") || g.startsWith("f") || g.equals("woman") ? 1 : 0);
        }
        for (String k : new String[]{"education", "profession", "whatsapp", "purpose", "invite_code"})
            if (r.str(k) != null) m.addProperty(k, r.str(k));
        // The love declaration is the member's love.pledge, where the app reads it.
        if (r.str("pledge") != null) {
            JsonObject love = new JsonObject();
            love.addProperty("pledge", r.str("pledge"));
            m.add("love", love);
        }
        for (String k : new String[]{"height", "weight"}) if (r.str(k) != null) m.addProperty(k, r.num(k, 0));
        if (r.json != null) for (String k : new String[]{"interests", "fun_quiz"}) if (r.json.has(k)) m.add(k, r.json.get(k));
        List<String> langs = r.list("languages");
        if (!langs.isEmpty()) {
            JsonArray a = new JsonArray();
            langs.forEach(a::add);
            m.add("language", a);
        }
        m.addProperty("visitor_account", m.has("visitor_account") && m.get("visitor_account").getAsBoolean());
        return null;
    }
}
