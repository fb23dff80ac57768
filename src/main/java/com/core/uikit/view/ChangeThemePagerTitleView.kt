/*
 * Tab title for a MagicIndicator navigator. It switches to 18 bold when selected and to 15 regular
 * when deselected, and blends its text color between the normal and selected colors while the
 * pages scroll. The shared isBlackTheme flag picks, for every instance, whether the black-theme
 * colors or the inherited mNormalColor and mSelectedColor are used.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.Typeface
import color.ColorEvaluator
import com.core.common.utils.SpannableUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.refresh.DrawableResIds
import app.util.DensityUtils

class ChangeThemePagerTitleView(context: Context) : SimplePagerTitleView(context) {
    companion object {
        /**
         * Shared by all instances and read on each callback, so a change shows at each title's
         * next selection or scroll callback.
         */
        var isBlackTheme = false
    }

    /**
     * 黑色主题需要特殊处理颜色
     */
    var blackThemeSelectedColor = 0
    /**
     * Both black-theme colors default to 0, which as an ARGB int is fully transparent.
     */
    var blackThemeNormalColor = 0

    init {
        // 0 dp of padding on the left and 20 dp on the right.
        setPadding(DensityUtils.dp(0), 0, DensityUtils.dp(20), 0)
    }

    fun addRedPoint() {
        SpannableUtils.setRightDrawable(this, DrawableResIds.redPoint)
    }

    fun removeRedPoint() {
        // Passes resource 0 where addRedPoint passes the red point drawable.
        SpannableUtils.setRightDrawable(this, 0)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(15f)
        typeface = Typeface.DEFAULT
        if (isBlackTheme) {
            setTextColor(blackThemeNormalColor)
        } else {
            setTextColor(mNormalColor)
        }
    }

    /**
     * The color goes from the normal color toward the selected one as enterPercent grows. The text
     * size and typeface change only in onSelected and onDeselected.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        if (isBlackTheme) {
            setTextColor(
                ColorEvaluator.evaluate(
                    enterPercent,
                    blackThemeNormalColor,
                    blackThemeSelectedColor
                )
            )
        } else {
            setTextColor(ColorEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor))
        }
    }

    /**
     * Mirror of onEnter: the color goes from the selected color toward the normal one as
     * leavePercent grows.
     */
    override fun onLeave(
        index: Int,
        totalCount: Int,
        leavePercent: Float,
        leftToRight: Boolean
    ) {
        if (isBlackTheme) {
            setTextColor(
                ColorEvaluator.evaluate(
                    leavePercent,
                    blackThemeSelectedColor,
                    blackThemeNormalColor
                )
            )
        } else {
            setTextColor(ColorEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor))
        }
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(18f)
        typeface = Typeface.DEFAULT_BOLD
        if (isBlackTheme) {
            setTextColor(blackThemeSelectedColor)
        } else {
            setTextColor(mSelectedColor)
        }
    }
}
