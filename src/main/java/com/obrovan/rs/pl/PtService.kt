package com.obrovan.rs.pl

import app.device.PlFeatureProvider
import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * PtService
 *
 * Returns a binder to its clients and kills its own process when destroyed.
 */
class PtService : Service() {

    /**
     * Tag is the class's simple name.
     */
    val tag = PtService::class.java.simpleName

    override fun onBind(intent: Intent?): IBinder {
        return PlFeatureProvider(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        // The parent teardown runs first; then the whole process is killed, not just this service.
        super.onDestroy()
        // kill self process
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
