package com.quabevex.conversation

import app.im.ImInitializer
import com.quabevex.view.GuideGiftView
import com.zaldanor.R
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.receivedGifts
import testing.signIn
import testing.waitFor

/**
 * The chat's gift guide: the backend's guide for the conversation (IM GIFT_GIVING_GUIDE, sent through the stub
 * server's operator route) shows its gift on the chat screen, and a tap on the guide sends the gift to the member.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationGuideGiftTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theGuideGiftIsSentToTheMember() {
        val target = deviceAuth("chat-guide-target")
        val me = signIn("chat-guide-sender")
        val (activity, page) = openChat(me, target.get("member_id").asString)
        val chat = activity.supportFragmentManager.fragments.first { it is ConversationFragment } as ConversationFragment
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }

        assertTrue(StubServer.sendCustom(me, "GIFT_GIVING_GUIDE",
            """{"msg_content":{"conversation_id":"${chat.conversation!!.conversation_id}","source":"chat","gift":{"id":2,"name":"Heart","price":10}}}"""))
        val guide = page.findViewById<GuideGiftView>(R.id.conversation_guide_gift)
        waitFor { guide.isShown }
        guide.performClick()
        waitFor { receivedGifts(target.get("token").asString)[2] == 1 }
    }
}
