package com.core.common.utils

import android.content.Context

/**
 * The application context, as CommonUtils holds it.
 */
object BaseContext {
    val appContext: Context
        get() = CommonUtils.getAppContext()
}
