package com.core.common.utils

import android.os.Looper
import android.widget.TextView
import android.widget.Toast
import androidx.test.core.app.ApplicationProvider
import common.CommonModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {

    /** CommonUtils reads the context CommonModule holds; the app's start sets it. */
    @Before
    fun holdContext() {
        CommonModule.init(ApplicationProvider.getApplicationContext())
    }

    /** Toasts go through the UI queue: let its worker hand the toast to the main thread. */
    private fun awaitToast(): Toast? {
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getLatestToast()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun showToastShowsTheTextInTheToastLayout() {
        ToastUtils.showToast("Profile saved")

        val toast = awaitToast()!!
        assertEquals("Profile saved", toast.view!!.findViewById<TextView>(common.R.id.toast_text).text.toString())
    }

    @Test
    fun emptyTextShowsNoToast() {
        ToastUtils.showToast("")

        assertNull(awaitToast())
    }
}
