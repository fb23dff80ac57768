/*
 * Checks that tapping the footer icon of CardIntroduceDialog removes the dialog. The test runs on
 * SDK 35 with the plain Application class, so the app's own application class is not used.
 */
package com.quararo.common.ui.dialog

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CardIntroduceDialogTest {

    @Test
    fun closeIconDismissesTheCardIntroduction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CardIntroduceDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "card")
        // Idling the main looper runs the pending fragment transaction from show. Without it,
        // isAdded would still be false.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)

        dialog.requireView().findViewById<View>(com.zaldanor.R.id.footerIcon).performClick()
        // The looper is idled again so the dismissal is committed before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
