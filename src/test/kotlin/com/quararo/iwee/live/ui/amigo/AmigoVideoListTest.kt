package com.quararo.iwee.live.ui.amigo

import cache.SvgaImageCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Amigo video tab: the first page lists the anchors the server has and fills the avatar cache the
 * match animations draw from.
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
        val viewModel = VideoListViewModel()
        viewModel.loadVideoList(1)
        waitFor { viewModel.loadComplete.value == true }

        assertTrue(viewModel.items.any { it.nickname == "Alice" })
        assertEquals(false, viewModel.emptyState.value)
        assertTrue(SvgaImageCache.getAvatarSet().containsAll(viewModel.items.map { it.avatar ?: "" }))
    }
}
