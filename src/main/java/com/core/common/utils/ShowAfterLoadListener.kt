/*
 * Wraps a caller's listener so that a successful load is forwarded and then immediately shown
 * through showAd with the saved activity, placement, data and scenario.
 */
package com.core.common.utils

import android.app.Activity
import com.secmtp.sdk.core.api.AdError

/**
 * Other events fall to the interface's empty defaults, so the wrapped listener hears only load
 * results.
 */
class ShowAfterLoadListener(private val listener: TopOnRewardAdManager.AdEventListener?, private val activity: Activity, private val placementId: String, private val customData: Map<String, Any?>?, private val scenarioId: String?) :
    TopOnRewardAdManager.AdEventListener {
    override fun onLoaded() {
        listener?.onLoaded()
        TopOnRewardAdManager.showAd(activity, placementId, customData, scenarioId, listener)
    }

    override fun onLoadFailed(error: AdError) {
        listener?.onLoadFailed(error)
    }
}
