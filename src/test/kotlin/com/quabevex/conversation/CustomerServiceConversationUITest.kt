/*
 * Drives the customer-service chat end to end. The send button stays disabled for blank input. A
 * typed question must be stored by the stub server with target_uid customer_service and shown in
 * the list. The input must then clear, and the service's question card must appear as the newest
 * row. A reply posted straight to msg/v1/send with the customer-service account's token must then
 * be listed as the newest row.
 */
package com.quabevex.conversation

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.util.MemberUidConverter
import com.quabevex.conversation.adapter.MessageAdapter
import com.zaldanor.R
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openCustomerServiceChat
import testing.signIn
import testing.waitFor

/**
 * The customer-service chat (/msg/conversation/customer_server): a typed question reaches the
 * customer-service account and is listed, and the service's question list answers it; the agent's answer arrives
 * over the IM link and is listed.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceConversationUITest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun questionIsSentAndTheAgentsAnswerIsListed() {
        // deviceAuth with the seeded customer-service name yields a token, used later to send as
        // the agent.
        val agent = deviceAuth("seed-customer-service")
        val me = signIn("cs-chat-me")
        val page = openCustomerServiceChat(me)
        val rows = { (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageAdapter).messages }
        val send = page.findViewById<View>(R.id.sendButton)

        // Blank input leaves the send button off.
        page.findViewById<EditText>(R.id.messageEdit).setText("   ")
        // Three spaces count as blank input, so the send button must stay disabled.
        assertFalse(send.isEnabled)
        page.findViewById<EditText>(R.id.messageEdit).setText("my coins are missing")
        send.performClick()
        // The server-side check runs before the list check, so a failure shows whether sending or
        // listing broke.
        waitFor { StubServer.dump().getAsJsonArray("messages").any { it.asJsonObject.get("target_uid").asString == "customer_service" } }
        waitFor { rows().any { it.text?.content == "my coins are missing" } }
        assertEquals("", page.findViewById<EditText>(R.id.messageEdit).text.toString())
        // the service answers a text with its question list
        waitFor { rows()[0].qaOptionDef?.items?.isNotEmpty() == true }

        // The body has the same shape as a text the app sends: the target, sub_type TextDef and
        // content passed through MemberUidConverter.encrypt.
        val body = """{"target_id":"$me","sub_type":"TextDef","content":"${MemberUidConverter.encrypt("we refunded them", MemberUidConverter.UidType.MEMBER)}"}"""
        OkHttpClient().newCall(Request.Builder().url(ServerConfig.get().urls().baseUrl() + "msg/v1/send")
            .header("Authorization", agent.get("token").asString)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Once listed, the reply must also be rows()[0], the newest row, above the question card.
        waitFor { rows().any { it.text?.content == "we refunded them" } }
        assertEquals("we refunded them", rows()[0].text?.content)
    }
}
