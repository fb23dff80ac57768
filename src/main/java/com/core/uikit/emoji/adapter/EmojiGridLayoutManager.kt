/*
 * A GridLayoutManager whose vertical scrolling can be switched off: when scrollEnabled is false,
 * canScrollVertically returns false whatever the parent class would report.
 */
package com.core.uikit.emoji.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class EmojiGridLayoutManager : GridLayoutManager {
    var scrollEnabled = true

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
