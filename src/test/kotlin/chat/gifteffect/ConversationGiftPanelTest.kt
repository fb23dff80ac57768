package chat.gifteffect

import com.garsavo.database.bean.ConversationBean
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.giftPanelHost
import testing.receivedGifts
import testing.sendFirstGift
import testing.signIn
import testing.waitFor

/**
 * Sending a gift in a conversation: the conversation's gift box opens the gift panel on the other member, loads
 * the gift boxes and the balance, and the chosen gift sent from it reaches that member at the backend.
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
    fun aGiftSentFromTheGiftBoxReachesTheMember() {
        val target = deviceAuth("chat-gift-target")
        val targetToken = target.get("token").asString
        signIn("chat-gift-sender")

        val activity = giftPanelHost()

        val conversation = ConversationBean().apply {
            conversation_id = "chat-gift"
            target_uid = target.get("member_id").asString
        }
        GiftPanelController(conversation, activity.supportFragmentManager).openGiftBox()

        val gift = sendFirstGift(activity, "conversation_gift_room_panel")
        waitFor { receivedGifts(targetToken)[gift] == 1 }
    }
}
