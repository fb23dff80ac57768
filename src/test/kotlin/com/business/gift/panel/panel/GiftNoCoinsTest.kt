/*
 * Same setup as the count picker case: a signed-in sender opens the gift box on a target through
 * GiftPanelController in MainActivity, which has its panel containers added. After the panel
 * loads, a gift priced above the balance is chosen and sent. The panel must open a dialog fragment
 * from a pay package. The server's dump must list no gift sent by this member.
 */
package com.business.gift.panel.panel

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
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
import testing.signIn
import testing.waitFor
import testing.allFragments

/**
 * Too few coins: a gift dearer than the balance is not sent; the panel opens the pay popup instead.
 */
@RunWith(RobolectricTestRunner::class)
class GiftNoCoinsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun dearGiftOpensThePayPopup() {
        // Only the target's member_id is needed, since the check reads the server dump, not the
        // target's gifts.
        val target = deviceAuth("gift-poor-target").get("member_id").asString
        // The sender's id, matched against each sent gift's "from" field below.
        val me = signIn("gift-poor-sender")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewGroup>(android.R.id.content).apply {
            addView(FrameLayout(activity).apply { id = R.id.giftEffectPanelContainer })
            addView(FrameLayout(activity).apply { id = R.id.giftRoomPanelContainer })
        }
        val conversation = ConversationBean().apply { conversation_id = "gift-poor"; target_uid = target }
        GiftPanelController(conversation, activity.supportFragmentManager).openGiftBox()

        var panel: GiftMsgPanel? = null
        waitFor {
            panel = activity.supportFragmentManager.findFragmentByTag("conversation_gift_room_panel") as? GiftMsgPanel
            panel?.giftBoxesData != null && (panel?.roseCounts ?: 0) > 0
        }
        // Precondition: the balance really is below the 999-coin price, so the send must fail for
        // want of coins.
        assertTrue(panel!!.roseCounts < 999)
        assertTrue(panel!!.selectGiftById(4)) // the sports car, 999 coins
        panel!!.getSendGiftBtn()!!.performClick()

        // Matches on ".pay" in the class name, so any dialog fragment from a pay package counts.
        waitFor { allFragments(activity.supportFragmentManager).any { it is DialogFragment && it.javaClass.name.contains(".pay") } }
        // gifts_sent holds every send the server recorded; none of them may come from this sender.
        assertTrue(StubServer.dump().getAsJsonArray("gifts_sent").none { it.asJsonObject.get("from").asString == me })
    }
}
