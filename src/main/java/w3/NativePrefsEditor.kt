package w3

import android.content.Context
import android.content.SharedPreferences
import t3.StorageSettings

/**
 * The platform SharedPreferences file of the given name, opened on first use.
 */
class NativePrefsEditor(val name: String) : SharedPrefsEditor() {

    override val prefs: SharedPreferences by lazy {
        StorageSettings.appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
