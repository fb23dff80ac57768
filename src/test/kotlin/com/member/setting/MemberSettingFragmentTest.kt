package com.member.setting

import android.os.Looper
import android.view.View
import app.storage.StorageInitializer
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments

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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        Router.navigate("/member/setting")
        waitFor { allFragments(activity.supportFragmentManager).any { it is MemberSettingFragment && it.view != null } }
        val settings = allFragments(activity.supportFragmentManager).first { it is MemberSettingFragment } as MemberSettingFragment
        settings.getMBinding()!!.button.performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is ConfirmQuitDialog && it.view != null } }
        allFragments(activity.supportFragmentManager).first { it is ConfirmQuitDialog }.requireView()
            .findViewById<View>(uikit.R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        waitFor { StorageInitializer.cache.getString("pre_local_user_token", "").isNullOrEmpty() }
        assertTrue(StorageInitializer.cache.getString("pre_local_user_id", "").isNullOrEmpty())
        val restart = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart?.component?.className)
    }
}
