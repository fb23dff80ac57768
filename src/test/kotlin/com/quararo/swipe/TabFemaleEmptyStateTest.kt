package com.quararo.swipe

import android.view.View
import com.google.gson.JsonParser
import network.ServerConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitForMovingClock
import user.UserManager

/** The card tab with no cards left (every card already skipped) shows its empty state with the server's text and hides like and skip. */
@RunWith(RobolectricTestRunner::class)
class TabFemaleEmptyStateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun call(path: String, post: Boolean = false) = OkHttpClient().newCall(
        Request.Builder().url(ServerConfig.get().urls().baseUrl() + path).header("Authorization", UserManager.getToken())
            .apply { if (post) post(ByteArray(0).toRequestBody()) }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun noCardsLeftShowsTheEmptyState() {
        signIn("swipe-empty")
        // Skip every card the server offers.
        while (true) {
            val cards = call("live/v1/swipe_card/get_list?page=1&gender=female").getAsJsonObject("data").getAsJsonArray("user_list")
            if (cards == null || cards.size() == 0) break
            cards.forEach { call("live/v1/swipe_card/set_like?like_status=unlike&target_id=" + it.asJsonObject.get("id").asString, true) }
        }
        val tab = addToNewActivity(TabFemaleFragment())
        waitForMovingClock { tab.mBinding?.noMemberView?.visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.mBinding!!.ivLike.visibility)
        assertEquals(View.GONE, tab.mBinding!!.ivDislike.visibility)
        // The text is the server's, sent with the card list.
        assertEquals("No more new people for now. Come back later!", tab.mBinding!!.noMemberDesc.text.toString())
    }
}
