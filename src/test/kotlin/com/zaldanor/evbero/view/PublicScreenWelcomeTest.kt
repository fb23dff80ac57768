/*
 * Both tests open a room at the stub server as its owner, mount the barrage view on a bare
 * FragmentActivity and feed it an enter_room message from a member with newbie info, whose row
 * gets a Welcome button. The first taps the button, then waits for a welcome chat entry by the
 * owner in the stub's dump of that room and for the button to hide. The second binds the same row
 * to another newbie before the reply comes back and checks that the late reply leaves the new
 * newbie's button shown. Rooms in the dump are found by live_id.
 */
package com.zaldanor.evbero.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.evbero.api.EvbeRoRepository
import app.party.room.EvbeRoHelper
import com.core.common.bean.member.Member
import com.core.common.bean.member.NewbieInfoBean
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.request.OpenRoomRequest
import com.zaldanor.evbero.view.publicscreen.adapter.ChatListAdapter
import com.zaldanor.evbero.view.publicscreen.adapter.ChatMessageFormatter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * The room's public screen: the owner sees a newbie's entry with a Welcome button; tapping it sends
 * the welcome to the room at the server and hides the button.
 */
@RunWith(RobolectricTestRunner::class)
class PublicScreenWelcomeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun ownerWelcomesANewbieFromThePublicScreen() {
        val ownerId = signIn("roomviews-owner")
        // Only the id is stored, and it matches the room's owner once the room is opened below.
        UserManager.saveMember(Member().apply { id = ownerId })
        var room: NorviTraRoomInfoBean? = null
        // A mode 1 room; the callback keeps only live_room, so a null bean leaves room null and
        // the wait below fails.
        EvbeRoRepository.openRoom(OpenRoomRequest(mode = 1, room_name = "Welcome room")) { _, bean, _ -> room = bean?.live_room }
        waitFor { room != null }
        // The helper's current room is set to the same bean the view gets in initView below.
        EvbeRoHelper.currentRoomInfo = room

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = LiveRoomBarrageView(activity)
        activity.setContentView(view)
        view.initView(room)
        view.addMessage(NorviTraChatMsgBean().apply {
            meta_type = "enter_room"
            msg_id = "enter-1"
            sendMember = Member().apply { id = "newbie-1"; nickname = "Nina"; newbie_info = NewbieInfoBean("newbie") }
        })
        // Idling the main looper lets the posted insertion reach the list's adapter.
        shadowOf(Looper.getMainLooper()).idle()

        val list = view.binding!!.msgList
        // The list has no child rows until it is measured and laid out; an exact 1080 by 1920
        // gives the single row space.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // single() fails on zero or several visible Welcome buttons, so exactly one row must offer
        // one.
        val welcome = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView?>(com.zaldanor.R.id.tvWelcome) }
            .single { it != null && it.visibility == View.VISIBLE }!!
        welcome.performClick()

        // Walks every room in the dump, takes the one whose live_id matches, and looks for a
        // welcome from ownerId; a missing room or chat array gives null, which == true turns into
        // false.
        fun welcomed() = StubServer.dump().getAsJsonObject("rooms").entrySet().map { it.value.asJsonObject }
            .firstOrNull { it.get("live_id").asInt == room!!.live_id }?.getAsJsonArray("chat")?.map { it.asJsonObject }
            ?.any { it.get("type").asString == "welcome" && it.get("member_id").asString == ownerId } == true
        waitFor { welcomed() }
        // The button is waited for on its own, since it may hide only after the server's reply
        // reaches the view.
        waitFor { welcome.visibility == View.GONE }
        assertEquals(View.GONE, welcome.visibility)
    }

    @Test
    fun aLateWelcomeReplyLeavesTheButtonOfTheNextNewbieOnTheRow() {
        val ownerId = signIn("roomviews-owner")
        UserManager.saveMember(Member().apply { id = ownerId })
        var room: NorviTraRoomInfoBean? = null
        EvbeRoRepository.openRoom(OpenRoomRequest(mode = 1, room_name = "Welcome room")) { _, bean, _ -> room = bean?.live_room }
        waitFor { room != null }
        EvbeRoHelper.currentRoomInfo = room

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = LiveRoomBarrageView(activity)
        activity.setContentView(view)
        view.initView(room)
        // Builds an entry whose msg_id comes from the id, so "newbie-2" becomes "enter-newbie-2".
        fun entry(id: String, name: String) = NorviTraChatMsgBean().apply {
            meta_type = "enter_room"
            msg_id = "enter-$id"
            sendMember = Member().apply { this.id = id; nickname = name; newbie_info = NewbieInfoBean("newbie") }
        }
        view.addMessage(entry("newbie-2", "Nora"))
        shadowOf(Looper.getMainLooper()).idle()

        val list = view.binding!!.msgList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        val welcome = row.findViewById<TextView>(com.zaldanor.R.id.tvWelcome)
        // Counts welcomes rather than testing for one, so entries left from the other test's run
        // do not pass the wait below.
        fun welcomes() = StubServer.dump().getAsJsonObject("rooms").entrySet().map { it.value.asJsonObject }
            .firstOrNull { it.get("live_id").asInt == room!!.live_id }?.getAsJsonArray("chat")?.map { it.asJsonObject }
            ?.count { it.get("type").asString == "welcome" && it.get("member_id").asString == ownerId } ?: 0
        val before = welcomes()
        welcome.performClick()
        // Before the reply arrives, the row is recycled for another newbie's entry.
        ChatMessageFormatter.bindChatMessage(activity, entry("newbie-3", "Nell"), list.getChildViewHolder(row) as ChatListAdapter.EnterRoomHolder, null)

        // A count above the earlier one shows the tap reached the server.
        waitFor { welcomes() > before }
        // Fifty rounds of idling with 20 ms sleeps, about a second in all, give a late reply time
        // to reach the main thread before the check.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // The button now belongs to Nell, so the reply to Nora's welcome must not hide it.
        assertEquals(View.VISIBLE, welcome.visibility)
    }
}
