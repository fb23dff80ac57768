package com.quararo.common.ui.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
        val dialog = GiveFreeCardDialog.newInstance("", "Reward", "Coins added", isCoin = true, coinNum = 5) { closed = it }
        dialog.show(activity.supportFragmentManager, GiveFreeCardDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("x5", root.findViewById<TextView>(com.zaldanor.R.id.labelThree).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(com.zaldanor.R.id.rowOne).visibility)
        assertEquals(View.GONE, root.findViewById<View>(com.zaldanor.R.id.innerLayout).visibility)

        root.findViewById<View>(com.zaldanor.R.id.stateView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }
}
