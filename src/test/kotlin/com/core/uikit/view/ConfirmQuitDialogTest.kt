/*
 * Robolectric test that shows the quit confirmation in a bare FragmentActivity with only its
 * content text set, then taps the positive button. It checks that the content is bound and that
 * both buttons keep their default labels. The main looper is idled after the show and after the
 * click, so the commit and the dismissal have run before the view and isAdded are read.
 */
package com.core.uikit.view

import android.os.Looper
import android.view.View
import android.widget.TextView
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
        // As most callers (the party room's leave) do: content only, the buttons keep their own words.
        val dialog = ConfirmQuitDialog.newInstance(contentText = "Leave the room?") { answers.add(it) }
        dialog.show(activity.supportFragmentManager, "quit")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("Leave the room?", view.findViewById<TextView>(uikit.R.id.tvContent).text.toString())
        // The labels are compared with the string resources rather than literals, so the check
        // holds whatever words those resources contain.
        assertEquals(activity.getString(uikit.R.string.cancel), view.findViewById<TextView>(uikit.R.id.tvNegative).text.toString())
        assertEquals(activity.getString(uikit.R.string.confirm), view.findViewById<TextView>(uikit.R.id.tvPositive).text.toString())
        view.findViewById<View>(uikit.R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A single true in the list means the positive button answered once, and answered true.
        assertEquals(listOf(true), answers)
        assertFalse(dialog.isAdded)
    }
}
