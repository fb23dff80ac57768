/*
 * Gives MainApplication the context on attach, then starts it in onCreate before AppBootstrapper
 * initializes.
 */
package com.zaldanor.app

import android.app.Application
import android.content.Context
import bootstrap.AppBootstrapper
import app.bootstrap.MainApplication

class App : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MainApplication.attachBaseContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        MainApplication.start(this)
        AppBootstrapper.initialize(this)
    }
}
