// Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk.autotrack), which is not
// served from Maven Central. There is no collector in this build: events are written to the
// platform log only. Members as the app calls them; add others where callers need them.
package com.growingio.android.sdk.autotrack;

import android.util.Log;

import java.util.Map;

public class GrowingAutotracker {
    private static final String TAG = "GrowingAutotracker";
    private static final GrowingAutotracker INSTANCE = new GrowingAutotracker();

    public static GrowingAutotracker get() {
        return INSTANCE;
    }

    public void trackCustomEvent(String eventName) {
        Log.d(TAG, "trackCustomEvent " + eventName);
    }

    public void trackCustomEvent(String eventName, Map<String, String> attributes) {
        Log.d(TAG, "trackCustomEvent " + eventName + " " + attributes);
    }
}
