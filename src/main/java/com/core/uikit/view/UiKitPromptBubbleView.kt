/*
 * A prompt bubble view that inflates a content TextView and an arrow view into itself, styles them
 * from XML attributes, and places the arrow on one of six seats around the content by rewriting
 * ConstraintLayout constraints. The animation factories build the show and hide animations that
 * callers pass to showViewWithAnim and hideViewWithAnim. Visibility is the shared state: an
 * animated show only starts from a view that is not VISIBLE, and the animated hide turns the view
 * GONE only when its animation ends. A delayed hide queued by showViewWithAnim is kept in
 * hideRunnable, so showView, hideView and hideViewWithAnim can cancel it first. The arrow and
 * content setters return the view so calls can chain.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import databinding.PromptBubbleBinding

import uikit.R
import app.refresh.RefreshLogHolder

import app.util.DensityUtils

/**
 * 定制的弹窗View
 * */
class UiKitPromptBubbleView : ConstraintLayout {
    private val TAG = UiKitPromptBubbleView::class.java.simpleName

    /**
     * Inflating on first access attaches the layout to this view. init always reaches it, at the
     * latest through setArrowSize, so the children exist once construction ends.
     */
    private val binding: PromptBubbleBinding? by lazy {
        PromptBubbleBinding.bind(
            View.inflate(context, R.layout.prompt_bubble_view, this)
        )
    }

    private var listener: PromptBubbleListener? = null

    // The hide that showViewWithAnim queued, so only it is cancelled, not other views' posts.
    private var hideRunnable: Runnable? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * Each attribute is applied only when it differs from its default, so leaving it out keeps the
     * inflated layout's value. A colour of 0 (fully transparent) therefore counts as unset. The
     * arrow seat defaults to 1: above the content, aligned by marginEnd with a margin of 0.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.PromptBubbleView, defStyle, 0).apply {
            val mBubbleBackground: Drawable? =
                getDrawable(R.styleable.PromptBubbleView_bubbleBackground)
            mBubbleBackground?.let {
                binding?.content?.background = it
            }
            val mBubbleText = getText(R.styleable.PromptBubbleView_text)
            mBubbleText?.let {
                binding?.content?.text = it
            }
            // The value is handed to the TextView textSize property, which reads it as sp.
            val mBubbleTextSize: Float = getFloat(R.styleable.PromptBubbleView_textSize, 0f)
            if (mBubbleTextSize > 0) {
                binding?.content?.textSize = mBubbleTextSize
            }
            val mBubbleTextColor: Int = getColor(R.styleable.PromptBubbleView_textColor, 0)
            if (mBubbleTextColor != 0) {
                binding?.content?.setTextColor(mBubbleTextColor)
            }
            val mBubbleArrowColor: Int = getColor(R.styleable.PromptBubbleView_arrowColor, 0)
            if (mBubbleArrowColor != 0) {
                binding?.arrow?.setPaintColor(mBubbleArrowColor)
            }
            // getDimension yields pixels, which toInt truncates. setArrowSize ignores the pair
            // unless both are positive, so a missing width or height keeps the layout's arrow
            // size.
            val mBubbleArrowWidth = getDimension(R.styleable.PromptBubbleView_arrowWidth, 0f).toInt()
            val mBubbleArrowHeight = getDimension(R.styleable.PromptBubbleView_arrowHeight, 0f).toInt()
            setArrowSize(mBubbleArrowWidth, mBubbleArrowHeight)
            val mBubbleArrowSeat = getInt(R.styleable.PromptBubbleView_arrowSeat, 1)
            val mBubbleArrowMargin = getDimension(R.styleable.PromptBubbleView_arrowMargin, 0f).toInt()
            val mBubbleArrowInMiddle = getBoolean(R.styleable.PromptBubbleView_arrowInMiddle, false)
            setArrowSeat(mBubbleArrowSeat, mBubbleArrowMargin, mBubbleArrowInMiddle)
            // Redraws the arrow after its colour, size and seat were set above.
            invalidateArrow()
        }.also {
            // The TypedArray is recycled in also, after apply has read every attribute.
            it?.recycle()
        }
    }

    /*渐隐隐藏弹窗动画*/
    fun createAlphaHideAnimation(): Animation {
        // Each call loads a new instance, meant for hideViewWithAnim.
        return AnimationUtils.loadAnimation(
            context,
            R.anim.alpha_hide
        )
    }

    /*收缩展开弹窗动画*/
    fun createScaleShowAnimation(fromX: Float, toX: Float, fromY: Float, toY: Float, pivotXValue: Float, pivotYValue: Float): Animation? {
        // AnimationSet(false) lets the scale and the fade keep their own interpolators. The pivots
        // are fractions of the view's own size, so 0.5/0.5 grows from the centre and 0/1 from the
        // bottom-left corner. The fade ends at 300 ms, before the 400 ms scale, so the bubble is
        // fully opaque for the last 100 ms of growth.
        val animationSet = AnimationSet(false)
        val scaleAnimation: Animation = ScaleAnimation(
            fromX,
            toX,
            fromY,
            toY,
            Animation.RELATIVE_TO_SELF,
            pivotXValue,
            Animation.RELATIVE_TO_SELF,
            pivotYValue
        )
        scaleAnimation.duration = 400
        val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 300
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        return animationSet
    }

    /*上下移动弹窗提示动画*/
    fun createTranslateShowAnimation(): Animation? {
        // This moves the bubble up 15 dp (negative Y). With repeatCount 5 the motion runs 6 passes
        // of 500 ms, 3 s in all. In REVERSE mode the sixth pass runs backward, so the bubble ends
        // where it began.
        val toYDelta: Float = DensityUtils.dp2px(15).toFloat()
        RefreshLogHolder.logger.info(TAG, "createTranslateShowAnimation :: toYDelta = $toYDelta")
        val translateAnimation: Animation = TranslateAnimation(0f, 0F, 0F, -toYDelta)
        translateAnimation.run {
            duration = 500
            repeatCount = 5
            repeatMode = Animation.REVERSE
        }
        return translateAnimation
    }

    /*上下移动弹窗提示动画*/
    fun createVerticalTranslateShowAnimation(
        heightRatio: Float,
        defaultYDelta: Float
    ): Animation? {
        RefreshLogHolder.logger.info(
            TAG,
            "createVerticalTranslateShowAnimation :: height = $height, heightRatio = $heightRatio, defaultYDelta = $defaultYDelta"
        )
        // Positive values move the bubble down; for example, height 40 px and heightRatio 0.5 give
        // 20 px. Only an exact 0 uses the fallback, as when the view is not laid out yet (height
        // 0). A defaultYDelta of 0 then gives 15 raw pixels, while a defaultYDelta of 10 gives 10
        // dp converted by DensityUtils.dp2px.
        var toYDelta: Float = height * heightRatio
        toYDelta = if (0F == toYDelta) {
            if (0F == defaultYDelta) {
                15F
            } else {
                DensityUtils.dp2px(defaultYDelta).toFloat()
            }
        } else {
            toYDelta
        }
        RefreshLogHolder.logger.info(TAG, "createVerticalTranslateShowAnimation :: toYDelta = $toYDelta")
        // Same timing as createTranslateShowAnimation: six 500 ms passes that end back at the
        // start.
        val translateAnimation: Animation = TranslateAnimation(0f, 0F, 0F, toYDelta)
        translateAnimation.run {
            duration = 500
            repeatCount = 5
            repeatMode = Animation.REVERSE
        }
        return translateAnimation
    }

    /**
     * Exposes the inner TextView for styling that the setters do not cover.
     */
    fun getContentText(): TextView? {
        return binding?.content
    }

    fun hideView() {
        // Only a VISIBLE view is hidden; INVISIBLE is left as is. A hide still queued by
        // showViewWithAnim is cancelled.
        if (VISIBLE == visibility) {
            removeCallbacks(hideRunnable)
            clearAnimation()
            // No listener call is made here, unlike the animated hide.
            visibility = GONE
        }
    }

    fun hideViewWithAnim(hideAnimation: Animation?) {
        // Cancels the queued hide first, so a hide started by hand is not followed by a second run
        // from the timer.
        removeCallbacks(hideRunnable)
        RefreshLogHolder.logger.info(TAG, "hideViewWithAnim :: visibility = $visibility")
        // A view that is not VISIBLE, or a null animation, is hidden at once through hideView,
        // which leaves INVISIBLE views alone.
        if (VISIBLE != visibility || null == hideAnimation) {
            hideView()
            return
        }
        // Stops any running show animation before the fade starts.
        clearAnimation()
        // The view stays VISIBLE until onAnimationEnd sets GONE. During the fade, showViewWithAnim
        // therefore returns early and showView does nothing. This listener replaces any earlier
        // one on the same Animation object.
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                visibility = GONE
                listener?.onPromptBubbleHided()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        startAnimation(hideAnimation)
    }

    /**
     * Returns this so the call can end a chain of setters.
     */
    fun invalidateArrow(): UiKitPromptBubbleView {
        binding?.arrow?.invalidate()
        return this
    }

    /**
     * Takes a colour int, not a resource id as setContentTextColor does.
     */
    fun setArrowColor(color: Int): UiKitPromptBubbleView {
        binding?.arrow?.setPaintColor(color)
        return this
    }

    /**
     * Seats 0/1 put the arrow above the content, 2/3 below, 4 left and 5 right. Even seats align
     * by marginStart and odd seats by marginEnd, and inMiddle overrides the margin. Each seat clears
     * the constraints an earlier seat set that it does not use. Any other seat changes no params and
     * sends direction 0.
     */
    fun setArrowSeat(seat: Int, marginWithSeat: Int, inMiddle: Boolean): UiKitPromptBubbleView {
        RefreshLogHolder.logger.info(TAG, "setArrowSeat :: seat = $seat, marginWithSeat = $marginWithSeat, inMiddle = $inMiddle")
        val paramContent: ConstraintLayout.LayoutParams? =
            binding?.content?.layoutParams as? ConstraintLayout.LayoutParams
        val paramArrow: ConstraintLayout.LayoutParams? =
            binding?.arrow?.layoutParams as? ConstraintLayout.LayoutParams
        // The direction sent to the arrow is 0 for seats 0 and 1 and for any unknown seat, 1 for
        // seats 2 and 3, 2 for seat 4, and 3 for seat 5. Example: seat 3 with margin 12 and
        // inMiddle false puts the arrow under the content, right-aligned to it with marginEnd 12,
        // and sends direction 1.
        var direction = 0
        when (seat) {
            0, 1 -> {
                // 箭头位于弹窗上方, 内容在箭头下方
                paramContent?.leftToLeft = LayoutParams.PARENT_ID
                // The content hangs below the arrow, which is pinned to the parent top, so the
                // arrow's height pushes the content down.
                paramContent?.topToBottom = R.id.arrow
                paramContent?.topToTop = LayoutParams.UNSET
                paramContent?.leftToRight = LayoutParams.UNSET

                paramArrow?.topToBottom = LayoutParams.UNSET
                paramArrow?.topToTop = LayoutParams.PARENT_ID
                paramArrow?.leftToRight = LayoutParams.UNSET
                paramArrow?.bottomToBottom = LayoutParams.UNSET
                paramArrow?.topMargin = 0
                if (inMiddle) {
                    // 箭头水平居中于内容
                    paramArrow?.leftToLeft =
                        R.id.content
                    paramArrow?.rightToRight =
                        R.id.content
                    paramArrow?.marginStart = 0
                    paramArrow?.marginEnd = 0
                } else if (0 == seat) {
                    // 箭头按左边距(marginStart)对齐内容左侧
                    paramArrow?.leftToLeft =
                        R.id.content
                    paramArrow?.rightToRight = LayoutParams.UNSET
                    paramArrow?.marginStart = marginWithSeat
                    paramArrow?.marginEnd = 0
                } else {
                    // 箭头按右边距(marginEnd)对齐内容右侧
                    paramArrow?.leftToLeft =
                        LayoutParams.UNSET
                    paramArrow?.rightToRight =
                        R.id.content
                    paramArrow?.marginStart = 0
                    paramArrow?.marginEnd = marginWithSeat
                }
            }
            2, 3 -> {
                // 箭头位于内容下方
                paramContent?.leftToLeft = LayoutParams.PARENT_ID
                paramContent?.topToTop = LayoutParams.PARENT_ID
                paramContent?.topToBottom = LayoutParams.UNSET
                paramContent?.leftToRight = LayoutParams.UNSET

                // The stacking is reversed: the content is pinned to the parent top and the arrow
                // hangs below it.
                paramArrow?.topToBottom = R.id.content
                paramArrow?.topToTop = LayoutParams.UNSET
                paramArrow?.leftToRight = LayoutParams.UNSET
                paramArrow?.bottomToBottom = LayoutParams.UNSET
                paramArrow?.topMargin = 0
                if (inMiddle) {
                    // 箭头水平居中于内容
                    paramArrow?.leftToLeft =
                        R.id.content
                    paramArrow?.rightToRight =
                        R.id.content
                    paramArrow?.marginStart = 0
                    paramArrow?.marginEnd = 0
                } else if (2 == seat) {
                    // 箭头按左边距(marginStart)对齐内容左侧
                    paramArrow?.leftToLeft =
                        R.id.content
                    paramArrow?.rightToRight = LayoutParams.UNSET
                    paramArrow?.marginStart = marginWithSeat
                    paramArrow?.marginEnd = 0
                } else {
                    // 箭头按右边距(marginEnd)对齐内容右侧
                    paramArrow?.leftToLeft =
                        LayoutParams.UNSET
                    paramArrow?.rightToRight =
                        R.id.content
                    paramArrow?.marginStart = 0
                    paramArrow?.marginEnd = marginWithSeat
                }
                direction = 1
            }
            4 -> {
                // 箭头位于弹窗左侧, 内容在箭头右方
                paramContent?.leftToLeft = LayoutParams.UNSET
                paramContent?.topToTop = LayoutParams.PARENT_ID
                // The content starts at the arrow's right edge, and the arrow is pinned to the
                // parent's left.
                paramContent?.leftToRight = R.id.arrow
                paramContent?.topToBottom = LayoutParams.UNSET

                paramArrow?.leftToLeft = LayoutParams.PARENT_ID
                paramArrow?.rightToRight = LayoutParams.UNSET
                paramArrow?.leftToRight = LayoutParams.UNSET
                paramArrow?.topToBottom = LayoutParams.UNSET
                // For the side seats the margin goes to topMargin, measured from the content's
                // top, and marginStart is zeroed.
                paramArrow?.topToTop = R.id.content
                paramArrow?.marginStart = 0
                if (inMiddle) {
                    // 箭头垂直居中于内容
                    paramArrow?.bottomToBottom =
                        R.id.content
                    paramArrow?.topMargin = 0
                } else {
                    // 箭头按上边距(topMargin)对齐内容顶部
                    paramArrow?.bottomToBottom = LayoutParams.UNSET
                    paramArrow?.topMargin = marginWithSeat
                }
                direction = 2
            }
            5 -> {
                // 箭头位于内容右侧
                paramContent?.leftToLeft = LayoutParams.PARENT_ID
                paramContent?.topToTop = LayoutParams.PARENT_ID
                paramContent?.topToBottom = LayoutParams.UNSET
                paramContent?.leftToRight = LayoutParams.UNSET

                paramArrow?.leftToLeft = LayoutParams.UNSET
                paramArrow?.rightToRight = LayoutParams.UNSET
                paramArrow?.topToBottom = LayoutParams.UNSET
                paramArrow?.topToTop = R.id.content
                // The arrow starts at the content's right edge, while the content stays on the
                // parent's left and top.
                paramArrow?.leftToRight = R.id.content
                paramArrow?.marginStart = 0
                if (inMiddle) {
                    // 箭头垂直居中于内容
                    paramArrow?.bottomToBottom =
                        R.id.content
                    paramArrow?.topMargin = 0
                } else {
                    // 箭头按上边距(topMargin)对齐内容顶部
                    paramArrow?.bottomToBottom = LayoutParams.UNSET
                    paramArrow?.topMargin = marginWithSeat
                }
                direction = 3
            }
        }
        RefreshLogHolder.logger.info(TAG, "setArrowSeat :: arrowDirection = $direction")
        binding?.arrow?.setDirection(direction)
        // Set again, so that a seat changed after layout is resolved and laid out anew.
        binding?.content?.layoutParams = paramContent
        binding?.arrow?.layoutParams = paramArrow
        return this
    }

    /**
     * Does nothing unless both sizes are positive. The pixel values are written into the arrow's
     * current params, which setArrowSeat later sets back on the view during init.
     */
    fun setArrowSize(width: Int, height: Int): UiKitPromptBubbleView {
        if (width > 0 && height > 0) {
            binding?.arrow?.layoutParams?.width = width
            binding?.arrow?.layoutParams?.height = height
        }
        return this
    }

    /**
     * resId names a drawable resource.
     */
    fun setContentBackground(resId: Int): UiKitPromptBubbleView {
        binding?.content?.setBackgroundResource(resId)
        return this
    }

    /**
     * A null text shows empty text.
     */
    fun setContentText(text: String?): UiKitPromptBubbleView {
        binding?.content?.text = text
        return this
    }

    /**
     * Takes a colour resource id and resolves it through ContextCompat.getColor, so a raw colour
     * int here would be looked up as a resource.
     */
    fun setContentTextColor(colorId: Int): UiKitPromptBubbleView {
        binding?.content?.setTextColor(ContextCompat.getColor(context, colorId))
        return this
    }

    /**
     * Unlike the XML textSize path, this states the sp unit explicitly.
     */
    fun setContentTextSize(textSize: Float): UiKitPromptBubbleView {
        binding?.content?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        return this
    }

    fun setCustomPromptBubbleViewListener(listener: PromptBubbleListener) {

    }

    /**
     * Only a GONE view is shown, mirroring hideView: an INVISIBLE view stays as it is. This also
     * cancels the queued hide and any running animation, and sends no listener call.
     */
    fun showView() {
        if (GONE == visibility) {
            removeCallbacks(hideRunnable)
            clearAnimation()
            visibility = VISIBLE
        }
    }

    fun showViewWithAnim(showAnimation: Animation?) {
        // No auto-hide is set up: hideMillis is 0 and there is no hide animation.
        showViewWithAnim(showAnimation, null, 0)
    }

    fun showViewWithAnim(showAnimation: Animation?, hideAnimation: Animation?, hideMillis: Long) {
        RefreshLogHolder.logger.info(TAG, "showViewWithAnim :: visibility = $visibility, hideMillis = $hideMillis")
        // Unlike hideViewWithAnim, a null animation does nothing rather than changing visibility.
        // A VISIBLE view, including one still fading out, is left alone, while an INVISIBLE view
        // is shown.
        if (VISIBLE == visibility || null == showAnimation) {
            return
        }
        // VISIBLE is set before the animation starts, so the animation is drawn.
        visibility = VISIBLE
        clearAnimation()
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                listener?.onPromptBubbleShowed()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
        startAnimation(showAnimation)

        // 设置隐藏动画
        if (0 < hideMillis && null != hideAnimation) {
            // handler为空时通过View延迟执行隐藏动画, 否则通过handler延迟执行
            val hide = Runnable { hideViewWithAnim(hideAnimation) }
            // The runnable is kept so showView, hideView and hideViewWithAnim can cancel it. The
            // delay counts from this call, not from the end of the show: with a 400 ms scale and
            // hideMillis 3000, the bubble sits fully shown for 2600 ms.
            hideRunnable = hide
            // Before attachment the handler is null, and View.postDelayed queues the runnable
            // until the view is attached. Either way, View.removeCallbacks can remove it.
            if (null == this.handler) {
                postDelayed(
                    hide,
                    hideMillis
                )
            } else {
                this.handler?.postDelayed(
                    hide,
                    hideMillis
                )
            }
        }
    }

    /**
     * onPromptBubbleShowed follows the end of the show animation and onPromptBubbleHided the end
     * of the animated hide; the non-animated paths call neither.
     */
    interface PromptBubbleListener {
        fun onPromptBubbleShowed()
        fun onPromptBubbleHided()
    }
}
