/*
 * Shows a floating ranking-change banner. startEnterAnimation fills the avatar, icon, rank and
 * message, starts a looping effect after 700 ms, and runs a scale-in then fade-out animator set on
 * the background. Between 0.7 s and 6.7 s after it starts, a left or up drag intercepts the touch,
 * cancels that set and slides the content off screen. Both endings go through exit, which stops
 * the effect, hides the view and passes state 2 to the callback given to startEnterAnimation.
 */
package com.zaldanor.evbero.view.floatview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.permission.safeGetListItem
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.view.publicscreen.adapter.ChatMessageFormatter
import databinding.RankingChangeBinding
import app.ui.LocalizationUtils
import image.ImageLoader
import app.party.room.DrawableIds
import app.fragment2.ScreenUtils
import app.task.MainThread.runDelayedOnMain
import app.util.DensityUtils
import java.util.Locale

class LiveFloatingRankingChangeView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var mBinding: RankingChangeBinding? = RankingChangeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Set on each show; exit invokes it with 2.
     */
    private var callback: ((state: Int) -> Unit)? = null
    /**
     * True once a swipe has started dismissal, reset on each show; it stops the enter set's end
     * listener from calling exit a second time when the swipe cancels that set.
     */
    private var hasScroll = false
    private var animSet: AnimatorSet? = null
    /**
     * Show start time in ms, used to bound the window in which swipes count.
     */
    private var initTime: Long = 0
    /**
     * Touch-down position that each move is measured against.
     */
    private var lastX = 0f
    private var lastY = 0f

    private fun exit() {
        mBinding?.svgaEffect?.stopEffect()
        visibility = View.GONE
        callback?.invoke(2)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moved left or up: down at x=300 then a move at x=100
                // gives x=200.
                val x = lastX - ev.x
                val y = lastY - ev.y
                val t = System.currentTimeMillis() - initTime
                // Only one swipe per show, and only between 700 ms and 6700 ms after the show
                // starts.
                if (!hasScroll && t > 0.7 * 1000 && t < 6.7 * 1000) {
                    // Either distance must pass 50dp; right or down drags give negative values and
                    // never qualify.
                    if (x > DensityUtils.dp(50) || y > DensityUtils.dp(50)) {
                        hasScroll = true
                        // Cancelling ends the enter set, but hasScroll is already true, so its
                        // listener skips exit.
                        animSet?.cancel()
                        // The larger distance picks the direction: horizontal slides the content a
                        // full screen width left over 600 ms; vertical moves it from its current y
                        // (65dp if unknown) to -200dp over 400 ms.
                        val animator = if (x > y) ObjectAnimator.ofFloat(
                            mBinding?.contentLayout,
                            "translationX",
                            0f,
                            -ScreenUtils.getScreenWidth(context).toFloat()
                        )
                            .setDuration(600) else ObjectAnimator.ofFloat(
                            mBinding?.contentLayout,
                            "translationY",
                            mBinding?.contentLayout?.y
                                ?: DensityUtils.dp(65).toFloat(),
                            -DensityUtils.dp(200).toFloat()
                        )
                            .setDuration(400)
                        animator.interpolator = AccelerateInterpolator()
                        animator.start()
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                exit()
                            }
                        })
                        // Returning true takes over the rest of the gesture from the children.
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * A null roomInfo returns at once, so nothing is shown and end is never called.
     */
    fun startEnterAnimation(
        msgBean: NorviTraChatMsgBean,
        bitmap: Bitmap,
        time: Int,
        roomInfo: NorviTraRoomInfoBean?,
        end: (state: Int) -> Unit
    ) {
        if (roomInfo == null) {
            return
        }
        // Resets per-show state, since the same view is reused for later messages.
        callback = end
        hasScroll = false
        initTime = System.currentTimeMillis()
        visibility = View.VISIBLE
        // Clears any offset left by a previous swipe-out.
        mBinding?.contentLayout?.translationX = 0f
        mBinding?.contentLayout?.translationY = 0f
        mBinding?.ivRanking?.setImageBitmap(bitmap)
        //头像
        ImageLoader.loadImage(
            mBinding?.ivAvatar,
            msgBean.sendMember?.avatar,
            DrawableIds.avatarPlaceholder
        )
        // The icon is loaded only when the app locale's language gives a non-null localized value.
        val locale: Locale = CommonUtils.getAppContext().resources.configuration.locale
        if (LocalizationUtils.localize(locale.language, msgBean.show_icon) != null) {
            val iconStr = LocalizationUtils.localize(locale.language, msgBean.show_icon)
            ImageLoader.loadImage(mBinding?.ivIcon, iconStr)
        }

        //排行榜
        mBinding?.ivRanking?.setOnClickListener {
        }
        //名次
        mBinding?.tvRank?.text = "No " + msgBean.show_num

        val spannableStringBuilder = SpannableStringBuilder()
        //消息的分割符（钻石图标的占位文字）
        val splitWord = "(diamond icon)"
        //消息
        val splitCount = msgBean.text?.split(splitWord)
        val splitSize = splitCount?.size ?: 0
        if (splitSize > 1) {
            for (i in 0 until splitSize) {
                spannableStringBuilder.append(
                    splitCount!!.safeGetListItem(i)
                )
                // Spans go only between pieces, so a text with n pieces gets n-1 icons; an icon is
                // skipped if the drawable cannot be loaded.
                if (i < splitSize - 1) {
                    val diamondDrawable =
                        ContextCompat.getDrawable(
                            context,
                            SpannableUtils.getDefaultResId()
                        )
                    if (diamondDrawable != null) {
                        val diamondSpan =
                            ChatMessageFormatter.createDrawableSpan(diamondDrawable, 14, 14)
                        spannableStringBuilder.append(diamondSpan)
                    }
                }
            }
        }
        // Null text gives size 0 and text with no placeholder gives size 1; both show the raw
        // text.
        if (splitSize <= 1) {
            mBinding?.tvMessage?.text = msgBean.text
        } else {
            // If setting the spanned text throws, the raw text is shown instead.
            try {
                mBinding?.tvMessage?.text = spannableStringBuilder
            } catch (e: Exception) {
                mBinding?.tvMessage?.text = msgBean.text
            }
        }

        mBinding?.tvMessage?.ellipsize = TextUtils.TruncateAt.MARQUEE

        //svga的宽高适配
        mBinding?.svgaEffect?.let { svga ->
            svga.layoutParams?.let {
                // Square effect area whose side is the screen width.
                it.width = ScreenUtils.getScreenWidth(context)
                it.height = ScreenUtils.getScreenWidth(context)
            }
        }
        // The effect starts 700 ms in, when swipes begin to count; exit stops it.
        runDelayedOnMain(700) {
            mBinding?.svgaEffect?.setmLoops(-1)
            mBinding?.svgaEffect?.showEffectDrawable("live_match_video_call_title.svga", null, null, null)
        }


        mBinding?.bgLayout?.let { bgLayout ->
            animSet = AnimatorSet()
            // Background shrinks 0.8 to 0.4 in 300 ms, then grows 0.4 to 1 in 400 ms, ending about
            // 700 ms in.
            val scaleX = ObjectAnimator.ofFloat(bgLayout, "scaleX", 0.8f, 0.4f).setDuration(300)
            val scaleY = ObjectAnimator.ofFloat(bgLayout, "scaleY", 0.8f, 0.4f).setDuration(300)
            animSet?.play(scaleX)
            animSet?.play(scaleY)

            val scaleXIn = ObjectAnimator.ofFloat(bgLayout, "scaleX", 0.4f, 1f).setDuration(400)
            val scaleYIn = ObjectAnimator.ofFloat(bgLayout, "scaleY", 0.4f, 1f).setDuration(400)
            animSet?.play(scaleXIn)?.after(scaleX)
            animSet?.play(scaleYIn)?.after(scaleY)


            val alphaOut = ObjectAnimator.ofFloat(bgLayout, "alpha", 1f, 0f).setDuration(500)
            alphaOut.interpolator = DecelerateInterpolator()
            // The fade waits for both the grow step and a 6000 ms delay from the set start, so it
            // runs from 6000 to 6500 ms, inside the swipe window.
            animSet?.play(alphaOut)?.after(scaleXIn)?.after(6 * 1000L)
            animSet?.start()

            // The set ends after the fade or when a swipe cancels it; exit runs here only if no
            // swipe did so.
            animSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!hasScroll)
                        exit()
                }
            })
        }

    }

}
