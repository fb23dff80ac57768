/*
 * Shows a level image chosen from XML attributes. A type of "card" picks
 * SpannableUtils.getSmallLevelResId, and any other type, or none, picks getLevelResId; both are
 * keyed by level.
 */
package com.core.uikit.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.core.common.utils.SpannableUtils

import uikit.R

class UiKitResImageView : AppCompatImageView {

    /**
     * When the view is built from code, no attributes are read and no image is set.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        val attr = context.obtainStyledAttributes(attributeSet, R.styleable.UiKitResImageView)
        val type = attr.getString(R.styleable.UiKitResImageView_type)
        // A missing level attribute falls back to 42.
        val level = attr.getInteger(R.styleable.UiKitResImageView_level, 42)
        when (type) {
            "card" -> setImageResource(SpannableUtils.getSmallLevelResId(level))
            else -> setImageResource(SpannableUtils.getLevelResId(level))
        }
        attr.recycle()
    }

    companion object {
        const val TAG = "UiKitResImageView"
    }
}
