package com.quararo.swipe

import android.os.Looper
import android.widget.FrameLayout
import com.core.common.bean.member.FriendsCircle
import com.core.common.bean.member.Member
import com.core.common.bean.member.Picture
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import app.swipe.api.SwipeCardRepository
import com.core.common.bean.member.response.SwipeListBean
import com.quararo.swipe.adapter.FemaleAdapter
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
import network.ServerConfig
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import testing.callServer
import testing.deviceAuth
import testing.waitForMovingClock
import user.UserManager
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment
import com.zaldanor.MainActivity

/**
 * Swipe tab: the cards load from the server; tapping like throws the top card and the like is
 * recorded, so that member leaves the server's next list. A card's anchor who sits in her party room
 * shows in the small preview, whose call button rings her and opens the waiting page.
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

    private fun addTab(activity: FragmentActivity): TabFemaleFragment {
        val fragment = TabFemaleFragment()
        // The server answers only once the main thread has run what the page posted on creation,
        // as a device's main thread does before an answer comes back.
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!!
        synchronized(store) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment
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
        val fragment = addTab(activity)
        val binding = fragment.mBinding!!

        waitForMovingClock { (binding.femaleRv.adapter?.itemCount ?: 0) > 0 && binding.femaleRv.findViewHolderForAdapterPosition(0) != null }
        val before = binding.femaleRv.adapter!!.itemCount
        val top = fragment.curMember!!
        assertTrue(top.member_id != me)
        // The front card (the first seeded member) shows her country's flag and code, and pages through her album.
        val card = (binding.femaleRv.findViewHolderForAdapterPosition(0) as FemaleAdapter.FemaleItemViewHolder).binding
        assertEquals("\uD83C\uDDF5\uD83C\uDDED PH", card.tvNation.text.toString())
        waitForMovingClock { card.vp2Player.adapter?.itemCount == 2 }
        card.nextView.performClick()
        waitForMovingClock { card.vp2Player.currentItem == 1 }

        binding.ivLike.performClick()
        waitForMovingClock { binding.femaleRv.adapter!!.itemCount == before - 1 && binding.ivLike.isEnabled }
        assertTrue(fragment.curMember?.id != top.id)

        var list: SwipeListBean? = null
        SwipeCardRepository.fetchSwipeList(1, "female") { _, bean -> list = bean }
        waitForMovingClock { list != null }
        assertEquals(0, list!!.user_list!!.count { it.member_id == top.member_id })
    }

    @Test
    fun aRecycledCardKeepsOnlyItsNewMembersPages() {
        // Row 3 has two album pictures, row 1 none (her avatar is her one page). A card bound to row 3
        // and rebound to row 1 before its pages are set up shows row 1's page only.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val members = List(4) { Member().apply { if (it == 3) album = FriendsCircle(arrayListOf(Picture(1), Picture(2))) } }
        val adapter = FemaleAdapter(null, null, members)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 3)
        adapter.onBindViewHolder(holder, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertEquals(1, holder.binding.vp2Player.adapter!!.itemCount)
    }

    @Test
    fun callTheCardsAnchorFromHerPreview() {
        // A female member who opens her party room.
        val anchor = deviceAuth("swipe-anchor")
        val anchorId = anchor.get("member_id").asString
        callServer(anchor.get("token").asString, "members/v1/update_info", """{"gender":"female"}""")
        callServer(anchor.get("token").asString, "live/v1/party_room/open_room", """{"mode":1}""")
        // The caller skips every other card, so the anchor's card is on top. (The app keeps its token in
        // memory for the JVM, so both tests sign the same device in.)
        val me = signIn("swipe-tab")
        val token = UserManager.getToken()
        while (true) {
            val cards = callServer(token, "live/v1/swipe_card/get_list?page=1&gender=female").getAsJsonObject("data")
                .getAsJsonArray("user_list")?.map { it.asJsonObject.get("id").asString }?.filter { it != anchorId }
            if (cards.isNullOrEmpty()) break
            cards.forEach { callServer(token, "live/v1/swipe_card/set_like?like_status=unlike&target_id=$it", "{}") }
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = addTab(activity)
        waitForMovingClock { tab.curMember?.id == anchorId && tab.mBinding?.llLiveSmall?.visibility == View.VISIBLE }

        tab.mBinding!!.llLiveSmall.binding!!.viewVideoCall.performClick()
        waitForMovingClock {
            // The permission page the app asks for (an activity) is started as a device would.
            shadowOf(app).nextStartedActivity?.let {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<android.app.Activity>, it).setup()
            }
            activity.supportFragmentManager.fragments.any { it is WaitingForLiveFragment }
        }
        assertTrue(StubServer.dump().getAsJsonObject("calls").entrySet().map { it.value.asJsonObject }
            .any { it.get("caller").asString == me && it.get("callee").asString == anchorId })
    }
}
