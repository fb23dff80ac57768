/*
 * Keeps one AdInstance per placement ID in plain mutable maps with no locking, and drives loading
 * and showing through them. loadAd creates or reuses the instance, records the listener and data,
 * and attaches a RewardVideoAdListener that updates that same instance. showAd rejects dead or
 * unfocused activities, retrying focus a few times. When there is no instance or no ready ad, it
 * loads through a show-after-load wrapper instead; otherwise it builds a show config and shows.
 * pendingTasks and mainHandler are shared with RewardVideoAdListener.
 */
package com.core.common.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.core.common.bean.BaseBean
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.ATShowConfig
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd
import app.log2.LogFacade
import app.util.JsonUtils
import java.lang.ref.WeakReference

object TopOnRewardAdManager {
    internal const val TAG = "TopOnRewardAdManager"
    internal const val MAX_RETRY_ATTEMPT = 3

    data class AdInstance(
        val rewardVideoAd: ATRewardVideoAd,
        var retryAttempt: Int = 0,
        var isLoading: Boolean = false,
        var isShowing: Boolean = false,
        var lastLoadTime: Long = 0,
        var listener: AdEventListener? = null,
        var customData: Map<String, Any?>? = null,
        var currentActivity: WeakReference<Activity>? = null
    ) : BaseBean()

    private val adInstances = mutableMapOf<String, AdInstance>()

    /**
     * RewardVideoAdListener cancels the entry on mainHandler and removes it when an ad closes or
     * fails to play.
     */
    internal val pendingTasks = mutableMapOf<String, Runnable>()

    private val focusRetryCounts = mutableMapOf<String, Int>()

    internal val mainHandler = Handler(Looper.getMainLooper())

    fun entryAdScenario(placementId: String, scenarioId: String? = null) {
        LogFacade.debug(TAG, "entryAdScenario: placementId=$placementId, scenarioId=$scenarioId")
        ATRewardVideoAd.entryAdScenario(placementId, scenarioId)
    }

    /**
     * The context is used only when the placement has no instance yet.
     */
    fun getOrCreateInstance(
        context: Context,
        placementId: String
    ): AdInstance = adInstances.getOrPut(placementId) {
        val rewardVideoAd = ATRewardVideoAd(context, placementId)
        AdInstance(rewardVideoAd)
    }

    fun loadAd(
        context: Context,
        placementId: String,
        listener: AdEventListener? = null,
        customData: Map<String, Any?>? = null
    ) {
        val instance = getOrCreateInstance(context, placementId)

        // A second call during a load replaces listener and customData only when they are
        // non-null, so the running load reports to the latest caller.
        if (instance.isLoading) {
            LogFacade.warn(TAG, "loadAd: Already loading for placementId=$placementId")
            // 更新监听器
            if (listener != null) {
                instance.listener = listener
            }
            if (customData != null) {
                instance.customData = customData
            }
            return
        }

        // Unlike the guarded path, this overwrites listener and customData even with null, so
        // preloadAd drops any earlier listener.
        instance.isLoading = true
        instance.lastLoadTime = System.currentTimeMillis()
        instance.listener = listener
        instance.customData = customData

        instance.rewardVideoAd.setLocalExtra(customData)

        instance.rewardVideoAd.setAdListener(RewardVideoAdListener(instance, placementId, context))

        LogFacade.debug(TAG, "Loading ad for placementId=$placementId")
        instance.rewardVideoAd.load()
    }

    fun preloadAd(context: Context, placementId: String, customData: Map<String, Any?>?) {
        LogFacade.debug(TAG, "Preloading ad for placementId=$placementId")
        loadAd(context, placementId, null, customData)
    }

    /**
     * 显示广告
     */
    fun showAd(
        activity: Activity,
        placementId: String,
        customData: Map<String, Any?>? = null,
        scenarioId: String? = null,
        listener: AdEventListener? = null
    ) {
        // These checks return without any listener callback.
        if (activity.isFinishing || activity.isDestroyed || !CommonUtils.isAppVisible()) {
            LogFacade.warn(TAG, "showAd: Activity is finishing or destroyed, cannot show ad")
            return
        }

        // 检查 Activity 是否有窗口焦点
        if (!activity.hasWindowFocus()) {
            // The first unfocused call stores 1 and retries after 300 ms, and calls at counts 1
            // and 2 do the same. At count 3 the counter is removed and the show is abandoned.
            val attempts = focusRetryCounts[placementId] ?: 0
            if (attempts >= MAX_RETRY_ATTEMPT) {
                focusRetryCounts.remove(placementId)
                LogFacade.warn(TAG, "showAd: Activity still has no window focus, giving up for placementId=$placementId")
                return
            }
            focusRetryCounts[placementId] = attempts + 1
            LogFacade.warn(TAG, "showAd: Activity does not have window focus, requesting focus")
            // 请求焦点
            activity.window?.decorView?.requestFocus()
            // 延迟重试
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                showAdIfActive(activity, placementId, customData, scenarioId, listener)
            }, 300)
            return
        }

        focusRetryCounts.remove(placementId)
        val instance = adInstances[placementId]
        // loadAd creates the instance, and the wrapper calls showAd again on load, which then
        // finds it.
        if (instance == null) {
            LogFacade.warn(TAG, "showAd: No ad instance found for placementId=$placementId, loading first...")
            // 如果没有实例，先加载广告
            loadAd(activity, placementId, ShowAfterLoadListener(listener, activity, placementId, customData, scenarioId))
            return
        }

        // 存储当前 Activity 引用
        instance.currentActivity = WeakReference(activity)
        
        // 显示前确保窗口可交互
        activity.window?.decorView?.isClickable = true
        // The WeakReference stored above lets the play-start and play-failed callbacks reach this
        // activity's window without keeping it alive.
        activity.window?.decorView?.isFocusable = true
        activity.window?.decorView?.isFocusableInTouchMode = true
        activity.window?.setBackgroundDrawableResource(android.R.color.white)
        
        // If a load is already running, loadAd only swaps in the retry wrapper, so that load's
        // success triggers the show.
        if (!instance.rewardVideoAd.isAdReady) {
            LogFacade.warn(TAG, "showAd: Ad not ready for placementId=$placementId, loading...")
            // 广告未准备好，加载并显示
            loadAd(activity, placementId, ShowAfterLoadRetryListener(listener, activity, placementId, customData, scenarioId))
            return
        }

        if (scenarioId != null) {
            LogFacade.debug(TAG, "Entering ad scenario: placementId=$placementId, scenarioId=$scenarioId")
            ATRewardVideoAd.entryAdScenario(placementId, scenarioId)
        }

        val showConfig = ATShowConfig.Builder()
            .apply {
                if (scenarioId != null) {
                    scenarioId(scenarioId)
                }
                if (customData != null) {
                    showCustomExt(JsonUtils.toJson(customData))
                }
            }
            .build()


        LogFacade.debug(TAG, "Showing ad for placementId=$placementId customData=${JsonUtils.toJson(customData)}")
        instance.rewardVideoAd.show(activity, showConfig)
    }

    /**
     * Every method has an empty default, so any event an implementer does not override is dropped.
     */
    interface AdEventListener {
        fun onLoaded() {}
        fun onLoadFailed(error: AdError) {}
        fun onReward(adInfo: ATAdInfo) {}
        fun onPlayStart(adInfo: ATAdInfo) {}
        fun onPlayFailed(error: AdError, adInfo: ATAdInfo) {}
        fun onClosed(adInfo: ATAdInfo) {}
        fun onPlayClicked(adInfo: ATAdInfo) {}
        fun onPlayEnd(adInfo: ATAdInfo) {}
    }

    /**
     * 安全地显示广告（检查 Activity 状态）
     */
    private fun showAdIfActive(
        activity: Activity,
        placementId: String,
        customData: Map<String, Any?>?,
        scenarioId: String?,
        listener: AdEventListener?
    ) {
        // Guards the delayed focus retry against an activity that finished during the wait. A
        // skipped retry leaves its count in focusRetryCounts.
        if (!activity.isFinishing && !activity.isDestroyed) {
            showAd(activity, placementId, customData, scenarioId, listener)
        }
    }

    /**
     * 清理广告实例
     */
    fun clearAdInstances() {
        LogFacade.debug(TAG, "Clearing all ad instances")
        // pendingTasks and focusRetryCounts keep their entries.
        adInstances.clear()
    }

    /**
     * 检查广告是否准备好
     */
    fun isAdReady2(placementId: String): Boolean {
        // False when no instance exists or its ad is not ready.
        return adInstances[placementId]?.rewardVideoAd?.isAdReady ?: false
    }
}
