package com.quabevex.conversation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.ImInitializer
import app.util.MemberUidConverter
import app.util.NetworkUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.zaldanor.MainActivity
import com.zaldanor.R
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.deviceAuth
import testing.sendMessage
import testing.signIn
import testing.waitFor

/**
 * The chat screen (/msg/conversation_detail): opened on another member it shows that member; a typed
 * text reaches the server (encoded, as TextDef) and is listed; the member's answer arrives over the
 * IM link and is listed, and so is a second one; an empty text is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun send(page: View, text: String) {
        page.findViewById<EditText>(R.id.conversation_input).setText(text)
        page.findViewById<View>(R.id.conversation_send).performClick()
    }

    private fun serverMessages(from: String) =
        StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("send_uid").asString == from }

    @Test
    fun sendsATextAndListsTheAnswerFromTheImLink() {
        val other = deviceAuth("chat-screen-other")
        val otherId = other.get("member_id").asString
        val me = signIn("chat-screen-me")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.build("/msg/conversation_detail").withParam("conversation_id", NetworkUtils.buildConversationId(me, otherId)).navigate()
        waitFor { activity.supportFragmentManager.fragments.any { it is ConversationFragment && it.isVisible } }
        val page = activity.supportFragmentManager.fragments.first { it is ConversationFragment }.requireView()
        waitFor { page.findViewById<TextView>(R.id.conversation_title).text.toString() == "User$otherId" }
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        val rows = { (page.findViewById<RecyclerView>(R.id.conversation_messages).adapter as MessageAdapter).messages }

        // An empty text is refused: nothing reaches the server and the button stays usable.
        send(page, "")
        assertTrue(page.findViewById<View>(R.id.conversation_send).isEnabled)
        send(page, "hello there")
        waitFor { serverMessages(me).isNotEmpty() }
        val sent = serverMessages(me).single()
        assertEquals("TextDef", sent.get("sub_type").asString)
        assertEquals("hello there", MemberUidConverter.decrypt(sent.get("content").asString, MemberUidConverter.UidType.MEMBER))
        waitFor { rows().any { it.text?.content == "hello there" } }
        assertEquals("", page.findViewById<EditText>(R.id.conversation_input).text.toString())

        // The other member answers as the app sends: an encoded TextDef; a second answer comes over the same link.
        for (answer in listOf("hi back", "and again")) {
            sendMessage(other.get("token").asString, me, MemberUidConverter.encrypt(answer, MemberUidConverter.UidType.MEMBER), "TextDef")
            waitFor { rows().any { it.text?.content == answer } }
        }
        assertEquals("and again", rows()[0].text?.content)
    }
}
