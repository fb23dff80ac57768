/*
 * Plain ProgressBar subclass. @JvmOverloads generates the one- and two-argument constructors.
 */
package com.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class UikitProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs)
