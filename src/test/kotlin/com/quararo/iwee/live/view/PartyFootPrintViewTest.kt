/*
 * Checks PartyFootPrintView against the stub server, with a session written straight into the
 * storage cache instead of going through a sign-in page. Both tests log in with the same device,
 * and each test sets the follow state it needs before loading. load calls initView and then polls
 * the view's visibility until the expected value appears.
 */
package com.quararo.iwee.live.view

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.storage.StorageInitializer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer
import java.time.Duration
import testing.callServer
import testing.deviceAuth
import testing.waitFor

/**
 * Friends' footprints: a followed member who is in a party room shows up in the banner; with none,
 * the banner stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
class PartyFootPrintViewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Stores the member id and token under the cache keys pre_local_user_id and
     * pre_local_user_token. It then moves Robolectric's clock one minute forward and returns the
     * token for direct server calls.
     */
    private fun login(device: String): String {
        val data = deviceAuth(device)
        val token = data.get("token").asString
        StorageInitializer.cache.putString("pre_local_user_id", data.get("member_id").asString)
        StorageInitializer.cache.putString("pre_local_user_token", token)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        return token
    }

    /**
     * initView starts the fetch, and the view changes its own visibility once the answer arrives.
     * 10_000 is passed as waitFor's limit.
     */
    private fun load(view: PartyFootPrintView, expected: Int) {
        view.initView("party", "party_tab", "party", 1)
        waitFor(10_000) { view.visibility == expected }
    }

    @Test
    fun followedHostInARoomShowsInTheBanner() {
        val token = login("footprint-1")
        // Seed member 3 hosts "David's party".
        callServer(token, "v1/relations/follow", """{"target_id":"100004"}""")

        val view = PartyFootPrintView(ApplicationProvider.getApplicationContext())
        // The view starts out GONE, so reaching VISIBLE shows that the load itself revealed it.
        view.visibility = View.GONE
        load(view, View.VISIBLE)

        assertEquals(View.VISIBLE, view.visibility)
        // One followed member is in a party room, so the flipper holds exactly one child.
        assertEquals(1, view.binding!!.flipper.childCount)
    }

    @Test
    fun noFriendInARoomHidesTheBanner() {
        val token = login("footprint-1")
        // Unfollowing the same target leaves no followed member in a room, whichever test ran
        // first.
        callServer(token, "v1/relations/unfollow", """{"target_id":"100004"}""")
        val view = PartyFootPrintView(ApplicationProvider.getApplicationContext())
        // A new View is VISIBLE by default, so reaching GONE shows that the load hid the banner.
        load(view, View.GONE)

        assertEquals(View.GONE, view.visibility)
    }
}
