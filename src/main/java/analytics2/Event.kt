/*
 * Holds an analytics event's name, its enabled and immediate flags, a set of tags and a JSON
 * params object that is filled through chained put calls. Each put method skips a null or blank
 * key and writes through the params getter. That getter creates the JSONObject on first use. Each
 * put method also prints and swallows any exception and returns the same event so calls can chain.
 * extras returns that same params object.
 */
package analytics2

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

open class Event(
    open var name: String,
    var enabled: Boolean = true,
    var immediate: Boolean = true,
) {
    /**
     * Created on first access; a copy-on-write set, so a thread can iterate it while another adds
     * tags.
     */
    val tags by lazy {
        CopyOnWriteArraySet<String>()
    }
    private var paramsStore: JSONObject? = null

    /** Extra fields go into the params object, so the tracker sends them with the rest. */
    val extras: JSONObject
        get() = params

    /**
     * Builds the backing object only on first read, so an event that is never given params
     * allocates none; extras and every put method share this one object.
     */
    open val params: JSONObject
        get() {
            if (paramsStore == null) {
                paramsStore = JSONObject()
            }
            return paramsStore!!
        }

    /**
     * org.json rejects NaN and infinite doubles, so putDouble("x", Double.NaN) prints the
     * exception and leaves params unchanged.
     */
    fun putDouble(key: String?, value: Double): Event {
        try {
            if (key != null && !key.isBlank()) {
                params.put(key, value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return this
    }

    fun putFloat(key: String?, value: Float): Event {
        try {
            if (key != null && !key.isBlank()) {
                params.put(key, value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return this
    }

    fun putInt(key: String?, value: Int): Event {
        try {
            if (key != null && !key.isBlank()) {
                params.put(key, value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return this
    }

    fun putLong(key: String?, value: Long): Event {
        try {
            if (key != null && !key.isBlank()) {
                params.put(key, value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return this
    }

    fun putString(key: String?, value: String?): Event {
        try {
            if (key != null && !key.isBlank()) {
                // A null or blank value is skipped rather than stored, so it neither adds the key
                // nor clears an earlier value under that key.
                if (value != null && !value.isBlank()) {
                    params.put(key, value)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return this
    }

    fun putBoolean(key: String?, value: Boolean): Event {
        try {
            if (key != null && !key.isBlank()) {
                params.put(key, value)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return this
    }
}
