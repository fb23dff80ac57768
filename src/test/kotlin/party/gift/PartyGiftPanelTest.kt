package party.gift

import com.core.common.bean.member.Member
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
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
 * Sending a gift in a party room: the room's gift panel opens on the room's member, loads the gift boxes and the
 * balance, and the chosen gift sent from it reaches the member at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PartyGiftPanelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aGiftSentFromThePanelReachesTheMember() {
        val target = deviceAuth("party-gift-target")
        val targetToken = target.get("token").asString
        signIn("party-gift-sender")

        val activity = giftPanelHost()

        val member = Member().apply { id = target.get("member_id").asString }
        val room = NorviTraRoomInfoBean().apply {
            room_id = 1
            live_id = 1
            mode = 1
            live_members = arrayListOf(member)
        }
        PartyGiftController(activity, activity.supportFragmentManager).showGiftPanel(room, member, 0, false)

        val gift = sendFirstGift(activity, "party_gift_room_panel")
        waitFor { receivedGifts(targetToken)[gift] == 1 }
    }
}
