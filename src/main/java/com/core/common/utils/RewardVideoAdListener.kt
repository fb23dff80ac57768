/*
 * Receives the ad SDK's rewarded-video callbacks for one placement, updates the shared AdInstance,
 * and forwards each event to that instance's current AdEventListener. A load failure schedules up
 * to three delayed reloads, and a successful load resets the retry count. Play start, play failure
 * and close each call TopOnRewardAdManager.loadAd again, so a new ad is requested around every
 * showing. Play failure and close also cancel any runnable stored in pendingTasks and drop the
 * activity reference that showAd stored.
 */
package com.core.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.secmtp.sdk.core.api.ATAdInfo
import com.secmtp.sdk.core.api.AdError
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoListener
import app.log2.LogFacade
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * A new instance is attached each time loadAd actually starts a load, and every reload it triggers
 * reuses the context held here.
 */
class RewardVideoAdListener(
    private val adInstance: TopOnRewardAdManager.AdInstance,
    private val placementId: String,
    private val context: Context
) : ATRewardVideoListener{
    override fun onReward(entity: ATAdInfo) {
        LogFacade.info(TopOnRewardAdManager.TAG, "onReward: placementId=$placementId")
        adInstance.listener?.onReward(entity)
    }

    override fun onRewardedVideoAdClosed(entity: ATAdInfo) {
        adInstance.isShowing = false
        LogFacade.info(TopOnRewardAdManager.TAG, "onRewardedVideoAdClosed: placementId=$placementId")
        
        // 取消待处理的延迟任务
        TopOnRewardAdManager.pendingTasks[placementId]?.let { pendingTask ->
            TopOnRewardAdManager.mainHandler.removeCallbacks(pendingTask)
            TopOnRewardAdManager.pendingTasks.remove(placementId)
        }
        
        adInstance.currentActivity = null
        // The reload comes after the listener is told and reuses the instance's listener and
        // customData. If the preload started at play start is still running, loadAd only refreshes
        // those two fields and returns.
        adInstance.listener?.onClosed(entity)
        // 关闭后自动加载下一个广告
        TopOnRewardAdManager.loadAd(context, placementId, adInstance.listener, adInstance.customData)
    }

    override fun onRewardedVideoAdFailed(error: AdError) {
        // Cleared first so the reload scheduled below is not rejected by loadAd's isLoading guard.
        adInstance.isLoading = false
        LogFacade.warn(TopOnRewardAdManager.TAG, "onRewardedVideoAdFailed: placementId=$placementId, error=${error.code} ${error.desc}")
        adInstance.listener?.onLoadFailed(error)
        
        // 指数退避重试策略
        if (adInstance.retryAttempt < TopOnRewardAdManager.MAX_RETRY_ATTEMPT) {
            // Delay is 2^retryAttempt seconds, capped at 8, so attempts 1, 2 and 3 wait 2000, 4000
            // and 8000 ms. After the third failure retryAttempt stays at 3 until a successful load
            // resets it, so later failures do not retry.
            adInstance.retryAttempt++
            val delay = TimeUnit.SECONDS.toMillis(
                2.0.pow(minOf(TopOnRewardAdManager.MAX_RETRY_ATTEMPT, adInstance.retryAttempt))
                    .toLong()
                    .coerceAtMost(8L)
            )
            LogFacade.debug(TopOnRewardAdManager.TAG, "Retrying load after ${delay}ms, attempt=${adInstance.retryAttempt}")
            
            // Posted through a new main-looper Handler and not recorded in pendingTasks, so the
            // cancellation in the close and play-failed callbacks does not remove it.
            Handler(Looper.getMainLooper()).postDelayed({
                TopOnRewardAdManager.loadAd(context, placementId, adInstance.listener, adInstance.customData)
            }, delay)
        } else {
            LogFacade.warn(TopOnRewardAdManager.TAG, "Max retry attempts reached for placementId=$placementId")
        }
    }

    override fun onRewardedVideoAdLoaded() {
        adInstance.isLoading = false
        // Resetting gives the next run of failures a fresh set of three retries.
        adInstance.retryAttempt = 0
        LogFacade.info(TopOnRewardAdManager.TAG, "onRewardedVideoAdLoaded: placementId=$placementId")
        adInstance.listener?.onLoaded()
    }

    override fun onRewardedVideoAdPlayClicked(entity: ATAdInfo) {
        LogFacade.info(TopOnRewardAdManager.TAG, "onRewardedVideoAdPlayClicked: placementId=$placementId")
        adInstance.listener?.onPlayClicked(entity)
    }

    override fun onRewardedVideoAdPlayEnd(entity: ATAdInfo) {
        LogFacade.info(TopOnRewardAdManager.TAG, "onRewardedVideoAdPlayEnd: placementId=$placementId")
        adInstance.listener?.onPlayEnd(entity)
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError, entity: ATAdInfo) {
        adInstance.isShowing = false
        LogFacade.warn(TopOnRewardAdManager.TAG, "onRewardedVideoAdPlayFailed: placementId=$placementId, error=${error.code}")
        
        // 取消待处理的延迟任务
        TopOnRewardAdManager.pendingTasks[placementId]?.let { pendingTask ->
            TopOnRewardAdManager.mainHandler.removeCallbacks(pendingTask)
            TopOnRewardAdManager.pendingTasks.remove(placementId)
        }
        
        // 清理 Window 状态
        adInstance.currentActivity?.get()?.let { activity ->
            activity.window?.setBackgroundDrawableResource(android.R.color.white)
            activity.window?.decorView?.requestFocus()
        }
        // The window reset above uses the activity showAd stored. Then the reference is cleared,
        // the listener is notified, and a new load is requested, as after a close.
        adInstance.currentActivity = null
        
        adInstance.listener?.onPlayFailed(error, entity)
        // 播放失败后也尝试加载下一个广告
        TopOnRewardAdManager.loadAd(context, placementId, adInstance.listener, adInstance.customData)
    }

    override fun onRewardedVideoAdPlayStart(entity: ATAdInfo) {
        adInstance.isShowing = true
        LogFacade.info(TopOnRewardAdManager.TAG, "onRewardedVideoAdPlayStart: placementId=$placementId, networkName=${entity.networkName}, adSourceId=${entity.adsourceId}")
        // 确保广告显示时 Window 已准备好接收触摸事件
        adInstance.currentActivity?.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // 确保 Activity 窗口可以接收触摸事件
                activity.window?.decorView?.requestFocus()
                // The decor view is made focusable and clickable again only for a live activity,
                // and the resulting focus state is logged.
                activity.window?.decorView?.isClickable = true
                activity.window?.decorView?.isFocusable = true
                activity.window?.decorView?.isFocusableInTouchMode = true
                activity.window?.setBackgroundDrawableResource(android.R.color.white)
                // 检查窗口状态
                val hasFocus = activity.hasWindowFocus()
                val isClickable = activity.window?.decorView?.isClickable
                LogFacade.debug(TopOnRewardAdManager.TAG, "Window state: hasFocus=$hasFocus, isClickable=$isClickable")
            }
        }
        // Preloading during playback lets the next ad be ready at close. The close handler's
        // loadAd then either finds isLoading set or starts another load.
        adInstance.listener?.onPlayStart(entity)
        // 开始播放后预加载下一个广告
        TopOnRewardAdManager.loadAd(context, placementId, adInstance.listener, adInstance.customData)
    }
}
