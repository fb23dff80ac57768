package t3

import android.content.Context
import app.storage.StorageInitializer
import u3.StorageMode

/**
 * Settings read by StorageInitializer: the storage mode (SharedPreferences by default) and the
 * application context the stores are opened with.
 */
object StorageSettings {

    class Config(var mode: StorageMode = StorageMode.NATIVE)

    @JvmField
    val config = Config()

    val appContext: Context
        get() = requireNotNull(StorageInitializer.context) { "StorageInitializer is not initialized" }
            .applicationContext
}
