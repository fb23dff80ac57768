// Stand-in for the app's backend: the gift panel's banner row and a lucky gift's progress bar (the gift list and
// sending are in ShopHandlers).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class GiftHandlers {
    private GiftHandlers() {}

    /** Gift.getLuckyType(): the gift_type of a lucky gift. */
    private static final int LUCKY_TYPE = 8;

    private static JsonObject seedGift(int id) {
        for (JsonElement b : Store.arr(store().seed, "gift_boxes"))
            for (JsonElement g : Store.arr(b.getAsJsonObject(), "gifts"))
                if (g.getAsJsonObject().get("id").getAsInt() == id) return g.getAsJsonObject();
        return null;
    }

    static void register() {
        // OperationPositionBean: the banners the seed lists for the gift panel (none unless it lists some).
        route("GET", "v1/operation_position/gift_box_banner", r -> {
            JsonObject o = new JsonObject();
            o.add("banner_list", Store.arr(store().seed, "gift_box_banners"));
            return o;
        });
        // GiftProgressBarResponse: a lucky gift with a progress_target counts the member's sends of it; each full
        // target starts a new bar (record_id counts the bars).
        route("GET", "member-asset/v1/gift/progress_bar", r -> {
            String me = r.me();
            int giftId = r.num("gift_id", -1);
            JsonObject gift = seedGift(giftId);
            JsonObject o = new JsonObject();
            o.addProperty("gift_id", giftId);
            int target = gift != null && gift.has("progress_target") ? gift.get("progress_target").getAsInt() : 0;
            boolean lucky = gift != null && gift.get("gift_type").getAsInt() == LUCKY_TYPE;
            o.addProperty("show", lucky && target > 0);
            if (!lucky || target <= 0) return o;
            int sent = 0;
            for (JsonObject l : store().giftLog)
                if (l.get("from").getAsString().equals(me) && l.get("gift_id").getAsInt() == giftId) sent += l.get("count").getAsInt();
            JsonObject bar = new JsonObject();
            bar.addProperty("record_id", (long) giftId * 1000 + sent / target);
            bar.addProperty("target_num", target);
            bar.addProperty("send_num", sent % target);
            bar.addProperty("is_new_bar", sent > 0 && sent % target == 0);
            bar.addProperty("last_seconds", 0);
            o.add("progress_bar_info", bar);
            return o;
        });
    }
}
