/*
 * Turns translationY requests on a ConstraintHelper into a 100 ms animation that moves every view
 * the helper references inside its parent ConstraintLayout. The parent is captured on attach,
 * where initData binds those views to the shared animator. setTranslationY then animates from the
 * last requested value to the new one, and isExpand reports whether that last value is non-zero.
 */
package com.core.uikit.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintHelper(context, attrs, defStyleAttr) {

    private var mContainer: ConstraintLayout? = null
    private var previousY = 0f
    private val anim = ValueAnimator()

    fun initData() {
        // Does nothing before attach; the view list is read once here, so views referenced later
        // are not animated until initData runs again.
        val mConstraintContainer = mContainer ?: return
        val views = getViews(mConstraintContainer)
        anim.setDuration(100)
        anim.removeAllUpdateListeners()
        anim.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            for (view in views) {
                view.setTranslationY(value)
            }
        }
    }

    fun isExpand(): Boolean {
        return !(previousY == 0f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws ClassCastException when the parent is not a ConstraintLayout.
        mContainer = parent as ConstraintLayout
        initData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        anim.cancel()
    }

    /**
     * Ignored before attach, and the helper itself is not moved because super is not called.
     * previousY is updated at once, so isExpand reflects the target while the animation still
     * runs, and a call made during an animation starts from that target; e.g. 0 to 200 followed by
     * 0 animates from 200 to 0.
     */
    override fun setTranslationY(value: Float) {
        if (mContainer != null) {
            anim.setFloatValues(previousY, value)
            previousY = value
            anim.start()
        }
    }
}
