/*
 * Signs two members in, and the second blocks the first through BlackListRepository. A
 * BottomMoreDialog for the blocked member is then shown on a bare FragmentActivity. The test taps
 * its block button, waits for the dialog to leave, then asks for the first page of the blacklist
 * and checks the member's id is gone.
 */
package com.member.ui.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.BlackListRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Report / block / more: unblocking a blocked member from the more menu lifts the block and closes
 * the menu.
 */
@RunWith(RobolectricTestRunner::class)
class BottomMoreDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun unblockFromMoreMenuLiftsTheBlock() {
        val other = signIn("more-menu-b")
        signIn("more-menu-a")
        // A nullable flag tells "no answer yet" from a failed block. The wait ends on either
        // result, and assertTrue then reports a failure instead of timing out.
        var blocked: Boolean? = null
        BlackListRepository.follow(other, true) { ok, _ -> blocked = ok }
        waitFor { blocked != null }
        assertTrue(blocked!!)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BottomMoreDialog.newInstance(true, false, false, other, false, "b", null, "1", null)
        dialog.show(activity.supportFragmentManager, "more")
        // Idling lets the dialog create its view before requireView is called.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<android.view.View>(com.zaldanor.R.id.blockButton).performClick()
        // isAdded turns false once the dialog is dismissed.
        waitFor { !dialog.isAdded }

        var ids: List<String?>? = null
        // Asks for page 1; ids stays null until the reply arrives.
        BlackListRepository.queryBlackList(1) { ok, bean ->
            assertTrue(ok)
            // orEmpty turns a missing list into an empty one, so an empty blacklist still ends the
            // wait.
            ids = bean?.member_list.orEmpty().map { it.member?.id }
        }
        waitFor { ids != null }
        assertFalse(ids!!.contains(other))
    }
}
