/*
 * A signed-in sender opens the gift box on a target member through GiftPanelController inside
 * MainActivity. Before that, two empty frames carrying the gift panel container ids are added to
 * the content view. Once the panel fragment has its boxes and a positive balance, a gift is
 * picked, the count row reading 10 is clicked, and the gift is sent. The server must then show ten
 * of that gift received, and the balance must fall by ten times its price.
 */
package com.business.gift.panel.panel

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import chat.gifteffect.GiftPanelController
import com.garsavo.database.bean.ConversationBean
import com.zaldanor.MainActivity
import com.zaldanor.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.receivedGifts
import testing.signIn
import testing.waitFor

/**
 * The gift panel's count picker: a gift with batch counts shows them beside the send button; the count picked is the
 * number of gifts sent and paid for.
 */
@RunWith(RobolectricTestRunner::class)
class GiftCountPickerTest {

    /**
     * The server starts once for the whole class, before any member is created.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun thePickedCountIsSent() {
        // A second member, made by device auth, whose reply gives its member_id and token.
        val target = deviceAuth("gift-count-target")
        // The sender whose balance and sends the panel uses.
        signIn("gift-count-sender")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewGroup>(android.R.id.content).apply {
            addView(FrameLayout(activity).apply { id = R.id.giftEffectPanelContainer })
            addView(FrameLayout(activity).apply { id = R.id.giftRoomPanelContainer })
        }
        // target_uid decides who receives the gifts; the conversation id is only a label.
        val conversation = ConversationBean().apply { conversation_id = "gift-count"; target_uid = target.get("member_id").asString }
        GiftPanelController(conversation, activity.supportFragmentManager).openGiftBox()

        var panel: GiftMsgPanel? = null
        // The panel appears and loads asynchronously, so each poll looks it up again by tag. A
        // missing balance counts as 0.
        waitFor {
            panel = activity.supportFragmentManager.findFragmentByTag("conversation_gift_room_panel") as? GiftMsgPanel
            panel?.giftBoxesData != null && (panel?.roseCounts ?: 0) > 0
        }
        // Read after loading, so the later drop measures only this send.
        val before = panel!!.roseCounts
        assertTrue(panel!!.selectGiftById(2)) // the heart, 10 coins, in batches of 1, 10 and 99
        val counts = panel!!.getSendAmountRecyclerView()!!
        // Three rows, one per batch count, once the picker is shown and laid out.
        waitFor { counts.isShown && counts.childCount == 3 }
        (0 until counts.childCount).map { counts.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.countText).text == "10" }
            .findViewById<View>(R.id.itemContainer).performClick()
        panel!!.getSendGiftBtn()!!.performClick()

        // receivedGifts maps gift id to the count the target holds: 10 of gift 2.
        waitFor { receivedGifts(target.get("token").asString)[2] == 10 }
        // 10 gifts at 10 coins each make 100.
        waitFor { panel!!.roseCounts == before - 100 }
    }
}
