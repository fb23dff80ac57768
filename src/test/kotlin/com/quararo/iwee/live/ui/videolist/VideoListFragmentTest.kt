package com.quararo.iwee.live.ui.videolist

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Default anchor video list: once the page is shown (as its tab pager does), it loads the anchors
 * from the server into its grid.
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

    @Test
    fun shownPageListsTheAnchors() {
        signIn("video-list-page")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = VideoListFragment.newInstance("Hot")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        @Suppress("DEPRECATION")
        fragment.userVisibleHint = true

        val recycler = fragment.mBinding!!.videoRecycler
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertTrue((recycler.adapter as VideoListAdapter).items.any { it.nickname == "Alice" })
    }
}
