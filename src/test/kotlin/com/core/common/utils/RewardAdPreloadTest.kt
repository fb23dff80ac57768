package com.core.common.utils

import android.os.Looper
import android.view.View
import com.quararo.iwee.live.ui.tabvideo.TabVideoListFragment
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.openFirstHomeTab
import testing.signIn
import testing.waitFor
import java.time.Duration

/**
 * Rewarded video ads: the video tab's free diamonds button preloads the server's "sign" placement.
 * No ad network is linked, so every load comes back unfilled: the manager retries three times with
 * back-off, then stops, and the placement is not ready.
 */
@RunWith(RobolectricTestRunner::class)
class RewardAdPreloadTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun unfilledPreloadRetriesThreeTimesThenStops() {
        signIn("reward-ad-preload")
        val home = openFirstHomeTab("""["videoListNewTab","messageTab","mineTab"]""")
        waitFor { home.childFragmentManager.fragments.any { it is TabVideoListFragment && it.isVisible } }
        val page = home.childFragmentManager.fragments.first { it is TabVideoListFragment }
        page.requireView().findViewById<View>(R.id.tvFreeDiamonds).performClick()

        val instance = { TopOnRewardAdManager.getOrCreateInstance(page.requireContext(), "sign_reward_video") }
        waitFor { instance().retryAttempt == 1 }
        // The retries wait 2, 4 and 8 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(TopOnRewardAdManager.MAX_RETRY_ATTEMPT, instance().retryAttempt)
        assertFalse(instance().isLoading)
        assertFalse(TopOnRewardAdManager.isAdReady2("sign_reward_video"))
    }
}
