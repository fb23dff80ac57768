/*
 * Shows an avatar in a ConstraintLayout and can add a live badge, a looping SVGA effect and a
 * pulsing scale animation on the avatar. showLiveStatus stores the mode, chooses the badge text
 * and background, and starts both effects. stopLiveStatus cancels the pulse and hides the badge
 * and effect. The stored mode lets onAttachedToWindow restart the same styling after the view is
 * reattached.
 */
package com.core.uikit.view

import image.ImageLoader
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.refresh.DrawableResIds
import app.refresh.LayoutRes
import app.refresh.StringResIds
import com.core.common.utils.CommonUtils
import databinding.HeadSpreadBinding

class UikitHeadSpreadView : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The layout is inflated into this view on first access, so the first call to any method that
     * uses binding creates the children.
     */
    private val binding by lazy {
        HeadSpreadBinding.bind(inflate(context, LayoutRes.uikit_head_spread_view, this))
    }

    /**
     * room模式
     */
    private var roomMode = 0

    /**
     * Grows the avatar to 110% around its centre over 500 ms, then reverses forever, so one full
     * pulse takes 1000 ms.
     */
    private val scaleAnimation by lazy {
        val scaleAnimation = ScaleAnimation(
            1f, 1.1f,  // 起始的X方向上的尺寸和目标的X方向上的尺寸
            1f, 1.1f,  // 起始的Y方向上的尺寸和目标的Y方向上的尺寸
            Animation.RELATIVE_TO_SELF, .5f,
            Animation.RELATIVE_TO_SELF, .5f
        )
        //动画执行时间
        scaleAnimation.duration = 500
        scaleAnimation.repeatMode = Animation.REVERSE

        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when the effect was left visible, and reuses the last stored mode so the
        // text and background match what was shown before.
        if (binding?.svgaLiveStatus?.visibility == View.VISIBLE) {
            showLiveStatus(roomMode)
        }
    }


    fun setHeadUrl(headUrl: String?) {
        binding?.ivHead?.apply {
            visibility = View.VISIBLE
            ImageLoader.load(this, headUrl)
        }
    }

    /**
     * 显示头像扩散的样式
     */
    fun showLiveStatus(mode: Int? = null) {
        // A null mode is stored as 0, which takes the else branch below.
        this.roomMode = mode ?: 0
        binding?.apply {
            tvLiveStatus.visibility = View.VISIBLE
            // Mode 4 shows the fixed text LIVE on the live background. Mode 5 uses its own string.
            // Any other value, including 0, uses the default string. Mode 5 and the default both
            // use the room background.
            when (roomMode) {
                4 -> {
                    tvLiveStatus.text = String.format("LIVE")
                    tvLiveStatus.setBackgroundResource(DrawableResIds.uikit_bg_live_status)
                }

                5 -> {
                    tvLiveStatus.text =
                        CommonUtils.getAppContext().getString(StringResIds.uikit_head_spread_status_mode5)
                    tvLiveStatus.setBackgroundResource(DrawableResIds.uikit_bg_room_status)
                }

                else -> {
                    tvLiveStatus.text =
                        CommonUtils.getAppContext().getString(StringResIds.uikit_head_spread_status)
                    tvLiveStatus.setBackgroundResource(DrawableResIds.uikit_bg_room_status)
                }
            }
            svgaLiveStatus.visibility = VISIBLE
            svgaLiveStatus.setmLoops(-1)
            svgaLiveStatus.showEffect("svg_live_status.svga")
            // The same lazily created animation is reused on every call, and stopLiveStatus
            // cancels that same instance.
            ivHead.startAnimation(scaleAnimation)
        }
    }

    /**
     * 隐藏头像扩散的样式
     */
    fun stopLiveStatus() {
        // The avatar stays visible and roomMode is kept. A later showLiveStatus call without an
        // argument resets the mode to 0.
        scaleAnimation?.cancel()
        binding?.tvLiveStatus?.visibility = View.GONE
        binding?.svgaLiveStatus?.visibility = View.GONE
        binding?.svgaLiveStatus?.stopEffect()
    }

}
