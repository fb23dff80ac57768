/*
 * Binds PtService in the test's own process with a plain bindService call, waits for the
 * connection, then calls getData with method 0 and an IPlFeatureCallback stub. The answer comes
 * back through the callback, so the binding and the result are both polled with waitFor rather
 * than read at once. The expected string comes from the same PlFeatures buildFeatures and encrypt
 * calls, made on the application.
 */
package com.obrovan.rs.pl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.device.PlFeatures
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.IPlFeatureCallback
import remote.IPlFeatureService
import testing.waitFor

/** A client binds the device-features service from the manifest and asks it for the features (method 0). */
@RunWith(RobolectricTestRunner::class)
class PtServiceTest {

    @Test
    fun boundServiceAnswersTheDeviceFeatures() {
        val app = RuntimeEnvironment.getApplication()
        var service: IPlFeatureService? = null
        app.bindService(Intent(app, PtService::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                // In the service's own process the binder is the service's stub itself.
                service = binder as IPlFeatureService
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        waitFor { service != null }

        var result: String? = null
        // The callback may fire later, so result starts as null and the assertion waits until it
        // is set.
        service!!.getData(0, object : IPlFeatureCallback.Stub() {
            override fun onResult(features: String?) {
                result = features
            }
        })
        waitFor { result != null }
        assertEquals(PlFeatures.encrypt(PlFeatures.buildFeatures(app)), result)
    }
}
