/*
 * One test has a member on another device write to the seeded anchor; then the app starts with the
 * device id the seed ties to that anchor and logs in from the guide page's guest button. That
 * login starts another MainActivity, which the test builds from the started intent. It then waits
 * for the user list, checks a seeded row and the create-live button, scrolls to the writing
 * member's row and taps its icon, expecting a conversation page. Waits through app start and login
 * let the clock move.
 */
package com.zaldanor.home

import android.app.Application
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.quabevex.conversation.ConversationFragment
import com.quararo.iwee.live.ui.tabmine.TabUserListAdapter
import com.quararo.iwee.live.ui.tabmine.TabUserListFragment
import com.zaldanor.MainActivity
import com.zaldanor.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.allFragments
import testing.deviceAuth
import testing.sendMessage
import testing.waitFor
import testing.waitForMovingClock
import user.UserManager

/**
 * An anchor's login: the server's tab list and landing page open the anchor's home on the user list of paying members;
 * a member who wrote to her has a card whose button opens their chat.
 */
@RunWith(RobolectricTestRunner::class)
class AnchorHomeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun anchorLoginLandsOnTheUserList() {
        val member = deviceAuth("anchor-home-member")
        // The message is sent first, so the member is already among the anchor's users when the
        // list loads.
        sendMessage(member.get("token").asString, "100003", "Hello")
        // The seed's anchor Chloe (100003) signs in from this device.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Set before the guide activity is built, so device login uses this id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "seed-anchor")
        val guide = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The guide's button can appear only after time passes, so this wait lets the clock move.
        waitForMovingClock { guide.findViewById<TextView>(R.id.btn_guest)?.isShown == true }
        guide.findViewById<TextView>(R.id.btn_guest).performClick()
        waitForMovingClock { UserManager.getToken().isNotEmpty() }

        // nextStartedActivity is the intent the login launched; building from it gives the home
        // its extras.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitForMovingClock { allFragments(home.supportFragmentManager).any { it is TabUserListFragment && it.isVisible } }
        val page = allFragments(home.supportFragmentManager).first { it is TabUserListFragment }
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows come from the server asynchronously, so the adapter is read only once it has items.
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        val items = (recycler.adapter as TabUserListAdapter).items!!
        assertTrue(items.any { it.nickname == "David" })
        assertTrue(page.requireView().findViewById<View>(R.id.createLiveButton).isShown)

        // indexOfFirst gives -1 if the member is not listed, and the holder wait below then fails.
        val row = items.indexOfFirst { it.member_uid == member.get("member_id").asString }
        recycler.scrollToPosition(row)
        // A holder exists only after the scroll has laid the row out.
        waitFor { recycler.findViewHolderForAdapterPosition(row) != null }
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.paidIcon).performClick()
        waitFor { allFragments(home.supportFragmentManager).any { it is ConversationFragment } }
    }
}
