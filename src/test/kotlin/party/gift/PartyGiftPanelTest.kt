package party.gift

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.business.gift.panel.panel.GiftMsgPanel
import com.business.gift.panel.subpanel.GiftSubPClassicView
import com.core.common.bean.member.Member
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zaldanor.R
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import network.ServerConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Sending a gift in a party room: the room's gift panel opens on the room's member, loads the gift boxes and the
 * balance, and the chosen gift sent from it reaches the member at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PartyGiftPanelTest {

    companion object {
        private var hostVmName: String? = null

        /** Retrofit picks its platform (callbacks on the main looper) by the VM name: as in PartyRoomListTest. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            OkHttpClient()
            hostVmName = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            StubServer.start()
        }
    }

    @Before
    fun restoreVmName() {
        Class.forName("retrofit2.Platform")
        hostVmName?.let { System.setProperty("java.vm.name", it) }
    }

    /** The gifts [token]'s member has received (gift wall), as gift id to count. */
    private fun received(token: String): Map<Int, Int> {
        val url = ServerConfig.get().urls().baseUrl() + "member-asset/v1/gift_wall/entry"
        val data = OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", token).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject.getAsJsonObject("data")
        return data.getAsJsonArray("list").associate {
            (it as JsonObject).get("id").asInt to it.get("gift_count").asInt
        }
    }

    @Test
    fun aGiftSentFromThePanelReachesTheMember() {
        val target = deviceAuth("party-gift-target")
        val targetToken = target.get("token").asString
        signIn("party-gift-sender")

        // The room screen's two containers, as in the party room layout.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        root.addView(FrameLayout(activity).apply { id = R.id.giftEffectPanelContainer })
        root.addView(FrameLayout(activity).apply { id = R.id.giftRoomPanelContainer })
        activity.setContentView(root)

        val member = Member().apply { id = target.get("member_id").asString }
        val room = NorviTraRoomInfoBean().apply {
            room_id = 1
            live_id = 1
            mode = 1
            live_members = arrayListOf(member)
        }
        PartyGiftController(activity, activity.supportFragmentManager).showGiftPanel(room, member, 0, false)

        var panel: GiftMsgPanel? = null
        waitFor {
            panel = activity.supportFragmentManager.findFragmentByTag("party_gift_room_panel") as? GiftMsgPanel
            panel?.giftBoxesData != null && (panel?.roseCounts ?: 0) > 0
        }
        // The first gift of the tab shown.
        val list = panel!!.getSubGiftPanels().values.filterIsInstance<GiftSubPClassicView>()
            .first { it.isShown }.getRecyclerView() as RecyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.giftItemLayout)
            .performClick()
        val gift = panel!!.selectedGift!!
        panel!!.getSendGiftBtn()!!.performClick()

        waitFor { received(targetToken)[gift.id] == 1 }
        assertEquals(1, received(targetToken)[gift.id])
    }
}
