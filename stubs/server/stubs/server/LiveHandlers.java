// Stand-in for the app's backend: live handlers (party rooms with seats, mic requests and invitations, admins,
// room chat; 1v1 video calls with random match, billing by the minute and evaluation), with the IM notices of both.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

/**
 * Keeps party rooms and one-to-one video calls as JSON objects in the shared Store, with rooms
 * under s.rooms keyed by room_id and calls under s.calls keyed by live_id, and registers the HTTP
 * routes that read and change them. Room routes edit the room object's seats, audience, admins,
 * banned, mic_requests and mic_invites arrays, answer with roomView, and reach the room's members
 * through ChatHandlers.toRoom. Call routes move a call through statuses 0 to 4 and send the
 * matching notices through ChatHandlers and SocialHandlers. roomGift and callGift are called from
 * outside this class when a gift is sent.
 */
final class LiveHandlers {
    private LiveHandlers() {}

    static void register() {
        registerRooms();
        registerCalls();
    }

    // ================= party rooms =================

    /** Creates a room owned by host_id: {room_name, mode, seat_count, category, introduction, room_cover}. */
    static JsonObject newRoom(Store s, JsonObject spec) {
        JsonObject room = spec.deepCopy();
        if (!room.has("room_id")) room.addProperty("room_id", s.nextRoomId++);
        room.addProperty("live_id", s.nextLiveId++);
        if (!room.has("mode")) room.addProperty("mode", 1);
        if (!room.has("seat_count")) room.addProperty("seat_count", 8);
        if (!room.has("room_cover")) room.addProperty("room_cover", s.base + "static/room/" + room.get("room_id").getAsInt() + ".png");
        JsonArray seats = new JsonArray();
        for (int i = 0; i < room.get("seat_count").getAsInt(); i++) seats.add(com.google.gson.JsonNull.INSTANCE);
        seats.set(0, room.get("host_id")); // the host sits on seat 1
        room.add("seats", seats);
        room.add("audience", new JsonArray());
        room.add("admins", new JsonArray());
        room.add("banned", new JsonArray());
        room.add("mic_requests", new JsonArray());
        room.add("chat", new JsonArray());
        s.rooms.put(room.get("room_id").getAsInt(), room);
        return room;
    }

    /** NorviTraRoomBean: {live_room: PartyInfo with its audience_list, owner_member: Member, live_members: seated Members (mic_id 1..n)}. */
    static JsonObject roomView(Store s, JsonObject room, String me) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"room_id", "live_id", "mode", "room_name", "introduction", "category", "room_cover", "room_level"})
            if (room.has(k)) info.add(k, room.get(k));
        JsonArray audience = room.getAsJsonArray("audience");
        info.addProperty("total_audience", String.valueOf(audience.size()));
        info.addProperty("channel_id", "room_" + room.get("room_id").getAsInt());
        // access_token is always the empty string in this stub, both here and in rtc_server below,
        // so no RTC token is ever issued. rtc_uid is the caller's member id parsed as an int, or 0
        // when no member is given.
        info.addProperty("access_token", "");
        info.addProperty("rtc_uid", me == null ? 0 : Integer.parseInt(me));
        JsonArray seated = new JsonArray();
        JsonArray seats = room.getAsJsonArray("seats");
        boolean meOnMic = false;
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).isJsonNull()) continue;
            String id = seats.get(i).getAsString();
            JsonObject m = s.view(id, me);
            m.addProperty("mic_id", i + 1);
            m.addProperty("is_on_mic", true);
            m.addProperty("mic_status", room.has("muted_" + id) ? 0 : 1);
            seated.add(m);
            if (id.equals(me)) meOnMic = true;
        }
        info.addProperty("is_on_mic", meOnMic);
        info.add("live_members", seated);
        // The room bean of the app (NorviTraRoomInfoBean): status 2 = closed, the owner, the RTC channel, the chat room.
        info.addProperty("status", room.has("closed") ? 2 : 1);
        // The app shows the owner on seat 1 from owner_member, so it carries the host's mic state too.
        JsonObject owner = s.view(room.get("host_id").getAsString(), me);
        owner.addProperty("mic_status", room.has("muted_" + room.get("host_id").getAsString()) ? 0 : 1);
        info.add("owner_member", owner);
        JsonObject rtc = new JsonObject();
        rtc.addProperty("channel_id", "room_" + room.get("room_id").getAsInt());
        rtc.addProperty("access_token", "");
        info.add("rtc_server", rtc);
        info.addProperty("chat_room_id", "room_" + room.get("room_id").getAsInt());
        JsonArray aud = new JsonArray();
        for (JsonElement a : audience) aud.add(s.view(a.getAsString(), me));
        info.add("audience_list", aud);
        // the list card the app draws for the room: a CP room (modes 2 and 3) its own card, any other a party room
        info.addProperty("item_type", room.get("mode").getAsInt() == 2 || room.get("mode").getAsInt() == 3 ? "sweetie_room" : "party_room");
        JsonObject o = new JsonObject();
        o.add("live_room", info);
        o.add("owner_member", s.view(room.get("host_id").getAsString(), me));
        o.add("live_members", seated);
        o.add("admins", room.get("admins"));
        o.addProperty("is_admin", room.getAsJsonArray("admins").contains(new com.google.gson.JsonPrimitive(me == null ? "" : me)));
        o.addProperty("is_closed", room.has("closed"));
        return o;
    }

    private static JsonObject room(StubServer.Req r) {
        int id = r.num("room_id", -1);
        JsonObject room = store().rooms.get(id);
        if (room == null) for (JsonObject x : store().rooms.values()) if (x.get("live_id").getAsInt() == r.num("live_id", -2)) room = x;
        if (room == null) throw fail(404, "room not found");
        return room;
    }

    private static Object roomChat(StubServer.Req r, String type, String content) {
        String me = r.me();
        JsonObject room = room(r);
        JsonObject m = new JsonObject();
        m.addProperty("member_id", me);
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("at", Store.now());
        room.getAsJsonArray("chat").add(m);
        return null;
    }

    private static boolean isManager(JsonObject room, String me) {
        return room.get("host_id").getAsString().equals(me) || room.getAsJsonArray("admins").contains(new com.google.gson.JsonPrimitive(me));
    }

    private static void leaveSeat(JsonObject room, String id) {
        JsonArray seats = room.getAsJsonArray("seats");
        for (int i = 0; i < seats.size(); i++) if (!seats.get(i).isJsonNull() && seats.get(i).getAsString().equals(id)) seats.set(i, com.google.gson.JsonNull.INSTANCE);
    }

    private static void takeSeat(JsonObject room, String id, int micId) {
        JsonArray seats = room.getAsJsonArray("seats");
        leaveSeat(room, id);
        int idx = micId - 1;
        if (idx < 0 || idx >= seats.size() || !seats.get(idx).isJsonNull()) {
            idx = -1;
            for (int i = 1; i < seats.size(); i++) if (seats.get(i).isJsonNull()) { idx = i; break; }
        }
        if (idx < 0) throw fail(20060, "no free seat");
        seats.set(idx, new com.google.gson.JsonPrimitive(id));
    }

    private static JsonArray removeValue(JsonArray a, String v) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(v)) a.remove(i);
        return a;
    }

    private static boolean inRoom(JsonObject room, String id) {
        com.google.gson.JsonPrimitive p = new com.google.gson.JsonPrimitive(id);
        return room.get("host_id").getAsString().equals(id) || room.getAsJsonArray("audience").contains(p) || room.getAsJsonArray("seats").contains(p);
    }

    /** The member as the room shows it: on its seat (mic_id, mic_status) if it holds one. */
    private static JsonObject seated(JsonObject room, String id) {
        for (JsonElement m : roomView(store(), room, null).getAsJsonArray("live_members"))
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        return store().view(id, null);
    }

    /**
     * A gift sent by [from] to members of an open room it is in: the room's members get the gift message (meta_type
     * send_gift, sender, receiver on its seat, gift and count) for each receiver in that room, for its effect.
     */
    static void roomGift(String from, java.util.List<String> targets, JsonObject gift, int count) {
        for (JsonObject room : store().rooms.values()) {
            if (room.has("closed") || !inRoom(room, from)) continue;
            int sent = 0;
            for (String t : targets) {
                if (!inRoom(room, t)) continue;
                sent += count;
                JsonObject content = new JsonObject(), sender = store().view(from, null);
                content.addProperty("type", "send_gift");
                content.addProperty("meta_type", "send_gift");
                content.addProperty("msg_id", "gift-" + store().seq());
                content.addProperty("text", sender.get("nickname").getAsString() + " sent " + gift.get("name").getAsString() + " x" + count);
                content.add("member", sender);
                content.add("accept_member", seated(room, t));
                content.add("gift", gift);
                content.addProperty("show_num", count);
                content.add("live_room", roomView(store(), room, null).get("live_room"));
                ChatHandlers.toRoom(room, null, content, Store.now(), false);
                if (t.equals(room.get("host_id").getAsString()) && !t.equals(from)) thankNotice(room, from, gift, count);
            }
            if (sent == 0) continue;
            // The sender's room task moves on; it hears of its progress (the room's task bar).
            JsonObject m = store().member(from);
            m.addProperty("room_gifts", (m.has("room_gifts") ? m.get("room_gifts").getAsInt() : 0) + sent);
            JsonObject task = roomTask(from), notice = new JsonObject();
            notice.addProperty("type", "party_task");
            notice.add("task_id", task.get("id"));
            notice.add("task_progress", task.get("progress"));
            notice.add("task_complete_progress", task.get("complete_progress"));
            ChatHandlers.toRoom(room, null, notice, Store.now(), false, from);
        }
    }

    /** A gift to the other member of a connected call: she hears of it (SEND_GIFT, with the call's live id), as her call page reads it. */
    static void callGift(String from, java.util.List<String> targets, JsonObject gift, int count) {
        for (JsonObject c : store().calls.values()) {
            String caller = c.get("caller").getAsString(), callee = c.get("callee").getAsString();
            String other = from.equals(caller) ? callee : from.equals(callee) ? caller : null;
            if (c.get("status").getAsInt() != 1 || other == null || !targets.contains(other)) continue;
            JsonObject content = new JsonObject(), sent = gift.deepCopy();
            sent.addProperty("count", count);
            content.add("member", store().view(from, other));
            content.add("target", store().view(other, other));
            content.add("gift", sent);
            content.addProperty("live_id", String.valueOf(c.get("live_id").getAsInt()));
            ChatHandlers.notify(other, "SEND_GIFT", content);
        }
    }

    /** The gifts a member sends in party rooms for its room task (task_monitor's task_list for the party_room scene). */
    static final int ROOM_TASK_GIFTS = 3;

    /** The member's room task (PartyUserTaskInfo): send ROOM_TASK_GIFTS gifts in a party room, its progress so far. */
    static JsonObject roomTask(String id) {
        JsonObject m = store().member(id), task = new JsonObject();
        task.addProperty("id", 1);
        task.addProperty("task_short_name", "Send " + ROOM_TASK_GIFTS + " gifts");
        task.addProperty("task_name", "Send " + ROOM_TASK_GIFTS + " gifts in a party room");
        task.addProperty("complete_progress", ROOM_TASK_GIFTS);
        task.addProperty("progress", Math.min(ROOM_TASK_GIFTS, m.has("room_gifts") ? m.get("room_gifts").getAsInt() : 0));
        return task;
    }

    /**
     * The host of [room] is told of a member's gift to it (the thank-you pop, PartyAnchorThankUserDialog): the
     * member with the coins it spent on the host's gifts in this room (gift_consume) and the line to thank it with.
     */
    private static void thankNotice(JsonObject room, String from, JsonObject gift, int count) {
        String host = room.get("host_id").getAsString(), key = "consume_" + from;
        long spent = (room.has(key) ? room.get(key).getAsLong() : 0) + (long) gift.get("price").getAsInt() * count;
        room.addProperty(key, spent);
        JsonObject content = new JsonObject(), member = store().view(from, host);
        member.addProperty("gift_consume", spent);
        content.addProperty("type", "thank_user");
        content.add("member", member);
        content.addProperty("content", "Thank you for the " + gift.get("name").getAsString() + ", " + member.get("nickname").getAsString() + "!");
        content.add("live_room", roomView(store(), room, null).get("live_room"));
        ChatHandlers.toRoom(room, null, content, Store.now(), false, host);
    }

    /** The room's members see [id]'s seat as it is now (the app's mic operation 2: its mic state, its role). */
    private static void seatNotice(JsonObject room, String id) {
        JsonObject content = new JsonObject(), member = seated(room, id);
        if (room.getAsJsonArray("admins").contains(new com.google.gson.JsonPrimitive(id))) member.addProperty("live_role", 1);
        content.addProperty("op", 2);
        content.add("member", member);
        content.add("live_room", roomView(store(), room, null).get("live_room"));
        ChatHandlers.toRoom(room, null, content, Store.now(), false);
    }

    /** Each open room [id] is in reloads (the app's mic operation 6: the room info and its seats' CP state). */
    static void roomReload(String id) {
        for (JsonObject room : store().rooms.values()) {
            if (room.has("closed") || !inRoom(room, id)) continue;
            JsonObject content = new JsonObject();
            content.addProperty("op", 6);
            content.add("member", store().view(id, null));
            content.add("live_room", roomView(store(), room, null).get("live_room"));
            ChatHandlers.toRoom(room, null, content, Store.now(), false);
        }
    }

    private static void registerRooms() {
        route("GET", "live/v1/party_room/list", r -> {
            String me = r.me();
            JsonArray list = new JsonArray();
            // Only page_size is read, as a cap on how many rooms are returned, with at least 1. No
            // page or offset is read, so every request starts from the first open room in the
            // map's order, and is_over is always true.
            int size = Math.max(1, r.num("page_size", 20));
            // the party tab's sub tab sends its tab_type (the room mode, tab_info) as "type": only that mode's rooms
            String type = r.str("type");
            for (JsonObject room : store().rooms.values())
                if (!room.has("closed") && list.size() < size && !store().blockedEither(me, room.get("host_id").getAsString())
                        && (type == null || type.equals(room.get("mode").getAsString())))
                    list.add(roomView(store(), room, me).get("live_room"));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("room_list", list);
            o.addProperty("is_over", true);
            return o;
        });
        route("GET", "live/v1/party_room/recommend_room", r -> {
            String me = r.me();
            // Returns the first open room in the rooms map's iteration order, with nothing else
            // deciding the choice. It returns null when every room is closed.
            for (JsonObject room : store().rooms.values()) if (!room.has("closed")) return roomView(store(), room, me).get("live_room");
            return null;
        });
        route("GET", "live/v1/party_room/info", r -> {
            // The room page asks with `scene` (where the member came from) when it enters the room: the member joins
            // its audience, as join_room does; a refresh asks without it.
            JsonObject room = room(r);
            String me = r.me();
            if (r.str("scene") != null && me != null && !room.has("closed") && !room.get("host_id").getAsString().equals(me)
                    && !room.getAsJsonArray("audience").contains(new com.google.gson.JsonPrimitive(me))) room.getAsJsonArray("audience").add(me);
            return roomView(store(), room, me);
        });
        route("POST", "live/v1/party_room/open_room", r -> {
            String me = r.me();
            for (JsonObject room : store().rooms.values())
                if (room.get("host_id").getAsString().equals(me) && !room.has("closed")) return roomView(store(), room, me);
            JsonObject spec = new JsonObject();
            spec.addProperty("host_id", me);
            // A room a member opens bears the host's id as its number, as the app's card preview and
            // video lists read it (seeded rooms are numbered 1, 2, ... unless the seed gives room_id).
            spec.addProperty("room_id", Integer.parseInt(me));
            spec.addProperty("room_name", r.str("room_name", store().member(me).get("nickname").getAsString() + "'s room"));
            for (String k : new String[]{"introduction", "category", "room_cover"}) if (r.str(k) != null) spec.addProperty(k, r.str(k));
            spec.addProperty("mode", r.num("mode", 1));
            return roomView(store(), newRoom(store(), spec), me);
        });
        for (String p : new String[]{"live/v1/party_room/change_room_info", "live/v1/party_room/change_room_mode"})
            route("POST", p, r -> {
                String me = r.me();
                JsonObject room = room(r);
                if (!isManager(room, me)) throw fail(403, "only the host or an admin can change the room");
                for (String k : new String[]{"room_name", "introduction", "category", "room_cover"}) if (r.str(k) != null) room.addProperty(k, r.str(k));
                if (r.str("mode") != null) room.addProperty("mode", r.num("mode", 1));
                return p.endsWith("mode") ? roomView(store(), room, me) : store().view(me, me);
            });
        route("POST", "live/v1/party_room/join_room", r -> {
            String me = r.me();
            JsonObject room = room(r);
            if (room.has("closed")) throw fail(20061, "the room is closed");
            if (room.getAsJsonArray("banned").contains(new com.google.gson.JsonPrimitive(me))) throw fail(20062, "you were removed from this room");
            JsonArray aud = room.getAsJsonArray("audience");
            if (!aud.contains(new com.google.gson.JsonPrimitive(me)) && !room.get("host_id").getAsString().equals(me)) {
                aud.add(me);
                JsonObject m = new JsonObject();
                m.addProperty("at", Store.now());
                ChatHandlers.deliverToRoom(room, me, "enter_room", m);
            }
            return roomView(store(), room, me);
        });
        route("POST", "live/v1/party_room/leave_room", r -> {
            String me = r.me();
            JsonObject room = room(r);
            removeValue(room.getAsJsonArray("audience"), me);
            if (!room.get("host_id").getAsString().equals(me)) leaveSeat(room, me);
            return roomView(store(), room, me);
        });
        route("POST", "live/v1/party_room/close_room", r -> {
            String me = r.me();
            JsonObject room = room(r);
            if (!room.get("host_id").getAsString().equals(me)) throw fail(403, "only the host can close the room");
            room.addProperty("closed", true);
            return roomView(store(), room, me);
        });
        route("POST", "live/v1/party_room/on_mic_request", r -> {
            String me = r.me();
            JsonObject room = room(r);
            // status 7: the member withdraws its own request (the app's apply-list "cancel").
            if (r.num("status", 0) == 7) { removeValue(room.getAsJsonArray("mic_requests"), me); return store().view(me, me); }
            if (isManager(room, me) || room.has("auto_mic")) takeSeat(room, me, r.num("mic_id", 0));
            else if (!room.getAsJsonArray("mic_requests").contains(new com.google.gson.JsonPrimitive(me))) room.getAsJsonArray("mic_requests").add(me);
            return store().view(me, me);
        });
        route("POST", "live/v1/party_room/on_mic_response", r -> {
            String me = r.me();
            JsonObject room = room(r);
            if (!isManager(room, me)) throw fail(403, "only the host or an admin can answer");
            // The apply list answers by request_id (the member id, see request_on_mic_list) and status 1 agree / 2 reject.
            String target = r.str("target_id") == null && r.str("request_id") != null ? String.valueOf(r.num("request_id", -1)) : r.required("target_id");
            removeValue(room.getAsJsonArray("mic_requests"), target);
            int answer = r.str("status") != null ? r.num("status", 1) : r.num("action", 1);
            if (answer == 1 || "agree".equals(r.str("action"))) {
                takeSeat(room, target, r.num("mic_id", 0));
                // The room's members see the member take the seat (the app's mic operation 0).
                JsonObject content = new JsonObject();
                content.addProperty("op", 0);
                content.add("member", seated(room, target));
                content.add("live_room", roomView(store(), room, null).get("live_room"));
                ChatHandlers.toRoom(room, null, content, Store.now(), false);
            }
            return null;
        });
        route("GET", "live/v1/party_room/request_on_mic_list", r -> {
            String me = r.me();
            JsonArray list = new JsonArray();
            JsonArray items = new JsonArray();
            for (JsonElement id : room(r).getAsJsonArray("mic_requests")) {
                list.add(store().view(id.getAsString(), me));
                JsonObject item = new JsonObject();
                item.addProperty("request_id", Integer.parseInt(id.getAsString()));
                item.add("member", store().view(id.getAsString(), me));
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.add("list", list);
            o.add("member_list", list);
            return o;
        });
        route("POST", "live/v1/party_room/off_mic", r -> {
            String me = r.me();
            JsonObject room = room(r);
            String target = r.str("target_id", me);
            if (!target.equals(me) && !isManager(room, me)) throw fail(403, "only the host or an admin can do that");
            leaveSeat(room, target);
            return null;
        });
        route("POST", "live/v1/party_room/mic_switch", r -> {
            String me = r.me();
            JsonObject room = room(r);
            String target = r.str("target_id", me);
            if (!target.equals(me) && !isManager(room, me)) throw fail(403, "only the host or an admin can do that");
            boolean on = r.num(r.str("mic_status") != null ? "mic_status" : "status", 1) == 1;
            if (on) room.remove("muted_" + target); else room.addProperty("muted_" + target, true);
            if (!target.equals(me)) seatNotice(room, target);
            return store().view(me, me);
        });
        route("POST", "live/v1/party_room/ban_user", r -> {
            String me = r.me();
            JsonObject room = room(r);
            if (!isManager(room, me)) throw fail(403, "only the host or an admin can do that");
            String target = r.required("target_id");
            // The room's members, the banned one too, hear that it was put out (the app's operation 20002, forced).
            JsonObject content = new JsonObject();
            content.addProperty("op", 20002);
            content.add("member", store().view(target, null));
            content.addProperty("is_force_room", true);
            content.add("live_room", roomView(store(), room, null).get("live_room"));
            ChatHandlers.toRoom(room, null, content, Store.now(), false);
            room.getAsJsonArray("banned").add(target);
            removeValue(room.getAsJsonArray("audience"), target);
            leaveSeat(room, target);
            return null;
        });
        for (String p : new String[]{"live/v1/party_room/add_room_admin", "live/v1/party_room/remove_room_admin"})
            route("POST", p, r -> {
                String me = r.me();
                JsonObject room = room(r);
                if (!room.get("host_id").getAsString().equals(me)) throw fail(403, "only the host can change admins");
                String target = r.required("target_id");
                removeValue(room.getAsJsonArray("admins"), target);
                if (p.contains("add")) room.getAsJsonArray("admins").add(target);
                seatNotice(room, target);
                return null;
            });
        route("POST", "live/v1/party_room/deal_auto_mic", r -> {
            JsonObject room = room(r);
            if (!isManager(room, r.me())) throw fail(403, "only the host or an admin can do that");
            if (r.num(r.str("is_auto_on_mic") != null ? "is_auto_on_mic" : "status", 1) == 1) room.addProperty("auto_mic", true); else room.remove("auto_mic");
            JsonObject o = new JsonObject();
            o.addProperty("is_auto_on_mic", room.has("auto_mic") ? 1 : 0);
            return o;
        });
        route("GET", "live/v1/party_room/member_card", r -> {
            String me = r.me(), target = r.required("target_id");
            JsonObject room = room(r);
            JsonObject o = new JsonObject();
            o.add("member", store().view(target, me));
            o.addProperty("is_admin", room.getAsJsonArray("admins").contains(new com.google.gson.JsonPrimitive(target)));
            o.addProperty("is_follow", store().follows.contains(me + ">" + target));
            return o;
        });
        route("POST", "live/v1/party_room/send_chat_msg", r -> {
            String me = r.me();
            JsonObject room = room(r);
            JsonObject m = new JsonObject();
            m.addProperty("member_id", me);
            m.addProperty("content", r.required("content"));
            m.addProperty("at", Store.now());
            room.getAsJsonArray("chat").add(m);
            ChatHandlers.deliverToRoom(room, me, "chat", m);
            return null;
        });
        route("GET", "live/v1/party_room/chat_list", r -> room(r).get("chat"));
        route("POST", "live/v1/party_room/invite_on_mic", r -> {
            String me = r.me();
            JsonObject room = room(r);
            if (!isManager(room, me)) throw fail(403, "only the host or an admin can invite");
            String target = r.required("target_id");
            store().member(target);
            JsonObject inv = room.has("mic_invites") ? room.getAsJsonObject("mic_invites") : new JsonObject();
            inv.addProperty(target, r.num("mic_id", 0));
            room.add("mic_invites", inv);
            // The invited member is asked to take the seat (the app's mic operation 107: its mic-up dialog).
            JsonObject content = new JsonObject();
            content.addProperty("op", 107);
            content.add("member", store().view(me, target));
            content.add("live_room", roomView(store(), room, null).get("live_room"));
            ChatHandlers.toRoom(room, null, content, Store.now(), false, target);
            return null;
        });
        route("POST", "live/v1/party_room/deal_invite_on_mic", r -> {
            String me = r.me();
            JsonObject room = room(r);
            JsonObject inv = room.has("mic_invites") ? room.getAsJsonObject("mic_invites") : new JsonObject();
            if (!inv.has(me)) throw fail(20063, "no invitation to answer");
            int micId = inv.remove(me).getAsInt();
            String action = r.str("action", "1");
            if (action.equals("1") || action.equals("agree") || action.equals("accept")) {
                takeSeat(room, me, micId);
                // The room's members see the member take the seat (the app's mic operation 0), as for a granted request.
                JsonObject content = new JsonObject();
                content.addProperty("op", 0);
                content.add("member", seated(room, me));
                content.add("live_room", roomView(store(), room, null).get("live_room"));
                ChatHandlers.toRoom(room, null, content, Store.now(), false);
            }
            return store().view(me, me);
        });
        route("POST", "live/v1/party_room/change_mic_layout", r -> {
            JsonObject room = room(r);
            if (!isManager(room, r.me())) throw fail(403, "only the host or an admin can change the seats");
            int count = r.num("seat_count", r.num("mic_count", r.num("mic_layout_id", room.get("seat_count").getAsInt())));
            if (count < 1 || count > 20) throw fail(400, "bad seat count");
            JsonArray seats = room.getAsJsonArray("seats");
            while (seats.size() > count) seats.remove(seats.size() - 1);
            while (seats.size() < count) seats.add(com.google.gson.JsonNull.INSTANCE);
            room.addProperty("seat_count", count);
            return null;
        });
        route("POST", "live/v1/party_room/welcome", r -> roomChat(r, "welcome", r.str("content", "Welcome!")));
        // The roll is drawn from a new Random on each request (1 to 6). Through roomChat it is
        // only appended to the room's chat array, so it is seen through chat_list and not pushed
        // to members the way send_chat_msg's deliverToRoom does.
        route("POST", "live/v1/party_room/roll_dice", r -> roomChat(r, "dice", String.valueOf(1 + new java.util.Random().nextInt(6))));
        route("GET", "live/v1/party_room/receive_gift_list", r -> {
            String me = r.me(), target = r.required("member_id");
            JsonArray list = new JsonArray();
            for (JsonObject l : store().giftLog)
                if (l.get("to").getAsString().equals(target)) {
                    JsonObject e = l.deepCopy();
                    e.add("member", store().view(l.get("from").getAsString(), me));
                    list.add(e);
                }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        route("GET", "live/v1/member/friend_living", r -> {
            String me = r.me();
            JsonArray list = new JsonArray();
            JsonArray friends = new JsonArray();
            for (String f : MemberHandlers.ids(me, true))
                for (JsonObject room : store().rooms.values()) {
                    if (room.has("closed")) continue;
                    boolean inside = room.get("host_id").getAsString().equals(f) || room.getAsJsonArray("audience").contains(new com.google.gson.JsonPrimitive(f));
                    for (JsonElement seat : room.getAsJsonArray("seats")) if (!seat.isJsonNull() && seat.getAsString().equals(f)) inside = true;
                    if (!inside) continue;
                    JsonObject e = new JsonObject();
                    e.add("member", store().view(f, me));
                    e.add("live_room", roomView(store(), room, me).get("live_room"));
                    list.add(e);
                    JsonObject fp = new JsonObject();
                    fp.add("member_info", e.get("member"));
                    fp.add("live_room", e.get("live_room"));
                    friends.add(fp);
                }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("friends", friends);
            o.addProperty("total_num", friends.size());
            o.addProperty("is_over", true);
            return o;
        });
    }

    // ================= 1v1 video calls =================
    // Call status: 0 calling, 1 connected, 2 ended, 3 refused, 4 not answered / cancelled.

    private static boolean inCall(String id) {
        for (JsonObject c : store().calls.values())
            if (c.get("status").getAsInt() <= 1 && (c.get("caller").getAsString().equals(id) || c.get("callee").getAsString().equals(id))) return true;
        return false;
    }

    /** VideoRoom as one party sees it: the call plus the other party as "member". */
    private static JsonObject callView(JsonObject c, String me) {
        JsonObject v = c.deepCopy();
        String other = c.get("caller").getAsString().equals(me) ? c.get("callee").getAsString() : c.get("caller").getAsString();
        v.add("member", store().view(other, me));
        v.addProperty("target_id", other);
        v.addProperty("channel_id", "call_" + c.get("live_id").getAsInt());
        v.addProperty("is_caller", c.get("caller").getAsString().equals(me));
        // Both parties keyed by member id, each with the RTC channel it joins (VideoRoom.live_members).
        JsonObject members = new JsonObject();
        for (String id : new String[]{c.get("caller").getAsString(), c.get("callee").getAsString()}) {
            JsonObject m = store().view(id, me);
            JsonObject rtc = new JsonObject();
            rtc.addProperty("channel_id", "call_" + c.get("live_id").getAsInt());
            rtc.addProperty("access_token", "");
            m.add("rtc_server", rtc);
            members.add(id, m);
        }
        v.add("live_members", members);
        return v;
    }

    private static JsonObject call(StubServer.Req r, String me) {
        JsonObject c = store().calls.get(r.num("live_id", -1));
        if (c == null) c = store().calls.get(r.num("room_id", -1));
        if (c == null) throw fail(404, "call not found");
        if (!c.get("caller").getAsString().equals(me) && !c.get("callee").getAsString().equals(me)) throw fail(403, "not your call");
        return c;
    }

    /** The member's connected call (messages without a live id go there). */
    private static JsonObject connectedCall(String me) {
        for (JsonObject c : store().calls.values())
            if (c.get("status").getAsInt() == 1 && (c.get("caller").getAsString().equals(me) || c.get("callee").getAsString().equals(me))) return c;
        throw fail(20104, "the call is not connected");
    }

    private static void registerCalls() {
        route("POST", "live/v1/love_room/start", r -> {
            String me = r.me(), target = r.str("target_id", "");
            Store s = store();
            if (r.num("count", 1) == 0) { // CallService.cancelReqLive (count 0): the caller withdraws its ringing calls
                for (JsonObject c : s.calls.values())
                    if (c.get("caller").getAsString().equals(me) && c.get("status").getAsInt() == 0) c.addProperty("status", 4);
                return null;
            }
            // Random match takes the first candidate from SocialHandlers.candidates whose
            // online_status is 1 and who has no call in status 0 or 1. No other ranking is
            // applied. A call placed this way is marked "match" below, so ring sends match_type 0.
            if (target.isEmpty()) { // random match: any online anchor who is free
                for (String id : SocialHandlers.candidates(me, null, 1))
                    if (s.members.get(id).get("online_status").getAsInt() == 1 && !inCall(id)) { target = id; break; }
                if (target.isEmpty()) throw fail(20100, "no one is available right now");
            }
            s.member(target);
            if (target.equals(me)) throw fail(400, "can't call yourself");
            if (s.blockedEither(me, target)) throw fail(20050, "you can't call this member");
            if (inCall(target)) { // the app's code for a busy member; its room offers a call back (AppointmentCallDialog)
                StubServer.ApiError busy = fail(510001, "the member is busy");
                JsonObject room = new JsonObject(), notice = new JsonObject(), members = new JsonObject();
                members.add(target, s.view(target, me));
                room.add("live_members", members);
                notice.addProperty("should_pop", 1);
                notice.addProperty("countdown", 60);
                room.add("busy_notice", notice);
                busy.data = room;
                // the busy member's chat with the caller gets the call-back booking card (HintAppointmentBean)
                JsonObject card = new JsonObject();
                card.addProperty("countdown", 60);
                SocialHandlers.send(target, me, card.toString(), "HintAppointmentDef", false);
                throw busy;
            }
            if (inCall(me)) throw fail(20102, "you are already in a call");
            JsonObject callee = s.member(target);
            long price = callee.has("video_cost") ? callee.get("video_cost").getAsLong() : 0;
            if (price > 0 && s.asset(me).get("coin").getAsLong() < price) throw fail(10003, "insufficient balance");
            JsonObject c = new JsonObject();
            int liveId = s.nextLiveId++;
            c.addProperty("live_id", liveId);
            c.addProperty("room_id", liveId);
            c.addProperty("caller", me);
            c.addProperty("callee", target);
            c.addProperty("mode", r.num("mode", 1));
            if (r.str("target_id", "").isEmpty()) c.addProperty("match", true); // placed from random match
            c.addProperty("price", price);
            c.addProperty("status", 0);
            c.addProperty("trace_id", r.str("trace_id", ""));
            c.addProperty("come_from", r.num("come_from", 0));
            // created_at is stored in seconds (Store.now() / 1000). started_at, set when the call
            // connects, keeps Store.now() as it is, and hang_up divides that difference by 1000,
            // so the two fields are in different units.
            c.addProperty("created_at", Store.now() / 1000);
            c.add("messages", new JsonArray());
            s.calls.put(liveId, c);
            ring(c);
            return callView(c, me);
        });
        route("POST", "live/v1/love_room/operation", r -> {
            String me = r.me(), inviter = r.str("target_id", "");
            JsonObject c = null;
            if (r.num("live_id", -1) > 0) c = call(r, me);
            else for (JsonObject x : store().calls.values())
                if (x.get("callee").getAsString().equals(me) && x.get("caller").getAsString().equals(inviter) && x.get("status").getAsInt() == 0) c = x;
            if (c == null) throw fail(404, "no call to answer");
            if (c.get("status").getAsInt() != 0) throw fail(20103, "the call is no longer ringing");
            int action = r.num("action", 0);
            boolean isCallee = c.get("callee").getAsString().equals(me);
            if (action == 1 && isCallee) { c.addProperty("status", 3); refused(c); }
            else if (action == 1 || action == 2) c.addProperty("status", 4);
            else if (isCallee) { c.addProperty("status", 1); c.addProperty("started_at", Store.now()); joined(c); }
            else throw fail(403, "only the called member can accept");
            if (!r.str("end_reason", "").isEmpty()) c.addProperty("end_reason", r.str("end_reason"));
            callBackWhenFree(c);
            return callView(c, me);
        });
        route("POST", "live/v1/love_room/hang_up", r -> {
            String me = r.me();
            JsonObject c = call(r, me);
            int status = c.get("status").getAsInt();
            JsonObject o = new JsonObject();
            if (status == 0) c.addProperty("status", 4);
            if (status == 1) {
                // Billing rounds up to whole minutes and caps the charge at the caller's coins.
                // For example, 61 s gives minutes = 2, so at price 10 the cost is 20, or the
                // caller's whole balance if that is lower. A call shorter than one second is
                // counted as 1 s, which is one minute. The same cost is credited to the called
                // member as bean.
                long seconds = Math.max(1, (Store.now() - c.get("started_at").getAsLong()) / 1000);
                long minutes = (seconds + 59) / 60, price = c.get("price").getAsLong();
                String payer = c.get("caller").getAsString(), payee = c.get("callee").getAsString();
                long cost = Math.min(price * minutes, store().asset(payer).get("coin").getAsLong());
                if (cost > 0) { store().spend(payer, cost); store().credit(payee, "bean", cost); }
                c.addProperty("status", 2);
                c.addProperty("duration", seconds);
                c.addProperty("cost", cost);
                // The caller is asked to rate the call (evaluation/review then answers need_evaluation).
                JsonObject review = new JsonObject(), remind = new JsonObject();
                review.addProperty("live_id", String.valueOf(c.get("live_id").getAsInt()));
                review.add("target", store().view(payee, payer));
                remind.add("msg_content", review);
                ChatHandlers.notice(payer, "APP_REVIEW_REMIND", remind);
                o.addProperty("duration", seconds);
                o.addProperty("cost", cost);
            }
            c.addProperty("end_reason", r.str("end_reason", "hang_up"));
            c.addProperty("ended_by", me);
            if (status <= 1) callHint(c);
            callBackWhenFree(c);
            return o;
        });
        // A call back booked with a busy member (AppointmentCallDialog): kept on that member until she is free, then
        // the booker gets LOVE_ROOM_APPOINTMENT_CALLBACK with her as member (at once if she is free already).
        route("POST", "live/v1/love_room/appointment_callback", r -> {
            String me = r.me(), target = r.str("target_id", "");
            store().event(r.path, me, r.json == null ? new JsonObject() : r.json.deepCopy());
            JsonObject t = store().member(target);
            if (!t.has("call_back_bookers")) t.add("call_back_bookers", new JsonArray());
            if (!t.getAsJsonArray("call_back_bookers").contains(new com.google.gson.JsonPrimitive(me))) t.getAsJsonArray("call_back_bookers").add(me);
            if (!inCall(target)) callBack(target);
            return null;
        });
        route("GET", "live/v1/love_room/info", r -> callView(call(r, r.me()), r.me()));
        route("POST", "live/v1/love_room/message", r -> {
            String me = r.me();
            JsonObject c = call(r, me);
            if (c.get("status").getAsInt() != 1) throw fail(20104, "the call is not connected");
            JsonObject m = new JsonObject();
            m.addProperty("from", me);
            m.addProperty("message", r.required("message"));
            m.addProperty("at", Store.now());
            c.getAsJsonArray("messages").add(m);
            return null;
        });
        route("POST", "live/v1/love_room/report_error", r -> {
            JsonObject c = call(r, r.me());
            JsonObject e = new JsonObject();
            e.addProperty("from", r.me());
            e.addProperty("target_id", r.str("target_id", ""));
            e.addProperty("error", r.str("error", ""));
            if (!c.has("errors")) c.add("errors", new JsonArray());
            c.getAsJsonArray("errors").add(e);
            return null;
        });
        for (String p : new String[]{"live/v1/love_room/chat_message", "live/v1/love_room/text_message"})
            route("POST", p, r -> {
                String me = r.me();
                JsonObject c = connectedCall(me);
                JsonObject m = new JsonObject();
                m.addProperty("from", me);
                m.addProperty("message", r.required("message"));
                m.addProperty("type", r.num(p.endsWith("text_message") ? "message_type" : "type", 0));
                m.addProperty("extra", r.str(p.endsWith("text_message") ? "message_text_ext" : "extra", ""));
                m.addProperty("at", Store.now());
                c.getAsJsonArray("messages").add(m);
                return null;
            });
        route("POST", "live/v1/love_room/live_event", r -> {
            JsonObject c = call(r, r.me());
            if (!c.has("events")) c.add("events", new JsonArray());
            c.getAsJsonArray("events").add(r.str("event_name", ""));
            return null;
        });
        route("GET", "live/v1/love_room/user_status", r -> {
            JsonObject c = call(r, r.me());
            JsonObject o = new JsonObject();
            o.addProperty("live_id", c.get("live_id").getAsInt());
            o.addProperty("status", c.get("status").getAsInt());
            return o;
        });
        // This side could not enter the room: the call ends with the reason given.
        route("POST", "live/v1/love_room/enter_room_fail", r -> {
            String me = r.me();
            JsonObject c = call(r, me);
            if (c.get("status").getAsInt() <= 1) {
                c.addProperty("status", 4);
                c.addProperty("end_reason", r.str("reason", "enter_room_fail"));
                c.addProperty("ended_by", me);
            }
            return null;
        });
        // The waiting page's calls (WaitLiveViewModel): the caller's reminders and notices on its ringing call,
        // the called member joining the call of target_id, entering a room by live id, the ringing page's state.
        route("POST", "live/v1/love_room/invite_message", r -> ringingNote(r, "invites"));
        route("POST", "live/v1/love_room/notice", r -> ringingNote(r, "notices"));
        route("POST", "live/v1/love_room/join", r -> {
            String me = r.me(), inviter = r.str("target_id", "");
            for (JsonObject c : store().calls.values())
                if (c.get("callee").getAsString().equals(me) && c.get("caller").getAsString().equals(inviter) && c.get("status").getAsInt() == 0) {
                    c.addProperty("status", 1);
                    c.addProperty("started_at", Store.now());
                    joined(c);
                    return callView(c, me);
                }
            throw fail(500100, "the call is no longer ringing");
        });
        route("POST", "live/v1/love_room/enter", r -> {
            String me = r.me();
            JsonObject c = call(r, me);
            int status = c.get("status").getAsInt();
            if (status == 0 && c.get("callee").getAsString().equals(me)) { c.addProperty("status", 1); c.addProperty("started_at", Store.now()); joined(c); }
            else if (status != 1) throw fail(20103, "the call is no longer ringing");
            return callView(c, me);
        });
        route("POST", "live/v1/love_room/update_state", r -> {
            String me = r.me();
            call(r, me).addProperty("seen_by_" + me, Store.now());
            return null;
        });
        route("GET", "live/v1/evaluation/review", r -> {
            String me = r.me();
            JsonObject c = call(r, me);
            JsonObject o = new JsonObject();
            o.addProperty("need_evaluation", c.get("status").getAsInt() == 2 && !c.has("stars_" + me));
            o.addProperty("switch", o.get("need_evaluation").getAsBoolean() ? "on" : "off"); // EvaluationReview.switch
            o.add("list", store().seed.get("evaluation_sides")); // the rating sheet's sides, each id the star count it gives
            o.addProperty("live_id", c.get("live_id").getAsInt());
            return o;
        });
        route("POST", "live/v1/evaluation/submit", r -> {
            String me = r.me();
            JsonObject c = call(r, me);
            int stars = r.num("star_count", 0);
            if (stars < 1 || stars > 5) throw fail(400, "star_count must be 1 to 5");
            if (c.get("status").getAsInt() != 2) throw fail(20105, "the call has not ended");
            c.addProperty("stars_" + me, stars);
            return null;
        });
        // The anchor's time reward box (HomeAnchorBoxView): each reward id is taken once per member; the answer
        // carries the box's image and no next box.
        route("POST", "member-asset/v1/duration_reward/take", r -> {
            String id = r.str("reward_id");
            if (id == null || id.isEmpty()) throw fail(400, "reward_id is required");
            JsonObject m = store().member(r.me());
            if (!m.has("duration_rewards_taken")) m.add("duration_rewards_taken", new JsonArray());
            JsonArray taken = m.getAsJsonArray("duration_rewards_taken");
            if (taken.contains(new com.google.gson.JsonPrimitive(id))) throw fail(20110, "the reward was already taken");
            taken.add(id);
            JsonObject o = new JsonObject();
            // Any non-empty reward_id is accepted the first time for a member. The stub checks no
            // seed list of rewards and grants no asset; it only records the id on the member and
            // builds the image address from it.
            o.addProperty("reward_img", store().base + "static/reward/" + id + ".png");
            return o;
        });
    }

    /**
     * The called member's ring (LOVE_ROOM_INVITE): the caller as love_invite_member, the call as msg_content.love_room.
     * A call placed on her (match_type 1) opens her incoming page; a random match's (0) is taken at once.
     */
    private static void ring(JsonObject c) {
        String caller = c.get("caller").getAsString(), callee = c.get("callee").getAsString();
        JsonObject msg = callNotice(c, caller, callee);
        msg.getAsJsonObject("msg_content").add("love_room", callView(c, callee));
        msg.add("love_invite_member", store().view(caller, callee));
        msg.add("trace_id", c.get("trace_id"));
        msg.add("mode", c.get("mode"));
        msg.addProperty("match_type", c.has("match") ? 0 : 1);
        ChatHandlers.notice(callee, "LOVE_ROOM_INVITE", msg);
    }

    /** The called member answered: the caller's LOVE_ROOM_JOIN with the call as it sees it, which opens its call page. */
    private static void joined(JsonObject c) {
        String caller = c.get("caller").getAsString();
        JsonObject msg = callNotice(c, c.get("callee").getAsString(), caller);
        msg.add("love_room", callView(c, caller));
        ChatHandlers.notice(caller, "LOVE_ROOM_JOIN", msg);
    }

    /** The called member refused: the caller's LOVE_ROOM_REFUSE, whose text its ringing page shows as it closes. */
    private static void refused(JsonObject c) {
        String caller = c.get("caller").getAsString(), callee = c.get("callee").getAsString();
        JsonObject msg = callNotice(c, callee, caller);
        msg.add("love_invite_member", store().view(callee, caller));
        msg.addProperty("content_tips", store().member(callee).get("nickname").getAsString() + " declined your call");
        ChatHandlers.notice(caller, "LOVE_ROOM_REFUSE", msg);
    }

    /** A call notice from [from] to [to]: the call's live id and origin, and the two members in msg_content. */
    private static JsonObject callNotice(JsonObject c, String from, String to) {
        JsonObject msg = new JsonObject(), content = new JsonObject();
        content.add("sender_member", store().view(from, to));
        content.add("receiver_member", store().view(to, to));
        msg.add("msg_content", content);
        msg.addProperty("live_id", String.valueOf(c.get("live_id").getAsInt()));
        msg.add("come_from", c.get("come_from"));
        return msg;
    }

    /**
     * A call that ended puts its video hint (HintVideoBean) in the chat of its two members, from the caller: its length,
     * or that it was not answered, with the caller's text (member_content) and the called member's (target_content).
     */
    private static void callHint(JsonObject c) {
        String caller = c.get("caller").getAsString(), callee = c.get("callee").getAsString();
        JsonObject hint = new JsonObject();
        if (c.has("duration")) {
            long seconds = c.get("duration").getAsLong();
            String text = String.format("Video call %02d:%02d", seconds / 60, seconds % 60);
            hint.addProperty("member_content", text);
            hint.addProperty("target_content", text);
        } else {
            hint.addProperty("member_content", "Video call not answered");
            hint.addProperty("target_content", "Missed video call");
        }
        hint.addProperty("mode", c.get("mode").getAsInt());
        SocialHandlers.send(caller, callee, hint.toString(), "HintVideoDef", false);
    }

    /** After a call ended or stopped ringing: each party that is free now is called back by those who booked it. */
    private static void callBackWhenFree(JsonObject c) {
        for (String id : new String[]{c.get("caller").getAsString(), c.get("callee").getAsString()})
            if (!inCall(id)) callBack(id);
    }

    /** Tells each member who booked a call back with [id] that it is due (LOVE_ROOM_APPOINTMENT_CALLBACK), once. */
    private static void callBack(String id) {
        JsonArray bookers = (JsonArray) store().member(id).remove("call_back_bookers");
        if (bookers == null) return;
        for (JsonElement booker : bookers) {
            JsonObject content = new JsonObject();
            content.add("member", store().view(id, booker.getAsString()));
            ChatHandlers.notify(booker.getAsString(), "LOVE_ROOM_APPOINTMENT_CALLBACK", content);
        }
    }

    /** A note from the caller to the called member on the caller's ringing call (kept under [key]). */
    private static Object ringingNote(StubServer.Req r, String key) {
        String me = r.me();
        for (JsonObject c : store().calls.values())
            if (c.get("caller").getAsString().equals(me) && c.get("status").getAsInt() == 0) {
                if (!c.has(key)) c.add(key, new JsonArray());
                c.getAsJsonArray(key).add(r.str("message", ""));
                return null;
            }
        throw fail(404, "no ringing call");
    }
}
