package com.core.uikit.view.floatview

import android.content.Context
import android.util.AttributeSet

/**
 * A FloatingMagnetView for views that take the constructors separately.
 */
open class FloatingMagnetView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingMagnetView(context, attrs, defStyleAttr)
