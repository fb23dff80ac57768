/*
 * Caps the list's measured height at a maxHeight read from XML attributes, which the
 * attribute-taking constructors load through init; onMeasure then swaps in an AT_MOST spec
 * whenever that value is positive.
 */
package com.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.refresh.StyleableRes

class MaxHeightRecyclerView : RecyclerView {


    /**
     * When built from code, init never runs, so maxHeight stays 0 and no cap applies.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private var maxHeight = 0

    private fun init(context: Context, attrs: AttributeSet?) {

        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableRes.MaxHeightRecyclerView
        )
        maxHeight = typedArray.getLayoutDimension(
            StyleableRes.MaxHeightRecyclerView_maxHeight,
            maxHeight
        )
        typedArray.recycle()
    }


    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {

        // Cap the height at maxHeight once one is set
        var heightSpecToUse = heightSpec
        // Example: with maxHeight 300px and 500px of rows, the list measures at most 300px; the
        // parent's own height spec is dropped, not combined.
        if (maxHeight > 0) {
            heightSpecToUse =
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpecToUse)

    }
}
