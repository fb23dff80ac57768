package com.member.ui.normaluser

import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments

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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        Router.navigate("/member/backpack_new")
        waitFor { allFragments(activity.supportFragmentManager).any { it is BackPackNewFragment && it.view != null } }
        val backpack = allFragments(activity.supportFragmentManager).first { it is BackPackNewFragment } as BackPackNewFragment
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
