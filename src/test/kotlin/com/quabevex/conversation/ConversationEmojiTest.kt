/*
 * Opens a chat, types text, puts the cursor after it, opens the emoji panel, taps the first
 * default emoji and sends. The input is checked between the tap and the send. The server's copy is
 * decoded with MemberUidConverter.decrypt before the comparison, because the stored content is
 * encoded.
 */
package com.quabevex.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.util.MemberUidConverter
import com.zaldanor.R
import data.EmojiData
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
 * The chat screen's emoji panel: the emoji button opens it, a tapped emoji goes into the input at the cursor
 * (after the typed text), and the send button sends both as one text.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationEmojiTest {

    /**
     * Searches depth first for the first TextView whose text equals the given string, and returns
     * null when nothing under the view matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aTappedEmojiIsSentWithTheText() {
        StubServer.start()
        val otherId = deviceAuth("chat-emoji-other").get("member_id").asString
        val me = signIn("chat-emoji-me")
        val page = openChat(me, otherId).second

        // setSelection(2) puts the cursor at the end of "hi", so the emoji is expected to land
        // after the text.
        page.findViewById<EditText>(R.id.conversation_input).apply { setText("hi"); setSelection(2) }
        page.findViewById<View>(R.id.conversation_emoji).performClick()
        val panel = page.findViewById<ViewGroup>(R.id.conversation_emoji_panel)
        val emoji = EmojiData.defaultEmojis[0]
        waitFor { panel.visibility == View.VISIBLE && find(panel, emoji) != null }
        find(panel, emoji)!!.performClick()
        assertEquals("hi$emoji", page.findViewById<EditText>(R.id.conversation_input).text.toString())

        page.findViewById<View>(R.id.conversation_send).performClick()
        fun sent() = StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("send_uid").asString == me }
        waitFor { sent().isNotEmpty() }
        // single() also checks that the text and the emoji went out as one message, not two.
        assertEquals("hi$emoji", MemberUidConverter.decrypt(sent().single().get("content").asString, MemberUidConverter.UidType.MEMBER))
    }
}
