/*
 * Serves as a MagicIndicator tab title that grows and turns bold when selected and shrinks back
 * when deselected. While paging, it blends its colour between the normal and selected colours by
 * the swipe fraction. It can also show or clear a red-dot drawable on its right side.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.Typeface
import app.refresh.DrawableResIds
import color.ColorEvaluator
import com.core.common.utils.SpannableUtils
import app.util.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // setTextSize(float) uses sp, so selected tabs are 18sp and the others 15sp.
        this.setTextSize(18.0f)
        this.typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        this.setTextSize(15.0f)
        this.typeface = Typeface.DEFAULT
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // Blends from the selected colour at leavePercent 0 toward the normal colour at 1, so 0.5
        // gives a midway colour.
        val display =
            ColorEvaluator.evaluate(
                leavePercent,
                mSelectedColor,
                mNormalColor
            )
        setTextColor(display)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // Mirrors onLeave: the colour moves from normal toward selected as enterPercent goes from
        // 0 to 1.
        val display =
            ColorEvaluator.evaluate(
                enterPercent,
                mNormalColor,
                mSelectedColor
            )
        setTextColor(display)
    }

    init {
        // Adds 20dp of right padding only, with no left padding.
        setPadding(DensityUtils.dpToPx(0), 0, DensityUtils.dpToPx(20), 0)
    }
    
    fun addRedPoint(){
        SpannableUtils.setRightDrawable(this,DrawableResIds.redPoint)
    }
    fun removeRedPoint(){
        // Passes 0 in place of a drawable resource to clear the red dot set by addRedPoint.
        SpannableUtils.setRightDrawable(this, 0)
    }
}
