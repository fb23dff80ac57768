// Stand-in for the app's backend: party-room handlers the room screens call beside the ones in LiveHandlers
// (the party tab's sub tabs, the check before opening a room, the room announcement), the CP relations and the room
// games' reward banners and piggy bank.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class PartyHandlers {
    private PartyHandlers() {}

    /** The open room the member hosts, or null. */
    private static JsonObject hostedRoom(Store s, String me) {
        for (JsonObject room : s.rooms.values())
            if (room.get("host_id").getAsString().equals(me) && !room.has("closed")) return room;
        return null;
    }

    // A room mode's name in the app's own words: the create page's tabs (5 "Voice Room", 0 "Party Room"), the CP
    // create page's buttons (2 "Open Honey Room", 3 "Open 6-Voice Room") and the room labels (4 "Live room"); the
    // app counts 1 as a party room, as 0.
    private static String modeName(int mode) {
        switch (mode) {
            case 2: return "Honey Room";
            case 3: return "6-Voice Room";
            case 4: return "Live Room";
            case 5: return "Voice Room";
            default: return "Party Room";
        }
    }

    static void register() {
        // PartyTabBean: one sub tab per room mode among the open rooms (tab_type = the mode), and the mode of the
        // member's last room.
        route("GET", "live/v1/party_room/tab_info", r -> {
            String me = r.me();
            Set<Integer> modes = new LinkedHashSet<>();
            Integer lastMode = null;
            for (JsonObject room : store().rooms.values()) {
                int mode = room.has("mode") ? room.get("mode").getAsInt() : 1;
                if (!room.has("closed")) modes.add(mode);
                if (room.get("host_id").getAsString().equals(me)) lastMode = mode;
            }
            JsonArray tabs = new JsonArray();
            for (int mode : modes) {
                JsonObject tab = new JsonObject();
                tab.addProperty("tab_name", modeName(mode));
                tab.addProperty("tab_type", mode);
                tabs.add(tab);
            }
            JsonObject o = new JsonObject();
            o.add("sub_tabs", tabs);
            o.addProperty("can_open_video", 1);
            o.addProperty("can_open_voice", 1);
            if (lastMode != null) o.addProperty("last_room_mode", lastMode);
            o.addProperty("enable_cam", 1);
            o.addProperty("refresh_seconds", 30);
            return o;
        });
        // Before open_room: a member who already hosts an open room of another mode must close it first.
        route("POST", "live/v1/party_room/check_open_room", r -> {
            JsonObject room = hostedRoom(store(), r.me());
            if (room != null && room.get("mode").getAsInt() != r.num("mode", room.get("mode").getAsInt()))
                throw fail(500100, "close your open room first");
            return null;
        });
        // Sets the room's notice; only the host or an admin may.
        route("POST", "live/v1/party_room/update_announcement", r -> {
            String me = r.me();

            int roomId = r.num("room_id", -1);
            JsonObject room = store().rooms.get(roomId);
            if (room == null || room.has("closed")) throw fail(404, "room not found");
            boolean manager = room.get("host_id").getAsString().equals(me)
                    || room.getAsJsonArray("admins").contains(new com.google.gson.JsonPrimitive(me));
            if (!manager) throw fail(500100, "only the host or an admin can change the announcement");
            String content = r.str("content", "");
            if (content.length() > 200) throw fail(10010, "the announcement is too long");
            room.addProperty("notice", content);
            return null;
        });
        registerCouples();
        registerGames();
    }

    private static final int PIGGY_BANK_COINS = 20;

    // Room games: the reward banners (one per game of the game list, played in the open party room with the most
    // audience, or full screen when no party room is open) and the piggy bank (coins saved for the member, claimed
    // once into its balance).
    private static void registerGames() {
        route("GET", "v1/api/reward_banner_list", r -> {
            Store s = store();
            JsonObject busiest = null;
            for (JsonObject room : s.rooms.values()) {
                int mode = room.has("mode") ? room.get("mode").getAsInt() : 1;
                if (room.has("closed") || mode == 2 || mode == 3) continue;
                if (busiest == null || room.getAsJsonArray("audience").size() > busiest.getAsJsonArray("audience").size()) busiest = room;
            }
            JsonArray items = new JsonArray();
            JsonObject games = s.seed.getAsJsonObject("static").getAsJsonObject("v1/api/game_list");
            for (com.google.gson.JsonElement g : Store.arr(games, "item")) {
                JsonObject game = g.getAsJsonObject(), item = new JsonObject();
                item.addProperty("item_type", "game");
                item.add("game_id", game.get("game_id"));
                item.add("icon_url", game.get("icon_url"));
                if (busiest != null) {
                    JsonObject host = s.view(busiest.get("host_id").getAsString(), r.me());
                    item.add("room_id", busiest.get("room_id"));
                    item.add("live_id", busiest.get("live_id"));
                    item.add("mode", busiest.get("mode"));
                    item.add("room_name", busiest.get("room_name"));
                    item.add("nickname", host.get("nickname"));
                    item.add("avatar_url", host.get("avatar_url"));
                    item.addProperty("new_msg", host.get("nickname").getAsString() + " plays (game icon) " + game.get("name").getAsString());
                } else item.addProperty("new_msg", "Play (game icon) " + game.get("name").getAsString());
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            return o;
        });
        route("GET", "v1/game/get_piggy_bank_info", r -> piggyBank(store(), r.me()));
        route("POST", "v1/game/take_piggy_bank_reward", r -> {
            String me = r.me();
            Store s = store();
            JsonObject bank = piggyBank(s, me);
            if (bank.get("claim_status").getAsInt() == 1) throw fail(500100, "already claimed");
            s.credit(me, "coin", bank.get("total_count").getAsLong());
            bank.addProperty("claim_status", 1);
            bank.addProperty("current_count", 0);
            return bank;
        });
    }

    /** PiggyBean: the member's piggy bank (claim_status 1 once claimed). */
    private static JsonObject piggyBank(Store s, String me) {
        return s.piggyBanks.computeIfAbsent(me, k -> {
            JsonObject bank = new JsonObject();
            bank.addProperty("current_count", PIGGY_BANK_COINS);
            bank.addProperty("total_count", PIGGY_BANK_COINS);
            bank.addProperty("claim_status", 0);
            bank.addProperty("notice", "Coins saved while you play; claim them into your balance.");
            return bank;
        });
    }

    /** The couple kind on offer between two members (one kind, a playmate, at its price in coins). */
    private static JsonObject offer() {
        JsonObject c = new JsonObject();
        c.addProperty("couple_id", "1");
        c.addProperty("couple_type", "playmate");
        c.addProperty("couple_name", "Playmate");
        c.addProperty("cp_price", COUPLE_PRICE);
        return c;
    }

    private static final int COUPLE_PRICE = 10;

    /** The apply or couple of [status] between members a and b, in either direction, or null. */
    private static JsonObject couple(Store s, String a, String b, String status) {
        for (JsonObject c : s.couples)
            if (c.get("status").getAsString().equals(status) && (c.get("from").getAsString().equals(a) && c.get("to").getAsString().equals(b)
                    || c.get("from").getAsString().equals(b) && c.get("to").getAsString().equals(a))) return c;
        return null;
    }

    private static JsonObject byId(Store s, int id) {
        for (JsonObject c : s.couples) if (c.get("id").getAsInt() == id) return c;
        throw fail(404, "no such couple request");
    }

    // CP relations (MemberApi members/v1/cp/*): the applicant pays the couple's price when applying; the target
    // answers (mode 1 accept, 2 refuse) the notice it gets over IM; either member of a couple may end it.
    private static void registerCouples() {
        route("GET", "members/v1/cp/add_able", r -> {
            String me = r.me();
            Store s = store();
            JsonArray lists = new JsonArray();
            for (String uid : r.str("target_uids", "").split(",")) {
                if (uid.isEmpty() || uid.equals(me)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("member_uid", uid);
                JsonObject together = couple(s, me, uid, "couple"), pending = couple(s, me, uid, "applied");
                if (together != null) {
                    JsonObject c = offer();
                    c.add("target_member", s.view(uid, me));
                    item.add("member_couple_together", c);
                } else if (pending != null) {
                    JsonObject apply = new JsonObject();
                    apply.addProperty("apply_id", pending.get("id").getAsInt());
                    item.add("apply_info", apply);
                } else item.add("addable_couple", offer());
                lists.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("lists", lists);
            return o;
        });
        route("POST", "members/v1/cp/apply", r -> {
            String me = r.me(), target = r.required("target_uid");
            Store s = store();
            s.member(target);
            if (target.equals(me)) throw fail(400, "can't apply to yourself");
            if (couple(s, me, target, "couple") != null || couple(s, me, target, "applied") != null)
                throw fail(20200, "you already applied or are a couple");
            s.spend(me, COUPLE_PRICE);
            JsonObject c = new JsonObject();
            c.addProperty("id", s.couples.size() + 1);
            c.addProperty("from", me);
            c.addProperty("to", target);
            c.addProperty("status", "applied");
            s.couples.add(c);
            // The target is asked over IM (the app's COUPLE_APPLY_REPLY notice) to accept or refuse.
            JsonObject notice = offer(), applicant = s.view(me, target);
            notice.addProperty("apply_id", String.valueOf(c.get("id").getAsInt()));
            notice.addProperty("show_msg", applicant.get("nickname").getAsString() + " wants to be your " + notice.get("couple_name").getAsString());
            notice.add("apply_member", applicant);
            ChatHandlers.notify(target, "COUPLE_APPLY_REPLY", notice);
            return null;
        });
        route("POST", "members/v1/cp/reply", r -> {
            JsonObject c = byId(store(), r.num("apply_id", -1));
            if (!c.get("to").getAsString().equals(r.me()) || !c.get("status").getAsString().equals("applied"))
                throw fail(403, "this request is not yours to answer");
            c.addProperty("status", r.num("mode", 0) == 1 ? "couple" : "refused");
            // The applicant hears the answer (a COMMON_NOTICE toast), and a room it is in reloads its seats' CP state.
            String applicant = c.get("from").getAsString();
            JsonObject tip = new JsonObject();
            tip.addProperty("content_tips", store().member(r.me()).get("nickname").getAsString()
                    + (r.num("mode", 0) == 1 ? " accepted" : " declined") + " your request");
            ChatHandlers.notice(applicant, "COMMON_NOTICE", tip);
            LiveHandlers.roomReload(applicant);
            return null;
        });
        route("POST", "members/v1/cp/relieve", r -> {
            String me = r.me();
            JsonObject c = byId(store(), r.num("member_couple_id", -1));
            if (!c.get("status").getAsString().equals("couple") || !(c.get("from").getAsString().equals(me) || c.get("to").getAsString().equals(me)))
                throw fail(403, "not your couple");
            c.addProperty("status", "ended");
            return null;
        });
    }
}
