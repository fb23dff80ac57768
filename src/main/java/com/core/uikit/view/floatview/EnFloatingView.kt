package com.core.uikit.view.floatview

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

/**
 * The magnet float built from a layout; its icon is the layout's floatingIconImage.
 */
class EnFloatingView(context: Context, @LayoutRes layoutRes: Int) : FloatingMagnetView(context) {

    private val iconImage: ImageView?

    init {
        View.inflate(context, layoutRes, this)
        iconImage = findViewById(uikit.R.id.floatingIconImage)
    }

    fun setIconImage(@DrawableRes resId: Int) {
        iconImage?.setImageResource(resId)
    }
}
