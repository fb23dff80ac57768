/*
 * Shows a slide-in banner with recharge progress taken from a MsgContent. While the target is not
 * met it shows a progress bar and "current/total" text, and once it is met it shows a reward icon
 * and "x count". initView starts the slide-in animation, stores the current value in storage and
 * starts a ten-second countdown in the caller's coroutine scope. When the countdown ends or the
 * close button is tapped, stopTimer hides the view and drops the job. Because initView returns
 * early while the view is visible, new content is ignored until the view has been hidden.
 */
package com.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.refresh.AnimResIds
import app.refresh.RefreshLogHolder
import com.core.common.bean.msg.MsgContent
import com.core.common.utils.CommonUtils
import com.core.common.utils.hideView
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.common.utils.showView
import databinding.RechargeActivityProgressBinding
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation.AppLinkType
import app.storage.StorageInitializer
import java.util.Locale

class RechargeActivityProgressView : FrameLayout {
    /**
     * Holds the running countdown. startTimer cancels any previous job before replacing it, so
     * only one countdown is tracked at a time, and stopTimer clears it.
     */
    private var timerJob: Job? = null
    val binding: RechargeActivityProgressBinding =
        RechargeActivityProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private var slideInAnim: Animation? = null
    
    /**
     * Wraps the optional lambdas in one AnimationListener, skipping any that are null. It replaces
     * whatever listener the animation already had.
     */
    private fun animationListenerAndCallBack(
        animation: Animation?, onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null, onAnimationRepeat: (() -> Unit)? = null
    ) {
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                onAnimationStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                onAnimationRepeat?.invoke()
            }
        })
    }

    fun initView(content: MsgContent?, scope: CoroutineScope) {
        // Returns early when there is no content or the banner is already showing, so repeated
        // calls during display do not restart the animation or the timer.
        if (content == null || visibility == View.VISIBLE) return
        try {
            slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.slideIn)
            // The view becomes visible only when the slide-in actually starts, through the
            // onAnimationStart callback.
            animationListenerAndCallBack(
                animation = slideInAnim,
                onAnimationStart = {
                    showView()
                }
            )
            // Rewinds the freshly loaded animation to its initial state before it is started on
            // this view.
            slideInAnim?.reset()
            startAnimation(slideInAnim)

            // Stores the current progress under a fixed key, or 0 when it is null.
            StorageInitializer.cache.putInt("PREF_KEY_RECHARGE_ACTIVITY_PROGRESS", content.current ?: 0)
            startTimer(scope)


            // In the branch below, the target counts as reached when current equals total or
            // exceeds it. A null total is compared as Int.MAX_VALUE, so it never passes the
            // "exceeds" test, but when both values are null they still match as equal and the
            // reward is shown.
            binding.tvContent.text = content.content
            
            // 判断是否达到目标
            if (content.current == content.total || (content.current ?: 0) > (content.total ?: Int.MAX_VALUE)) {
                // 显示奖励图标和数量
                binding.ivRewardIcon.showView()
                binding.tvRewardCount.showView()
                binding.progressRecharge.hideView()
                binding.tvProgress.hideView()
                
                // 设置奖励图标
                ImageLoader.loadImage(binding.ivRewardIcon, content.award_icon)
                
                // 设置奖励数量
                binding.tvRewardCount.text = String.format(Locale.getDefault(), "x%d", content.award_count ?: 0)
            } else {
                // 显示进度条和进度文字
                binding.ivRewardIcon.hideView()
                binding.tvRewardCount.hideView()
                // For example, current 3 and total 5 give a bar at 3 of 5 and the text "3/5". With
                // current 5 and a null total, the bar and text fall back to 5 of 100.
                binding.progressRecharge.showView()
                binding.tvProgress.showView()
                
                // 设置进度条（先设最大值，避免进度被默认最大值截断）
                binding.progressRecharge.max = content.total ?: 100
                binding.progressRecharge.progress = content.current ?: 0
                
                // 设置进度文字
                binding.tvProgress.text = String.format(
                    Locale.getDefault(),
                    "%d/%d",
                    content.current ?: 0,
                    content.total ?: 100
                )
            }
            
            // 设置点击事件
            binding.root.setOnNoDoubleClickListener {
                // Navigates only when h5_url is non-null, and it passes the application context
                // rather than this view's context.
                content.h5_url?.run {
                    CommonUtils.handleUrlAction(
                        context = CommonUtils.appContext,
                        linkType = AppLinkType.APP_URL.type,
                        url = this,
                        largeExternalWeb = "充值活动进度"
                    )
                }
            }
            
            // 关闭按钮点击事件
            binding.ivClose.setOnNoDoubleClickListener(
                onClick = {
                    stopTimer()
                })
            
        } catch (e: Exception) {
            // Any exception during setup is logged and swallowed. Steps that ran before the
            // failure, such as the animation, the stored value or the timer, stay in effect.
            RefreshLogHolder.getLogger().error(TAG, "Error initializing view: ${e.message}")
        }
    }

    /**
     * Every constructor delegates down to the four-argument one, so the binding is inflated once,
     * after the FrameLayout super call.
     */
    constructor(context: Context) : this(context, null)
    
    constructor(context: Context,attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context,attrs: AttributeSet?,defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context,attrs: AttributeSet?,defStyleAttr: Int,defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * Counts ten one-second delays, roughly ten seconds, and then hides the view. If the scope is
     * cancelled first, delay throws and stopTimer is never reached from here.
     */
    fun startTimer(scope: CoroutineScope) {
        timerJob?.cancel()
        timerJob = scope.launch {
            var remainingTime = 10
            while (remainingTime > 0) {
                RefreshLogHolder.getLogger().debug(TAG, "剩余: $remainingTime 秒")
                delay(1000)
                remainingTime--
            }
            RefreshLogHolder.getLogger().debug(TAG, "倒计时结束")
            stopTimer()
        }
    }

    /**
     * Hides first and then cancels. This runs from the close button, at the end of the countdown,
     * or from outside callers.
     */
    fun stopTimer() {
        hideView()
        timerJob?.cancel()
        timerJob = null
    }


    companion object {
        private const val TAG = "RechargeActivityProgressView"
    }

}
