/*
 * Same behavior as ShowAfterLoadListener, used by showAd when an instance exists but its ad is not
 * ready. Only onLoaded and onLoadFailed reach the wrapped listener.
 */
package com.core.common.utils

import android.app.Activity
import com.secmtp.sdk.core.api.AdError

class ShowAfterLoadRetryListener(private val listener: TopOnRewardAdManager.AdEventListener?, private val activity: Activity, private val placementId: String, private val customData: Map<String, Any?>?, private val scenarioId: String?) :
    TopOnRewardAdManager.AdEventListener {
    override fun onLoaded() {
        listener?.onLoaded()
        TopOnRewardAdManager.showAd(activity, placementId, customData, scenarioId, listener)
    }

    override fun onLoadFailed(error: AdError) {
        listener?.onLoadFailed(error)
    }
}
