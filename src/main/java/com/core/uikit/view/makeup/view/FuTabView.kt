/*
 * Shows a row of three clickable tabs (skin, style and filter) inflated from a layout, and styles
 * one of them as selected. Each tab's click handler styles its own layout as selected and the
 * other two as unselected, records the tab type, and then notifies the registered listener.
 * reset() restores the skin tab's selected look without notifying anyone. Styling reads each tab
 * layout by position: child 0 is the label and child 1 is the indicator image.
 */
package com.core.uikit.view.makeup.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import databinding.FuTabBinding
import app.refresh.ColorRes
import app.refresh.LayoutRes

class FuTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val FU_TAB_TYPE_SKIN = 0
        const val FU_TAB_TYPE_MAKEUP = 1
        const val FU_TAB_TYPE_STYLE = 2
        const val FU_TAB_TYPE_FILTER = 3//滤镜
    }

    interface OnTabSelectedListener {
        fun onTabSelected(type: Int)
    }

    /**
     * Last clicked tab type, -1 before any click and after reset(). A click on the tab equal to
     * this value is ignored.
     */
    private var type = -1
    private var listener: OnTabSelectedListener? = null
    /**
     * Inflates the tab layout directly into this view, so the tabs become its children; as a
     * property initializer it runs before init, which depends on the binding.
     */
    private var binding: FuTabBinding? =
        FuTabBinding.bind(inflate(context, LayoutRes.fu_tab_layout, this))

    init {
        // Starts the view with the skin tab styled as selected and the click handlers installed.
        reset()
    }

    /**
     * Styles the skin tab as selected but sets type to -1, so a later click on the skin tab is not
     * ignored and still notifies the listener. The handlers are installed again on each call,
     * replacing the earlier ones.
     */
    fun reset() {
        type = -1
        setSelectState(binding?.skinTab)
        setUnSelectState(binding?.styleTab)
        setUnSelectState(binding?.filterTab)
        initListener()
    }

    private fun initListener() {
        binding?.skinTab?.setOnClickListener {
            // Ignores repeated clicks: while type is already SKIN, nothing is restyled and the
            // listener is not called again.
            if (type == FU_TAB_TYPE_SKIN) return@setOnClickListener
            setSelectState(it as? LinearLayout)
            setUnSelectState(binding?.styleTab)
            setUnSelectState(binding?.filterTab)
            type = FU_TAB_TYPE_SKIN
            listener?.onTabSelected(FU_TAB_TYPE_SKIN)
        }
        binding?.styleTab?.setOnClickListener {
            // Uses the same repeat guard as the skin tab, keyed on STYLE.
            if (type == FU_TAB_TYPE_STYLE) return@setOnClickListener
            setSelectState(it as? LinearLayout)
            setUnSelectState(binding?.skinTab)
            setUnSelectState(binding?.filterTab)
            type = FU_TAB_TYPE_STYLE
            listener?.onTabSelected(FU_TAB_TYPE_STYLE)
        }
        binding?.filterTab?.setOnClickListener {
            if (type == FU_TAB_TYPE_FILTER) return@setOnClickListener
            setSelectState(it as? LinearLayout)
            setUnSelectState(binding?.skinTab)
            setUnSelectState(binding?.styleTab)
            type = FU_TAB_TYPE_FILTER
            listener?.onTabSelected(FU_TAB_TYPE_FILTER)
        }
    }

    private fun setSelectState(layout: LinearLayout?) {
        // Looks up children by position; if a child is of another type, the safe cast yields null
        // and that part of the styling is skipped.
        val textView = layout?.getChildAt(0) as? TextView
        textView?.setTextColor(Color.WHITE)
        textView?.textSize = 16f
        textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val image = layout?.getChildAt(1) as? ShapeableImageView
        image?.setBackgroundColor(resources.getColor(ColorRes.tab_indicator))
        image?.isVisible = true
    }

    private fun setUnSelectState(layout: LinearLayout?) {
        val textView = layout?.getChildAt(0) as? TextView
        textView?.setTextColor(Color.parseColor("#989898"))
        textView?.textSize = 14f
        textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        val image = layout?.getChildAt(1) as? ShapeableImageView
        // isInvisible keeps the indicator's space, so the label does not shift when the state
        // changes.
        image?.isInvisible = true
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    fun setOnFuTabViewListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

}
