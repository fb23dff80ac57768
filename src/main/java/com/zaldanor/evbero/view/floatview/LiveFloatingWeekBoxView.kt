/*
 * Shows a floating banner that slides a sender's avatar, name, rank icon and message in from the
 * right, holds it, then slides it out to the left, with an optional seconds countdown on the
 * action text. startEnterAnimation fills the views and builds one AnimatorSet for the whole run.
 * During the hold, onInterceptTouchEvent lets a swipe fling the banner away instead. Either path
 * ends in exit(), which hides the view, stops the countdown and reports 2 to the callback.
 * hasScroll and initTime link the two paths: one sets them and the other reads them.
 */
package com.zaldanor.evbero.view.floatview

import user.UserManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import databinding.LiveFloatingWeekBoxBinding
import image.ImageLoader
import kotlin.math.roundToInt
import app.party.room.DrawableIds
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.fragment2.ScreenUtils
import app.task.MainThread
import app.im2.ServerTime
import app.util.DensityUtils

/**
 *直播间浮动宝箱
 */
class LiveFloatingWeekBoxView : RelativeLayout {

    private var mBinding: LiveFloatingWeekBoxBinding? = LiveFloatingWeekBoxBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so a swipe can cancel the scheduled slide-out before flinging the banner away.
     */
    private var animSet: AnimatorSet? = null
    /**
     * Set once a fling starts. It blocks a second fling and stops the set's end listener from
     * calling exit() as well.
     */
    private var hasScroll = false
    private var lastX = 0f
    private var lastY = 0f
    private var countDownTimer: CountDownTimer? = null
    /**
     * Start time of the current run; swipes are only accepted inside a time window measured from
     * it.
     */
    private var initTime = 0L
    /**
     * Receives 1 when the banner is clicked through and 2 when it leaves the screen.
     */
    private var callback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private fun exit() {
        visibility = GONE
        countDownTimer?.cancel()
        callback?.invoke(2)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // dx is positive for a leftward move and dy for an upward one, so only left or up
                // swipes past 50dp qualify.
                val dx = lastX - ev.x
                val dy = lastY - ev.y
                // The window runs from 1200 to 8600 ms, so swipes count only between the end of
                // the slide-in and the start of the slide-out.
                val duration = System.currentTimeMillis() - initTime
                if (!hasScroll
                    && duration > 1200
                    && duration < 1200 + 7200 + 200
                    && (dx > DensityUtils.dp2px(50) || dy > DensityUtils.dp2px(50))) {
                    hasScroll = true
                    animSet?.cancel()
                    // The larger component picks the direction. For example, dx=80dp and dy=10dp
                    // flings the banner off the left edge in 600 ms; otherwise it rises to -200dp
                    // in 400 ms.
                    val animator = if (dx > dy) {
                        ObjectAnimator.ofFloat(mBinding?.container, "translationX", 0f, -ScreenUtils.getScreenWidth(context).toFloat())
                            .setDuration(600)
                    } else {
                        ObjectAnimator.ofFloat(mBinding?.container, "translationY", (mBinding?.container?.y ?: DensityUtils.dp2px(65)).toFloat(), -DensityUtils.dp2px(200).toFloat())
                            .setDuration(400)
                    }
                    animator.interpolator = AccelerateInterpolator()
                    animator.start()
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            exit()
                        }
                    })
                    // Returning true takes the gesture away from the children, so a fling never
                    // also counts as a click.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun startEnterAnimation(
        msgBean: NorviTraChatMsgBean,
        bitmap: Bitmap,
        slideDistance: Int,
        bean: NorviTraRoomInfoBean?,
        end: ((type: Int) -> Unit)
    ) {
        // With no room info, nothing is shown and the callback is not stored.
        if (bean == null) return
        callback = end
        hasScroll = false
        initTime = System.currentTimeMillis()
        visibility = VISIBLE
        ImageLoader.display(mBinding?.avatar, msgBean.sendMember?.avatar, DrawableIds.DEFAULT_AVATAR)
        val isAnchor = bean.owner_member?.id == UserManager.instance.user.id
        val isCurRoom = bean.live_id == msgBean.live_room?.live_id
        mBinding?.clickArea?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EvbeRoHelper.logger.i(TAG, "onNoDoubleClick ::")
                // Click-through fires only when the user is not the room owner and the message
                // comes from a different room.
                if (!isAnchor && !isCurRoom) {
                    end(1)
                }
            }
        })
        // Resets any upward offset left by an earlier vertical fling.
        mBinding?.container?.translationY = 0f
        val jumpInAnimator = ObjectAnimator.ofFloat(mBinding?.container, "translationX",
            ScreenUtils.getScreenWidth(context).toFloat(), 0f).setDuration(1200)
        jumpInAnimator.interpolator = AccelerateDecelerateInterpolator()

        val jumpOutAnimator = ObjectAnimator.ofFloat(mBinding?.container, "translationX",
            0f, -slideDistance.toFloat()).setDuration(1200)
        jumpOutAnimator.interpolator = AccelerateInterpolator()
        animSet = AnimatorSet()
        animSet?.play(jumpInAnimator)
        // The slide-out starts 8600 ms after the set starts: 1200 ms of entry, then about 7400 ms
        // of hold.
        animSet?.play(jumpOutAnimator)?.after(1200 + 7200 + 200)
        animSet?.start()
        msgBean.sendMember?.nickname?.let {
            // Long names are cut to 10 characters plus "...", so "abcdefghijkl" becomes
            // "abcdefghij...".
            if (it.length > 10) {
                mBinding?.nameText?.text = it.substring(0, 10) + "..."
            } else {
                mBinding?.nameText?.text = it
            }
        }
        val rank = msgBean.sendMember?.audience_list_rank
        if (msgBean.sendMember == null || rank == null) {
            mBinding?.rankIcon?.visibility = GONE
        } else {
            // Only ranks 1 to 3 get an icon; any other rank hides it.
            when (rank) {
                1 -> {
                    mBinding?.rankIcon?.setImageResource(DrawableIds.RANK_1_ICON)
                    mBinding?.rankIcon?.visibility = VISIBLE
                }
                2 -> {
                    mBinding?.rankIcon?.setImageResource(DrawableIds.RANK_2_ICON)
                    mBinding?.rankIcon?.visibility = VISIBLE
                }
                3 -> {
                    mBinding?.rankIcon?.setImageResource(DrawableIds.RANK_3_ICON)
                    mBinding?.rankIcon?.visibility = VISIBLE
                }
                else -> {
                    mBinding?.rankIcon?.visibility = GONE
                }
            }
        }
        val builder = SpannableStringBuilder()
        msgBean.text?.let { text ->
            builder.append(msgBean.text)
            // Passes the marker text and a 14 by 14 size to SpannableUtils; the label is set only
            // when the message text is non-null.
            SpannableUtils.setDrawableSpan(CommonUtils.getAppContext(), builder, text, "(diamond icon)", SpannableUtils.getLevelResId(), 14, 14)
            mBinding?.messageText?.text = builder
        }
        // Stays empty unless click-through is allowed, so the countdown then shows the bare number
        // of seconds.
        var prefix = ""

        if (!isAnchor && !isCurRoom) {
            mBinding?.actionText?.background = AppCompatResources.getDrawable(CommonUtils.getAppContext(), DrawableIds.COUNTDOWN_BG)
            prefix = CommonUtils.getAppContext().getString(StringRes.WAIT_PREFIX)
            mBinding?.actionText?.text = prefix
        }

        msgBean.show_time?.let {
            val endTime = it.toLong()
            val currentTime = ServerTime.currentTimeMillis()
            // Adding 0.5 rounds half up. 4400 ms left gives 4 and 4600 ms gives 5. A past show
            // time such as -300 ms gives 0, so no countdown starts.
            val time = ((endTime - currentTime) / 1000.0 + 0.5).toInt()
            EvbeRoHelper.logger.i(TAG, "endTime=$time serverTime=$currentTime showTime=$endTime")
            if (time > 0) {
                mBinding?.actionText?.text = "$prefix${time}s"
                // Ticks once a second for the given number of seconds; onFinish leaves the last
                // tick's text in place.
                countDownTimer = object : CountDownTimer(time * 1000L, 1000) {
                    override fun onTick(l: Long) {
                        // Rounds the remaining milliseconds, so 2990 ms shows 3s.
                        val seconds = (l / 1000.0).roundToInt()
                        if (seconds > 0) {
                            mBinding?.actionText?.text = "$prefix${seconds}s"
                        } else {
                            mBinding?.actionText?.text = prefix
                        }

                    }

                    override fun onFinish() {

                    }
                }
                countDownTimer?.start()
            }
        }
        // Marquee scrolling is turned on once the 1200 ms slide-in has finished.
        MainThread.runDelayedOnMain(1200) { mBinding?.messageText?.ellipsize = TextUtils.TruncateAt.MARQUEE }
        // Runs when the set ends normally or when a swipe cancels it. The hasScroll check leaves a
        // swiped exit to the fling's own listener.
        animSet?.addListener(object :AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                EvbeRoHelper.logger.i(TAG, "onAnimationEnd end $hasScroll")
                if (!hasScroll) {
                    exit()
                }
            }
        })
    }

    companion object {

        const val TAG = "LiveFloatingWeekBoxView"
    }

}
