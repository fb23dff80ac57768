package app.base

import android.content.Context
import com.core.common.utils.CommonUtils

/**
 * The application context, as CommonUtils holds it.
 */
object AppContext {
    @JvmStatic
    fun get(): Context = CommonUtils.getAppContext()
}
