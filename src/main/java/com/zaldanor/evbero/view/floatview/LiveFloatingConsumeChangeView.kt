package com.zaldanor.evbero.view.floatview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.task.MainThread
import app.util.DensityUtils
import com.core.common.utils.SpannableUtils
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.view.publicscreen.adapter.ChatMessageFormatter

/**
 * Banner of a consumption-ranking change (consume_online_change / consume_week_change): the
 * message slides in from the right, rests, slides out to the left by the given distance and then
 * reports END (2). It needs no image and takes no taps.
 */
class LiveFloatingConsumeChangeView : RelativeLayout {

    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 13f
        gravity = Gravity.CENTER_VERTICAL
        isSingleLine = true
        isSelected = true
        marqueeRepeatLimit = -1
        setPadding(DensityUtils.dp(12), 0, DensityUtils.dp(12), 0)
        background = GradientDrawable().apply {
            cornerRadius = DensityUtils.dp(27).toFloat()
            setColor(Color.parseColor("#B35B2CA8"))
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun startEnterAnimation(
        msgBean: NorviTraChatMsgBean,
        distance: Int,
        roomInfo: NorviTraRoomInfoBean?,
        end: (Int) -> Unit
    ) {
        // Without room info nothing is shown, like the other banners.
        roomInfo ?: return
        visibility = View.VISIBLE
        // "(diamond icon)" markers become the coin icon, as in the other banners.
        val parts = msgBean.text?.split("(diamond icon)")
        if (parts != null && parts.size > 1) {
            val builder = SpannableStringBuilder()
            parts.forEachIndexed { i, part ->
                builder.append(part)
                if (i < parts.size - 1) {
                    ContextCompat.getDrawable(context, SpannableUtils.getDefaultResId())?.let {
                        builder.append(ChatMessageFormatter.createDrawableSpan(it, 14, 14))
                    }
                }
            }
            textView.text = builder
        } else {
            textView.text = msgBean.text
        }
        val animatorIn = ObjectAnimator.ofFloat(textView, "translationX", distance.toFloat(), 0f).setDuration(1200)
        animatorIn.interpolator = AccelerateDecelerateInterpolator()
        val animatorOut = ObjectAnimator.ofFloat(textView, "translationX", 0f, -distance.toFloat()).setDuration(1200)
        animatorOut.interpolator = AccelerateInterpolator()
        val animSet = AnimatorSet()
        animSet.play(animatorIn)
        animSet.play(animatorOut).after(6000L)
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                end(2)
            }
        })
        animSet.start()
        MainThread.runDelayedOnMain(1200) { textView.ellipsize = TextUtils.TruncateAt.MARQUEE }
    }
}
