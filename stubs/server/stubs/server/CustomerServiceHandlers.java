// Stand-in for the app's backend: the customer-service account's answers in a member's chat with it (seed
// "customer_service": the question list's texts, its questions with their answers and the buttons of their actions).
// A member's text or picture gets the question list (QAOptionDef: content_top, items of id and question,
// content_bottom); a picked question (the member's QAOptionDef, content {"id", "msg_id"}) gets its answer, with the
// buttons of its actions where it has any (QAButtonDef: content_top, status, items of id, title, action, status), else
// as a text; a tapped button (the member's QAButtonDef, content {"id", "msg_id", "extra"}) gets that button's answer,
// for ReplacementOrder from the purchase check's result in extra ("success": the purchase was found, else not_found).
// Each answer follows the member's message a moment later, as the service's answers do, so the chat lists the member's
// message first. The agent page's address (msg/v1/customer_service/manual_url) is a seed "static" answer.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.server.StubServer.store;

final class CustomerServiceHandlers {
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-customer-service");
        t.setDaemon(true);
        return t;
    });

    private CustomerServiceHandlers() {}

    /** Answers the message [m] that a member sent the customer-service account (SocialHandlers.send). */
    static void answer(JsonObject m) {
        Store s = store();
        JsonObject seed = s.seed.getAsJsonObject("customer_service");
        if (seed == null) return;
        String member = m.get("send_uid").getAsString(), service = m.get("target_uid").getAsString();
        String subType = m.get("sub_type").getAsString();
        String type, content;
        if (subType.equals("QAOptionDef") || subType.equals("QAButtonDef")) {
            JsonObject reply = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
            JsonObject item = find(seed, subType, reply.get("id").getAsString());
            if (item == null) return;
            if (item.has("actions")) {
                JsonObject buttons = new JsonObject();
                buttons.addProperty("status", 0);
                buttons.add("content_top", item.get("answer"));
                JsonArray items = new JsonArray();
                for (JsonElement e : item.getAsJsonArray("actions")) {
                    JsonObject button = new JsonObject();
                    for (String k : new String[]{"id", "title", "action"}) button.add(k, e.getAsJsonObject().get(k));
                    button.addProperty("status", 0);
                    items.add(button);
                }
                buttons.add("items", items);
                type = "QAButtonDef";
                content = buttons.toString();
            } else {
                String answer = item.get("answer").getAsString();
                if ("ReplacementOrder".equals(item.has("action") ? item.get("action").getAsString() : null)) {
                    String extra = reply.has("extra") ? reply.get("extra").getAsString() : "";
                    JsonElement result = extra.startsWith("{") ? JsonParser.parseString(extra).getAsJsonObject().get("result") : null;
                    if (result == null || !result.getAsString().equals("success")) answer = item.get("not_found").getAsString();
                }
                type = "TextDef";
                // the app's texts travel encoded (MessageCrypto's Base64), as the members' own
                content = Base64.getEncoder().encodeToString(answer.getBytes(StandardCharsets.UTF_8));
            }
        } else {
            JsonObject list = new JsonObject();
            list.add("content_top", seed.get("content_top"));
            JsonArray items = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("questions")) {
                JsonObject q = new JsonObject();
                q.add("id", e.getAsJsonObject().get("id"));
                q.add("question", e.getAsJsonObject().get("question"));
                items.add(q);
            }
            list.add("items", items);
            list.add("content_bottom", seed.get("content_bottom"));
            type = "QAOptionDef";
            content = list.toString();
        }
        LATER.schedule(() -> {
            synchronized (s) { SocialHandlers.send(service, member, content, type, false); }
        }, 300, TimeUnit.MILLISECONDS);
    }

    /** The seed's question (for a picked question) or button (for a tapped button) of that id; null if none. */
    private static JsonObject find(JsonObject seed, String subType, String id) {
        for (JsonElement q : seed.getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            if (subType.equals("QAOptionDef") && question.get("id").getAsString().equals(id)) return question;
            if (subType.equals("QAButtonDef") && question.has("actions"))
                for (JsonElement a : question.getAsJsonArray("actions"))
                    if (a.getAsJsonObject().get("id").getAsString().equals(id)) return a.getAsJsonObject();
        }
        return null;
    }
}
