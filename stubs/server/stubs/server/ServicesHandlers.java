// Stand-in for the app's backend: the APM uploads' side: the STS token the APM's token manager
// fetches, and the log service the SLS producer stand-in hands its logs to.
package stubs.server;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.server.StubServer.route;
import static stubs.server.StubServer.store;

final class ServicesHandlers {
    private ServicesHandlers() {}

    static void register() {
        // AliyunTokenManager reads TokenResult from the answer's top level (access_key_id, ..., expiration in seconds).
        route("GET", "auth/v1/aliyun/sts", r -> {
            Map<String, Object> top = new LinkedHashMap<>();
            top.put("access_key_id", "stub");
            top.put("access_key_secret", store().newToken());
            top.put("access_token", store().newToken());
            top.put("expiration", Store.now() / 1000 + 3600);
            return new StubServer.Envelope(null, top);
        });
        // One log of a log store (project, logstore, topic, tags, contents), kept as an event.
        route("POST", "sls/logs", r -> { store().event(r.path, r.callerId, r.json); return null; });
    }
}
