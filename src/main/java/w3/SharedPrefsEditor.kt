/*
 * Maps PrefsEditor onto a SharedPreferences supplied by a subclass. Typed reads go through read,
 * which turns a ClassCastException into the default. Writes open an editor, set one key and apply.
 * get reads through getAll, so it works whatever type the key holds.
 */
package w3

import android.content.SharedPreferences

/**
 * PrefsEditor over a SharedPreferences (the platform one, or MMKV, which implements the same
 * interface). A key stored under another type reads as the default.
 */
abstract class SharedPrefsEditor : PrefsEditor {

    protected abstract val prefs: SharedPreferences

    /**
     * Inline, so each block runs in place; only ClassCastException is caught. Example: a key
     * holding the Int 5 read with getString throws inside the block, and the caller gets null, or
     * the given default.
     */
    private inline fun <T> read(defaultValue: T, block: SharedPreferences.() -> T): T =
        try {
            prefs.block()
        } catch (e: ClassCastException) {
            defaultValue
        }

    /**
     * The default here is null, so a missing key and a key of another type both give null.
     */
    override fun getString(key: String): String? = read(null) { getString(key, null) }

    /**
     * The elvis guards against a store whose getString returns null despite a non-null default.
     */
    override fun getString(key: String, defaultValue: String): String =
        read(defaultValue) { getString(key, defaultValue) ?: defaultValue }

    override fun putString(key: String, value: String?) {
        // apply updates the in-memory values at once and writes to disk later. A read straight
        // after sees the new value, but a crash before the write can lose it.
        prefs.edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        read(defaultValue) { getBoolean(key, defaultValue) }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int = read(defaultValue) { getInt(key, defaultValue) }

    override fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long = read(defaultValue) { getLong(key, defaultValue) }

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    override fun getFloat(key: String, defaultValue: Float): Float = read(defaultValue) { getFloat(key, defaultValue) }

    override fun putFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    /**
     * True for a key of any type, even one the typed getters would read as the default.
     */
    override fun contains(key: String): Boolean = prefs.contains(key)

    override fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun clear() {
        // Clears every key in this store, whatever code wrote it.
        prefs.edit().clear().apply()
    }

    /**
     * Reads through getAll, so there is no cast; an Int 5 comes back as "5" and a missing key as
     * null.
     */
    override fun get(key: String): String? = prefs.all[key]?.toString()
}
