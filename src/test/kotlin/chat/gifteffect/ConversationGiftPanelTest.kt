package chat.gifteffect

import android.view.View
import com.business.gift.panel.panel.GiftMsgPanel
import com.quabevex.conversation.ConversationFragment
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.receivedGifts
import testing.sendFirstGift
import testing.signIn
import testing.waitFor

/**
 * Sending a gift in a conversation: the chat screen's gift button opens the gift panel on the other member, loads
 * the gift boxes and the balance, the chosen gift sent from it reaches that member at the backend, and the panel's
 * balance goes down by its price.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationGiftPanelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aGiftSentFromTheChatReachesTheMember() {
        val target = deviceAuth("chat-gift-target")
        val targetToken = target.get("token").asString
        val me = signIn("chat-gift-sender")
        val (activity, page) = openChat(me, target.get("member_id").asString)

        page.findViewById<View>(R.id.conversation_gift).performClick()
        val chat = activity.supportFragmentManager.fragments.first { it is ConversationFragment }.childFragmentManager
        val gift = sendFirstGift(chat, "conversation_gift_room_panel")
        val panel = chat.findFragmentByTag("conversation_gift_room_panel") as GiftMsgPanel
        val before = panel.roseCounts
        waitFor { receivedGifts(targetToken)[gift] == 1 }
        waitFor { panel.roseCounts == before - panel.selectedGift!!.price }
    }
}
