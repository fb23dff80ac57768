/*
 * Puts a VideoPopTopView as the content of a bare activity and posts EventVideoPopTop events
 * through EventBusHelper, idling the main looper after each post. The first test checks that the
 * pop panel, the view's first child, goes from hidden to shown with the inviter's title. It also
 * checks the reported match_pop event. The second test posts two pops in a row and looks among all
 * match_pop events for the close reported for the first pop.
 */
package com.member.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.core.common.bean.msg.MsgContent
import com.garsavo.bean.IMCustomMsg
import com.garsavo.bean.InviteMember
import com.garsavo.event.EventVideoPopTop
import eventbus.EventBusHelper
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

/**
 * Video-call pop at the top: a pop event shows the inviting member with flag and nation, and the
 * show is reported to the server for that member and pop.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPopTopViewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun popShowsTheInvitingMemberAndIsReported() {
        signIn("video-pop-a")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = VideoPopTopView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The view's first child is the pop panel; it stays gone until an event arrives.
        val pop = view.getChildAt(0)
        assertEquals(View.GONE, pop.visibility)

        // The inviter's id, nickname, flag and nation come from love_invite_member, and the pop id
        // from msg_content.
        val msg = IMCustomMsg().apply {
            love_invite_member = InviteMember().apply { id = "anchor-7"; nickname = "Ann"; national_flag = "BR"; nation = "Brazil" }
            msg_content = MsgContent().apply { setPop_id("77") }
        }
        EventBusHelper.post(EventVideoPopTop(msg, 0, "main_page", "首页"))
        // Idling runs what the post queued on the main looper before the view is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, pop.visibility)
        // The title is built as nickname, then flag and nation in parentheses with a space: "Ann",
        // "BR", "Brazil" give "Ann(BR Brazil)".
        assertEquals("Ann(BR Brazil)", view.findViewById<TextView>(com.zaldanor.R.id.user_title).text.toString())
        // Each call reads a fresh dump and takes the detail of the first event whose path ends in
        // love_room/match_pop.
        fun shown() = StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }
            .firstOrNull { it.get("path").asString.endsWith("love_room/match_pop") }?.getAsJsonObject("detail")
        // The report reaches the server asynchronously, so it is polled.
        waitFor { shown() != null }
        assertEquals("anchor-7", shown()!!.get("target_id").asString)
        // A shown pop is reported with status "1".
        assertEquals("1", shown()!!.get("status").asString)
        // The pop id set on msg_content comes back as pop_id.
        assertEquals("77", shown()!!.get("pop_id").asString)
    }

    @Test
    fun aNewPopReportsTheCloseOfThePopStillShown() {
        signIn("video-pop-b")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = VideoPopTopView(activity)
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        // The looper is idled after each post, so the first pop is still on screen when the second
        // arrives.
        for ((id, pop) in listOf("anchor-8" to "88", "anchor-9" to "99")) {
            val msg = IMCustomMsg().apply {
                // Inside apply the loop variable id would win over the receiver's property, so
                // this.id is needed to set the member's id.
                love_invite_member = InviteMember().apply { this.id = id; nickname = "Ann" }
                msg_content = MsgContent().apply { setPop_id(pop) }
            }
            EventBusHelper.post(EventVideoPopTop(msg, 0, "main_page", "首页"))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The first pop, still shown when the second came, is reported closed (status 3) by timeout (action 3).
        fun closed() = StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }
            .filter { it.get("path").asString.endsWith("love_room/match_pop") }.map { it.getAsJsonObject("detail") }
            .firstOrNull { it.get("target_id").asString == "anchor-8" && it.get("status").asString == "3" }
        // Events are scanned by target and status, since the second pop's own events share the
        // path.
        waitFor { closed() != null }
        assertEquals("3", closed()!!.get("action").asString)
        // pop_id "88" ties the close to the first pop, not the second.
        assertEquals("88", closed()!!.get("pop_id").asString)
    }
}
