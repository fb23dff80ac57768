package com.core.uikit.view.stateview

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

/**
 * The background of the state views: a rounded rectangle with a colour and stroke for the normal,
 * pressed and disabled states. Every change rebuilds the view's background.
 */
class StateBackground(private val view: View) {
    var normalBackgroundColor = 0
    var pressedBackgroundColor = 0
    var unableBackgroundColor = 0
    var normalStrokeColor = 0
    var normalStrokeWidth = 0

    private fun shape(color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        if (normalStrokeWidth > 0) setStroke(normalStrokeWidth, normalStrokeColor)
    }

    fun apply() {
        view.background = StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), shape(unableBackgroundColor))
            addState(intArrayOf(android.R.attr.state_pressed), shape(pressedBackgroundColor))
            addState(intArrayOf(), shape(normalBackgroundColor))
        }
    }

    fun setStateBackgroundColor(normal: Int, pressed: Int, unable: Int) {
        normalBackgroundColor = normal
        pressedBackgroundColor = pressed
        unableBackgroundColor = unable
        apply()
    }
}
