/*
 * The settings-more page is opened by route, and its second item leads to the deletion page, whose
 * button is then tapped. The test polls the stub server until the member carries a deleted entry,
 * and polls the local cache until the token is empty. It then checks that the stored user id is
 * cleared too, and waits for a TextCommonSingleButtonDialog to be the latest dialog shown.
 */
package com.member.setting

import app.storage.StorageInitializer
import com.member.common.dialog.TextCommonSingleButtonDialog
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import testing.allFragments
import testing.openRoute
import testing.signIn
import testing.waitFor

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
        val (activity, more) = openRoute<MemberSettingMoreFragment>("/member/setting_more")
        val fm = activity.supportFragmentManager
        more.getMBinding()!!.itemInfoSecond.performClick()
        // The cast is needed because allFragments yields plain fragments. The view check skips a
        // page whose view is not created yet.
        fun page() = allFragments(fm).firstOrNull { it is MemberDeleteAccountFragment && it.view != null } as MemberDeleteAccountFragment?
        waitFor { page() != null }

        page()!!.getMBinding()!!.deleteButton.performClick()
        waitFor { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).has("deleted") }
        // isNullOrEmpty passes whether the token key was removed or only cleared.
        waitFor { StorageInitializer.cache.getString("pre_local_user_token", "").isNullOrEmpty() }
        assertTrue(StorageInitializer.cache.getString("pre_local_user_id", "").isNullOrEmpty())
        // The closing notice is a plain Dialog rather than a fragment, so it is found through
        // ShadowDialog.
        waitFor { ShadowDialog.getLatestDialog() is TextCommonSingleButtonDialog }
    }
}
