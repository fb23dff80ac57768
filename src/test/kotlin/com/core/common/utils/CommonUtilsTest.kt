/*
 * Drives CommonUtils.handleUrlAction with the browser link type and reads the application shadow's
 * record of started activities. A URL must start a browsable ACTION_VIEW intent on exactly that
 * address. A null URL must start nothing.
 */
package com.core.common.utils

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import common.CommonModule
import app.navigation.AppLinkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    /** CommonUtils reads the context CommonModule holds; the app's start sets it. */
    @Before
    fun holdContext() {
        CommonModule.init(ApplicationProvider.getApplicationContext())
    }

    /**
     * The same Application that handleUrlAction is given, so its shadow sees any activity the call
     * starts.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun browserLinkOpensTheUrlInABrowser() {
        CommonUtils.handleUrlAction(app, AppLinkType.APP_BROWSER_URL.type, "https://example.org/event?id=7")

        // Takes the earliest recorded activity start, or null if there is none.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Uri equality compares the string form, so the path and query must come through
        // unchanged.
        assertEquals(Uri.parse("https://example.org/event?id=7"), intent.data)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun linkWithoutUrlOpensNothing() {
        CommonUtils.handleUrlAction(app, AppLinkType.APP_BROWSER_URL.type, null)

        // Null here means no activity start was recorded at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
