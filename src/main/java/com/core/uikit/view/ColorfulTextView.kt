/*
 * Paints its text with a horizontal two-color gradient set through setGradientColor. A
 * setTextColor call removes the gradient and returns the text to a solid color.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class ColorfulTextView : TextView {
    fun setGradientColor(start: Int, end: Int) {
        // The gradient spans textSize times the character count from x = 0. For example, 40 px
        // text with 5 characters gives 200 px. CLAMP keeps the end color past that point, and the
        // span is not recomputed if the text changes later.
        val shader = LinearGradient(
            0.0f,
            0.0f,
            paint.textSize * text.length,
            0.0f,
            start,
            end,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
        invalidate()
    }

    override fun setTextColor(color: Int) {
        // Dropping the shader lets the solid color show, since a shader on the paint takes over
        // from its color.
        paint.shader = null
        super.setTextColor(color)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
