/*
 * Checks that the application context Robolectric creates is the app's own App class.
 */
package com.zaldanor

import androidx.test.core.app.ApplicationProvider
import com.zaldanor.app.App
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun bootsTheRealApp() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is App)
    }
}
