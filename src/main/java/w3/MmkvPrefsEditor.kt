package w3

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

/**
 * The MMKV store of the given id (multi-process), opened on first use; MMKV.initialize must have run.
 */
class MmkvPrefsEditor(val name: String) : SharedPrefsEditor() {

    override val prefs: SharedPreferences by lazy {
        MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
    }
}
