package com.core.uikit.view.makeup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One item of the beauty panel (a skin or face-shape setting): its title shows in the checked
 * colour while selected, and it is drawn dimmed while its setting is off (setOpen(false)).
 */
class BeautyBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val textView = TextView(context)
    private val normalColor = 0xFF999999.toInt()
    private var checkedColor = 0xFFFF4081.toInt()

    var checked: Boolean = false
        set(value) {
            field = value
            textView.setTextColor(if (value) checkedColor else normalColor)
            if (value) (parent as? BeautyBoxGroup)?.onBoxChecked(this)
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        textView.setTextColor(normalColor)
        textView.text = contentDescription
        addView(textView)
    }

    fun setOpen(open: Boolean) {
        alpha = if (open) 1f else 0.5f
    }

    fun setTextCheckedColor(color: Int) {
        checkedColor = color
        if (checked) textView.setTextColor(color)
    }
}
