/*
 * A second device-authenticated member sends a gift to the signed-in member through the server's
 * send_gifts_to_members call. Meanwhile the receiver's chat with that sender is open and its IM
 * link is logged in. The test then scans the message list's laid-out rows for the gift card, waits
 * for the effect container to gain a child, and taps the card. It expects the gift panel in the
 * conversation fragment's child manager.
 */
package chat

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.ImInitializer
import com.business.gift.panel.panel.GiftMsgPanel
import com.quabevex.conversation.ConversationFragment
import com.zaldanor.R
import im.adapter.ImManager
import im.model.ImStatus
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

/**
 * A gift sent to the member from a chat: the open chat shows the gift card (name and count), plays the gift's effect,
 * and a tap on the card opens the gift panel.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCardTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aGiftFromTheChatShowsItsCardAndPlaysItsEffect() {
        val sender = deviceAuth("gift-card-sender")
        val me = signIn("gift-card-receiver")
        val (activity, page) = openChat(me, sender.get("member_id").asString)
        // IM login runs after the chat is open and must finish before the gift is sent, so the
        // gift's message can reach the open page.
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        callServer(sender.get("token").asString, "member-asset/v1/send_gifts_to_members",
            """{"target_ids":["$me"],"gift_id":2,"gift_count":1,"scene_type":"conversation"}""")

        val list = page.findViewById<RecyclerView>(R.id.conversation_messages)
        var card: View? = null
        // Only rows laid out at that moment are searched. The matching row is kept in card, so the
        // later click uses the row found here.
        waitFor {
            card = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.giftName)?.text?.toString() == "Heart" }
            card?.findViewById<TextView>(R.id.giftCount)?.text?.toString() == "x1"
        }
        waitFor { (page.findViewById<FrameLayout>(R.id.effectContainer)?.childCount ?: 0) > 0 }

        card!!.findViewById<View>(R.id.bubble).performClick()
        val chat = activity.supportFragmentManager.fragments.first { it is ConversationFragment }.childFragmentManager
        waitFor { chat.findFragmentByTag("conversation_gift_room_panel") is GiftMsgPanel }
    }
}
