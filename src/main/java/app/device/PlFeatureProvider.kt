/*
 * Implements the IPlFeatureService stub and holds the context only weakly. For method 0 it returns
 * null when the context is gone; otherwise it hands off to PlFeatures, whose background thread
 * delivers the encrypted string to the callback.
 */
package app.device

import android.content.Context
import logging.LogHolder
import remote.IPlFeatureCallback
import remote.IPlFeatureService
import java.lang.ref.WeakReference

class PlFeatureProvider(context: Context?) : IPlFeatureService.Stub() {
    private val contextRef: WeakReference<Context> = WeakReference(context)
    private val tag: String = PlFeatureProvider::class.java.simpleName

    override fun getData(method: Int, callback: IPlFeatureCallback?) {
        // Any other method code returns without ever calling the callback.
        if (method == 0) {
            val context: Context? = contextRef.get()
            if (context == null) {
                // A failure while delivering the null result is logged, not rethrown.
                try {
                    LogHolder.logger.e(tag, "getData :: call with null, because context is null")
                    callback?.onResult(null)
                } catch (e: Exception) {
                    LogHolder.logger.e(tag, "getData :: call with null : exp = ${e.message}")
                    e.printStackTrace()
                }
            } else {
                PlFeatures.getPlFeats(contextRef.get()) {
                    callback?.onResult(it)
                }
            }
        }
    }
}
