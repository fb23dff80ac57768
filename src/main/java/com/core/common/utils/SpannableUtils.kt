package com.core.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.core.common.bean.member.FanLevel

import common.R

import dimension.dpToPx

import span.BitmapImageSpan

object SpannableUtils {
    /**
     * 在字符串中查找特定子串，并为该子串设置drawable 效果
     * @param context 上下文
     * @param ssb 文字段对象
     * @param text 原字符串
     * @param convertType 需要转换的字符串
     * @param drawable 用于代替的drawable资源ID
     * @param drawableWidth，drawableHeight drawable对象的宽高
     */

    public fun setDrawableSpan(
            context: Context,
            ssb: SpannableStringBuilder,
            text: String,
            convertType: String,
            drawable: Int,
            drawableWidth: Int,
            drawableHeight: Int
    ) {
        // Only the first occurrence of convertType gets the image; later matches stay plain text.
        // Indices come from text, so text must match ssb at those positions.
        if (text.contains(convertType)) {
            val start: Int = text.indexOf(convertType);
            // If the resource does not resolve to a drawable, ssb is left unchanged.
            var drawable = ContextCompat.getDrawable(context, drawable)
            if (drawable != null) {
                // Width and height are dp values converted to px here, so callers pass dp.
                drawable.setBounds(0, 0, drawableWidth.dpToPx(), drawableHeight.dpToPx())
                val imageSpan = BitmapImageSpan(drawable)
                ssb.setSpan(
                        imageSpan,
                        start,
                        start + convertType.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    /**
     * 在字符串中查找特定子串，并为该子串设置bitmap 效果
     * @param context 上下文
     * @param ssb 文字段对象
     * @param text 原字符串
     * @param convertType 需要转换的字符串
     * @param bitmap 用于代替的对象
     * @param drawableWidth，drawableHeight drawable对象的宽高
     */
    fun setBitmapSpan(
            context: Context,
            ssb: SpannableStringBuilder,
            text: String,
            convertType: String,
            bitmap: Bitmap,
            drawableWidth: Int,
            drawableHeight: Int
    ) {
        // As in setDrawableSpan, only the first match is replaced, using indices taken from text.
        if (text.contains(convertType)) {
            val start: Int = text.indexOf(convertType);
            // Passing resources lets the drawable take the screen density into account when
            // drawing the bitmap.
            var bitmapDrawable = BitmapDrawable(context.resources, bitmap)
            bitmapDrawable.setBounds(0, 0, drawableWidth.dpToPx(), drawableHeight.dpToPx())
            val imageSpan = BitmapImageSpan(bitmapDrawable)
            ssb.setSpan(
                    imageSpan,
                    start,
                    start + convertType.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    /**
     * 在字符串中查找特定字符串，并设置特定字符串为颜色
     * @param ssb 文字对象
     * @param originalText 原文字
     * @param convertType 转换字符
     * @param colorString 转换颜色
     */

    fun setColorSpan(
            ssb: SpannableStringBuilder,
            originalText: String,
            convertType: String,
            colorString: String
    ) {
        if (originalText.contains(convertType)) {
            val start: Int = originalText.indexOf(convertType);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, e.g.
            // "#FF0000" is accepted. It runs whenever convertType is found.
            var colorSpan = ForegroundColorSpan(Color.parseColor(colorString));
            if (start < 0) {
                return;
            }
            ssb.setSpan(colorSpan, start, start + convertType.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * 创建以空格为占位字符的图标
     */
    fun createSpacedIcon(context: Context, resId: Int, width: Int, height: Int): SpannableStringBuilder {
        // The single space is the placeholder character the image span covers. If the drawable is
        // null, an empty builder is returned.
        val ssb = SpannableStringBuilder()

        val drawable = ContextCompat.getDrawable(context, resId)
        drawable?.let {
            drawable.setBounds(0, 0, width.dpToPx(), height.dpToPx())
            val imageSpan = BitmapImageSpan(drawable)
            ssb.append(" ")
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ssb
    }

    /**
     * 创建带图标的SpannableStringBuilder
     * @param context Context对象
     * @param resId 图标资源ID
     * @param width 图标宽度
     * @param height 图标高度
     * @return 包含图标的SpannableStringBuilder
     */
    fun createLetterIcon(context: Context, resId: Int, width: Int, height: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()

        val drawable = ContextCompat.getDrawable(context, resId)
        drawable?.let {
            drawable.setBounds(0, 0, width.dpToPx(), height.dpToPx())
            val imageSpan = BitmapImageSpan(drawable)
            // Same as createSpacedIcon, but the placeholder under the image is "a".
            ssb.append("a")
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ssb
    }


    /**
     * drawable 对象生成SpannableString 对象
     * @param drawableRes 需要转换的drawable对象
     * @param width  drawable对象的宽度
     * @param height drawable对象的高度
     * @return SpannableString 对象
     */

    fun createDrawableTagString(
            drawableRes: Drawable,
            width: Int,
            height: Int,
    ): SpannableString {
        // The span end 5 equals the length of "<res>". Changing the placeholder text requires
        // changing that end index too.
        val spannableString = SpannableString("<res>")
        drawableRes.setBounds(0, 0, width.dpToPx(), height.dpToPx())
        spannableString.setSpan(BitmapImageSpan(drawableRes), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * The relative variant puts the drawable on the end side, which is the left in RTL layouts. A
     * 0 clears the other sides. A null view does nothing and returns null.
     */
    fun setRightDrawable(view: TextView?, drawable: Int) =
        view?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawable, 0)

    fun setLeftDrawable(view: TextView?, drawable: Int) =
        view?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)

    /**
     * 根据等级获取对应的徽章背景drawable资源ID
     * @param level 等级值
     * @return 对应的drawable资源ID
     */
    fun getDefaultLevelResId(): Int = getLevelResId()

    /** The coin icon shown beside a coin amount or a call offer. */
    fun getDefaultResId(): Int = R.drawable.coinIcon

    /** The free-call card icon shown on a row when the member holds free call cards. */
    fun getFreeCallIcon(): Int = R.drawable.ic_free_call

    fun getLevelResId(level: Int? = null): Int {
        // Only the listed levels have their own badge. Any other value, including null, falls back
        // to level_badge_bg3_1.
        return when (level) {
            270 -> R.drawable.level_badge_bg3_5
            114 -> R.drawable.level_badge_bg3_4
            72 -> R.drawable.level_badge_bg3_20
            54 -> R.drawable.level_badge_bg3_15
            48 -> R.drawable.level_badge_bg3_12
            36 -> R.drawable.level_badge_bg3_8
            30 -> R.drawable.level_badge_bg3_6
            else -> R.drawable.level_badge_bg3_1
        }
    }

    fun createFanLevelBackground(fanLevel: FanLevel): GradientDrawable {
        val colors = mutableListOf<Int>()


        // If parsing fails partway, the colours parsed before the failing entry stay in the list
        // and the two defaults are added after them.
        try {
            val bgColors = fanLevel.bg_colors
            if (!bgColors.isNullOrEmpty()) {
                // 解析背景色
                for (color in bgColors) {
                    colors.add(Color.parseColor(color))
                }
                if (colors.size == 1) colors.add(colors[0])
            } else {
                // 使用默认背景色
                colors.add(Color.parseColor("#F8E2E2"))
                colors.add(Color.parseColor("#AAA8A8"))
            }
        } catch (e: Exception) {
            // 使用默认背景色
            colors.add(Color.parseColor("#F8E2E2"))
            colors.add(Color.parseColor("#AAA8A8"))
        }

        // The gradient runs from top-left to bottom-right. cornerRadius is in pixels, not dp.
        return GradientDrawable(GradientDrawable.Orientation.TL_BR, colors.toIntArray()).apply {
            cornerRadius = 20f
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }

    /**
     * Any level not listed, including null, falls back to level_badge_bg3_3.
     */
    fun getSmallLevelResId(level: Int? = null): Int {
        return when (level) {
            270 -> R.drawable.level_badge_bg3_2
            66 -> R.drawable.level_badge_bg3_7
            54 -> R.drawable.level_badge_bg3_16
            else -> R.drawable.level_badge_bg3_3
        }
    }

}
