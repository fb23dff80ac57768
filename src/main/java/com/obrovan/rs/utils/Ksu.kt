/*
 * Passes a byte array to a native function from the nativetools library, then decodes any returned
 * bytes as UTF-8, or returns null.
 */
package com.obrovan.rs.utils

import androidx.annotation.Keep
import java.nio.charset.Charset

@Keep
object Ksu {

    private external fun nGetStuffs(byteArray: ByteArray): ByteArray?

    @JvmStatic
    fun getStuffs(byteArray: ByteArray): String? {
        val arr = nGetStuffs(byteArray)
        return arr?.let {
            val charset = Charset.forName("utf-8")
            String(it, charset)
        }
    }

    init {
        System.loadLibrary("nativetools")
    }
}
