// Stand-in for the ad SDK (TopOn/AnyThink under com.secmtp.sdk), not served from Maven Central.
// There is no ad network in this build: init records the app id and key, and the GDPR consent
// dialog, which has nothing to show, is dismissed at once (on the main thread) with no consent given.
package com.secmtp.sdk.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATSDK {
    private static String appId;
    private static String appKey;

    public interface ATGDPRConsentDismissListener {
        void onDismiss(ConsentDismissInfo info);
    }

    public static class ConsentDismissInfo {
        @Override
        public String toString() {
            return "ConsentDismissInfo{shown=false}";
        }
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void showGDPRConsentDialog(Context context, ATGDPRConsentDismissListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDismiss(new ConsentDismissInfo()));
    }
}
