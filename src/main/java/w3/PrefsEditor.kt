package w3

/**
 * A named key-value store. Values are kept by type; getString without a default returns null for a
 * missing key.
 */
interface PrefsEditor {

    fun getString(key: String): String?

    fun getString(key: String, defaultValue: String): String

    fun putString(key: String, value: String?)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getInt(key: String, defaultValue: Int = 0): Int

    fun putInt(key: String, value: Int)

    fun getLong(key: String, defaultValue: Long = 0L): Long

    fun putLong(key: String, value: Long)

    fun getFloat(key: String, defaultValue: Float = 0f): Float

    fun putFloat(key: String, value: Float)

    fun contains(key: String): Boolean

    fun remove(key: String)

    fun clear()

    /** The stored value as a string, or null when the key is missing. */
    fun get(key: String): String? = getString(key)

    /** Stores value under its own type; other objects are stored as their string form, null removes the key. */
    fun put(key: String, value: Any?) {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
    }
}
