/*
 * Each test grants camera and audio, signs in, starts MainActivity and routes to /live/preview,
 * then waits for a visible LivePreviewFragment. The match test clicks matchIcon, lets
 * startPermissionPage answer the camera check and polls the server dump until match_switch is 1.
 * The window test clicks smallWindowIcon and declines ApplySystemFloatDialog with btnCancel. It
 * then waits until a GoLiveFloatView is a direct child of the activity's content view and the
 * preview fragment has gone.
 */
package com.quararo.iwee.live.ui.live

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.quararo.iwee.live.ui.dialog.ApplySystemFloatDialog
import com.quararo.iwee.live.ui.livefloat.GoLiveFloatView
import com.zaldanor.MainActivity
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
import testing.startPermissionPage
import testing.waitFor

/**
 * Anchor go-live preview (/live/preview): the auto-match switch, once the camera is allowed, turns
 * matching on at the server; the small-window button, without the overlay permission and its
 * guidance declined, leaves the preview for the in-app floating work window.
 */
@RunWith(RobolectricTestRunner::class)
class LivePreviewFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun autoMatchSwitchTurnsMatchingOn() {
        // Granted before the page opens, so the permission page that the switch starts finds both
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val me = signIn("live-preview")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.navigate("/live/preview")
        waitFor { activity.supportFragmentManager.fragments.any { it is LivePreviewFragment && it.isVisible } }
        val page = activity.supportFragmentManager.fragments.first { it is LivePreviewFragment }.requireView()

        page.findViewById<View>(com.zaldanor.R.id.matchIcon).performClick()
        // The switch asks for the camera first (granted above); the system starts the permission page.
        startPermissionPage()
        // Reads the server state again on each call; ?.asInt gives null while the field is absent,
        // so the wait keeps polling.
        fun switch() = StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("match_switch")?.asInt
        waitFor { switch() == 1 }
    }

    @Test
    fun smallWindowOpensTheFloatingWorkWindow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        signIn("live-preview-window")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.navigate("/live/preview")
        waitFor { activity.supportFragmentManager.fragments.any { it is LivePreviewFragment && it.isVisible } }
        activity.supportFragmentManager.fragments.first { it is LivePreviewFragment }
            .requireView().findViewById<View>(com.zaldanor.R.id.smallWindowIcon).performClick()

        // The overlay permission is never granted here, so the app asks for it with this dialog.
        waitFor { activity.supportFragmentManager.fragments.any { it is ApplySystemFloatDialog && it.isVisible } }
        activity.supportFragmentManager.fragments.first { it is ApplySystemFloatDialog }
            .requireView().findViewById<View>(com.zaldanor.R.id.btnCancel).performClick()
        // The floating window is added as a plain view under android.R.id.content, not as a
        // fragment.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        waitFor { content.children.any { it is GoLiveFloatView } }
        // Both waits must hold: the window has to be up and the preview page removed from the
        // fragment manager.
        waitFor { activity.supportFragmentManager.fragments.none { it is LivePreviewFragment } }
    }
}
