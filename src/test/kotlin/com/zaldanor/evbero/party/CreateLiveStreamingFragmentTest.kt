package com.zaldanor.evbero.party

import android.Manifest
import android.view.View
import com.core.permission.ui.PermissionActivity
import com.zaldanor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Go live: the live-streaming create page (/create/live) opens a live room (mode 4) at the backend and its room page
 * comes up in place of the create page.
 */
@RunWith(RobolectricTestRunner::class)
class CreateLiveStreamingFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun goingLiveOpensALiveRoom() {
        signIn("party-create-streamer")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        Router.navigate("/create/live")

        var create: CreateLiveStreamingFragment? = null
        waitFor {
            create = fragments.fragments.filterIsInstance<CreateLiveStreamingFragment>().firstOrNull { it.view != null }
            create != null
        }
        create!!.requireView().findViewById<View>(com.zaldanor.R.id.startButton).performClick()

        var room: NorviTraFragment? = null
        waitFor {
            // The permission page the start button asks for, as the system would start it (granted above).
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?.takeIf { it.component?.className == PermissionActivity::class.java.name }
                ?.let { Robolectric.buildActivity(PermissionActivity::class.java, it).setup() }
            room = fragments.fragments.filterIsInstance<NorviTraFragment>().firstOrNull()
            room?.norviTraRoomInfoBean != null
        }
        assertEquals(4, room!!.norviTraRoomInfoBean?.mode)
        // The create page left before the room opened: it is not kept beneath the room.
        assertTrue(fragments.fragments.none { it is CreateLiveStreamingFragment })
    }
}
