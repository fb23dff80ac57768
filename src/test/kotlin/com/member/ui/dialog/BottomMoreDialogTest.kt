package com.member.ui.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.BlackListRepository
import app.storage.StorageInitializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.deviceAuth

/**
 * Report / block / more: unblocking a blocked member from the more menu lifts the block and closes
 * the menu.
 */
@RunWith(RobolectricTestRunner::class)
class BottomMoreDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun login(device: String): String {
        val data = deviceAuth(device)
        val id = data.get("member_id").asString
        val token = data.get("token").asString
        StorageInitializer.cache.putString("pre_local_user_id", id)
        StorageInitializer.cache.putString("pre_local_user_token", token)
        StorageInitializer.cache.putString("mi_api_token_$id", token)
        return id
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun unblockFromMoreMenuLiftsTheBlock() {
        val other = login("more-menu-b")
        login("more-menu-a")
        var blocked: Boolean? = null
        BlackListRepository.follow(other, true) { ok, _ -> blocked = ok }
        waitFor { blocked != null }
        assertTrue(blocked!!)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BottomMoreDialog.newInstance(true, false, false, other, false, "b", null, "1", null)
        dialog.show(activity.supportFragmentManager, "more")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<android.view.View>(com.zaldanor.R.id.blockButton).performClick()
        waitFor { !dialog.isAdded }

        var ids: List<String?>? = null
        BlackListRepository.queryBlackList(1) { ok, bean ->
            assertTrue(ok)
            ids = bean?.member_list.orEmpty().map { it.member?.id }
        }
        waitFor { ids != null }
        assertFalse(ids!!.contains(other))
    }
}
