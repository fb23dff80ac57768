package common

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Holds the application context for CommonUtils; set once at start.
 */
object CommonModule {
    private var contextRef: WeakReference<Context>? = null

    @JvmStatic
    fun init(context: Context) {
        contextRef = WeakReference(context.applicationContext ?: context)
    }

    @JvmStatic
    fun getContextRef(): WeakReference<Context>? = contextRef
}
