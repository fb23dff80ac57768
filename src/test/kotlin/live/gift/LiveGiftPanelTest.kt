package live.gift

import androidx.fragment.app.Fragment
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import org.junit.Assert.assertTrue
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

    @Test
    fun thePanelOpensAgainFromANewHostOfTheCall() {
        val targetId = deviceAuth("live-gift-again-target").get("member_id").asString
        val me = signIn("live-gift-again-sender")
        UserManager.saveMember(Member().apply { id = me; member_id = me })
        val activity = giftPanelHost()
        val room = VideoRoom().apply {
            live_id = "1"
            live_members = mapOf(me to Member().apply { id = me }, targetId to Member().apply { id = targetId })
        }
        LiveGiftPanelHost(room, activity.supportFragmentManager).showGiftPanel(0)
        var panel: Fragment? = null
        waitFor { activity.supportFragmentManager.findFragmentByTag("live_gift_room_panel")?.also { panel = it }?.isAdded == true }
        activity.supportFragmentManager.beginTransaction().hide(panel!!).commitNow()
        assertTrue(panel!!.isHidden)

        // The call page builds a new host with its view (LiveFragment.onViewCreated); opening from it shows the panel.
        LiveGiftPanelHost(room, activity.supportFragmentManager).showGiftPanel(0)
        waitFor { !panel!!.isHidden }
    }
}
