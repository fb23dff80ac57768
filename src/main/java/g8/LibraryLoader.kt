package g8

import android.content.Context

/**
 * Loads a native library of the app by its short name (e.g. "mmkv" for libmmkv.so).
 */
object LibraryLoader {

    @JvmStatic
    fun load(context: Context, libName: String) {
        System.loadLibrary(libName)
    }
}
