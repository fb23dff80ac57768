/*
 * A RelativeLayout button that plays an SVGA effect over its icon when clicked and then settles on
 * an "after" icon. Drawables and sizes come from styled attributes at construction, and chainable
 * setters can change them later. setView stores the icons and installs the click handler, which
 * either starts SVGA playback or, with no asset name, calls showAfterScaleAnimation directly.
 * After a successful load, the internal callback hides the original icon and attaches
 * SvgaFinishCallback, so playback end and load failure both lead to showAfterScaleAnimation.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout
import databinding.EffectButtonBinding
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder
import app.refresh.StyleableRes

class UiKitSvgaEffectButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Public so that SvgaFinishCallback can log under the same tag as this button.
     */
    val TAG = this.javaClass.simpleName

    /**
     * Inflates the layout into this view the first time it is accessed, which happens in init, so
     * every child view exists before any setter runs.
     */
    private val binding by lazy { EffectButtonBinding.bind(inflate(context, LayoutRes.effect_button, this)) }
    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the view, so
     * the delayed tasks run on that thread.
     */
    private val mHandler = Handler()

    //SVGA加载成功后延迟多久隐藏原图标（毫秒）
    var hideBeforeIconMillis = 0L

    var showAfterIconMillis: Long = 900L 

    //showEffect 后延迟任务的等待时间（毫秒）
    var clickBackMillis: Long = 900L
    /**
     * Both icon ids start at 0 until setView sets them, and showAfterScaleAnimation treats
     * afterIcon == 0 as having no after icon.
     */
    private var beforeIcon = 0
    private var afterIcon = 0
    private var assetsName: String? = null
    private var withAfterAnim: Boolean = false
    private var listener: EffectButtonListener? = null

    /**
     * Shared by the click path and the one-argument showEffect, so every SVGA run started by this
     * button ends in showAfterScaleAnimation.
     */
    private val svgaAnimationCallback: UiKitSVGAImageView.SvgaCallback = object : UiKitSVGAImageView.SvgaCallback {
        override fun onSuccess(view: UiKitSVGAImageView) {

            RefreshLogHolder.getLogger().info(TAG, "SVGAAnimationCallback -> onSuccess ::")
            // With the default delay of 0 the hide still runs later on the handler, not inside
            // this callback.
            mHandler.postDelayed({ hideBeforeIcon(this@UiKitSvgaEffectButton) }, hideBeforeIconMillis)
            // Replacing the view's callback here means the finish event goes to SvgaFinishCallback
            // only after a successful load.
            view.callback = SvgaFinishCallback(this@UiKitSvgaEffectButton)
        }

        override fun onError() {

            RefreshLogHolder.getLogger().info(TAG, "SimpleSVGAAnimationCallback -> onError ::")
            // On a load failure the button skips the SVGA and goes straight to its final icon
            // state, so a click still changes the icon.
            showAfterScaleAnimation()
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.UiKitSvgaEffectButton, defStyleAttr, 0)
        //背景
        val buttonBackgroundDrawable = typedArray.getDrawable(StyleableRes.UiKitSvgaEffectButton_button_background_drawable)
        if (buttonBackgroundDrawable != null) {
            binding?.ivButtonBg?.background = buttonBackgroundDrawable
        }

        //按钮icon
        val buttonIcon: Drawable? = typedArray.getDrawable(StyleableRes.UiKitSvgaEffectButton_button_icon)
        if (buttonIcon != null) {
            binding?.ivButtonIcon?.setImageDrawable(buttonIcon)
        }

        //宽高
        val buttonIconWidth = typedArray.getDimension(StyleableRes.UiKitSvgaEffectButton_button_icon_width, 0f)
        val buttonIconHeight = typedArray.getDimension(StyleableRes.UiKitSvgaEffectButton_button_icon_height, 0f)
        // The icon is resized only when both dimensions are positive. A single positive value is
        // ignored.
        if (buttonIconWidth > 0f && buttonIconHeight > 0f) {
            binding?.ivButtonIcon?.run {
                layoutParams?.width = buttonIconWidth.toInt()
            }
            binding?.ivButtonIcon?.run {
                layoutParams?.height = buttonIconHeight.toInt()
            }
        }

        var buttonBgWidth = typedArray.getDimension(StyleableRes.UiKitSvgaEffectButton_button_bg_width, 0f)
        var buttonBgHeight = typedArray.getDimension(StyleableRes.UiKitSvgaEffectButton_button_bg_height, 0f)
        // The background is never smaller than the icon. With an icon of 40×40 and a background
        // attribute of 30×50, the background becomes 40×50.
        if (buttonBgWidth > 0 && buttonBgHeight > 0) {
            buttonBgWidth = if (buttonBgWidth < buttonIconWidth) {
                buttonIconWidth
            } else {
                buttonBgWidth
            }
            buttonBgHeight = if (buttonBgHeight < buttonIconHeight) {
                buttonIconHeight
            } else {
                buttonBgHeight
            }

            binding?.ivButtonBg?.run {
                layoutParams?.width = buttonBgWidth.toInt()
            }
            binding?.ivButtonBg?.run {
                layoutParams?.height = buttonBgHeight.toInt()
            }
        }

        var buttonWidth = typedArray.getDimension(StyleableRes.UiKitSvgaEffectButton_button_width, 0f)
        var buttonHeight = typedArray.getDimension(StyleableRes.UiKitSvgaEffectButton_button_height, 0f)

        // The container is never smaller than the background. If the background attributes were
        // absent, buttonBgWidth and buttonBgHeight are still 0, so the container keeps its own
        // attribute values.
        if (buttonWidth > 0 && buttonHeight > 0) {
            buttonWidth = if (buttonWidth < buttonBgWidth) {
                buttonBgWidth
            } else {
                buttonWidth
            }
            buttonHeight = if (buttonHeight < buttonBgHeight) {
                buttonBgHeight
            } else {
                buttonHeight
            }
            binding?.customContainer?.run {
                layoutParams?.width = buttonWidth.toInt()
            }
            binding?.customContainer?.run {
                layoutParams?.height = buttonHeight.toInt()
            }
        }

        RefreshLogHolder.getLogger().info(TAG, "init :: buttonBackgroundDrawable = $buttonBackgroundDrawable, buttonIcon = $buttonIcon, buttonWidth = $buttonWidth, buttonHeight = $buttonHeight, buttonIconWidth = $buttonIconWidth, buttonIconHeight = $buttonIconHeight")
        // Recycled after the last read, because the TypedArray must not be used once it is
        // released.
        typedArray.recycle()
    }

    /**
     * INVISIBLE rather than GONE, so the icon keeps its space in the layout while the SVGA plays
     * over it.
     */
    private fun hideBeforeIcon(button: UiKitSvgaEffectButton) {

        button.binding?.ivButtonIcon?.visibility = View.INVISIBLE
    }

    fun setButtonBackground(buttonBackground: Int): UiKitSvgaEffectButton {
        binding?.ivButtonBg?.setBackgroundResource(buttonBackground)
        return this
    }

    /**
     * Unlike init, the setters do not clamp sizes against each other, and a call with any
     * non-positive value changes nothing.
     */
    fun setButtonBgSize(buttonWidth: Int, buttonHeight: Int): UiKitSvgaEffectButton {
        if (buttonWidth > 0 && buttonHeight > 0) {
            binding?.ivButtonBg?.run { layoutParams?.width = buttonWidth }
            binding?.ivButtonBg?.run { layoutParams?.height = buttonHeight }
        }
        return this
    }

    fun setButtonIcon(buttonIcon: Int): UiKitSvgaEffectButton {
        binding?.ivButtonIcon?.setImageResource(buttonIcon)
        return this
    }

    fun setButtonIconSize(buttonIconWidth: Int, buttonIconHeight: Int): UiKitSvgaEffectButton {
        if (buttonIconWidth > 0 && buttonIconHeight > 0) {
            binding?.ivButtonIcon?.run { layoutParams?.width = buttonIconWidth }
            binding?.ivButtonIcon?.run { layoutParams?.height = buttonIconHeight }
        }
        return this
    }

    fun setButtonSize(buttonWidth: Int, buttonHeight: Int): UiKitSvgaEffectButton {
        if (buttonWidth > 0 && buttonHeight > 0) {
            binding?.customContainer?.run { layoutParams?.width = buttonWidth }
            binding?.customContainer?.run { layoutParams?.height = buttonHeight }
        }
        return this
    }

    @JvmOverloads
    fun setView(isLauded: Boolean, beforeIcon: Int, afterIcon: Int, assetsName: String? = null, withAfterAnim: Boolean = false) {
        RefreshLogHolder.getLogger().info(TAG, "setView :: isLauded = $isLauded, beforeIcon = $beforeIcon, afterIcon = $afterIcon, assetsName = $assetsName, withAfterAnim = $withAfterAnim")
        this.assetsName = assetsName
        // When already lauded, both icons become afterIcon, so the button starts and ends on the
        // same image.
        if (!isLauded) {
            this.beforeIcon = beforeIcon
            this.afterIcon = afterIcon
        } else {
            this.beforeIcon = afterIcon
            this.afterIcon = afterIcon
        }
        this.withAfterAnim = withAfterAnim
        binding?.ivButtonIcon?.setImageResource(this.beforeIcon)
        binding?.ivButtonIcon?.visibility = View.VISIBLE
        // The lambda uses the assetsName parameter, not the field. TextUtils.isEmpty is true for
        // null or "", so the SVGA branch only runs with a non-empty name.
        setOnClickListener {
            if (!TextUtils.isEmpty(assetsName)) {
                RefreshLogHolder.getLogger().info(TAG, "setView :: onClick : display svga asset = $assetsName")
                showEffect(assetsName!!, svgaAnimationCallback)
            } else {
                RefreshLogHolder.getLogger().info(TAG, "setView :: onClick : display scale animation")
                showAfterScaleAnimation()
            }
        }
    }

    interface EffectButtonListener {
    }

    fun setEffectButtonListener(listener: EffectButtonListener) {
        this@UiKitSvgaEffectButton.listener = listener
    }

    fun getCustomSVGAImageView() = binding?.customSvgaImageView

    fun getCustomImageView() = binding?.ivButtonIcon

    /**
     * After setView(isLauded = true) both fields hold afterIcon, so this shows the same image for
     * either argument.
     */
    fun setButtonIconWithPraise(isLauded: Boolean) {
        binding?.ivButtonIcon?.setImageResource(if (isLauded) afterIcon else beforeIcon)
    }

    fun showEffect(assetsName: String, callback: UiKitSVGAImageView.SvgaCallback?) {
        //展示SVGA动画
        RefreshLogHolder.getLogger().info(TAG, "showEffect :: assetsName = $assetsName")
        binding?.customSvgaImageView?.visibility = View.VISIBLE
        // Stopping the current effect first means a repeated click restarts playback instead of
        // running over it.
        binding?.customSvgaImageView?.stopEffect()
        binding?.customSvgaImageView?.showEffect(assetsName, callback)
        // Removing with a null token drops every pending task on mHandler, including a
        // hideBeforeIcon still waiting from an earlier run.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({ this::class.java }, clickBackMillis)
    }

    /**
     * Same as the two-argument form but always uses the internal callback, and it leaves pending
     * handler tasks in place.
     */
    fun showEffect(assetsName: String) {
        //展示SVGA动画
        RefreshLogHolder.getLogger().info(TAG, "showEffect :: assetsName = $assetsName")
        binding?.customSvgaImageView?.visibility = View.VISIBLE
        binding?.customSvgaImageView?.stopEffect()
        binding?.customSvgaImageView?.showEffect(assetsName, svgaAnimationCallback)
    }

    internal fun showAfterScaleAnimation() {
        RefreshLogHolder.getLogger().info(TAG, "showAfterScaleAnimation :: afterIcon = $afterIcon, withAfterAnim = $withAfterAnim")
        binding?.customSvgaImageView?.stopEffect()
        // GONE takes the SVGA view out of the layout, so only the icon remains.
        binding?.customSvgaImageView?.visibility = View.GONE

        // With no after icon, the button goes back to showing beforeIcon. This undoes the hide
        // that a successful SVGA load scheduled.
        if (afterIcon == 0) {
            binding?.ivButtonIcon?.setImageResource(beforeIcon)
            binding?.ivButtonIcon?.visibility = View.VISIBLE
            return
        }

        binding?.ivButtonIcon?.setImageResource(afterIcon)
        // Without the scale effect the after icon appears at once.
        if (!withAfterAnim) {
            binding?.ivButtonIcon?.visibility = View.VISIBLE
            return
        }

        // Kept invisible until onAnimationStart, so the full-size icon does not flash before the
        // animation scales it up from zero.
        binding?.ivButtonIcon?.visibility = View.INVISIBLE
        // The pivot is half the icon's own width and height, i.e. its centre.
        val scaleAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // Grows from scale 0 to 1 over 200 ms.
        scaleAnimation.duration = 200
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {

                RefreshLogHolder.getLogger().info(TAG, "showAfterScaleAnimation :: onAnimationEnd ::")
                listener?.run {
                }
            }

            override fun onAnimationStart(animation: Animation) {

                RefreshLogHolder.getLogger().info(TAG, "showAfterScaleAnimation :: onAnimationStart ::")
                // Shown here, when the first animation frame begins, which pairs with the
                // INVISIBLE set before the animation was built.
                binding?.ivButtonIcon?.visibility = View.VISIBLE
            }
        })
        // Clears any scale animation still running from an earlier call before starting the new
        // one.
        binding?.ivButtonIcon?.clearAnimation()
        binding?.ivButtonIcon?.startAnimation(scaleAnimation)
        RefreshLogHolder.getLogger().info(TAG, "showAfterScaleAnimation :: start scale animation!")
    }
}
