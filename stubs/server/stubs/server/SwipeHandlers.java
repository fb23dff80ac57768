// Stub server handlers of the swipe-card tab (part of the app's backend stand-in): the random-match
// price rule the tab shows beside its match button.
package stubs.server;

import com.google.gson.JsonObject;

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
