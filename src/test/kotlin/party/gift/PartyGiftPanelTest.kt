package party.gift

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.im.ImInitializer
import com.business.gift.panel.panel.GiftBasePanel
import com.core.common.event.live.EventOpenGiftPanelWithGift
import com.core.common.bean.member.Member
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.msg.MsgContent
import com.zaldanor.evbero.party.NorviTraFragment
import eventbus.EventBusHelper
import im.adapter.ImManager
import im.model.ImStatus
import kotlinx.coroutines.launch
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.callServer
import testing.deviceAuth
import testing.giftPanelHost
import testing.receivedGifts
import testing.sendFirstGift
import testing.signIn
import testing.waitFor
import testing.waitForMovingClock

/**
 * Sending a gift in a party room: the room's gift panel opens on the room's member, loads the gift boxes and the
 * balance, and the chosen gift sent from it reaches the member at the backend and the room over IM; a page's request
 * to open the panel on a gift opens it with that gift selected.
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
    fun aGiftSentFromThePanelReachesTheMemberAndTheRoom() {
        val target = deviceAuth("party-gift-target")
        val targetToken = target.get("token").asString
        // The target hosts the room the sender is in.
        val live = callServer(targetToken, "live/v1/party_room/open_room", """{"mode":0}""").getAsJsonObject("data").getAsJsonObject("live_room")
        val me = signIn("party-gift-sender")
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        val page = addToNewActivity(NorviTraFragment.newInstance(live.get("live_id").asInt, live.get("room_id").asInt, 0, "test", 0, null))
        waitFor { page.mBinding?.seatView?.visibility == View.VISIBLE }
        val roomMessages = ArrayList<MsgContent>()
        page.lifecycleScope.launch { page.roomViewModel!!.customMsgFlow.collect { roomMessages.add(it) } }

        val activity = giftPanelHost()

        val member = Member().apply { id = target.get("member_id").asString }
        val room = NorviTraRoomInfoBean().apply {
            room_id = live.get("room_id").asInt
            live_id = live.get("live_id").asInt
            mode = 1
            live_members = arrayListOf(member)
        }
        PartyGiftController(activity, activity.supportFragmentManager).showGiftPanel(room, member, 0, false)

        val gift = sendFirstGift(activity, "party_gift_room_panel")
        waitFor { receivedGifts(targetToken)[gift] == 1 }
        // The room gets the gift message (for its effect) over IM.
        waitFor { roomMessages.any { it.type == "send_gift" && it.member?.id == me } }
    }

    @Test
    fun openingThePanelOnAGiftSelectsIt() {
        val host = deviceAuth("party-gift-open-host")
        val live = callServer(host.get("token").asString, "live/v1/party_room/open_room", """{"mode":0}""").getAsJsonObject("data").getAsJsonObject("live_room")
        signIn("party-gift-open-guest")
        val page = addToNewActivity(NorviTraFragment.newInstance(live.get("live_id").asInt, live.get("room_id").asInt, 0, "test", 0, null))
        waitFor { page.mBinding?.seatView?.visibility == View.VISIBLE }

        // A web page asks for the gift panel on gift 5 (of the second box) before the panel exists.
        EventBusHelper.post(EventOpenGiftPanelWithGift(5))
        waitForMovingClock { (page.childFragmentManager.findFragmentByTag("party_gift_room_panel") as? GiftBasePanel)?.selectedGift?.id == 5 }
    }
}
