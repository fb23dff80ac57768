/*
 * Shows two reward dialogs on a bare FragmentActivity and checks that each one calls back to the
 * test when it is closed. Each test passes a lambda to newInstance, shows the dialog and drains
 * the main looper so the view exists. It then clicks the close view, drains the looper again and
 * asserts that the lambda ran. The coin test also checks the rows that the coin variant shows and
 * hides.
 */
package com.quararo.common.ui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.core.common.bean.msg.MsgContent
import com.zaldanor.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GiveFreeCardDialogTest {

    @Test
    fun coinRewardShowsTheCoinRowAndCloseReportsBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = false
        // The callback gets a Boolean and closed copies it, so the assertion at the end needs the
        // dialog to pass true on close.
        val dialog = GiveFreeCardDialog.newInstance("", "Reward", "Coins added", isCoin = true, coinNum = 5) { closed = it }
        dialog.show(activity.supportFragmentManager, GiveFreeCardDialog.TAG)
        // The show transaction commits only when the looper runs, and requireView throws until
        // then.
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        // coinNum 5 is shown as "x5".
        assertEquals("x5", root.findViewById<TextView>(com.zaldanor.R.id.labelThree).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(com.zaldanor.R.id.rowOne).visibility)
        assertEquals(View.GONE, root.findViewById<View>(com.zaldanor.R.id.innerLayout).visibility)

        // In this dialog, stateView is the view that closes it.
        root.findViewById<View>(com.zaldanor.R.id.stateView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }

    @Test
    @Config(application = App::class)
    fun taskDoneCloseRunsTheCallersCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var closed = false
        val content = MsgContent().apply { task_name = "Daily login"; award_name = "Coins"; award_count = 5 }
        // This callback ignores its argument, so any call at all sets closed to true.
        val dialog = UserTaskDoneDialog.newInstance("home_page", "Home", content) { closed = true }
        dialog.show(activity.supportFragmentManager, dialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(com.zaldanor.R.id.imageTopRight).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }
}
