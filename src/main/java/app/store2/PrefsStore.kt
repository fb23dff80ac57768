/*
 * Stores long values in one private SharedPreferences file, opened lazily on first access through
 * PlatformComm.context.
 */
package app.store2

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mars.comm.PlatformComm

object PrefsStore {
    private var prefs: SharedPreferences? = null

    private fun initPrefs() {
        val context = PlatformComm.context
        if (context != null) {
            prefs = context.getSharedPreferences("obrovan_zy_im", Context.MODE_PRIVATE)
        }
    }

    private fun getPrefs(): SharedPreferences? {
        // While the context is null, prefs stays null and opening is retried on the next call.
        // Until then writes are skipped and readLong returns 0.
        if (prefs == null) {
            initPrefs()
        }
        return prefs
    }

    fun writeLong(key: String, value: Long) {
        try {
            getPrefs()?.edit()?.apply {
                putLong(key, value)
                commit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun readLong(key: String): Long {
        return getPrefs()?.getLong(key, 0) ?: 0
    }
}
