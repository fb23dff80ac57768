/*
 * Draws one gift panel tab with a label, a red dot and a selection indicator, all inflated into
 * this layout when it is constructed.
 */
package com.business.gift.panel.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.GiftTabBinding

class GiftTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: GiftTabBinding? = null

    private val binding get() = _binding!!

    init {
        _binding = GiftTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTabText(string: String?) {
        binding.tabText.text = string
    }

    /**
     * Passing false hides the dot with GONE, so it takes no space.
     */
    fun showRedDot(showRedDot: Boolean) {
        var visibility = View.GONE
        if (showRedDot) {
            visibility = View.VISIBLE
        }
        binding.redDot.visibility = visibility
    }

    /**
     * A selected tab gets the selected state on its label, a bold typeface and a visible
     * indicator, and an unselected one reverts all three.
     */
    fun tabSelected(selected: Boolean) {
        binding.tabText.setSelected(selected)
        binding.tabText.setTypeface(if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        binding.tabIndicator.visibility = if (selected) VISIBLE else GONE
    }
}
