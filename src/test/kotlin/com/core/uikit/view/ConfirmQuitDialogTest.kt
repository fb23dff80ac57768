package com.core.uikit.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmQuitDialogTest {

    @Test
    fun confirmingQuitReportsTrueAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val dialog = ConfirmQuitDialog.newInstance(
            titleText = "Leave the room?",
            positiveText = "Leave",
            negativeText = "Stay"
        ) { answers.add(it) }
        dialog.show(activity.supportFragmentManager, "quit")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(uikit.R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), answers)
        assertFalse(dialog.isAdded)
    }
}
