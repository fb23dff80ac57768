package party

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.ImInitializer
import app.storage.StorageInitializer
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.MainActivity
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.PartyTabBean
import com.zaldanor.evbero.pagetab.PartyListFragment
import com.zaldanor.evbero.party.NorviTraFragment
import com.zaldanor.evbero.party.view.EvbeRoTopView
import com.zaldanor.home.MainFragment
import databinding.WeekRewardItemBinding
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import testing.addToNewActivity
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Entering a party room opened with ids only: the page loads the room from the backend, shows the seats (not the
 * live-room streaming view) and knows its owner. From the party tab: a tapped room opens with its name, the member is
 * in the room at the backend, and leaving (back, confirm) leaves the room at the backend and
 * brings the home back.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomEnterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun enteringAPartyRoomShowsItsSeats() {
        val host = deviceAuth("party-room-host")
        val room = callServer(host.get("token").asString, "live/v1/party_room/open_room", """{"mode":0,"room_name":"Norvi party"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        signIn("party-guest")

        val fragment = addToNewActivity(NorviTraFragment.newInstance(room.get("live_id").asInt, room.get("room_id").asInt, 0, "test", 0, null))

        waitFor { fragment.mBinding?.seatView?.visibility == View.VISIBLE }
        assertEquals(host.get("member_id").asString, fragment.norviTraRoomInfoBean?.owner_member?.id)
        assertEquals("Norvi party", fragment.norviTraRoomInfoBean?.room_name)
        assertEquals(View.GONE, fragment.mBinding?.streamingView?.visibility)
    }

    @Test
    fun aSeatTheHostGrantsShowsInTheRoom() {
        val host = deviceAuth("party-seat-host")
        val hostToken = host.get("token").asString
        val room = callServer(hostToken, "live/v1/party_room/open_room", """{"mode":0,"room_name":"Seat party"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        val ids = """"room_id":${room.get("room_id")},"live_id":${room.get("live_id")}"""
        // The tests share one member: the app, started signed in, opens its IM link for the member stored last.
        val me = signIn("party-guest")
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        val fragment = addToNewActivity(NorviTraFragment.newInstance(room.get("live_id").asInt, room.get("room_id").asInt, 0, "test", 0, null))
        waitFor { fragment.mBinding?.seatView?.visibility == View.VISIBLE }

        // The member asks for seat 2 and the host agrees: the server tells the room over IM.
        callServer(StorageInitializer.cache.getString("pre_local_user_token", ""), "live/v1/party_room/on_mic_request", "{$ids,\"mic_id\":2}")
        callServer(hostToken, "live/v1/party_room/on_mic_response", "{$ids,\"target_id\":\"$me\",\"status\":1,\"mic_id\":2}")
        waitFor { fragment.mBinding!!.seatView.rvLiveMembers.any { it.id == me && it.mic_id == 2 } }
    }

    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun aRoomTappedInThePartyTabOpensAndIsLeft() {
        val host = deviceAuth("party-list-host")
        val hostToken = host.get("token").asString
        val room = callServer(hostToken, "live/v1/party_room/open_room", """{"mode":1,"room_name":"Tab party"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        val roomId = room.get("room_id").asInt
        // A room card shows its owner's nickname.
        val hostName = room.getAsJsonObject("owner_member").get("nickname").asString
        val guestId = signIn("party-guest")
        StorageInitializer.cache.putString("pre_local_user_tab_list", """["partyListTab","messageTab"]""")
        StorageInitializer.cache.putString("pre_local_user_landing_page", "partyListTab")
        fun audience() = callServer(hostToken, "live/v1/party_room/info?room_id=$roomId").getAsJsonObject("data")
            .getAsJsonObject("live_room").getAsJsonArray("audience_list").map { it.asJsonObject.get("id").asString }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun roomPage() = activity.supportFragmentManager.fragments.filterIsInstance<NorviTraFragment>().firstOrNull()
        var list: RecyclerView? = null
        waitFor {
            list = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .flatMap { it.childFragmentManager.fragments }.filterIsInstance<PartyListFragment>()
                .firstOrNull { it.isVisible }?.view?.findViewById(com.zaldanor.R.id.recyclerView)
            list?.adapter?.itemCount?.let { list!!.scrollToPosition(it - 1) }
            list?.findText(hostName) != null
        }
        list!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.first { it.findText(hostName) != null } }.performClick()

        waitFor { roomPage()?.mBinding?.seatView?.visibility == View.VISIBLE }
        waitFor { roomPage()!!.mBinding!!.topView.findText("Tab party") != null }
        assertTrue(guestId in audience())
        // The room the page holds counts its audience (as the rank dialog does): the member who came in.
        assertEquals(1, roomPage()!!.norviTraRoomInfoBean?.audience_list?.size)

        activity.onBackPressedDispatcher.onBackPressed()
        var confirm: ConfirmQuitDialog? = null
        waitFor {
            confirm = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmQuitDialog>().firstOrNull()
            confirm?.view != null
        }
        confirm!!.requireView().findViewById<View>(uikit.R.id.tvPositive).performClick()
        waitFor { guestId !in audience() }
        // The room page closes and the home it was opened from is back in front.
        waitFor { roomPage() == null && activity.supportFragmentManager.findFragmentById(com.zaldanor.R.id.nav_root).let { it is MainFragment && it.isVisible } }
    }

    @Test
    fun aPartyTabListsItsModesRoomsOnTheirCards() {
        val host = deviceAuth("party-cp-host")
        callServer(host.get("token").asString, "live/v1/party_room/open_room", """{"mode":2,"room_name":"Sweet pair"}""")
        signIn("party-cp-guest")

        // The CP rooms' tab (tab_type 2) lists only the CP room, on the CP room card (view type 4).
        val tab = addToNewActivity(PartyListFragment.newInstance(PartyTabBean.TabBean(tab_name = "CP", tab_type = 2), 60, null))
        val list = { tab.view?.findViewById<RecyclerView>(com.zaldanor.R.id.recyclerView)?.adapter }
        waitFor { (list()?.itemCount ?: 0) > 0 }
        assertEquals(listOf(4), (0 until list()!!.itemCount).map { list()!!.getItemViewType(it) })
    }

    @Test
    fun aWeeklyRewardShowsItsCoinsInThousands() {
        val item = NorviTraRoomInfoBean.WeekConsumeRewardItem().apply { current_consume = 2300; consume_total = 4600 }
        val adapter = EvbeRoTopView.WeekRewardAdapter(arrayListOf(item))
        val holder = adapter.onCreateHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindView(holder, item, 0, 1)
        assertEquals("2.3k/4.6k", WeekRewardItemBinding.bind(holder.itemView).tvConsume.text.toString())
    }
}
