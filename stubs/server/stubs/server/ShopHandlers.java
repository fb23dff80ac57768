// Stand-in for the app's backend: shop handlers (product lists, Google Play and custom-pay orders that credit coins
// or VIP days once the purchase result is posted, purchase history, gift boxes, sending gifts, gift resources,
// backpack props).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class ShopHandlers {
    private ShopHandlers() {}

    static void register() {
        registerPay();
        registerGifts();
    }

    private static JsonObject product(String id) {
        for (JsonObject p : store().products) if (p.get("id").getAsString().equals(id)) return p;
        throw fail(404, "product not found: " + id);
    }

    private static boolean hasPaid(String me) {
        for (JsonObject o : store().orders.values()) if (o.get("member_id").getAsString().equals(me) && o.get("status").getAsString().equals("paid")) return true;
        return false;
    }

    private static JsonObject newOrder(String me, JsonObject product, String method) {
        JsonObject o = new JsonObject();
        String no = "o" + System.currentTimeMillis() + "_" + store().nextOrder++;
        o.addProperty("out_trade_no", no);
        o.addProperty("member_id", me);
        o.addProperty("product_id", product.get("id").getAsString());
        o.addProperty("price", product.get("price").getAsString());
        o.addProperty("pay_method", method);
        o.addProperty("status", "created");
        o.addProperty("created_at", Store.now() / 1000);
        store().orders.put(no, o);
        return o;
    }

    /** Marks the order paid and gives what the product holds (coins plus bonus, or VIP days); a second call changes nothing. */
    private static void fulfil(JsonObject order) {
        if (order.get("status").getAsString().equals("paid")) return;
        String me = order.get("member_id").getAsString();
        JsonObject p = product(order.get("product_id").getAsString());
        long coins = (p.has("coin") ? p.get("coin").getAsLong() : 0) + (p.has("present_count") ? p.get("present_count").getAsLong() : 0);
        if (coins > 0) store().credit(me, "coin", coins);
        if (p.has("vip_days")) {
            JsonObject m = store().member(me);
            JsonObject vip = m.has("vip_info") ? m.getAsJsonObject("vip_info") : new JsonObject();
            long now = Store.now() / 1000;
            long from = vip.has("vip_expire_at") && vip.get("vip_expire_at").getAsLong() > now ? vip.get("vip_expire_at").getAsLong() : now;
            vip.addProperty("is_vip", 1);
            vip.addProperty("vip_expire_at", from + p.get("vip_days").getAsLong() * 86400);
            m.add("vip_info", vip);
        }
        order.addProperty("status", "paid");
        order.addProperty("coin", coins);
        order.addProperty("paid_at", Store.now() / 1000);
    }

    private static void registerPay() {
        route("GET", "products/v1/list", r -> {
            String me = r.me(), category = r.str("category", "");
            // The app names a page (coinCenter, default, first_pay, ...) as its category and picks the
            // kind of product by sku_type: 1 and 11 are VIP, 14 premium, anything else coins.
            if (!category.matches("(?i)s?vip|coin|premium")) {
                String sku = r.str("sku_type", "");
                category = sku.equals("1") || sku.equals("11") ? "vip" : sku.equals("14") ? "premium" : "coin";
            }
            JsonObject w = new JsonObject();
            JsonArray list = new JsonArray(), svip = new JsonArray();
            String action = r.str("action", "");
            for (JsonObject p : store().products) {
                // A popup names its offer by action; only products made for that action are in it.
                if (!action.equals(p.has("action") ? p.get("action").getAsString() : "")) continue;
                String c = p.has("category") ? p.get("category").getAsString() : "coin";
                if (c.equalsIgnoreCase(category)) list.add(p);
                else if (c.equalsIgnoreCase("s" + category)) svip.add(p);
            }
            w.addProperty("category", category);
            w.add("products", list);
            if (svip.size() > 0) w.add("svip_products", svip);
            w.addProperty("first_pay", !hasPaid(me));
            w.addProperty("coin_count", store().asset(me).get("coin").getAsLong());
            w.addProperty("can_use_custom_pay", true);
            // Every member is in the recharge retention group "a" (asked to stay when leaving a pay page).
            w.addProperty("pay_retain_ab", "a");
            w.addProperty("is_subs", "subs".equals(r.str("sku_type")));
            w.addProperty("action", r.str("action"));
            // The popup the server chooses for an action: the next_action its offer names (none: the app's pack list).
            for (JsonElement p : list) if (p.getAsJsonObject().has("next_action")) { w.add("next_action", p.getAsJsonObject().get("next_action")); break; }
            // The offer's discount, which the floating discount box and the video list's banner show.
            for (JsonElement p : list) if (p.getAsJsonObject().has("discount_desc")) { w.add("discount_desc", p.getAsJsonObject().get("discount_desc")); break; }
            // The members who sell coins, each with the conversation the buyer opens with them (the agent coin list).
            JsonArray sellers = new JsonArray();
            for (JsonObject m : store().members.values()) {
                String id = m.get("id").getAsString();
                if (m.has("is_coin_seller") && m.get("is_coin_seller").getAsInt() == 1 && !id.equals(me) && store().exists(id)) {
                    JsonObject v = store().view(id, me);
                    v.addProperty("converstaion_id", SocialHandlers.conversationId(me, id));
                    sellers.add(v);
                }
            }
            if (sellers.size() > 0) w.add("coin_seller_list", sellers);
            return w;
        });
        route("POST", "pays/v1/google_pay", r -> newOrder(r.me(), product(r.required("product_id")), "google"));
        route("POST", "pays/v1/contract_custom_pay", r -> {
            JsonObject o = newOrder(r.me(), product(r.required("product_id")), r.str("pay_func", "custom"));
            o.addProperty("url", store().base + "pay/" + o.get("out_trade_no").getAsString());
            // The app opens the pay page from redirect_url, in its web dialog for an "appurl" jump.
            o.addProperty("redirect_url", o.get("url").getAsString());
            o.addProperty("jump_type", "appurl");
            return o;
        });
        route("POST", "pays/v1/google_pay_result", r -> {
            String me = r.me();
            JsonObject order = store().orders.get(r.required("out_trade_no"));
            if (order == null || !order.get("member_id").getAsString().equals(me)) throw fail(404, "order not found");
            if (!order.get("product_id").getAsString().equals(r.required("product_id"))) throw fail(400, "product does not match the order");
            int resultCode = r.num("pay_result_code", 0);
            String token = r.str("google_pay_token", "");
            if (resultCode != 0 || token.isEmpty()) {
                order.addProperty("status", "failed");
                throw fail(20070, "purchase not completed");
            }
            order.addProperty("google_pay_id", r.str("google_pay_id", ""));
            order.addProperty("google_pay_token", token);
            fulfil(order);
            JsonObject res = order.deepCopy();
            res.addProperty("is_success", true);
            res.addProperty("coin_count", store().asset(me).get("coin").getAsLong());
            return res;
        });
        route("POST", "pays/v1/google_pay_consume", r -> {
            String me = r.me(), gid = r.required("google_pay_id");
            for (JsonObject o : store().orders.values())
                if (o.get("member_id").getAsString().equals(me) && gid.equals(o.has("google_pay_id") ? o.get("google_pay_id").getAsString() : null)) {
                    o.addProperty("consumed", true);
                    return null;
                }
            throw fail(404, "purchase not found");
        });
        // A custom-pay page "paying" an order (what a web payment would confirm).
        route("POST", "pay/confirm", r -> { fulfil(store().orders.get(r.required("out_trade_no"))); return null; });
        route("GET", "lado/asset/get_history", r -> {
            String me = r.me();
            JsonArray list = new JsonArray();
            for (JsonObject o : store().orders.values())
                if (o.get("member_id").getAsString().equals(me) && o.get("status").getAsString().equals("paid")) list.add(o);
            JsonObject h = new JsonObject();
            h.add("list", list);
            h.addProperty("is_over", true);
            return h;
        });
        // The VIP club levels (seed "static"), with the coins the member has bought so far and the level they reach.
        route("GET", "pays/v1/get_vip_rights", r -> {
            String me = r.me();
            JsonObject rights = store().seed.getAsJsonObject("static").getAsJsonObject("pays/v1/get_vip_rights").deepCopy();
            long bought = 0;
            for (JsonObject o : store().orders.values())
                if (o.get("member_id").getAsString().equals(me) && o.get("status").getAsString().equals("paid") && o.has("coin")) bought += o.get("coin").getAsLong();
            int level = 0;
            for (JsonElement l : Store.arr(rights, "vip_level_list"))
                if (bought >= l.getAsJsonObject().get("total_recharge_coins").getAsLong()) level = Math.max(level, l.getAsJsonObject().get("level").getAsInt());
            rights.addProperty("already_recharge_coins", bought);
            rights.addProperty("user_vip_level", level);
            return rights;
        });
        route("POST", "member-asset/v1/task/register", r -> { store().event(r.path, r.me(), r.json); return null; });
    }

    // ---- gifts ----

    /** The gifts of all boxes (a gift wall's total). */
    private static int allGiftCount() {
        int n = 0;
        for (JsonElement b : Store.arr(store().seed, "gift_boxes")) n += Store.arr(b.getAsJsonObject(), "gifts").size();
        return n;
    }

    private static JsonObject gift(int id) {
        for (JsonElement b : Store.arr(store().seed, "gift_boxes"))
            for (JsonElement g : Store.arr(b.getAsJsonObject(), "gifts"))
                if (g.getAsJsonObject().get("id").getAsInt() == id) return g.getAsJsonObject();
        throw fail(404, "gift not found: " + id);
    }

    /**
     * A gift sent from a chat is a chat message from the sender to the receiver: a ConsumeRecordDef whose content is
     * the GiftSend the chat's gift card draws and the receiver's chat plays (gift, count, sender and receiver). The
     * receiver hears of it as of any message; the sender's chat, which the answer tells nothing, over its own long link.
     */
    private static void chatGift(String from, String to, JsonObject gift, int count) {
        JsonObject record = new JsonObject();
        record.add("gift", gift);
        record.addProperty("count", count);
        record.add("member", store().view(from, to));
        record.add("target", store().view(to, from));
        ChatHandlers.deliver(SocialHandlers.send(from, to, record.toString(), "ConsumeRecordDef", false), from);
    }

    private static JsonObject bag(String me) {
        JsonObject m = store().member(me);
        if (!m.has("gift_bag")) m.add("gift_bag", new JsonObject());
        return m.getAsJsonObject("gift_bag");
    }

    private static void registerGifts() {
        route("GET", "member-asset/v1/gift_boxes", r -> {
            String me = r.me();
            JsonObject o = new JsonObject();
            o.add("boxes", Store.arr(store().seed, "gift_boxes"));
            JsonArray pkg = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> e : bag(me).entrySet()) {
                if (e.getValue().getAsInt() <= 0) continue;
                JsonObject g = gift(Integer.parseInt(e.getKey())).deepCopy();
                g.addProperty("have_count", e.getValue().getAsInt());
                pkg.add(g);
            }
            o.add("package_gifts", pkg);
            return o;
        });
        route("POST", "member-asset/v1/send_gifts_to_members", r -> {
            String me = r.me();
            java.util.List<String> targets = r.list("target_ids");
            if (targets.isEmpty()) throw fail(400, "missing parameter target_ids");
            JsonObject gift = gift(r.num("gift_id", -1));
            int count = Math.max(1, r.num("gift_count", 1));
            for (String t : targets) { store().member(t); if (store().blockedEither(me, t)) throw fail(20050, "you can't send gifts to this member"); }
            int total = count * targets.size();
            if (r.num("deduct_package", 0) == 1) {
                JsonObject bag = bag(me);
                String key = gift.get("id").getAsString();
                int have = bag.has(key) ? bag.get(key).getAsInt() : 0;
                if (have < total) throw fail(10003, "not enough gifts in the backpack");
                bag.addProperty(key, have - total);
            } else {
                store().spend(me, (long) gift.get("price").getAsInt() * total);
            }
            long income = gift.has("income_bean") ? gift.get("income_bean").getAsLong() : gift.get("price").getAsLong();
            for (String t : targets) {
                store().credit(t, "bean", income * count);
                JsonObject log = new JsonObject();
                log.addProperty("from", me);
                log.addProperty("to", t);
                log.addProperty("gift_id", gift.get("id").getAsInt());
                log.addProperty("count", count);
                log.addProperty("scene_type", r.str("scene_type"));
                log.addProperty("scene_id", r.str("scene_id"));
                log.addProperty("at", Store.now());
                store().giftLog.add(log);
                if ("conversation".equals(r.str("scene_type"))) chatGift(me, t, gift, count);
            }
            LiveHandlers.roomGift(me, targets, gift, count);
            LiveHandlers.callGift(me, targets, gift, count);
            JsonObject res = new JsonObject();
            res.addProperty("is_continuous", false);
            return res;
        });
        route("GET", "member-asset/v1/gift_wall/entry", r -> {
            String me = r.me(), target = r.str("user_uid", me);
            java.util.Map<Integer, Integer> got = new java.util.TreeMap<>();
            for (JsonObject l : store().giftLog) if (l.get("to").getAsString().equals(target)) got.merge(l.get("gift_id").getAsInt(), l.get("count").getAsInt(), Integer::sum);
            JsonArray list = new JsonArray();
            got.forEach((id, n) -> { JsonObject g = gift(id).deepCopy(); g.addProperty("gift_count", n); g.addProperty("is_lightened", 1); list.add(g); });
            // GiftWallEntryResponse: the gifts received (FullGift: gift_id, gift_name, count as recive_num, value), the
            // most valued first, up to limit, and the wall's counts.
            java.util.List<JsonObject> top = new java.util.ArrayList<>();
            long value = 0;
            for (JsonElement e : list) {
                JsonObject g = e.getAsJsonObject(), f = new JsonObject();
                f.add("gift_id", g.get("id"));
                f.add("gift_name", g.get("name"));
                f.add("icon_url", g.get("icon_url"));
                f.add("price", g.get("price"));
                f.addProperty("is_lightened", 1);
                f.add("recive_num", g.get("gift_count"));
                f.addProperty("gift_value", g.get("price").getAsInt() * g.get("gift_count").getAsInt());
                value += f.get("gift_value").getAsLong();
                top.add(f);
            }
            top.sort((a, b) -> b.get("gift_value").getAsInt() - a.get("gift_value").getAsInt());
            JsonArray topGifts = new JsonArray();
            for (JsonObject f : top.subList(0, Math.min(top.size(), r.num("limit", top.size())))) topGifts.add(f);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("lightened_count", list.size());
            o.addProperty("total_count", allGiftCount());
            o.addProperty("total_value", value);
            o.add("user_avatar", store().member(target).get("avatar"));
            o.add("top_gifts", topGifts);
            return o;
        });
        route("GET", "member-asset/v1/resource", r -> giftResources(null));
        route("GET", "member-asset/v1/resource_with_ids", r -> giftResources(r.list("ids")));
        route("GET", "members/v1/consume_level_detail", r -> {
            String me = r.me();
            long spent = 0;
            for (JsonObject l : store().giftLog)
                if (l.get("from").getAsString().equals(me)) spent += (long) gift(l.get("gift_id").getAsInt()).get("price").getAsInt() * l.get("count").getAsInt();
            // One level per 1000 coins of gifts, up to 50; the next level starts at the next thousand.
            int lv = (int) Math.min(50, spent / 1000);
            long next = (spent / 1000 + 1) * 1000;
            JsonObject o = new JsonObject();
            o.addProperty("consume_value", spent);
            o.addProperty("level", lv);
            o.addProperty("next_level_value", next);
            // The gift panel reads the member's consume level from data.consume_level.
            JsonObject level = new JsonObject();
            level.addProperty("level", lv);
            level.addProperty("intimacy", spent);
            level.addProperty("next_level_intimacys", next);
            // GiftMsgPanel's level line: the coins spent, the next level and its threshold, the level's badge.
            level.addProperty("consume_diamonds", spent);
            level.addProperty("next_level_diamonds", next);
            level.addProperty("next_level", lv + 1);
            level.addProperty("level_icon", store().base + "static/level/" + lv + ".png");
            JsonObject member = new JsonObject();
            member.add("consume_level", level);
            o.add("data", member);
            return o;
        });
        route("GET", "member-asset/v1/backpack", r -> {
            JsonObject m = store().member(r.me());
            return m.has("props") ? m.get("props") : new JsonObject();
        });
        route("POST", "member-asset/v1/backpack/change", r -> {
            JsonObject m = store().member(r.me());
            // The app sends the prop to use (to_id) and the one in use before it (from_id, 0 for none).
            String id = r.any("to_id", "id");
            if (id == null) throw fail(400, "missing parameter to_id");
            String from = r.str("from_id", "0");
            int status = r.num("status", 1);
            if (!m.has("props")) throw fail(404, "no such prop");
            boolean found = false;
            for (java.util.Map.Entry<String, JsonElement> list : m.getAsJsonObject("props").entrySet())
                for (JsonElement p : list.getValue().getAsJsonArray()) {
                    JsonObject prop = p.getAsJsonObject();
                    if (prop.get("id").getAsString().equals(id)) { prop.addProperty("status", status); found = true; }
                    else if (prop.get("id").getAsString().equals(from)) prop.remove("status");
                }
            if (!found) throw fail(404, "no such prop");
            return null;
        });
        // The gift guide of a chat or call (source, source_id): the cheapest gift of the boxes that the member's coins
        // pay for, as the boxes list it ({gift}; {} when the coins pay for none).
        route("GET", "member-asset/v1/gift_guide", r -> {
            long coins = store().asset(r.me()).get("coin").getAsLong();
            JsonObject cheapest = null;
            for (JsonElement b : Store.arr(store().seed, "gift_boxes"))
                for (JsonElement g : Store.arr(b.getAsJsonObject(), "gifts")) {
                    int price = g.getAsJsonObject().get("price").getAsInt();
                    if (price <= coins && (cheapest == null || price < cheapest.get("price").getAsInt())) cheapest = g.getAsJsonObject();
                }
            JsonObject o = new JsonObject();
            if (cheapest != null) o.add("gift", cheapest.deepCopy());
            return o;
        });
    }

    private static JsonObject giftResources(java.util.List<String> ids) {
        JsonArray list = new JsonArray();
        for (JsonElement b : Store.arr(store().seed, "gift_boxes"))
            for (JsonElement g : Store.arr(b.getAsJsonObject(), "gifts")) {
                JsonObject gift = g.getAsJsonObject();
                if (ids != null && !ids.isEmpty() && !ids.contains(gift.get("id").getAsString())) continue;
                JsonObject res = new JsonObject();
                res.addProperty("id", gift.get("id").getAsInt());
                res.addProperty("name", gift.get("name").getAsString());
                res.addProperty("icon_url", gift.get("icon_url").getAsString());
                // A gift with a resource type has its effect zip at the resource server.
                String url = gift.has("resource_url") ? gift.get("resource_url").getAsString()
                        : gift.has("res_type") ? GiftHandlers.resUrl(gift.get("id").getAsInt()) : null;
                if (url != null) {
                    res.addProperty("resource_url", url);
                    res.addProperty("url", url);
                }
                if (gift.has("res_type")) res.addProperty("gift_type", gift.get("res_type").getAsString());
                list.add(res);
            }
        JsonObject o = new JsonObject();
        o.add("list", list);
        // The app's resource list reads the entries under resUrlList (id, url, gift_type).
        o.add("resUrlList", list);
        return o;
    }
}
