/*
 * Drives the settings page through its real views under Robolectric. It signs a member in, opens
 * the page by its route, taps the logout button and then the confirm dialog's positive button. It
 * then checks the stored session keys and the next activity the app started. The stub server is
 * started once for the class, before any test.
 */
package com.member.setting

import android.os.Looper
import android.view.View
import app.storage.StorageInitializer
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.openRoute
import testing.signIn
import testing.waitFor
import testing.waitForFragment

/**
 * Settings: log out. Opened by its route, the logout button asks first; confirming ends the session (member id and
 * token are gone) and restarts the app at its launcher.
 */
@RunWith(RobolectricTestRunner::class)
class MemberSettingFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun confirmedLogoutEndsTheSession() {
        signIn("settings-logout-a")
        val (activity, settings) = openRoute<MemberSettingFragment>("/member/setting")
        // getMBinding()!! throws if the page's binding is still null.
        settings.getMBinding()!!.button.performClick()
        waitForFragment<ConfirmQuitDialog>(activity).requireView().findViewById<View>(uikit.R.id.tvPositive).performClick()
        // Idling runs what the confirm tap queued on the main looper before the session is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The token is polled because the logout may finish later; the id is checked only once the
        // token is gone. isNullOrEmpty passes for a missing key as well as for an empty value.
        waitFor { StorageInitializer.cache.getString("pre_local_user_token", "").isNullOrEmpty() }
        assertTrue(StorageInitializer.cache.getString("pre_local_user_id", "").isNullOrEmpty())
        // nextStartedActivity takes the next recorded start; if there is none, className is null
        // and the assert fails.
        val restart = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart?.component?.className)
    }
}
