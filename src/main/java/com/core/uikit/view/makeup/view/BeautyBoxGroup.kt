package com.core.uikit.view.makeup.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of BeautyBox items of which one is checked at a time: a tap checks the box, unchecks the
 * others and tells the listener the checked box's id.
 */
class BeautyBoxGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The id of the checked box, -1 when none is checked. */
    var checkedBeautyBoxId: Int = -1
        private set

    private var listener: ((BeautyBoxGroup, Int) -> Unit)? = null

    fun setOnCheckedChangeListener(onCheckedChange: (group: BeautyBoxGroup, checkedId: Int) -> Unit) {
        listener = onCheckedChange
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is BeautyBox) {
            child.setOnClickListener { check(child.id) }
        }
    }

    fun check(id: Int) {
        (findViewById<View>(id) as? BeautyBox)?.checked = true
        listener?.invoke(this, id)
    }

    /** A box was checked (by a tap or in code): the others are unchecked and its id recorded. */
    internal fun onBoxChecked(box: BeautyBox) {
        checkedBeautyBoxId = box.id
        for (i in 0 until childCount) {
            val other = getChildAt(i) as? BeautyBox
            if (other != null && other !== box && other.checked) other.checked = false
        }
    }
}
