/*
 * Signs in, opens the home on the video tab, and waits for CallCardManager.fetchCoinCount to
 * answer. It then hands a LOVE_ROOM_EXP_CARD_CHANGE message straight to a new ImCustomMsgListener.
 * The message's content is parsed from JSON. The test waits until the match button's count text
 * reads "3" and checks that its group is visible.
 */
package com.quararo.iwee.live.ui.tabvideo

import android.view.View
import android.widget.TextView
import app.anchor.CallCardManager
import app.im2.ImMessageHandler
import com.core.common.bean.member.CoinCount
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.google.gson.Gson
import com.zaldanor.R
import msgtype.CustomMsgType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openFirstHomeTab
import testing.signIn
import testing.waitFor

/**
 * Call cards: when the server tells over IM that this member's free match cards changed, the video
 * tab's random-match button shows the new card count.
 */
@RunWith(RobolectricTestRunner::class)
class MatchCardCountTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun cardChangeShowsTheCountOnTheMatchButton() {
        signIn("live-match-cards")
        val home = openFirstHomeTab("""["videoListNewTab","messageTab","mineTab"]""")
        waitFor { home.childFragmentManager.fragments.any { it is TabVideoListFragment && it.isVisible } }
        // The card counts the app holds come from the member's assets at the server.
        var counts: CoinCount? = null
        // The wait holds the IM message back until the counts have been loaded.
        CallCardManager.fetchCoinCount { counts = it }
        waitFor { counts != null }

        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.LOVE_ROOM_EXP_CARD_CHANGE).apply {
                timestamp = System.currentTimeMillis()
                // Gson builds MsgContent from JSON; match_card_count is given as the string "3",
                // and that string is the text the button has to show.
                msg_content = Gson().fromJson("""{"match_card_count":"3","match_card_change_num":3}""", MsgContent::class.java)
            }
        }))
        val page = home.childFragmentManager.fragments.first { it is TabVideoListFragment }.requireView()
        // Polled, since the view may update after onEvent returns.
        waitFor { page.findViewById<TextView>(R.id.tvMatchCardCount).text.toString() == "3" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.groupMatchCard).visibility)
    }
}
