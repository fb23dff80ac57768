package com.quararo.iwee.live.ui.videolist

import android.view.View
import app.live.track.LiveRoomManager
import com.quararo.common.ui.dialog.MatchInviteDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * Default anchor video list: once the page is shown (as its tab pager does), it loads the anchors
 * from the server into its grid; its daily sign-in strip signs today's day at the server; after the
 * home loaded the random match invite's interval (v1/homepage match_introduction), a scroll that
 * comes to rest offers random match (MatchInviteDialog).
 */
@RunWith(RobolectricTestRunner::class)
class VideoListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Shows the added "Hot" page [fragment] as its tab pager does and waits for its anchors. */
    private fun shownList(fragment: VideoListFragment): RecyclerView {
        @Suppress("DEPRECATION")
        fragment.userVisibleHint = true
        val recycler = fragment.mBinding!!.videoRecycler
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        return recycler
    }

    @Test
    fun shownPageListsTheAnchors() {
        signIn("video-list-page")
        val recycler = shownList(addToNewActivity(VideoListFragment.newInstance("Hot")))
        assertTrue((recycler.adapter as VideoListAdapter).items.any { it.nickname == "Alice" })
    }

    @Test
    fun signInStripSignsToday() {
        // The same member as the list test: the app keeps its session in statics across the tests of a class.
        val me = signIn("video-list-page")
        val fragment = addToNewActivity(VideoListFragment.newInstance("Hot"))
        val strip = fragment.mBinding!!.signRecycler
        waitFor { strip.findViewHolderForAdapterPosition(0) != null }

        // A new member's first day is today's to sign.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.zaldanor.R.id.clRoot).performClick()
        waitFor { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("sign_days")?.asInt == 1 }
        val done = fragment.getString(com.zaldanor.R.string.sign_done)
        waitFor { fragment.mBinding!!.signStatusButton.text.toString() == done }
    }

    @Test
    fun restingScrollOffersRandomMatch() {
        signIn("video-list-page")
        val activity = openHome()
        // The home's v1/homepage answer sets the interval the lists read (LiveRoomManager.getComeFrom).
        waitFor { LiveRoomManager.getComeFrom() > 0 }
        val fragment = VideoListFragment.newInstance("Hot")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recycler = shownList(fragment)
        recycler.smoothScrollBy(0, 40)
        recycler.stopScroll()
        waitFor { activity.supportFragmentManager.fragments.any { it is MatchInviteDialog && it.isVisible } }
    }
}
