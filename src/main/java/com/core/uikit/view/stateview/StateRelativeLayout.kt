/*
 * Backs a RelativeLayout with a StateBackground bound to this view. Each setter changes one stored
 * value and rebuilds the whole background, so calls can come in any order.
 */
package com.core.uikit.view.stateview

import android.content.Context
import android.util.AttributeSet

/**
 * A RelativeLayout whose background is a rounded shape with normal, pressed and disabled colours and a
 * stroke, set from code.
 */
open class StateRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : android.widget.RelativeLayout(context, attrs, defStyleAttr) {

    private val stateBackground = StateBackground(this)

    fun setNormalBackgroundColor(color: Int) {
        stateBackground.normalBackgroundColor = color
        stateBackground.pressedBackgroundColor = color
        stateBackground.apply()
    }

    fun setStateBackgroundColor(normal: Int, pressed: Int, unable: Int) {
        stateBackground.setStateBackgroundColor(normal, pressed, unable)
    }

    /**
     * Has no visible effect while the stroke width is 0 or less; the colour is kept and used once
     * a positive width is set.
     */
    fun setNormalStrokeColor(color: Int) {
        stateBackground.normalStrokeColor = color
        stateBackground.apply()
    }

    fun setNormalStrokeWidth(width: Int) {
        stateBackground.normalStrokeWidth = width
        stateBackground.apply()
    }
}
