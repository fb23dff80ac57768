package com.member.ui.normaluser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openRoute
import testing.signIn
import testing.waitFor

/**
 * Backpack: opened by its route, the avatar-frame tab lists the member's frames with the second one chosen; using it
 * makes it the frame in use at the server in place of the one worn before.
 */
@RunWith(RobolectricTestRunner::class)
class BackPackNewFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun usingAFrameEquipsItAtTheServer() {
        val me = signIn("seed-coin-seller")
        val (_, backpack) = openRoute<BackPackNewFragment>("/member/backpack_new")
        backpack.getMBinding()!!.viewPager.currentItem = PropsNewFragment.BACKPACK_TYPE_AVATAR_FRAME
        val frames = backpack.childFragmentManager.fragments.filterIsInstance<PropsNewFragment>()
            .first { it.mViewModel?.selectedType == PropsNewFragment.BACKPACK_TYPE_AVATAR_FRAME }
        waitFor { frames.mViewModel?.propsState?.value?.list?.size == 2 }

        backpack.getMBinding()!!.useButton.performClick()
        fun frame(id: Int) = StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).getAsJsonObject("props")
            .getAsJsonArray("avatar_frame_list").map { it.asJsonObject }.single { it.get("id").asInt == id }
        waitFor { frame(502).has("status") }
        assertEquals("1", frame(502).get("status").asString)
        assertFalse(frame(501).has("status"))
    }
}
