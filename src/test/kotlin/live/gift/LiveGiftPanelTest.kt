package live.gift

import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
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
import user.UserManager

/** The 1v1 call's gift panel: opened in a call, it sends the chosen gift to the other member of the call. */
@RunWith(RobolectricTestRunner::class)
class LiveGiftPanelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aGiftSentInTheCallReachesTheOtherMember() {
        val target = deviceAuth("live-gift-target")
        val targetId = target.get("member_id").asString
        val me = signIn("live-gift-sender")
        // The member as the login stores it (the call finds the other member by the stored one's id).
        UserManager.saveMember(Member().apply { id = me; member_id = me })

        val activity = giftPanelHost()
        val room = VideoRoom().apply {
            live_id = "1"
            live_members = mapOf(me to Member().apply { id = me }, targetId to Member().apply { id = targetId })
        }
        LiveGiftPanelHost(room, activity.supportFragmentManager).showGiftPanel(0)

        val gift = sendFirstGift(activity, "live_gift_room_panel")
        waitFor { receivedGifts(target.get("token").asString)[gift] == 1 }
    }
}
