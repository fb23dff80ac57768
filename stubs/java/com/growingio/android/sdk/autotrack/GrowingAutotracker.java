// Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk.autotrack), which is not
// served from Maven Central. There is no collector in this build: events are written to the
// platform log only. Members as the app calls them; add others where callers need them.
package com.growingio.android.sdk.autotrack;

import android.util.Log;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GrowingAutotracker {
    private static final String TAG = "GrowingAutotracker";
    private static final GrowingAutotracker INSTANCE = new GrowingAutotracker();

    private AutotrackConfiguration configuration;
    private String loginUserId;
    private final Map<String, String> loginUserAttributes = new HashMap<>();

    public static GrowingAutotracker get() {
        return INSTANCE;
    }

    public static void startWithConfiguration(Context context, AutotrackConfiguration configuration) {
        INSTANCE.configuration = configuration;
        Log.d(TAG, "started, project " + configuration.projectId + ", source " + configuration.dataSourceId);
    }

    public void setLoginUserId(String userId) {
        loginUserId = userId;
        Log.d(TAG, "setLoginUserId " + userId);
    }

    public void cleanLoginUserId() {
        loginUserId = null;
        loginUserAttributes.clear();
        Log.d(TAG, "cleanLoginUserId");
    }

    public void setLoginUserAttributes(Map<String, String> attributes) {
        loginUserAttributes.putAll(attributes);
        Log.d(TAG, "setLoginUserAttributes " + attributes + " for " + loginUserId);
    }

    public void trackCustomEvent(String eventName) {
        Log.d(TAG, "trackCustomEvent " + eventName);
    }

    public void trackCustomEvent(String eventName, Map<String, String> attributes) {
        Log.d(TAG, "trackCustomEvent " + eventName + " " + attributes);
    }
}
