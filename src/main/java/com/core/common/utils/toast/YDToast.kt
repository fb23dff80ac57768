/*
 * Builds a toast showing an inflated layout with a text view and an icon view, configured through
 * setters that each return the same instance for chaining. Icon setters also make the icon view
 * visible before setting its image.
 */
package com.core.common.utils.toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import commonbinding.CoreCommonToastBinding
import res.R

class YDToast(context: Context) : Toast(context) {

    private var binding: CoreCommonToastBinding? = null

    init {
        binding = CoreCommonToastBinding.inflate(LayoutInflater.from(context))
        // Installing the binding root as the toast view is what lets the text and icon setters
        // change what is displayed.
        view = binding?.root
    }

    fun setYDDuration(duration: Int): YDToast {
        setDuration(duration)
        return this
    }

    fun setCenterGravity(): YDToast {
        setGravity(Gravity.CENTER, 0, 0)
        return this
    }

    fun setTextId(@StringRes textId: Int): YDToast {
        binding?.textView?.setText(textId)
        return this
    }

    fun setTextContent(s: CharSequence): YDToast {
        binding?.textView?.text = s
        return this
    }

    fun setIconDrawable(drawable: Drawable): YDToast {
        binding?.iconView?.isVisible = true
        binding?.iconView?.setImageDrawable(drawable)
        return this
    }

    fun setIconId(@DrawableRes resId: Int): YDToast {
        binding?.iconView?.isVisible = true
        binding?.iconView?.setImageResource(resId)
        return this
    }

    /**
     * Shortcuts that show a fixed success or failure drawable through setIconId.
     */
    fun setSuccessIcon() = setIconId(R.drawable.icon_toast_success)
    fun setFailIcon() = setIconId(R.drawable.icon_toast_fail)

}
