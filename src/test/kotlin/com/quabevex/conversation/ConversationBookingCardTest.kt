/*
 * Makes a member busy, then checks the booking card. A third account starts a call to the anchor
 * first; the signed-in member then starts its own call to the same anchor. The test finds the
 * first message of item type 29 in the MessageAdapter, scrolls it into view so a view holder is
 * bound, and taps its tvAppoint button. It then waits for an appointment_callback event from this
 * member that names the busy member as the target.
 */
package com.quabevex.conversation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.openChat
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * The chat's call-back booking card: the stub server sends it into the chat when the member called is busy; a tap on
 * its button books the call back at the server (live/v1/love_room/appointment_callback).
 */
@RunWith(RobolectricTestRunner::class)
class ConversationBookingCardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theBookingCardBooksTheCallBack() {
        val busy = deviceAuth("chat-booking-anchor").get("member_id").asString
        // This call has to come first, because it is what makes the anchor busy when the member's
        // own call arrives.
        callServer(deviceAuth("chat-booking-third").get("token").asString, "live/v1/love_room/start", """{"target_id":"$busy","count":1}""")
        val me = signIn("chat-booking-me")
        callServer(UserManager.getToken(), "live/v1/love_room/start", """{"target_id":"$busy","count":1}""")

        val page = openChat(me, busy).second
        val list = page.findViewById<RecyclerView>(R.id.conversation_messages)
        waitFor { (list.adapter as MessageAdapter).messages.any { it.itemType == 29 } }
        val position = (list.adapter as MessageAdapter).messages.indexOfFirst { it.itemType == 29 }
        // A RecyclerView binds holders only for rows on screen, so the card must be scrolled in
        // before its button can be found.
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvAppoint).performClick()

        waitFor {
            StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }.any {
                // member_id is read with ?., so an event without it counts as a non-match instead
                // of throwing.
                it.get("path").asString.endsWith("appointment_callback") && it.get("member_id")?.asString == me &&
                    it.getAsJsonObject("detail").get("target_id")?.asString == busy
            }
        }
    }
}
