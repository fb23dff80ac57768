package app.bootstrap

import android.app.Application

/** The process's first steps, run by App before the initializers of AppBootstrapper. */
object MainApplication {

    lateinit var application: Application
        private set

    fun attachBaseContext(app: Application) {
        application = app
    }

    fun start(app: Application) {
        application = app
    }

    fun handleDelayedKickOutEvent() {
    }
}
