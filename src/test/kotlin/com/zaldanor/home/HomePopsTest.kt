/*
 * Two tests sign in, open the home and push custom IM messages through deliver, which wraps a
 * MsgContent in a CUSTOM IMMsg and hands it to a new ImCustomMsgListener. The first checks the
 * recharge banner's progress text, then the invitation dialog, whose chat button must open the
 * conversation with the inviting member. The second checks that a count past its goal shows the
 * reward count and hides the progress.
 */
package com.zaldanor.home

import android.view.View
import android.widget.TextView
import app.im2.ImMessageHandler
import app.util.NetworkUtils
import com.core.common.bean.member.Member
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.core.uikit.view.RechargeActivityProgressView
import com.garsavo.bean.IMCustomMsg
import com.member.common.dialog.InviteChatDialog
import com.quabevex.conversation.ConversationFragment
import com.zaldanor.R
import msgtype.CustomMsgType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openHome
import testing.signIn
import testing.waitForFragment
import testing.waitForMovingClock

/**
 * The backend's pop-up messages on the home, as the long link hands them to ImMessageHandler: the recharge activity's
 * progress (RECHARGE_FRENZY_UPDATE) slides its banner in over the home; a moment's chat invitation (MOMENT_INDUCE_MSG)
 * shows its words, and its Chat opens the chat with the inviting member.
 */
@RunWith(RobolectricTestRunner::class)
class HomePopsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Sends one message per call, stamped with the current time.
     */
    private fun deliver(msgType: CustomMsgType, content: MsgContent) {
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(msgType).apply {
                timestamp = System.currentTimeMillis()
                msg_content = content
            }
        }))
    }

    @Test
    fun bannerAndInvitationShowTheirMessages() {
        // The friend is a real member at the server; only the id is kept, for the invitation and
        // the expected conversation.
        val friend = deviceAuth("home-pops-friend").get("member_id").asString
        val me = signIn("home-pops")
        val activity = openHome()

        deliver(CustomMsgType.RECHARGE_FRENZY_UPDATE, MsgContent().apply { setContent("Recharge 3 times"); setCurrent(1); setTotal(3) })
        val banner = activity.findViewById<RechargeActivityProgressView>(R.id.home_recharge_activity_view)
        waitForMovingClock { banner.isShown }
        // Current 1 and total 3 show as "1/3".
        assertEquals("1/3", banner.binding.tvProgress.text.toString())

        // The invitation carries only the friend's id as its member.
        deliver(CustomMsgType.MOMENT_INDUCE_MSG, MsgContent().apply { setContent("Hi, saw your moment"); setMember(Member().apply { id = friend }) })
        val invitation = waitForFragment<InviteChatDialog>(activity).requireView()
        assertEquals("Hi, saw your moment", invitation.findViewById<TextView>(R.id.tvContent).text.toString())
        invitation.findViewById<View>(R.id.btnChat).performClick()
        val chat = waitForFragment<ConversationFragment>(activity)
        // The expected id comes from the same NetworkUtils builder, given the signed-in member
        // first and the friend second.
        assertEquals(NetworkUtils.buildConversationId(me, friend), chat.requireArguments().getString("conversation_id"))
    }

    @Test
    fun bannerPastItsGoalShowsTheReward() {
        signIn("home-pops-past-goal")
        val activity = openHome()

        // Current 4 is past total 3; with an award count of 5 the banner shows "x5" and hides its
        // progress.
        deliver(CustomMsgType.RECHARGE_FRENZY_UPDATE, MsgContent().apply { setContent("Recharge 3 times"); setCurrent(4); setTotal(3); setAward_count(5) })
        val banner = activity.findViewById<RechargeActivityProgressView>(R.id.home_recharge_activity_view)
        waitForMovingClock { banner.isShown }
        assertEquals("x5", banner.binding.tvRewardCount.text.toString())
        assertEquals(View.GONE, banner.binding.tvProgress.visibility)
    }
}
