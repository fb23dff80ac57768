// Stand-in for the app's backend: party-room handlers the room screens call beside the ones in LiveHandlers
// (the party tab's sub tabs, the check before opening a room, the room announcement).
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
                tab.addProperty("tab_name", "mode " + mode);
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
    }
}
