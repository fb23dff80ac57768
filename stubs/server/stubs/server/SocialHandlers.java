// Stand-in for the app's backend: social handlers (private messages and conversations, say-hi, swipe cards, anchor
// video lists, moments with likes and comments, quick messages, call records, room shares).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class SocialHandlers {
    private SocialHandlers() {}

    static void register() {
        registerMessages();
        registerLists();
        registerMoments();
        registerChatExtras();
    }

    // ================= messages =================

    static String conversationId(String a, String b) { return a.compareTo(b) < 0 ? "c_" + a + "_" + b : "c_" + b + "_" + a; }

    /** The list preview of the cards the server sends (a room share, a call's hint, a call-back booking, a chat's gift). */
    private static final java.util.Map<String, String> CARD_PREVIEWS =
            java.util.Map.of("ShareRoom", "[Party]", "HintVideoDef", "[Video call]", "HintAppointmentDef", "[Call back]",
                    "ConsumeRecordDef", "[Gift]");

    /** Stores a private message from one member to another and answers it as a MsgBean. */
    static JsonObject send(String from, String to, String content, String subType, boolean sayHello) {
        Store s = store();
        s.member(to);
        if (from.equals(to)) throw fail(400, "can't message yourself");
        if (s.blockedEither(from, to)) throw fail(20050, "you can't message this member");
        JsonObject sender = s.member(from);
        JsonObject m = new JsonObject();
        long seq = s.seq();
        m.addProperty("msg_id", "m" + seq);
        m.addProperty("seq_id", seq);
        m.addProperty("conversation_id", conversationId(from, to));
        m.addProperty("send_uid", from);
        m.addProperty("target_uid", to);
        // a text without its sub_type is a plain TextDef, the type the app's bubbles draw as text
        m.addProperty("sub_type", subType == null ? "TextDef" : subType);
        m.addProperty("content", content);
        // the app's text messages arrive encoded (MessageCrypto); type "A" tells the receiver to decode them
        if ("TextDef".equals(subType)) m.addProperty("encryption_type", "A");
        m.addProperty("msg_preview", subType != null && subType.startsWith("Image") ? "[Picture]"
                : subType != null ? CARD_PREVIEWS.getOrDefault(subType, content) : content);
        m.addProperty("nickname", sender.get("nickname").getAsString());
        m.addProperty("avatar_url", sender.get("avatar").getAsString());
        m.addProperty("say_hello", sayHello);
        m.addProperty("created_at", Store.now()); // the app reads a message's created_at in ms
        s.messages.add(m);
        ChatHandlers.deliver(m);
        if (s.member(to).has("service")) CustomerServiceHandlers.answer(m);
        return m;
    }

    private static List<JsonObject> conversationMessages(String convId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store().messages) if (m.get("conversation_id").getAsString().equals(convId)) out.add(m);
        return out;
    }

    private static String other(JsonObject msg, String me) {
        String from = msg.get("send_uid").getAsString();
        return from.equals(me) ? msg.get("target_uid").getAsString() : from;
    }

    /** The member's conversations (ConversationBean), newest first. */
    static JsonArray conversations(String me) {
        java.util.LinkedHashMap<String, JsonObject> last = new java.util.LinkedHashMap<>();
        for (JsonObject m : store().messages)
            if (m.get("send_uid").getAsString().equals(me) || m.get("target_uid").getAsString().equals(me)) {
                last.remove(m.get("conversation_id").getAsString());
                last.put(m.get("conversation_id").getAsString(), m);
            }
        List<JsonObject> list = new ArrayList<>(last.values());
        java.util.Collections.reverse(list);
        JsonArray out = new JsonArray();
        for (JsonObject m : list) out.add(conversation(me, m));
        return out;
    }

    private static JsonObject conversation(String me, JsonObject lastMsg) {
        Store s = store();
        String conv = lastMsg.get("conversation_id").getAsString(), target = other(lastMsg, me);
        JsonObject t = s.member(target);
        long read = s.readUpTo.getOrDefault(me + "|" + conv, 0L);
        int unread = 0;
        long firstAt = Long.MAX_VALUE;
        for (JsonObject m : conversationMessages(conv)) {
            firstAt = Math.min(firstAt, m.get("created_at").getAsLong());
            if (!m.get("send_uid").getAsString().equals(me) && m.get("seq_id").getAsLong() > read) unread++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("conversation_id", conv);
        c.addProperty("conversation_type", "Private");
        c.addProperty("last_msg_at", lastMsg.get("created_at").getAsLong()); // the app keeps last_msg_at in ms
        c.addProperty("created_at", firstAt);
        // an encoded text's preview carries the "_agju" mark by which the app's list knows to decode it
        c.addProperty("preview", lastMsg.get("msg_preview").getAsString() + (lastMsg.has("encryption_type") ? "_agju" : ""));
        c.addProperty("unreadCount", unread);
        c.addProperty("unread_count", unread);
        c.addProperty("target_uid", target);
        c.addProperty("target_role", t.has("role") ? t.get("role").getAsInt() : 0);
        c.addProperty("target_sex", t.has("sex") ? t.get("sex").getAsInt() : 0);
        c.addProperty("target_avatar_url", t.get("avatar").getAsString());
        c.addProperty("target_nick_name", t.get("nickname").getAsString());
        c.addProperty("rank", PINS.getOrDefault(me + "|" + conv, 0));
        c.add("last_msg", lastMsg);
        return c;
    }

    private static void registerMessages() {
        // Sending (used by the chat screen's API and by the IM stand-in): {target_id, content, sub_type}.
        route("POST", "msg/v1/send", r -> {
            // the app sends its text as the multipart part meta[content]
            String content = r.any("content", "meta[content]");
            if (content == null && !r.files.isEmpty()) { // a picture in meta[content]: stored, the message holds its address (ImageBean.content)
                JsonObject image = new JsonObject();
                image.addProperty("content", store().saveFile(r.files.get(0)));
                content = image.toString();
            }
            if (content == null) throw fail(400, "missing parameter content");
            return send(r.me(), r.required("target_id"), content, r.str("sub_type"), false);
        });
        route("POST", "base/api/v1/im/gate/send", r -> send(r.me(), r.any("target_id", "to", "target_uid"), r.required("content"), r.str("sub_type"), false));
        route("GET", "msg/v1/conversations", r -> {
            JsonObject o = new JsonObject();
            o.add("list", conversations(r.me()));
            o.addProperty("is_over", true);
            return o;
        });
        route("GET", "msg/v1/messages", r -> {
            String me = r.me(), conv = r.required("conversation_id");
            if (!conv.contains("_" + me)) throw fail(403, "not your conversation");
            List<JsonObject> all = conversationMessages(conv);
            int start = r.num("start_id", 0), size = Math.max(1, r.num("end_id", r.num("page_size", 20)));
            // start_id is the seq_id of the oldest message the app shows (-1 or 0: none yet): the page is the newest
            // messages older than it, returned oldest first.
            int to = all.size();
            if (start > 0) while (to > 0 && all.get(to - 1).get("seq_id").getAsLong() >= start) to--;
            int from = Math.max(0, to - size);
            JsonArray list = new JsonArray();
            for (JsonObject m : all.subList(from, to)) list.add(m);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("is_over", from == 0);
            return o;
        });
        // Messages for the caller with seq_id above "after" (a poll for the IM stand-in).
        route("GET", "base/api/v1/im/gate/poll", r -> {
            String me = r.me();
            long after = r.num("after", 0);
            JsonArray list = new JsonArray();
            for (JsonObject m : store().messages)
                if (m.get("target_uid").getAsString().equals(me) && m.get("seq_id").getAsLong() > after) list.add(m);
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });
        route("POST", "msg/v1/read", r -> {
            String me = r.me(), conv = r.required("conversation_id");
            long max = 0;
            for (JsonObject m : conversationMessages(conv)) max = Math.max(max, m.get("seq_id").getAsLong());
            store().readUpTo.put(me + "|" + conv, max);
            return null;
        });
        route("GET", "msg/v1/conversation_detail", r -> {
            String me = r.me(), conv = r.required("conversation_id");
            String[] p = conv.split("_");
            String target = p.length == 3 ? (p[1].equals(me) ? p[2] : p[1]) : null;
            if (target == null || !conv.contains(me)) throw fail(403, "not your conversation");
            JsonObject t = store().member(target);
            JsonObject d = new JsonObject();
            d.addProperty("conversation_id", conv);
            d.addProperty("chat_type", "Private");
            JsonObject u = new JsonObject();
            u.addProperty("user_id", target);
            u.addProperty("nick_name", t.get("nickname").getAsString());
            u.addProperty("avatar_url", t.get("avatar").getAsString());
            d.add("target_chat_user", u);
            return d;
        });
        // Who viewed my profile (VisitorsBean) and profile summaries of several members (MemberExtendBean).
        route("GET", "msg/v1/visitors", r -> {
            String me = r.me();
            JsonArray avatars = new JsonArray();
            java.util.Set<String> v = store().visitors.getOrDefault(me, java.util.Collections.emptySet());
            for (String id : v) avatars.add(store().member(id).get("avatar").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("visitor_unread_count", v.size());
            o.add("visitor_avatar_list", avatars);
            o.addProperty("content", v.size() + " people viewed your profile");
            return o;
        });
        route("*", "msg/v1/member_extend", r -> {
            String me = r.me();
            JsonArray list = new JsonArray(), rel = new JsonArray();
            for (String id : r.list(r.str("member_ids") != null ? "member_ids" : r.str("ids") != null ? "ids" : "uids")) {
                if (!store().exists(id)) continue;
                list.add(store().view(id, me));
                JsonObject x = MemberHandlers.relation(me, id);
                x.addProperty("member_id", id);
                rel.add(x);
            }
            JsonObject o = new JsonObject();
            o.add("member_list", list);
            o.add("relations", rel);
            return o;
        });
        // A file sent in chat (image, voice, video): stored and answered as its address.
        route("POST", "msg/v1/upload_file", r -> {
            r.me();
            if (r.files.isEmpty()) throw fail(400, "no file");
            JsonObject o = new JsonObject();
            o.addProperty("url", store().saveFile(r.files.get(0)));
            o.addProperty("path", o.get("url").getAsString());
            return o;
        });
        // Say-hi paths: each one sends a real message to the target.
        // The swipe card's say-hi text comes encoded (TextDef); the other routes send the server's plain greeting.
        route("POST", "msg/v1/swipe_card_sayhi", r -> { send(r.me(), r.required("target_id"), r.str("content", "Hi"), r.str("content") == null ? null : "TextDef", true); return null; });
        route("POST", "msg/v1/l/say_hi", r -> {
            JsonObject m = send(r.me(), r.required("target_id"), r.str("content", "Hi"), null, true);
            JsonObject o = new JsonObject();
            o.addProperty("conversation_id", m.get("conversation_id").getAsString());
            // 2 = said hi: the moment card that asked turns into its send-message entry
            o.addProperty("status", 2);
            o.addProperty("cost_coin_price", 0);
            return o;
        });
        route("POST", "msg/v1/paid_sayhi", r -> {
            // The anchor's hi to a member of the paid list (the paying members): it costs the anchor nothing.
            String me = r.me();
            JsonObject m = send(me, r.required("target_id"), r.str("content", "Hi"), null, true);
            JsonObject o = new JsonObject();
            o.addProperty("conversation_id", m.get("conversation_id").getAsString());
            o.addProperty("targetId", m.get("target_uid").getAsString());
            o.addProperty("paid_list_status", 2);
            return o;
        });
        // The say-hi the server sends on a member's behalf: a member who is no anchor and has sent no message yet gets
        // it sent to an online anchor when the member taps the message tab (instead_source InsteadSourceClickTab).
        route("POST", "msg/v1/instead", r -> {
            String me = r.me();
            store().event(r.path, me, r.json);
            String target = "InsteadSourceClickTab".equals(r.str("instead_source")) ? insteadTarget(me) : null;
            if (target != null) send(me, target, "Hi", null, true);
            JsonObject o = new JsonObject();
            o.addProperty("remaining_time", 0);
            return o;
        });
        // Tells the home when to ask again (remaining_time, seconds; 0: no more) and on which pages a tap sends the
        // say-hi (request_page: "message", the message tab), while there is one to send.
        route("GET", "msg/v1/get_say_hi", r -> {
            boolean due = insteadTarget(r.me()) != null;
            JsonObject o = new JsonObject();
            o.addProperty("remaining_time", due ? store().seed.get("say_hi_interval").getAsInt() : 0);
            JsonArray pages = new JsonArray();
            if (due) pages.add("message");
            o.add("request_page", pages);
            return o;
        });
    }

    /** The online anchor the server says hi to for [me]: none once [me] has sent a message, or for an anchor. */
    private static String insteadTarget(String me) {
        JsonObject m = store().member(me);
        if (m.has("role") && m.get("role").getAsInt() == 1) return null;
        for (JsonObject x : store().messages) if (x.get("send_uid").getAsString().equals(me)) return null;
        for (String id : candidates(me, null, 1)) {
            JsonObject a = store().members.get(id);
            if (a.has("online_status") && a.get("online_status").getAsInt() == 1) return id;
        }
        return null;
    }

    // ================= swipe cards and video lists =================

    /** Other members the caller may be shown (not blocked either way), optionally of one sex and role. */
    static List<String> candidates(String me, Integer sex, Integer role) {
        List<String> out = new ArrayList<>();
        for (String id : store().members.keySet()) {
            if (id.equals(me) || !store().exists(id) || store().blockedEither(me, id)) continue;
            JsonObject m = store().members.get(id);
            if (m.has("service")) continue; // the customer-service account is no one to meet
            if (sex != null && m.get("sex").getAsInt() != sex) continue;
            if (role != null && (!m.has("role") || m.get("role").getAsInt() != role)) continue;
            out.add(id);
        }
        return out;
    }

    private static Integer sexParam(String g) {
        if (g == null || g.isEmpty() || g.equalsIgnoreCase("all")) return null;
        g = g.toLowerCase();
        return g.equals("1") || g.startsWith("f") ? 1 : g.equals("0") || g.startsWith("m") ? 0 : null;
    }

    private static JsonObject page(StubServer.Req r, List<String> ids, String listName) {
        String me = r.me();
        int page = Math.max(1, r.num("page", 1)), size = Math.max(1, r.num("page_size", r.num("size", 20)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) list.add(store().view(ids.get(i), me));
        JsonObject o = new JsonObject();
        o.add(listName, list);
        o.addProperty("is_over", page * size >= ids.size());
        return o;
    }

    private static void registerLists() {
        route("GET", "live/v1/swipe_card/get_list", r -> {
            String me = r.me();
            List<String> ids = candidates(me, sexParam(r.str("gender")), null);
            ids.removeIf(id -> store().likes.contains(me + ">" + id) || store().likes.contains(me + ">-" + id));
            JsonObject o = page(r, ids, "user_list");
            // SwipeResultBean: the text the card tab shows once no card is left
            JsonObject limit = new JsonObject();
            limit.addProperty("content", "No more new people for now. Come back later!");
            o.add("limit", limit);
            return o;
        });
        route("POST", "live/v1/swipe_card/set_like", r -> {
            String me = r.me(), target = r.required("target_id");
            store().member(target);
            boolean like = !"unlike".equals(r.str("like_status")) && r.num("like_status", 1) == 1;
            store().likes.add(me + ">" + (like ? "" : "-") + target);
            JsonObject o = new JsonObject();
            boolean match = like && store().likes.contains(target + ">" + me);
            o.addProperty("result", match ? "match" : like ? "like" : "skip");
            if (match) o.addProperty("content", store().member(target).get("nickname").getAsString());
            return o;
        });
        route("GET", "live/v1/love_room/video_list_new", r -> {
            String me = r.me();
            List<String> ids = candidates(me, sexParam(r.str("gender")), 1);
            if (r.num("online", 0) == 1) ids.removeIf(id -> store().members.get(id).get("online_status").getAsInt() != 1);
            String nation = r.str("req_nation");
            if (nation != null && !nation.isEmpty() && !nation.equalsIgnoreCase("Hot"))
                ids.removeIf(id -> !nation.equalsIgnoreCase(store().members.get(id).has("nation") ? store().members.get(id).get("nation").getAsString() : ""));
            JsonObject o = page(r, ids, "member_list");
            // The cards name each anchor by member_uid too (a card's call and profile use it).
            for (JsonElement e : o.getAsJsonArray("member_list")) e.getAsJsonObject().add("member_uid", e.getAsJsonObject().get("id"));
            o.add("list", o.get("member_list"));
            if (r.num("need_party_room", 0) == 1) {
                JsonArray rooms = new JsonArray();
                for (JsonObject room : store().rooms.values()) if (!room.has("closed")) rooms.add(LiveHandlers.roomView(store(), room, me).get("live_room"));
                o.add("party_room_list", rooms);
            }
            return o;
        });
        route("GET", "live/v1/love_room/user_list_new", r -> {
            String me = r.me();
            JsonObject o = page(r, candidates(me, null, 0), "member_list");
            // The anchor's user list names each member by member_uid too (say hi / chat use it), its languages as one text.
            for (JsonElement e : o.getAsJsonArray("member_list")) {
                JsonObject m = e.getAsJsonObject();
                m.add("member_uid", m.get("id"));
                // The card's offer: 4 = the member wrote to the anchor (chat), 2 = the anchor's hi awaits an answer, 1 = say hi.
                String uid = m.get("id").getAsString();
                List<JsonObject> talk = conversationMessages(conversationId(me, uid));
                JsonObject chat = new JsonObject();
                chat.addProperty("paid_list_status", talk.stream().anyMatch(x -> x.get("send_uid").getAsString().equals(uid)) ? 4 : talk.isEmpty() ? 1 : 2);
                m.add("chat_info", chat);
                if (m.has("language") && m.get("language").isJsonArray()) {
                    List<String> langs = new ArrayList<>();
                    for (JsonElement l : m.getAsJsonArray("language")) langs.add(l.getAsString());
                    m.addProperty("language", String.join(", ", langs));
                }
            }
            o.add("list", o.get("member_list"));
            // Go live: offered to an anchor the seed lets open a show.
            JsonObject self = store().member(me);
            if (self.has("role") && self.get("role").getAsInt() == 1 && self.has("can_open_show")) o.add("can_open_show", self.get("can_open_show"));
            return o;
        });
    }

    // ================= moments =================

    static JsonObject newMoment(Store s, String member, String content, JsonArray pictures) {
        JsonObject m = new JsonObject();
        m.addProperty("moment_id", s.nextMomentId++);
        m.addProperty("member_id", member);
        m.addProperty("moment_content", content);
        m.addProperty("moment_created_at", Store.now() / 1000);
        m.add("moment_picture_list", pictures);
        m.addProperty("status", 1);
        s.moments.add(m);
        return m;
    }

    private static JsonObject momentView(JsonObject m, String me) {
        Store s = store();
        JsonObject v = m.deepCopy();
        String author = m.get("member_id").getAsString();
        int id = m.get("moment_id").getAsInt();
        v.add("member_info", s.view(author, me));
        v.addProperty("liked_count", (int) s.momentLikes.stream().filter(x -> x.endsWith(">" + id)).count());
        v.addProperty("is_liked", s.momentLikes.contains(me + ">" + id));
        v.addProperty("is_follow", s.follows.contains(me + ">" + author));
        // The card's chat entry: 1 = no talk with the author yet (say hi), 2 = open the conversation.
        JsonObject chat = new JsonObject();
        String conv = conversationId(me, author);
        chat.addProperty("paid_list_status", s.messages.stream().anyMatch(x -> x.get("conversation_id").getAsString().equals(conv)) ? 2 : 1);
        chat.addProperty("conversation_id", conv);
        v.add("chat_info", chat);
        JsonArray cs = new JsonArray();
        for (JsonObject c : s.comments) if (c.get("moment_id").getAsInt() == id && !c.has("reply_to")) {
            JsonObject cv = commentView(c, me);
            cv.addProperty("reply_count", replies(c.get("comment_id").getAsInt(), me).size());
            cs.add(cv);
        }
        v.addProperty("comment_count", cs.size());
        v.add("comment_items", cs);
        v.addProperty("last_id", String.valueOf(id));
        return v;
    }

    private static JsonObject comment(int id) {
        for (JsonObject c : store().comments) if (c.get("comment_id").getAsInt() == id) return c;
        throw fail(404, "comment not found");
    }

    private static JsonObject commentView(JsonObject c, String me) {
        JsonObject v = c.deepCopy();
        v.remove("liked_by");
        v.addProperty("is_liked", c.has("liked_by") && c.getAsJsonArray("liked_by").contains(new com.google.gson.JsonPrimitive(me)));
        v.add("member_info", store().view(c.get("member_id").getAsString(), me));
        return v;
    }

    /** The replies to the comment [id], oldest first. */
    private static JsonArray replies(int id, String me) {
        JsonArray replies = new JsonArray();
        for (JsonObject x : store().comments) if (x.has("reply_to") && x.get("reply_to").getAsInt() == id) replies.add(commentView(x, me));
        return replies;
    }

    /** A moment's comments as its detail pages them: newest first, below the cursor comment id (last_id), at most page_size. */
    private static JsonObject commentPage(StubServer.Req r, JsonObject v) {
        int size = Math.max(1, r.num("page_size", 10));
        String cursor = r.str("last_id");
        int below = cursor == null || cursor.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(cursor);
        JsonArray all = v.getAsJsonArray("comment_items"), items = new JsonArray();
        int remaining = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            if (c.get("comment_id").getAsInt() >= below) continue;
            if (items.size() < size) items.add(c); else remaining++;
        }
        v.add("comment_items", items);
        v.addProperty("is_over", remaining == 0);
        if (items.size() > 0) v.addProperty("last_id", items.get(items.size() - 1).getAsJsonObject().get("comment_id").getAsString());
        return v;
    }

    private static JsonObject moment(int id) {
        for (JsonObject m : store().moments) if (m.get("moment_id").getAsInt() == id && !m.has("deleted")) return m;
        throw fail(404, "moment not found");
    }

    /** Moments newest first, below the cursor id, at most page_size. */
    private static JsonObject momentPage(StubServer.Req r, java.util.function.Predicate<JsonObject> filter, String cursor) {
        String me = r.me();
        int size = Math.max(1, r.num("page_size", 10));
        int below = cursor == null || cursor.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(cursor);
        JsonArray items = new JsonArray();
        List<JsonObject> all = new ArrayList<>(store().moments);
        java.util.Collections.reverse(all);
        int remaining = 0;
        for (JsonObject m : all) {
            if (m.has("deleted") || m.get("moment_id").getAsInt() >= below || !filter.test(m)) continue;
            if (store().blockedEither(me, m.get("member_id").getAsString())) continue;
            if (items.size() < size) items.add(momentView(m, me)); else remaining++;
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("list", items);
        o.addProperty("is_over", remaining == 0);
        String last = items.size() == 0 ? null : items.get(items.size() - 1).getAsJsonObject().get("moment_id").getAsString();
        o.addProperty("last_normal_id", last);
        o.addProperty("last_moment_id", last);
        o.addProperty("last_id", last);
        return o;
    }

    private static void registerMoments() {
        route("GET", "v1/member_moment/list", r -> {
            String me = r.me();
            boolean following = "follow".equalsIgnoreCase(r.str("moment_type"));
            return momentPage(r, m -> !following || store().follows.contains(me + ">" + m.get("member_id").getAsString()), r.str("last_normal_id"));
        });
        // The home page's data: the first-post guide (send_moment_remind) reminds a member who has posted no moment yet;
        // match_introduction (seed) gives the seconds between the lists' random match invites.
        route("GET", "v1/homepage", r -> {
            String me = r.me();
            JsonObject remind = new JsonObject();
            remind.addProperty("is_remind", store().moments.stream().noneMatch(m -> m.get("member_id").getAsString().equals(me) && !m.has("deleted")));
            remind.addProperty("desc", "Share your first moment");
            remind.addProperty("time_of_duration", 3);
            JsonObject o = new JsonObject();
            o.add("send_moment_remind", remind);
            o.add("match_introduction", store().seed.get("match_introduction"));
            return o;
        });
        route("GET", "v1/member_moment/personal", r -> {
            String target = r.str("target_id", r.me());
            return momentPage(r, m -> m.get("member_id").getAsString().equals(target), r.str("last_moment_id"));
        });
        route("GET", "v1/member_moment/detail", r -> commentPage(r, momentView(moment(r.num("moment_id", -1)), r.me())));
        route("POST", "v1/member_moment/publish_v2", r -> {
            String me = r.me(), content = r.str("content", "");
            if (content.isBlank() && r.files.isEmpty()) throw fail(20001, "a moment needs text or a picture");
            JsonArray pics = new JsonArray();
            JsonObject video = null;
            for (Store.StoredFile f : r.files) {
                JsonObject p = new JsonObject();
                p.addProperty("url", store().saveFile(f));
                // the app sends a video as the part "video" (its type: multipart/form-data, as for pictures)
                boolean isVideo = f.contentType.startsWith("video") || f.field.equals("video");
                p.addProperty("type", isVideo ? "video" : "picture");
                // a video is the moment's moment_video, the pictures its moment_picture_list
                if (isVideo) video = p; else pics.add(p);
            }
            JsonObject m = newMoment(store(), me, content, pics);
            if (video != null) m.add("moment_video", video);
            JsonObject o = new JsonObject();
            o.addProperty("path", pics.size() > 0 ? pics.get(0).getAsJsonObject().get("url").getAsString() : video != null ? video.get("url").getAsString() : "");
            o.addProperty("moment_id", m.get("moment_id").getAsInt());
            return o;
        });
        route("POST", "v1/member_moment/delete", r -> {
            JsonObject m = moment(r.num("moment_id", -1));
            if (!m.get("member_id").getAsString().equals(r.me())) throw fail(403, "not your moment");
            m.addProperty("deleted", true);
            return null;
        });
        route("POST", "v1/member_moment/like", r -> {
            String me = r.me();
            JsonObject m = moment(r.num("moment_id", -1));
            String flag = r.any("is_like", "status", "action");
            Boolean wanted = flag == null ? null : flag.equals("true") || flag.equals("1");
            if (r.str("comment_id") != null) { // a like on a comment of this moment
                JsonObject c = comment(r.num("comment_id", -1));
                JsonArray by = MemberHandlers.array(c, "liked_by");
                com.google.gson.JsonPrimitive meP = new com.google.gson.JsonPrimitive(me);
                boolean like = wanted == null ? !by.contains(meP) : wanted;
                by.remove(meP);
                if (like) by.add(meP);
                c.addProperty("liked_count", by.size());
                return commentView(c, me);
            }
            String key = me + ">" + m.get("moment_id").getAsInt();
            boolean like = wanted == null ? !store().momentLikes.contains(key) : wanted;
            if (like) {
                if (store().momentLikes.add(key)) notify(m.get("member_id").getAsString(), me, "like", m, null);
            } else store().momentLikes.remove(key);
            return momentView(m, me);
        });
        route("POST", "v1/member_moment/push_comment", r -> {
            String me = r.me();
            JsonObject m = moment(r.num("moment_id", -1));
            String text = r.any("comment", "content");
            if (text == null || text.isBlank()) throw fail(20001, "empty comment");
            JsonObject c = new JsonObject();
            c.addProperty("comment_id", store().nextCommentId++);
            c.addProperty("moment_id", m.get("moment_id").getAsInt());
            c.addProperty("member_id", me);
            c.addProperty("comment", text);
            c.addProperty("comment_created_at", Store.now() / 1000);
            c.addProperty("liked_count", 0);
            if (r.str("comment_id") != null) c.addProperty("reply_to", r.num("comment_id", 0));
            if (r.str("reply_id") != null) {
                JsonObject replied = comment(r.num("reply_id", -1));
                c.addProperty("reply_nickname", store().member(replied.get("member_id").getAsString()).get("nickname").getAsString());
            }
            store().comments.add(c);
            JsonObject n = notify(m.get("member_id").getAsString(), me, "comment", m, text);
            if (n != null) n.addProperty("comment_id", c.get("comment_id").getAsInt());
            JsonObject pushed = new JsonObject();
            JsonObject info = commentView(c, me);
            if (c.has("reply_to")) { // a reply answers its comment, the new reply first in second_items
                JsonObject parent = commentView(comment(c.get("reply_to").getAsInt()), me);
                JsonArray first = new JsonArray();
                first.add(info);
                parent.add("second_items", first);
                parent.addProperty("reply_count", replies(c.get("reply_to").getAsInt(), me).size());
                info = parent;
            }
            pushed.add("comment_info", info);
            pushed.addProperty("comment_count", momentView(m, me).get("comment_count").getAsInt());
            return pushed;
        });
        route("GET", "v1/member_moment/comment_detail", r -> {
            String me = r.me();
            int id = r.num("comment_id", -1);
            for (JsonObject c : store().comments)
                if (c.get("comment_id").getAsInt() == id) {
                    JsonObject v = commentView(c, me);
                    JsonArray replies = replies(id, me);
                    v.add("second_items", replies);
                    v.addProperty("reply_count", replies.size());
                    v.addProperty("is_over", true);
                    return v;
                }
            throw fail(404, "comment not found");
        });
        route("GET", "v1/member_moment/notification_list", r -> {
            String me = r.me(), type = r.str("notification_type");
            JsonArray list = new JsonArray();
            for (int i = store().notifications.size() - 1; i >= 0; i--) {
                JsonObject n = store().notifications.get(i);
                if (!n.get("to").getAsString().equals(me)) continue;
                if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(n.get("notification_type").getAsString())) continue;
                JsonObject v = n.deepCopy();
                v.add("member_info", store().view(n.get("from").getAsString(), me));
                // The app's notification row reads the sender, the text and the moment under these names.
                v.add("from_member_info", v.get("member_info"));
                if (n.has("comment")) v.add("content", n.get("comment"));
                for (JsonObject m : store().moments)
                    if (m.get("moment_id").getAsInt() == n.get("moment_id").getAsInt() && !m.has("deleted")) v.add("moment_info", momentView(m, me));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("items", list);
            o.addProperty("is_over", true);
            return o;
        });
    }

    private static JsonObject notify(String to, String from, String type, JsonObject moment, String text) {
        if (to.equals(from)) return null;
        JsonObject n = new JsonObject();
        n.addProperty("id", store().notifications.size() + 1);
        n.addProperty("to", to);
        n.addProperty("from", from);
        n.addProperty("notification_type", type);
        n.addProperty("moment_id", moment.get("moment_id").getAsInt());
        n.addProperty("moment_content", moment.get("moment_content").getAsString());
        if (text != null) n.addProperty("comment", text);
        n.addProperty("created_at", Store.now() / 1000);
        store().notifications.add(n);
        return n;
    }

    // ================= quick messages, call records, room shares (chat screen extras) =================

    /** member -> its own quick messages (MessageContentBean: id, rank, content), in the member's order */
    private static final java.util.Map<String, List<JsonObject>> QUICK = new java.util.HashMap<>();
    private static final String[] TOPICS = {"Hi, nice to meet you!", "What are you doing?", "Shall we have a video call?"};
    static final int QUICK_LIMIT = 20;
    private static int nextQuickId = 1000;

    private static JsonObject quickItem(int id, int rank, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("rank", rank);
        o.addProperty("content", content);
        return o;
    }

    private static JsonObject quickTab(String title, String type, boolean current, List<JsonObject> items) {
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("msg_type", type);
        t.addProperty("custom_limit", QUICK_LIMIT);
        t.addProperty("is_current", current);
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        t.add("list", list);
        return t;
    }

    /** member|conversation -> the rank the member pinned it with (msg/v1/conversation/top) */
    private static final java.util.Map<String, Integer> PINS = new java.util.HashMap<>();

    private static void registerChatExtras() {
        // Pins one of the member's conversations to the top of the list (MsgSetTopRequest: {rank, conversation_id};
        // rank 0 unpins): the member's conversations carry that rank.
        route("POST", "msg/v1/conversation/top", r -> {
            String me = r.me(), conv = r.required("conversation_id");
            if (!conv.contains("_" + me)) throw fail(403, "not your conversation");
            store().event(r.path, me, r.json == null ? new JsonObject() : r.json.deepCopy());
            PINS.put(me + "|" + conv, r.num("rank", 0));
            return null;
        });
        // QuickMsgBean: a "Topics" tab of system messages and the member's own ("custom") tab; the topics again as the
        // recommended quick messages (the chat's inline strip).
        route("GET", "msg/v1/quick_msg/detail", r -> {
            List<JsonObject> topics = new ArrayList<>();
            for (int i = 0; i < TOPICS.length; i++) topics.add(quickItem(i + 1, i + 1, TOPICS[i]));
            JsonArray tabs = new JsonArray();
            tabs.add(quickTab("Topics", "system", false, topics));
            tabs.add(quickTab("Mine", "custom", true, QUICK.getOrDefault(r.me(), new ArrayList<>())));
            JsonObject o = new JsonObject();
            o.add("msg_tabs", tabs);
            o.add("recommend_quick_msgs", tabs.get(0).getAsJsonObject().get("list").deepCopy());
            return o;
        });
        // Adds one of the member's own quick messages: {content}.
        route("POST", "msg/v1/quick_msg/send", r -> {
            String content = r.required("content").trim();
            if (content.isEmpty()) throw fail(400, "empty quick message");
            List<JsonObject> mine = QUICK.computeIfAbsent(r.me(), k -> new ArrayList<>());
            if (mine.size() >= QUICK_LIMIT) throw fail(20060, "quick message limit reached");
            mine.add(quickItem(nextQuickId++, mine.size() + 1, content));
            return null;
        });
        // Deletes one: {id}.
        route("POST", "msg/v1/quick_msg/history", r -> {
            int id = r.num("id", -1);
            List<JsonObject> mine = QUICK.getOrDefault(r.me(), new ArrayList<>());
            if (!mine.removeIf(m -> m.get("id").getAsInt() == id)) throw fail(404, "no such quick message");
            return null;
        });
        // Reorders them: {ids} in the new order; every id must be one of the member's.
        route("POST", "msg/v1/quick_msg/poll", r -> {
            List<JsonObject> mine = QUICK.getOrDefault(r.me(), new ArrayList<>()), sorted = new ArrayList<>();
            for (String id : r.list("ids"))
                for (JsonObject m : mine) if (m.get("id").getAsString().equals(id)) sorted.add(m);
            if (sorted.size() != mine.size()) throw fail(400, "ids must list every quick message once");
            for (int i = 0; i < sorted.size(); i++) sorted.get(i).addProperty("rank", i + 1);
            mine.clear();
            mine.addAll(sorted);
            return null;
        });
        // CallRecordBean from the 1v1 calls, newest first. The app sends its list type as "rows": 1 missed calls
        // (called me and never connected), 4 matches (calls placed from random match), any other value all calls.
        // call_sub_status: 0/1 placed by me and not connected/connected, 2/3 placed to me and not connected/connected.
        route("GET", "msg/v1/call_records", r -> {
            String me = r.me();
            int type = r.num("rows", 3), lastId = r.num("last_id", 0);
            List<JsonObject> calls = new ArrayList<>(store().calls.values());
            java.util.Collections.reverse(calls);
            JsonArray list = new JsonArray();
            for (JsonObject c : calls) {
                int id = c.get("live_id").getAsInt(), status = c.get("status").getAsInt();
                boolean mine = c.get("caller").getAsString().equals(me);
                if (!mine && !c.get("callee").getAsString().equals(me)) continue;
                if (lastId > 0 && id >= lastId) continue;
                boolean connected = status == 1 || status == 2;
                if (type == 1 && (mine || connected)) continue;
                if (type == 4 && !c.has("match")) continue;
                String target = mine ? c.get("callee").getAsString() : c.get("caller").getAsString();
                JsonObject t = store().member(target), rec = new JsonObject();
                long seconds = c.has("duration") ? c.get("duration").getAsLong() : 0;
                rec.addProperty("id", id);
                rec.addProperty("target_uid", target);
                rec.addProperty("target_id", target);
                rec.addProperty("nickname", t.get("nickname").getAsString());
                rec.addProperty("avatar", t.get("avatar").getAsString());
                rec.addProperty("start_at", c.get("created_at").getAsLong());
                rec.addProperty("call_sub_status", (mine ? 0 : 2) + (connected ? 1 : 0));
                rec.addProperty("call_duration", String.format("%02d:%02d", seconds / 60, seconds % 60));
                rec.addProperty("source", "Video call");
                rec.addProperty("status", status);
                list.add(rec);
            }
            JsonObject o = new JsonObject();
            o.add("call_records", list);
            o.addProperty("is_over", true);
            return o;
        });
        // Shares a party room into a member's chat: {room_id, target_id or target_uid}; the room card arrives as a
        // private message of sub_type ShareRoom.
        route("POST", "members/v1/share_room", r -> {
            int roomId = r.num("room_id", -1);
            JsonObject room = store().rooms.get(roomId);
            if (room == null || room.has("closed")) throw fail(404, "no such room");
            String target = r.any("target_id", "target_uid");
            if (target == null) throw fail(400, "missing parameter target_id");
            JsonObject card = new JsonObject();
            card.addProperty("room_id", roomId);
            card.addProperty("room_name", room.get("room_name").getAsString());
            // the card's picture, text and mode (SharePartyBean), and the live id the app joins the room by
            for (String k : new String[]{"live_id", "mode", "room_cover"}) if (room.has(k)) card.add(k, room.get(k));
            card.addProperty("content", "Join me in " + room.get("room_name").getAsString());
            send(r.me(), target, card.toString(), "ShareRoom", false);
            return null;
        });
    }
}
