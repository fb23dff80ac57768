// Stand-in for Aliyun SLS Android producer's LogProducerClient, not served here: accepts each
// log and answers LOG_PRODUCER_OK; nothing is sent.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
    }

    public LogProducerResult addLog(Log log) {
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public LogProducerResult addLog(Log log, int flush) {
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
