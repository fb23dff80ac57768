// Stand-in for Aliyun SLS Android producer's LogProducerConfig, not served here: holds the
// settings the app passes (the client sends with its project, log store, topic and tags); the
// native producer behind it is absent.
package com.aliyun.sls.android.producer;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerConfig {
    final String project;
    final String logstore;
    String topic;
    final Map<String, String> tags = new LinkedHashMap<>();

    public LogProducerConfig(Context context, String endpoint, String project, String logstore,
                             String accessKeyId, String accessKeySecret, String securityToken) {
        this.project = project;
        this.logstore = logstore;
    }

    public void setTopic(String topic) { this.topic = topic; }
    public void addTag(String key, String value) { tags.put(key, value); }
    public void setPacketLogBytes(int bytes) { }
    public void setPacketLogCount(int count) { }
    public void setPacketTimeout(int timeoutMs) { }
    public void setMaxBufferLimit(int bytes) { }
    public void setSendThreadCount(int count) { }
    public void setPersistent(int persistent) { }
    public void setPersistentFilePath(String path) { }
    public void setPersistentForceFlush(int flush) { }
    public void setPersistentMaxFileCount(int count) { }
    public void setPersistentMaxFileSize(int size) { }
    public void setPersistentMaxLogCount(int count) { }
    public void setAccessKeyId(String accessKeyId) { }
    public void setAccessKeySecret(String accessKeySecret) { }
    public void resetSecurityToken(String accessKeyId, String accessKeySecret, String securityToken) { }
}
