/*
 * A RecyclerView that measures its height as if it had no limit, so inside a scrolling parent it
 * lays out every item instead of fitting to the parent's height.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @describe 解决 recycleview 与 scrollview 冲突的问题
 */
class ScrollViewWithRecycleView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // A MeasureSpec keeps its size in the low 30 bits, hence MAX_VALUE shr 2. The width spec
        // passes through unchanged.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2,
                View.MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, expandSpec)
    }
}
