// Stub server handlers of the swipe-card tab (part of the app's backend stand-in): the random-match
// price rule the tab shows beside its match button, and the live status of the anchors on the cards.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class SwipeHandlers {
    private SwipeHandlers() {}

    static void register() {
        // The per-minute price of a random match: the lowest video price among the anchors of
        // that sex (both: among all anchors), and the free match cards the member holds.
        route("GET", "live/v1/love_room/live_rule", r -> {
            String me = r.me();
            JsonObject rule = new JsonObject();
            rule.addProperty("match_female", String.valueOf(lowestPrice(me, 1)));
            rule.addProperty("match_male", String.valueOf(lowestPrice(me, 0)));
            rule.addProperty("match_both", String.valueOf(lowestPrice(me, null)));
            JsonObject asset = store().asset(me);
            rule.addProperty("match_both_last_free_count",
                asset.has("random_match_card") ? asset.get("random_match_card").getAsInt() : 0);
            JsonObject o = new JsonObject();
            o.add("live_rule", rule);
            return o;
        });
        // LiveAnchorStatus of each target: online (1), busy in a 1v1 call (4) or offline (0), the
        // video price (free 1 when the anchor charges nothing) and the party room the anchor sits in.
        route("POST", "live/v1/love_room/anchor_status", r -> {
            String me = r.me();
            JsonArray list = new JsonArray();
            for (String id : r.list("target_ids")) {
                if (!store().exists(id)) continue;
                JsonObject m = store().members.get(id);
                JsonObject st = new JsonObject();
                st.addProperty("member_id", id);
                st.addProperty("member_uid", id);
                boolean busy = store().calls.values().stream().anyMatch(c -> c.get("status").getAsInt() <= 1
                        && (c.get("caller").getAsString().equals(id) || c.get("callee").getAsString().equals(id)));
                st.addProperty("online_status", busy ? 4 : m.has("online_status") ? m.get("online_status").getAsInt() : 0);
                long price = m.has("video_cost") ? m.get("video_cost").getAsLong() : 0;
                st.addProperty("price", price);
                st.addProperty("free", price == 0 ? 1 : 0);
                for (JsonObject room : store().rooms.values())
                    if (!room.has("closed") && (room.get("host_id").getAsString().equals(id) || room.getAsJsonArray("seats").contains(new JsonPrimitive(id))))
                        st.add("party_info", LiveHandlers.roomView(store(), room, me).get("live_room"));
                list.add(st);
            }
            return list;
        });
    }

    private static long lowestPrice(String me, Integer sex) {
        long lowest = 0;
        for (String id : SocialHandlers.candidates(me, sex, 1)) {
            JsonObject m = store().members.get(id);
            long price = m.has("video_cost") ? m.get("video_cost").getAsLong() : 0;
            if (lowest == 0 || (price > 0 && price < lowest)) lowest = price;
        }
        return lowest;
    }
}
