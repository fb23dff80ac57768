package com.member.ui.dialog

import android.view.View
import android.widget.TextView
import com.zaldanor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.allFragments
import testing.signIn
import testing.waitFor

/**
 * The ban popup: the home asks the server's risk status when it opens, and a member whose moments are banned sees
 * the ban's title, text and button.
 */
@RunWith(RobolectricTestRunner::class)
class BannedDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun bannedMemberSeesTheBanOnTheHome() {
        val me = signIn("banned-a")
        StubServer.banMoments(me, -1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is BannedDialog && it.view != null } }
        val view = allFragments(activity.supportFragmentManager).first { it is BannedDialog }.requireView()
        assertEquals("Your moments are banned", view.findViewById<TextView>(com.zaldanor.R.id.title_text).text.toString())
        assertEquals("You can't post moments while the ban lasts.", view.findViewById<TextView>(com.zaldanor.R.id.content_text).text.toString())
        // A ban with no end shows no countdown.
        assertEquals(View.GONE, view.findViewById<View>(com.zaldanor.R.id.description_text).visibility)
    }
}
