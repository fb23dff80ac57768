// Stand-in for Aliyun SLS Android producer's LogProducerClient, not served here: accepts each log
// (LOG_PRODUCER_OK) and sends it on its own thread to the log service of the app's server setting
// (network.ServerConfig's base URL + "sls/logs", the stub server in tests and the start command) as
// JSON {project, logstore, topic, tags, contents}; the callback gets the send's result.
package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ServerConfig;

public class LogProducerClient {
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sls-producer");
        t.setDaemon(true);
        return t;
    });

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        return addLog(log, 0);
    }

    public LogProducerResult addLog(Log log, int flush) {
        final String body;
        try {
            JSONObject o = new JSONObject();
            o.put("project", config.project);
            o.put("logstore", config.logstore);
            o.put("topic", config.topic);
            o.put("tags", new JSONObject(config.tags));
            o.put("contents", new JSONObject(log.getContent()));
            body = o.toString();
        } catch (Exception e) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        SENDER.execute(() -> send(body));
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    private void send(String body) {
        LogProducerResult result;
        String error = null;
        try {
            URL url = new URL(ServerConfig.get().urls().baseUrl() + "sls/logs");
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            c.disconnect();
            result = code == 401 || code == 403 ? LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED
                    : code / 100 == 2 ? LogProducerResult.LOG_PRODUCER_OK : LogProducerResult.LOG_PRODUCER_SEND_SERVER_ERROR;
        } catch (Exception e) {
            result = LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR;
            error = e.getMessage();
        }
        if (callback != null) {
            callback.onCall(result.ordinal(), "", error, body.length(), body.length());
        }
    }
}
