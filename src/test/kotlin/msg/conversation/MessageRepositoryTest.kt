/*
 * Checks a one-to-one text send end to end against the stub server. The signed-in member sends
 * through MessageRepository, and its callback returns either the stored message or an error. The
 * test then reads the conversation back over HTTP as the recipient. The callback fills local
 * variables that waitFor polls, so the assertions run only after it has fired. The conversation id
 * on the sent message links the send to the read.
 */
package msg.conversation

import app.im2.MessageCrypto
import com.garsavo.bean.SendMsgError
import com.garsavo.database.bean.MsgBean
import com.google.gson.JsonParser
import network.ServerConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Sending a text: the app sends it (encrypted, multipart meta[content]) to msg/v1/send, and the other
 * member finds it in that conversation and reads the text.
 */
@RunWith(RobolectricTestRunner::class)
class MessageRepositoryTest {

    @Test
    fun sentTextReachesTheOtherMember() {
        StubServer.start()
        signIn("msg-send-me")
        val other = deviceAuth("msg-send-other")
        val otherId = other.get("member_id").asString

        // Written by the send callback; waitFor polls done, and sent and error are read only after
        // done turns true.
        var done = false
        var sent: MsgBean? = null
        var error: SendMsgError? = null
        MessageRepository().sendTextMessage(otherId, "see you at eight") { msg, err ->
            sent = msg
            error = err
            done = true
        }
        waitFor { done }
        assertNull(error)
        val conversationId = sent!!.conversation_id
        assertNotNull(conversationId)

        // The read uses the recipient's own token, so the check passes only if the message sits in
        // a conversation the other member can see.
        val request = Request.Builder()
            .url(ServerConfig.get().urls().baseUrl() + "msg/v1/messages?conversation_id=$conversationId")
            .header("Authorization", other.get("token").asString).get().build()
        val list = OkHttpClient().newCall(request).execute()
            .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject.getAsJsonObject("data").getAsJsonArray("list")
        val received = list.last().asJsonObject
        assertEquals(otherId, received.get("target_uid").asString)
        assertEquals("see you at eight", MessageCrypto.decryptContent(received.get("content").asString))
    }
}
