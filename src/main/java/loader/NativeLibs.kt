package loader

import android.content.Context
import android.util.Log

/**
 * Loads a native library shipped with an SDK by its short name ("sls_producer" for
 * libsls_producer.so). Where the library is absent the failure is logged and false returned, so
 * the SDK's Java side still initialises.
 */
object NativeLibs {
    private const val TAG = "NativeLibs"

    @JvmStatic
    fun load(context: Context, libName: String): Boolean {
        return try {
            System.loadLibrary(libName)
            true
        } catch (e: UnsatisfiedLinkError) {
            Log.w(TAG, "load :: $libName unavailable in ${context.packageName}: ${e.message}")
            false
        }
    }
}
