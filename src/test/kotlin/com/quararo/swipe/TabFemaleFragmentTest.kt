package com.quararo.swipe

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.swipe.api.SwipeCardRepository
import com.core.common.bean.member.response.SwipeListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.signIn
import java.time.Duration
import network.ServerConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import testing.deviceAuth

/**
 * Swipe tab: the cards load from the server; tapping like throws the top card and the like is
 * recorded, so that member leaves the server's next list.
 */
@RunWith(RobolectricTestRunner::class)
class TabFemaleFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Runs the main looper, moving the clock on so animations and delayed posts run, until [check] holds. */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun cardsLoadAndLikeIsRecorded() {
        // A member who has said she is female, so the tab's female list holds her.
        val token = deviceAuth("swipe-tab-card").get("token").asString
        val update = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "members/v1/update_info")
            .header("Authorization", token).post(FormBody.Builder().add("gender", "female").build()).build()
        OkHttpClient().newCall(update).execute().close()
        val me = signIn("swipe-tab")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TabFemaleFragment()
        // The server answers only once the main thread has run what the page posted on creation,
        // as a device's main thread does before an answer comes back.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!!
        synchronized(store) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val binding = fragment.mBinding!!

        waitFor { (binding.femaleRv.adapter?.itemCount ?: 0) > 0 && binding.femaleRv.findViewHolderForAdapterPosition(0) != null }
        val before = binding.femaleRv.adapter!!.itemCount
        val top = fragment.curMember!!
        assertTrue(top.member_id != me)

        binding.ivLike.performClick()
        waitFor { binding.femaleRv.adapter!!.itemCount == before - 1 && binding.ivLike.isEnabled }
        assertTrue(fragment.curMember?.id != top.id)

        var list: SwipeListBean? = null
        SwipeCardRepository.fetchSwipeList(1, "female") { _, bean -> list = bean }
        waitFor { list != null }
        assertEquals(0, list!!.user_list!!.count { it.member_id == top.member_id })
    }
}
