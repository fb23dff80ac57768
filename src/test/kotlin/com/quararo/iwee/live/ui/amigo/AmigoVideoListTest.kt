package com.quararo.iwee.live.ui.amigo

import app.member2.MemberRepository
import cache.SvgaImageCache
import com.quararo.iwee.live.data.VideoListItem
import com.zaldanor.MainActivity
import org.junit.Assert.assertEquals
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
 * Amigo video tab: opened as the home tab hosts it, its first page lists the anchors the server has
 * and fills the avatar cache the match animations draw from.
 */
@RunWith(RobolectricTestRunner::class)
class AmigoVideoListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun firstPageListsTheAnchors() {
        signIn("amigo-video-list")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = AmigoTabVideoListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val viewModel = { tab.childFragmentManager.fragments.filterIsInstance<AmigoVideoListFragment>().firstOrNull()?.mViewModel }
        waitFor { viewModel()?.loadComplete?.value == true }

        assertTrue(viewModel()!!.items.any { it.nickname == "Alice" })
        assertEquals(false, viewModel()!!.emptyState.value)
        assertTrue(SvgaImageCache.getAvatarSet().containsAll(viewModel()!!.items.map { it.avatar ?: "" }))
    }

    @Test
    fun aCardWhoseAnchorHasNoStatusLeavesThePageUp() {
        signIn("amigo-video-no-status")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = AmigoTabVideoListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val list = { tab.childFragmentManager.fragments.filterIsInstance<AmigoVideoListFragment>().firstOrNull() }
        waitFor { list()?.mViewModel?.loadComplete?.value == true }

        // The server has no status for this anchor, so her status request answers an empty list.
        val items = list()!!.mViewModel!!.items
        items.add(VideoListItem().apply { member_id = "999999"; member_uid = "999999"; nickname = "Gone" })
        list()!!.mBinding!!.viewPager.setCurrentItem(items.size - 1, false)
        var answered = false
        MemberRepository.getLiveAnchorStatus(listOf("999999")) { ok, statuses -> answered = ok && statuses?.isEmpty() == true }
        waitFor { answered }

        assertEquals(items.size - 1, list()!!.mBinding!!.viewPager.currentItem)
        // Closing the tab clears the shared last-load time, so the next tab loads its first page.
        activity.supportFragmentManager.beginTransaction().remove(tab).commitNow()
    }
}
