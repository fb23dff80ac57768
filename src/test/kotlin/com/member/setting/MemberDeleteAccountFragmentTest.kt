package com.member.setting

import app.storage.StorageInitializer
import com.member.common.dialog.TextCommonSingleButtonDialog
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments

/**
 * Account deletion: from the more settings, the deletion page's button asks the server to
 * delete the account; the app then ends the session and says so.
 */
@RunWith(RobolectricTestRunner::class)
class MemberDeleteAccountFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun deletionIsRequestedAndTheSessionEnds() {
        val me = signIn("delete-account-a")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        waitFor { allFragments(fm).any { it is MainFragment && it.isVisible } }
        Router.navigate("/member/setting_more")
        waitFor { allFragments(fm).any { it is MemberSettingMoreFragment && it.view != null } }
        (allFragments(fm).first { it is MemberSettingMoreFragment } as MemberSettingMoreFragment).getMBinding()!!.itemInfoSecond.performClick()
        fun page() = allFragments(fm).firstOrNull { it is MemberDeleteAccountFragment && it.view != null } as MemberDeleteAccountFragment?
        waitFor { page() != null }

        page()!!.getMBinding()!!.deleteButton.performClick()
        waitFor { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).has("deleted") }
        waitFor { StorageInitializer.cache.getString("pre_local_user_token", "").isNullOrEmpty() }
        assertTrue(StorageInitializer.cache.getString("pre_local_user_id", "").isNullOrEmpty())
        waitFor { ShadowDialog.getLatestDialog() is TextCommonSingleButtonDialog }
    }
}
