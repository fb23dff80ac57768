package bootstrap

import android.app.Application

/** Runs the app's initializers once, after MainApplication.start. */
object AppBootstrapper {

    fun initialize(app: Application) {
    }
}
