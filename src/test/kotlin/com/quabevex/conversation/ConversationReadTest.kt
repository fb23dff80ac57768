/*
 * Checks that opening a chat reports read state to the server. Another member sends two messages.
 * After the chat opens, the stub server's read entry for this member and conversation must equal
 * the seq_id of the last stored message.
 */
package com.quabevex.conversation

import app.util.NetworkUtils
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.sendMessage
import testing.signIn
import testing.waitFor

/** Read state: opening the chat on a member's unread messages marks them read at the server up to the last one. */
@RunWith(RobolectricTestRunner::class)
class ConversationReadTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun openingTheChatMarksItRead() {
        val other = deviceAuth("chat-read-other")
        val otherId = other.get("member_id").asString
        val me = signIn("chat-read-me")
        sendMessage(other.get("token").asString, me, "one")
        sendMessage(other.get("token").asString, me, "two")
        // The last entry of the server's messages array is taken as the seq_id of message "two",
        // the newest one sent.
        val last = StubServer.dump().getAsJsonArray("messages").last().asJsonObject.get("seq_id").asLong

        openChat(me, otherId)
        // The read map is keyed by reader id, a pipe, then the conversation id built from both
        // members, e.g. me|<conversation id>.
        val key = me + "|" + NetworkUtils.buildConversationId(me, otherId)
        waitFor { StubServer.dump().getAsJsonObject("read").get(key)?.asLong == last }
    }
}
