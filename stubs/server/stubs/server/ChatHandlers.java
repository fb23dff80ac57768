// Stand-in for the app's backend: the IM long link and the IM auth. A TCP server on 127.0.0.1 (any free port)
// speaks the frames of the Mars long-link stand-in ([int cmdId][int taskId][int length][body]): it checks the
// client's ClientAuthRq (cmd 1) against the member's current token and answers ClientAuthRs (cmd 2), takes acks
// (cmd 7) and re-auths (cmd 4), and pushes each private message stored by SocialHandlers.send to the receiver's
// open link as a PushMsgRs (cmd 256) holding one MsgData whose TextMsg content is the message JSON (with msgType
// Push_Msg and the message again as push_msg, the app's custom-message form).
// A login (AuthHandlers) and auth/v1/base_im_auth answer the long-link address in zy_im_config; stub/kick_out sends a
// member's open link the server's kick-out (cmd 5), stub/send_custom any custom message (an operator's),
// stub/room_notice a room notice (an operator's: a tip, the host's mic limit);
// base/api/v1/im/gate/pull_offline gives the messages to the caller after its box cursor as Base64 MsgData. A party
// room's chat message (LiveHandlers' send_chat_msg) goes to the open links of the room's members (its host, audience
// and seated members, kept by join_room, leave_room and the seat routes; its sender too) as a chat-room MsgData
// (convType 3) holding the app's ChatRoomCustomMsg JSON; so do a member's entry (join_room, type enter_room, to the
// others) and the room's notices (a granted seat, a gift, a reload).
package stubs.server;

import com.google.gson.JsonObject;
import com.obrovan.base.miim.im.bean.ClientAuthRqOuterClass$ClientAuthRq;
import com.obrovan.base.miim.im.bean.ClientAuthRsOuterClass$ClientAuthRs;
import com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgData;
import com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$MsgHeader;
import com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$PushMsgRs;
import com.obrovan.base.miim.im.bean.PushMsgRsOuterClass$TextMsg;
import com.obrovan.base.miim.im.bean.ReAuthRqOuterClass$ReAuthRq;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class ChatHandlers {
    static final int CMD_AUTH = 1, CMD_AUTH_RESP = 2, CMD_REAUTH = 4, CMD_KICK_OUT = 5, CMD_ACK = 7, CMD_PUSH = 256;
    /** header flag bit: the client keeps the message in its IM database */
    static final long STORED = 0x8;

    private static ServerSocket longLink;
    /** member id -> that member's open long link */
    private static final Map<String, DataOutputStream> LINKS = new ConcurrentHashMap<>();

    private ChatHandlers() {}

    static void register() {
        startLongLink();
        route("POST", "auth/v1/base_im_auth", r -> {
            String me = r.me();
            String token = store().currentToken.get(me);
            JsonObject o = new JsonObject();
            o.addProperty("uid", me);
            o.addProperty("member_id", me);
            o.addProperty("token", token);
            o.addProperty("host", "127.0.0.1");
            o.addProperty("url", store().base);
            o.addProperty("zy_im_open", true);
            o.addProperty("zy_token", token);
            o.addProperty("zy_im_config", imConfig());
            return o;
        });
        // Test side (StubServer.backdateMessages): the member's messages as if sent the given hours earlier.
        route("GET", "stub/backdate_messages", r -> {
            String member = r.required("member_id");
            long by = r.num("hours", 0) * 3_600_000L;
            for (JsonObject m : store().messages)
                if (m.get("target_uid").getAsString().equals(member) || m.get("send_uid").getAsString().equals(member))
                    m.addProperty("created_at", m.get("created_at").getAsLong() - by);
            return null;
        });
        // Test helper (StubServer.kickOut): the server forbids the member's login, which tells its open link (cmd 5).
        route("GET", "stub/kick_out", r -> {
            DataOutputStream out = LINKS.get(r.required("member_id"));
            if (out == null) return false;
            try {
                write(out, CMD_KICK_OUT, 0, new byte[0]);
            } catch (IOException e) {
                return false;
            }
            return true;
        });
        // Operator side (StubServer.sendCustom): sends the member the custom IM message msg_type with the fields of the
        // JSON object json (e.g. {"msg_content":{...}}), as the backend's operators do; false if no link is open.
        route("*", "stub/send_custom", r -> {
            String json = r.str("json", "{}");
            return notice(r.required("member_id"), r.required("msg_type"), com.google.gson.JsonParser.parseString(json).getAsJsonObject());
        });
        // Operator side (StubServer.sendRoomNotice): sends the open room room_id the notice msg_content (its type and
        // fields as the app's MsgContent reads them, e.g. {"type":"tips","content_tips":"...","countdown":30000}) with
        // the room as live_room, to the room's members or to member_id alone; false if the room is not open.
        route("*", "stub/room_notice", r -> {
            JsonObject room = store().rooms.get(r.num("room_id", -1));
            if (room == null || room.has("closed")) return false;
            JsonObject content = com.google.gson.JsonParser.parseString(r.str("msg_content", "{}")).getAsJsonObject();
            if (!content.has("live_room")) content.add("live_room", LiveHandlers.roomView(store(), room, null).get("live_room"));
            toRoom(room, null, content, Store.now(), false, r.str("member_id"));
            return true;
        });
        // Messages to the caller after its box cursor, for the client to fetch once connected (one page).
        route("GET", "base/api/v1/im/gate/pull_offline", r -> {
            String me = r.me();
            long after = r.num("startBoxSeqId", 0);
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (JsonObject m : store().messages)
                if (m.get("target_uid").getAsString().equals(me) && m.get("seq_id").getAsLong() > after)
                    list.add(java.util.Base64.getEncoder().encodeToString(msgData(m).toByteArray()));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("isEnd", true);
            o.addProperty("systemTime", Store.now());
            return o;
        });
    }

    /** The IM config a login and auth/v1/base_im_auth answer: the long link's address. */
    static String imConfig() {
        JsonObject conf = new JsonObject();
        conf.addProperty("domain", "127.0.0.1");
        conf.addProperty("port", longLink.getLocalPort());
        conf.addProperty("isConversation", false);
        conf.addProperty("isEncrypt", false);
        conf.addProperty("isZip", false);
        conf.addProperty("disableDns", true);
        return conf.toString();
    }

    private static synchronized void startLongLink() {
        if (longLink != null) return;
        try {
            longLink = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException("IM long link: " + e.getMessage(), e);
        }
        Thread t = new Thread(() -> {
            while (!longLink.isClosed()) {
                try {
                    Socket s = longLink.accept();
                    Thread c = new Thread(() -> serve(s), "stub-im-link");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-im-accept");
        t.setDaemon(true);
        t.start();
    }

    private static void serve(Socket s) {
        String member = null;
        DataOutputStream link = null;
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(sock.getInputStream());
            DataOutputStream out = new DataOutputStream(sock.getOutputStream());
            while (true) {
                int cmd = in.readInt();
                int taskId = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                if (cmd == CMD_AUTH) {
                    ClientAuthRqOuterClass$ClientAuthRq rq = ClientAuthRqOuterClass$ClientAuthRq.parseFrom(body);
                    String valid = store().currentToken.get(rq.getUserId());
                    boolean ok = valid != null && valid.equals(rq.getUserToken());
                    ClientAuthRsOuterClass$ClientAuthRs rs = ClientAuthRsOuterClass$ClientAuthRs.newBuilder()
                            .setCode(ok ? 0 : 401).setDesc(ok ? "ok" : "token invalid").build();
                    write(out, CMD_AUTH_RESP, taskId, rs.toByteArray());
                    if (ok) {
                        member = rq.getUserId();
                        LINKS.put(member, link = out);
                    }
                } else if (cmd == CMD_REAUTH && member != null) {
                    ReAuthRqOuterClass$ReAuthRq rq = ReAuthRqOuterClass$ReAuthRq.parseFrom(body);
                    String valid = store().currentToken.get(member);
                    if (valid == null || !valid.equals(rq.getNewToken())) break;
                } else if (cmd == CMD_ACK && member != null) {
                    store().event("im/ack", member, null);
                }
            }
        } catch (IOException e) {
            // the link closed
        } finally {
            if (member != null) LINKS.remove(member, link);
        }
    }

    private static void write(DataOutputStream out, int cmd, int taskId, byte[] body) throws IOException {
        synchronized (out) {
            out.writeInt(cmd);
            out.writeInt(taskId);
            out.writeInt(body.length);
            out.write(body);
            out.flush();
        }
    }

    /** A stored message as the long link's MsgData (header + the pushed JSON as TextMsg). */
    static PushMsgRsOuterClass$MsgData msgData(JsonObject m) {
        String to = m.get("target_uid").getAsString();
        long seq = m.get("seq_id").getAsLong();
        PushMsgRsOuterClass$MsgHeader header = PushMsgRsOuterClass$MsgHeader.newBuilder()
                .setSvrMsgId(seq).setBoxSeqId(seq).setConvSeqId(seq)
                .setCliMsgId(m.get("msg_id").getAsString())
                .setSendId(m.get("send_uid").getAsString()).setRecvId(to)
                .setConvId(m.get("conversation_id").getAsString())
                .setConvType(1).setContentType(100).setFlags(STORED)
                .setSendTime(m.get("created_at").getAsLong())
                .build();
        return PushMsgRsOuterClass$MsgData.newBuilder().setHeader(header)
                .setData(PushMsgRsOuterClass$TextMsg.newBuilder().setContent(pushContent(m)).build().toByteString())
                .build();
    }

    /** Pushes a stored private message (SocialHandlers.send) to its receiver's long link, if it is open. */
    static void deliver(JsonObject m) {
        deliver(m, m.get("target_uid").getAsString());
    }

    /** Pushes a stored private message to the long link of [to] (its receiver, or its sender's own chat), if it is open. */
    static void deliver(JsonObject m, String to) {
        DataOutputStream out = LINKS.get(to);
        if (out == null) return;
        PushMsgRsOuterClass$MsgData data = msgData(m);
        byte[] body = PushMsgRsOuterClass$PushMsgRs.newBuilder().addList(data).build().toByteArray();
        try {
            write(out, CMD_PUSH, 0, body);
        } catch (IOException e) {
            LINKS.remove(to, out);
        }
    }

    /** Pushes a server notice (the app's custom message: msgType and msg_content) to the member's long link, if open. */
    static void notify(String to, String msgType, JsonObject content) {
        JsonObject msg = new JsonObject();
        msg.add("msg_content", content);
        notice(to, msgType, msg);
    }

    private static long lastStamp;

    /**
     * Pushes the app's custom message [msg] (its fields) of [msgType] to the member's long link; false if none is open.
     * Each notice gets its own timestamp, since the app drops a second message of one timestamp.
     */
    static boolean notice(String to, String msgType, JsonObject msg) {
        DataOutputStream out = LINKS.get(to);
        if (out == null) return false;
        long seq = store().seq();
        msg.addProperty("msgType", msgType);
        synchronized (ChatHandlers.class) { lastStamp = Math.max(lastStamp + 1, Store.now()); }
        if (!msg.has("timestamp")) msg.addProperty("timestamp", lastStamp);
        PushMsgRsOuterClass$MsgHeader header = PushMsgRsOuterClass$MsgHeader.newBuilder()
                .setSvrMsgId(seq).setCliMsgId("notice-" + seq).setSendId("0").setRecvId(to)
                .setConvType(1).setContentType(100).setSendTime(Store.now())
                .build();
        PushMsgRsOuterClass$MsgData data = PushMsgRsOuterClass$MsgData.newBuilder().setHeader(header)
                .setData(PushMsgRsOuterClass$TextMsg.newBuilder().setContent(msg.toString()).build().toByteString())
                .build();
        try {
            write(out, CMD_PUSH, 0, PushMsgRsOuterClass$PushMsgRs.newBuilder().addList(data).build().toByteArray());
        } catch (IOException e) {
            LINKS.remove(to, out);
            return false;
        }
        return true;
    }

    /**
     * Pushes a room message (type "chat": a member's line, to every member, its sender too; "enter_room": a member
     * came in, to the others) to the long links of the room's members.
     */
    static void deliverToRoom(JsonObject room, String sender, String type, JsonObject message) {
        JsonObject content = new JsonObject();
        content.addProperty("type", type);
        content.add("content", message.get("content"));
        content.add("member", store().view(sender, null));
        toRoom(room, sender, content, message.get("at").getAsLong(), type.equals("chat"));
    }

    /**
     * Pushes a room message (the app's ChatRoomCustomMsg with [content] as msg_content) to the long links of the
     * room's host, audience and seated members, [sender] only when [toSender] (a server notice: sender null, all get it).
     */
    static void toRoom(JsonObject room, String sender, JsonObject content, long at, boolean toSender) {
        toRoom(room, sender, content, at, toSender, null);
    }

    /** As above, to the room's member [only] alone when given (a notice meant for one member of the room). */
    static void toRoom(JsonObject room, String sender, JsonObject content, long at, boolean toSender, String only) {
        String roomId = "room_" + room.get("room_id").getAsInt();
        long seq = store().seq();
        JsonObject msg = new JsonObject();
        msg.addProperty("client_id", sender == null ? "0" : sender);
        msg.addProperty("million_second", at);
        msg.add("msg_content", content);
        PushMsgRsOuterClass$MsgHeader header = PushMsgRsOuterClass$MsgHeader.newBuilder()
                .setSvrMsgId(seq).setCliMsgId("room-" + seq).setSendId(sender == null ? "0" : sender).setConvId(roomId)
                .setConvType(3).setContentType(100).setSendTime(at)
                .build();
        PushMsgRsOuterClass$MsgData data = PushMsgRsOuterClass$MsgData.newBuilder().setHeader(header)
                .setData(PushMsgRsOuterClass$TextMsg.newBuilder().setContent(msg.toString()).build().toByteString())
                .build();
        byte[] body = PushMsgRsOuterClass$PushMsgRs.newBuilder().addList(data).build().toByteArray();
        java.util.Set<String> members = new java.util.HashSet<>();
        members.add(room.get("host_id").getAsString());
        for (com.google.gson.JsonElement a : room.getAsJsonArray("audience")) members.add(a.getAsString());
        for (com.google.gson.JsonElement a : room.getAsJsonArray("seats")) if (!a.isJsonNull()) members.add(a.getAsString());
        if (!toSender) members.remove(sender);
        if (only != null) members.retainAll(java.util.Set.of(only));
        for (String to : members) {
            DataOutputStream out = LINKS.get(to);
            if (out == null) continue;
            try {
                write(out, CMD_PUSH, 0, body);
            } catch (IOException e) {
                LINKS.remove(to, out);
            }
        }
    }

    /** The pushed message: its own fields, and the same message again as the app's Push_Msg custom message. */
    private static String pushContent(JsonObject m) {
        JsonObject p = m.deepCopy();
        p.addProperty("msgType", "Push_Msg");
        p.add("push_msg", m);
        return p.toString();
    }
}
