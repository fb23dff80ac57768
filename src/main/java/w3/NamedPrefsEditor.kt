/*
 * Every call is forwarded unchanged to a single editor, which is chosen once on first use. That
 * editor is the one passed in when it is non-null, otherwise a NativePrefsEditor for the same
 * name. Because the choice is made at construction and fixed on first access, a later backing
 * cannot replace it.
 */
package w3

/**
 * A store known by name. Until StorageInitializer gives it a backing editor it opens the platform
 * SharedPreferences of the same name.
 */
class NamedPrefsEditor(val name: String, backing: PrefsEditor?) : PrefsEditor {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * editor.
     */
    private val editor: PrefsEditor by lazy { backing ?: NativePrefsEditor(name) }

    override fun getString(key: String): String? = editor.getString(key)

    /**
     * The default is passed through, so what a missing key returns depends on the chosen editor.
     */
    override fun getString(key: String, defaultValue: String): String = editor.getString(key, defaultValue)

    override fun putString(key: String, value: String?) = editor.putString(key, value)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = editor.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = editor.putBoolean(key, value)

    override fun getInt(key: String, defaultValue: Int): Int = editor.getInt(key, defaultValue)

    override fun putInt(key: String, value: Int) = editor.putInt(key, value)

    override fun getLong(key: String, defaultValue: Long): Long = editor.getLong(key, defaultValue)

    override fun putLong(key: String, value: Long) = editor.putLong(key, value)

    override fun getFloat(key: String, defaultValue: Float): Float = editor.getFloat(key, defaultValue)

    override fun putFloat(key: String, value: Float) = editor.putFloat(key, value)

    override fun contains(key: String): Boolean = editor.contains(key)

    /**
     * Like the other writes, this goes to the same underlying store that the reads use.
     */
    override fun remove(key: String) = editor.remove(key)

    override fun clear() = editor.clear()

    /**
     * Forwards to the editor's own get, not the interface default; for a SharedPrefsEditor that is
     * the getAll-based version, which reads a value of any type.
     */
    override fun get(key: String): String? = editor.get(key)
}
