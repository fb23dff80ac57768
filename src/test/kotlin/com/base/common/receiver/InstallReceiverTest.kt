package com.base.common.receiver

import android.content.Intent
import android.os.Looper
import app.log2.LogManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The install referrer broadcast reaches InstallReceiver through the manifest, which logs it. */
@RunWith(RobolectricTestRunner::class)
class InstallReceiverTest {

    @Test
    fun installReferrerBroadcastIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        // The app's log output is off (mode 0) unless switched on; 1 logs every module.
        LogManager.config.mode = 1
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName)
            .putExtra("referrer", "utm_source=store"))
        shadowOf(Looper.getMainLooper()).idle()

        val logs = File(app.filesDir, "iweeLog").listFiles().orEmpty().joinToString("\n") { it.readText() }
        assertTrue(logs, logs.contains("[InstallReceiver] [:common] onReceive :: intent = Intent { act=com.android.vending.INSTALL_REFERRER"))
    }
}
