/*
 * Checks quick messages sent from a chat. The chat's quick button opens QuickMessageDialog. The
 * test finds its child MsgContentFragment whose param_msg_type argument is Topics and taps that
 * fragment's action button once it is enabled. The stub server must then hold exactly one message
 * from this member, addressed to the other member, whose content decrypts to the expected
 * greeting.
 */
package com.quabevex.conversation.dialog

import android.view.View
import app.util.MemberUidConverter
import com.quabevex.conversation.MsgContentFragment
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.signIn
import testing.waitFor

/**
 * Quick messages from the chat screen: its quick button opens the quick-message sheet with the server's
 * topics; the preselected topic is sent to the member as a text and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
class QuickMessageDialogTest {

    @Test
    fun theChosenTopicIsSentFromTheChat() {
        StubServer.start()
        val otherId = deviceAuth("quick-msg-other").get("member_id").asString
        val me = signIn("quick-msg-me")
        val (activity, page) = openChat(me, otherId)

        page.findViewById<View>(R.id.conversation_quick).performClick()
        var sheet: QuickMessageDialog? = null
        var topics: MsgContentFragment? = null
        // The wait ends only once the Topics page's action button is enabled, not merely when the
        // sheet exists.
        waitFor {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<QuickMessageDialog>().firstOrNull()
            topics = sheet?.childFragmentManager?.fragments?.filterIsInstance<MsgContentFragment>()
                ?.firstOrNull { it.arguments?.getString("param_msg_type") == "Topics" }
            topics?.view?.findViewById<View>(R.id.actionButton)?.isEnabled == true
        }
        topics!!.requireView().findViewById<View>(R.id.actionButton).performClick()

        fun sent() = StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("send_uid").asString == me }
        waitFor { sent().isNotEmpty() }
        assertEquals(otherId, sent().single().get("target_uid").asString)
        // Stored content is passed through MemberUidConverter.decrypt with the MEMBER type before
        // it is compared with the plain greeting.
        assertEquals("Hi, nice to meet you!", MemberUidConverter.decrypt(sent().single().get("content").asString, MemberUidConverter.UidType.MEMBER))
        // Passes once the sheet's dialog is gone or no longer showing.
        waitFor { sheet!!.dialog?.isShowing != true }
    }
}
