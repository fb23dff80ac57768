/*
 * Shows the insufficient-balance prompt during a 1v1 live session. Callers must use initData,
 * which stores the session details and then runs initView. initView logs the popup exposure and
 * sets the description, using 10sp past seven characters and 18sp otherwise. It then applies
 * dark-theme colours, makes the whole card open the payment route and a renewal dialog, and starts
 * a one-second countdown. When 15 seconds remain, the callback receives LIVE_NO_COIN_POP.
 * Detaching the view cancels the timer.
 */
package com.quararo.iwee.live.view

import analytics.EventTracker
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import app.resources2.LayoutRes
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LiveNoCoinBinding
import com.core.common.utils.CommonUtils
import router.Router

class LiveNoCoinNewView : ConstraintLayout {
    /**
     * This is a length in seconds. initData overwrites the default of 60 before the timer is
     * built.
     */
    private var countDown: Int = 60
    private var desc: String? = null
    private var targetId: String? = null
    private var isFromMatch: Boolean = false
    private var liveId: String? = null
    private var countDownTimer: CountDownTimer? = null
    private var mCallback: ((type: Int) -> Unit)? = null

    companion object {
        /**
         * This is the only type code passed to mCallback, sent when the countdown reaches 15
         * seconds.
         */
        const val LIVE_NO_COIN_POP = 1
    }

    private var binding: LiveNoCoinBinding? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        val view: View =
            View.inflate(context, LayoutRes.view_live_no_coin, this)
        binding = LiveNoCoinBinding.bind(view);
    }

    private fun initView() {
        // isFromMatch chooses between the match page and the link page. The chosen ids feed the
        // exposure event, the click event and the payment route parameters.
        val pageId = if (isFromMatch) {
            "1v1_match_page"
        } else {
            "1v1_link_page"
        }
        val pageName = if (isFromMatch) {
            "1v1匹配页"
        } else {
            "1v1连麦页"
        }
        val popupId = "Insufficient_balance_tips"
        val popupName = "余额不足提示"
        EventTracker.trackPopupExpose(
            title = pageId,
            titleCN = pageName,
            commonPopupPosition = "center",
            commonPopupType = popupId
        )

        //内容
        binding?.descText?.text = desc
        //设置字体大小
        binding?.descText?.textSize = if ((desc?.length ?: 0) > 7) 10f else 18f
        // Only the dark theme overrides these colours. The light theme keeps the colours from the
        // layout.
        if (CommonUtils.isDarkTheme()) {
            binding?.titleText?.setTextColor(Color.parseColor("#FFFFFF"))
            binding?.countDownText?.setTextColor(Color.parseColor("#FFFFFF"))
            binding?.confirmText?.setTextColor(Color.parseColor("#000000"))
        }
        // The listener sits on the root, so a tap anywhere on the card counts. Each tap logs a
        // click, navigates to the payment page and also shows the renewal dialog.
        binding?.root?.setOnClickListener {
            val buttonId = "top_up"
            val buttonName = "去充值"
            EventTracker.trackAppClick(
                title = pageId,
                titleCN = pageName,
                elementContent = buttonId,
                elementContentCN = buttonName,
                targetUserId = targetId,
                extraParams = {
                    it["live_id"] = "$liveId"
                }
            )
            //需要多传一个liveId
            Router.navigate("/pay/sensors_scene/common") {
                withParam(
                    key = "scene",
                    value = ChatSourceType.VIDEO.value
                )
                withParam(
                    key = "referScene",
                    value = PromptScene.RENEWAL_RECHARGE.value
                )
                withParam(
                    key = "title",
                    value = pageId
                )
                withParam(
                    key = "titleCn",
                    value = pageName
                )
                withParam(
                    key = "targetId",
                    value = targetId
                )
                withParam(
                    key = "liveId",
                    value = liveId
                )
            }
            Router.showDialog("/pay/showCommonDialog", "action" to "renew_in_video")
        }
        // The timer is built only once. A later initData call restarts this same timer with its
        // first duration, even if countDown has changed.
        countDownTimer ?: run {
            // For example, a countDown of 60 gives 60000 ms with ticks every 1000 ms.
            countDownTimer = object : CountDownTimer((countDown * 1000).toLong(), 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 14999 ms left is shown as "14s".
                    binding?.countDownText?.text = "${millisUntilFinished / 1000}s"
                    // The callback fires on a tick whose remaining time truncates to exactly 15
                    // seconds. A countDown below 16 never reaches such a tick.
                    if (millisUntilFinished / 1000 == 15L) {
                        mCallback?.invoke(LIVE_NO_COIN_POP)
                    }
                }

                // Nothing happens at the end, so the last shown value stays on screen.
                override fun onFinish() {
                }
            }
        }
        countDownTimer?.start()
    }

    fun initData(
        countDown: Int,
        targetId: String?,
        isFromMatch: Boolean,
        liveId: String?,
        desc: String?,
        mCallback: ((type: Int) -> Unit)? = null
    ) {
        this.countDown = countDown
        this.desc = desc
        this.targetId = targetId
        this.isFromMatch = isFromMatch
        this.liveId = liveId
        this.mCallback = mCallback
        // initView reads every field above, so the fields must be set before it is called.
        initView()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the ticks, so neither text updates nor the callback happen after the
        // view leaves the window.
        countDownTimer?.cancel()
    }
}
