/*
 * Shows a placeholder state (an image, a title, an optional description and an optional button)
 * inside a FrameLayout that inflates its own child layout. The constructor reads the XML
 * attributes and passes each one through the public setters in a fixed order, so later steps
 * override earlier ones: the type preset replaces the title and description, and the drawable,
 * button flag and button text from XML replace the preset's values. Every setter reaches its child
 * view through the lazy binding, so the first setter call inflates the layout. The type presets
 * take their images from theme attributes, which fetchAttr resolves.
 */
package com.core.uikit.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import databinding.PlaceholderBinding

import uikit.R
import app.refresh.RefreshLogHolder

import text.StringUtils

/**
 * UiKitPlaceholderView
 * desc:展位View，如：空数据，网络错误，无权限
 */
class UiKitPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Used only as the log tag in fetchAttr.
     */
    private val TAG: String = UiKitPlaceholderView::class.java.simpleName

    /**
     * These values are what the placeholderType attribute and setPlaceholderType expect; any other
     * integer falls into the else branch of setPlaceholderType.
     */
    companion object {
        const val PLACEHOLDER_EMPTY = 0
        const val PLACEHOLDER_NETWORK_ERROR = 1
        const val PLACEHOLDER_REQUEST_ERROR = 2
        const val PLACEHOLDER_NO_PERMISSION = 3
    }

    /**
     * Passing this as the root attaches the inflated children to this view and returns it, so bind
     * finds them here; init's setter calls trigger this during construction.
     */
    private val binding: PlaceholderBinding? by lazy {
        PlaceholderBinding.bind(
            inflate(
                context,
                R.layout.uikit_placeholder_view,
                this
            )
        )
    }

    init {
        // All reads must happen before the recycle below, because the array is invalid afterwards.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitPlaceholderView)

        val fallbackBg = Color.TRANSPARENT
        val bg = typedArray.getColor(R.styleable.UiKitPlaceholderView_placeholderBackgroundColor, fallbackBg)
        // The fallback is 0, and setPlaceholderBackgroundColor skips 0, so without the attribute
        // the layout's own background stays.
        setPlaceholderBackgroundColor(bg)

        val placeholderTitle = typedArray.getString(R.styleable.UiKitPlaceholderView_placeholderTitle)
        // Every branch of setPlaceholderType sets the title again, so this XML title is replaced
        // two lines later.
        setPlaceholderTitle(placeholderTitle)

        val placeholderDescription = typedArray.getString(R.styleable.UiKitPlaceholderView_placeholderDescription)
        setPlaceholderDescription(placeholderDescription)

        val placeholderType = typedArray.getInt(R.styleable.UiKitPlaceholderView_placeholderType, PLACEHOLDER_EMPTY);
        // The EMPTY default applies when the attribute is absent, which hides the description and
        // the button.
        setPlaceholderType(placeholderType)

        val customDrawable = typedArray.getDrawable(R.styleable.UiKitPlaceholderView_placeholderDrawable)
        // This runs after the type preset, so a custom drawable replaces the preset image; a null
        // one keeps the preset image.
        setPlaceholderDrawable(customDrawable)

        val buttonEnable = typedArray.getBoolean(R.styleable.UiKitPlaceholderView_placeholderButtonEnable, false)
        // This runs after the type preset, so the XML flag decides the visibility even for error
        // types whose preset shows the button.
        setPlaceholderButtonEnable(buttonEnable)

        val buttonText = typedArray.getString(R.styleable.UiKitPlaceholderView_placeholderButtonText)
        // A missing attribute falls back to the default button text instead of leaving the preset
        // or an empty label.
        if (buttonText != null) {
            setPlaceholderButtonText(buttonText)
        } else {
            setPlaceholderButtonText(R.string.uikit_placeholder_default_button)
        }

        typedArray.recycle()

        // set dynamic minimumWidth and minimumHeight
        minimumWidth = resources.getDimensionPixelSize(R.dimen.uikit_placeholder_min_width)
        // The height depends only on the XML button flag; later setPlaceholderButtonEnable calls
        // do not change it. For example, true selects uikit_placeholder_min_height_with_button.
        minimumHeight =
            resources.getDimensionPixelSize(
                if (!buttonEnable)
                    R.dimen.uikit_placeholder_min_height
                else R.dimen.uikit_placeholder_min_height_with_button
            )

        // Sample content for the layout preview only; it does not run on a device.
        if (isInEditMode) {
            setPlaceholderResource(R.drawable.uikit_white_ic_placeholder_empty)
            setPlaceholderButtonText("没有数据")
            setPlaceholderDescription("多发一些动态吧～")
        }
    }

    /**
     * ### set placeholder bitmap
     *@param placeHolderBitmap placeholder, ignored if null
     */
    fun setPlaceHolderBitmap(placeHolderBitmap: Bitmap?) {
        // A null bitmap leaves the current image unchanged.
        placeHolderBitmap?.let {
            binding?.ivPlaceHolder?.setImageBitmap(placeHolderBitmap)
        }
    }

    /**
     * ### set placeholder background
     *@param res drawable resId
     */
    fun setPlaceholderBackground(@DrawableRes res: Int) {
        binding.let { it?.vPlaceholder?.setBackgroundResource(res) }
    }

    /**
     * ### set placeholder background color
     *@param color default is [Color.TRANSPARENT]
     */
    fun setPlaceholderBackgroundColor(color: Int) {
        // 0 is Color.TRANSPARENT, so passing it leaves the previous background in place rather
        // than clearing it.
        if (color != 0) {
            binding.let { it?.vPlaceholder?.setBackgroundColor(color) }
        }
    }

    /**
     * ### set placeholder button background
     * set button`s background to a given resource
     *@param res drawable resId
     */
    fun setPlaceholderButtonBackground(@DrawableRes res: Int) {
        binding.let { it?.btPlaceholder?.setBackgroundResource(res) }
    }

    /**
     * ### enable placeholder button
     *@param enable default is false
     */
    fun setPlaceholderButtonEnable(enable: Boolean) {
        // GONE also removes the button's space from the layout, not just its pixels.
        binding.let { it?.btPlaceholder?.visibility = if (enable) View.VISIBLE else View.GONE }
    }

    /**
     * ### set placeholder button`s click listener
     *@param listener default is null
     */
    fun setPlaceholderButtonListener(listener: View.OnClickListener?) {
        // Passing null removes the click listener; this shares the button with the lambda
        // overload, so whichever is called last wins.
        binding.let { it?.btPlaceholder?.setOnClickListener(listener) }
    }

    /**
     * ### set placeholder button`s text
     *@param text string resId
     */
    fun setPlaceholderButtonText(@StringRes text: Int) {
        // Resolved at once, so an invalid id throws Resources.NotFoundException here.
        binding.let { it?.btPlaceholder?.text = resources.getString(text) }
    }

    /**
     * ### set placeholder button`s text color
     *@param color text color
     */
    fun setPlaceholderButtonTextColor(color: Int) {
        binding.let { it?.btPlaceholder?.setTextColor(color) }
    }

    /**
     * ### set placeholder description
     *@param description placeholder description
     */
    fun setPlaceholderDescription(@StringRes description: Int) {
        // Resolves the id and applies the String overload's hide-when-empty rule.
        setPlaceholderDescription(resources.getString(description))
    }

    /**
     * ### set placeholder drawable
     *@param drawable placeholder drawable, ignored if null
     */
    fun setPlaceholderDrawable(drawable: Drawable?) {
        drawable?.let {
            binding?.ivPlaceHolder?.setImageDrawable(it)
        }
    }

    /**
     * ### set placeholder resource
     *@param resId placeholder resource
     */
    fun setPlaceholderResource(@DrawableRes resId: Int) {
        binding.let { it?.ivPlaceHolder?.setImageResource(resId) }
    }

    /**
     * ### set placeholder title
     *@param title placeholder title
     */
    fun setPlaceholderTitle(@StringRes title: Int) {
        setPlaceholderTitle(resources.getString(title))
    }

    /**
     * ### set different placeholder style
     *@param type placeholder type：[PLACEHOLDER_EMPTY],[PLACEHOLDER_NETWORK_ERROR],[PLACEHOLDER_REQUEST_ERROR],[PLACEHOLDER_NO_PERMISSION]
     */
    fun setPlaceholderType(type: Int) {
        // Each branch resets the image, title, description and button visibility, so switching
        // types leaves none of these from the previous type; button text is set only by the error
        // branches.
        when (type) {
            PLACEHOLDER_NETWORK_ERROR -> {
                setPlaceholderDrawable(fetchAttr<Drawable>(R.attr.uikitStatusNetworkError))
                setPlaceholderTitle(R.string.uikit_placeholder_network_error)
                setPlaceholderDescription(R.string.uikit_placeholder_network_error_des)
                setPlaceholderButtonEnable(true)
                setPlaceholderButtonText(R.string.uikit_placeholder_default_button)
            }

            PLACEHOLDER_EMPTY -> {
                setPlaceholderDrawable(fetchAttr<Drawable>(R.attr.uikitStatusEmpty))
                setPlaceholderTitle(resources.getString(R.string.uikit_placeholder_empty))
                // Null hides the description view instead of clearing it.
                setPlaceholderDescription(null)
                setPlaceholderButtonEnable(false)
            }

            PLACEHOLDER_REQUEST_ERROR -> {
                // The request-error state reuses the network-error image and differs only in its
                // texts.
                setPlaceholderDrawable(fetchAttr<Drawable>(R.attr.uikitStatusNetworkError))
                setPlaceholderTitle(R.string.uikit_placeholder_request_error)
                setPlaceholderDescription(R.string.uikit_placeholder_request_error_des)
                setPlaceholderButtonEnable(true)
                setPlaceholderButtonText(R.string.uikit_placeholder_default_button)

            }

            PLACEHOLDER_NO_PERMISSION -> {
                setPlaceholderDrawable(fetchAttr<Drawable>(R.attr.uikitStatusNoPermission))
                setPlaceholderTitle(R.string.uikit_placeholder_no_permission)
                // An empty string hides the description the same way null does.
                setPlaceholderDescription("")
                setPlaceholderButtonEnable(false)
            }

            else -> {
                // For an unknown type, the title and description are hidden and the empty image is
                // shown.
                setPlaceholderDrawable(fetchAttr<Drawable>(R.attr.uikitStatusEmpty))
                setPlaceholderTitle(null)
                setPlaceholderDescription(null)
                setPlaceholderButtonEnable(false)
            }
        }
    }

    /**
     * ### set placeholder button`s click listener
     *@param listener called with the clicked button
     */
    fun setPlaceholderButtonListener(listener: ((view: View) -> Unit)) {
        // Wraps the Kotlin lambda in a listener and replaces any listener set by either overload.
        binding.let {
            it?.btPlaceholder?.setOnClickListener { btn ->
                listener.invoke(btn)
            }
        }
    }

    /**
     * ### set placeholder button`s text
     *@param text default is empty string
     */
    fun setPlaceholderButtonText(text: String?) {
        // Null becomes an empty label; the button's visibility is not changed.
        binding.let { it?.btPlaceholder?.text = text ?: "" }
    }

    /**
     * ### set placeholder description
     *@param description placeholder description
     */
    fun setPlaceholderDescription(description: String?) {
        // When StringUtils.isEmpty reports the description empty, the view is only hidden and its
        // previous text stays in place.
        if (StringUtils.isEmpty(description)) {
            binding.let { it?.tvPlaceholderSub?.visibility = View.GONE }
        } else {
            binding.let { it?.tvPlaceholderSub?.visibility = View.VISIBLE }
            binding.let { it?.tvPlaceholderSub?.text = description ?: "" }
        }
    }

    /**
     * ### set placeholder title
     *@param title placeholder title
     */
    fun setPlaceholderTitle(title: String?) {
        // Same rule as the description: an empty title only hides the view and keeps its old text.
        if (StringUtils.isEmpty(title)) {
            binding.let { it?.tvPlaceholder?.visibility = View.GONE }
        } else {
            binding.let { it?.tvPlaceholder?.visibility = View.VISIBLE }
            binding.let { it?.tvPlaceholder?.text = title ?: "" }
        }
    }


    /**
     * ### get real drawable from Attr
     */
    private inline fun <reified T> fetchAttr(@AttrRes attrId: Int): T? {
        // A one-element array, so the resolved value is read at index 0.
        val target = intArrayOf(attrId)
        val typeArray: TypedArray = context.obtainStyledAttributes(target)

        // Only Drawable is supported; any other T logs an error and yields null. A theme without
        // the attribute gives null from getDrawable and logs nothing.
        val attrDrawable: Drawable? = when (T::class.java) {
            Drawable::class.java -> typeArray.getDrawable(0)
            else -> {
                RefreshLogHolder.logger.error(
                    TAG,
                    "fetchAttr :: unable to find target attr from theme, id = $attrId, check if your theme implement from @style/Uikit.Light"
                )
                null
            }
        }

        // The array is recycled before returning; the drawable was already read out of it.
        typeArray.recycle()

        // An unchecked cast, which holds because a non-null value can only come from the Drawable
        // branch.
        return attrDrawable as T?
    }
}
