package bootstrap

import android.app.Application
import app.log2.LogManager
import app.storage.StorageInitializer

/** Runs the app's initializers once, after MainApplication.start. */
object AppBootstrapper {

    fun initialize(app: Application) {
        // Storage first: the logger, the config caches and the user state read it.
        StorageInitializer.initialize(app)
        LogManager.initialize(app, null)
    }
}
