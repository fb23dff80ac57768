/*
 * Checks paging of a chat's history against the stub server. Thirty texts are sent to the
 * signed-in member, and the chat opens on twenty of them. A scroll to the top must load the other
 * ten. Reopening the chat must then show all thirty rows. Every check polls through waitFor
 * because loading runs asynchronously, and the server is started once before any test method.
 */
package com.quabevex.conversation

import androidx.recyclerview.widget.RecyclerView
import app.util.MemberUidConverter
import app.util.NetworkUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.sendMessage
import testing.signIn
import testing.waitFor

/**
 * The chat's history: of 30 messages the chat opens on the newest 20; scrolled to its top, the list shows the ten
 * older ones above them. Opened again, the chat shows what it stored (the server then sends only what is new).
 */
@RunWith(RobolectricTestRunner::class)
class ConversationOlderMessagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun scrollingToTheTopShowsTheOlderMessages() {
        val other = deviceAuth("chat-older-other")
        val me = signIn("chat-older-me")
        // Messages 1 to 30 are sent in order, so message 30 is the newest. Each text goes through
        // MemberUidConverter.encrypt with the MEMBER type, yet the checks below expect the plain
        // text in the adapter's rows.
        for (i in 1..30) sendMessage(other.get("token").asString, me, MemberUidConverter.encrypt("message $i", MemberUidConverter.UidType.MEMBER), "TextDef")

        val (activity, page) = openChat(me, other.get("member_id").asString)
        val list = page.findViewById<RecyclerView>(R.id.conversation_messages)
        // mapNotNull drops rows without text content, so only text messages are counted and
        // compared.
        val texts = { (list.adapter as MessageAdapter).messages.mapNotNull { it.text?.content } }
        // The first page holds the newest twenty, messages 30 down to 11. The list is ordered
        // newest first, so its last entry is message 11.
        waitFor { texts().size == 20 }
        assertEquals("message 11", texts().last())

        // A scroll far larger than the list moves it to its top, and the test relies on reaching
        // the top to load the older page.
        list.scrollBy(0, -1_000_000)
        waitFor { texts().size == 30 }
        assertEquals((30 downTo 1).map { "message $it" }, texts())

        activity.onBackPressed()
        Router.build("/msg/conversation_detail").withParam("conversation_id", NetworkUtils.buildConversationId(me, other.get("member_id").asString)).navigate()
        val fragments = activity.supportFragmentManager
        // The view !== page check skips the first chat's view, so the wait ends only when a newly
        // created fragment has its view.
        waitFor { fragments.fragments.any { it is ConversationFragment && it.view != null && it.view !== page } }
        val again = fragments.fragments.first { it is ConversationFragment }.requireView().findViewById<RecyclerView>(R.id.conversation_messages)
        // This counts rows that carry any text and expects all thirty at once on the reopened
        // chat.
        waitFor { (again.adapter as MessageAdapter).messages.count { it.text != null } == 30 }
    }
}
