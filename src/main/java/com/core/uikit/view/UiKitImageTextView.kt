/*
 * A compound view that pairs an icon with a title inside this LinearLayout. The layout is inflated
 * into the view and bound on first use. Construction reads the styled attributes once to set the
 * background, icon and icon size, and the title's text, size, color, style and top margin. After
 * that, chainable setters change the same child views, and getters expose the icon and title
 * views.
 */
package com.core.uikit.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import databinding.UiKitImageTextBinding
import app.refresh.LayoutRes
import app.refresh.StyleableRes
import text.StringUtils

class UiKitImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the root attaches the layout as children. init reads binding, so this
     * happens during construction.
     */
    private val binding: UiKitImageTextBinding? by lazy {
        UiKitImageTextBinding.bind(
            View.inflate(context, LayoutRes.ui_kit_image_text, this)
        )
    }

    init {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(
            attrs,
            StyleableRes.UiKitImageTextView,
            defStyle,
            0
        ).apply {
            val baseBackground = getDrawable(StyleableRes.UiKitImageTextView_baseBackground)
            baseBackground?.let {
                binding?.baseView?.background = it
            }
            val imageResource = getDrawable(StyleableRes.UiKitImageTextView_imageSrc)

            imageResource?.let {
                binding?.iconView?.setImageDrawable(it)
            }
            val imageWidth = getDimension(StyleableRes.UiKitImageTextView_imageWidth, 0f)
            val imageHeight = getDimension(StyleableRes.UiKitImageTextView_imageHeight, 0f)
            // Icon size is applied only when both dimensions are positive; width 24 with height 0
            // leaves both unchanged.
            if (imageWidth > 0f && imageHeight > 0f) {
                binding?.iconView?.layoutParams?.width = imageWidth.toInt()
                binding?.iconView?.layoutParams?.height = imageHeight.toInt()
            }
            val text = getText(StyleableRes.UiKitImageTextView_text)
            text?.let { binding?.titleView?.text = it }
            val textSize = getDimension(StyleableRes.UiKitImageTextView_textSize, 0f)

            if (textSize > 0f) {
                // getDimension already returns pixels, so the size is set in PX to avoid scaling
                // it a second time.
                binding?.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            // Always applied, so the title turns white when the attribute is absent.
            val textColor = getColor(StyleableRes.UiKitImageTextView_textColor, Color.WHITE)
            binding?.titleView?.setTextColor(textColor)
            val textStyle = getInt(StyleableRes.UiKitImageTextView_textStyle, Typeface.NORMAL)
            // Typeface.NORMAL is 0, so only bold or italic styles replace the typeface.
            if (textStyle > 0) {
                binding?.titleView?.typeface = Typeface.defaultFromStyle(textStyle)
            }
            val space = getDimension(StyleableRes.UiKitImageTextView_textMarginTop, 0f)
            if (space > 0f) {
                (binding?.titleView?.layoutParams as? LinearLayout.LayoutParams).apply {
                    this?.topMargin = space.toInt()
                }
            }
            recycle()
        }
    }

    fun getImageView() = binding?.iconView

    fun getTextView() = binding?.titleView

    fun setBaseBackground(@DrawableRes resId: Int): UiKitImageTextView {
        binding?.baseView?.setBackgroundResource(resId)
        return this
    }

    fun setIconImage(@DrawableRes resId: Int): UiKitImageTextView {
        binding?.iconView?.setImageResource(resId)
        return this
    }

    /**
     * When StringUtils.isEmpty reports the text empty, the title is cleared and set to GONE so it
     * takes no space. Otherwise it is shown again.
     */
    fun setText(text: String?): UiKitImageTextView {
        if (StringUtils.isEmpty(text)) {
            binding?.titleView?.text = ""
            binding?.titleView?.visibility = GONE
        } else {
            binding?.titleView?.text = text
            binding?.titleView?.visibility = VISIBLE
        }
        return this
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context.
     */
    fun setTextColor(@ColorRes colorRes: Int): UiKitImageTextView {
        binding?.titleView?.setTextColor(ContextCompat.getColor(context, colorRes))
        return this
    }
}
