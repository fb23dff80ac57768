package com.core.rtc

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The engine singleton: destroy forgets the current engine at once (its teardown runs later), so the next getInstance
 * gives a fresh engine, not the one being destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class RtcServiceTest {

    @Test
    fun getInstanceAfterDestroyGivesANewEngine() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val old = RtcService.getInstance(context)
        RtcService.destroy()
        assertNotSame(old, RtcService.getInstance(context))
    }
}
