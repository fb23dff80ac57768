// Stand-in for the ad SDK (TopOn/AnyThink under com.secmtp.sdk), not served from Maven Central.
// No ad network is linked in this build, so a load never fills: it reports a no-fill error to the
// listener on the main thread, the ad never becomes ready, and a show reports a play failure.
package com.secmtp.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.secmtp.sdk.core.api.ATAdInfo;
import com.secmtp.sdk.core.api.ATShowConfig;
import com.secmtp.sdk.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private static final String NO_FILL = "4001";

    private final String placementId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private Map<String, Object> localExtra;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    @SuppressWarnings("unchecked")
    public void setLocalExtra(Map<String, ?> localExtra) {
        this.localExtra = (Map<String, Object>) localExtra;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATRewardVideoListener target = listener;
        if (target != null) {
            mainHandler.post(() -> target.onRewardedVideoAdFailed(
                    new AdError(NO_FILL, "no ad network for placement " + placementId)));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ATShowConfig config) {
        ATRewardVideoListener target = listener;
        if (target != null) {
            target.onRewardedVideoAdPlayFailed(new AdError(NO_FILL, "no ad loaded for placement " + placementId),
                    new ATAdInfo("", ""));
        }
    }
}
