/*
 * Opens a chat with a second account, taps the follow button and waits for the button to be
 * hidden. It then checks the server's follows list for an entry of the form follower>followed,
 * built here as me>otherId.
 */
package com.quabevex.conversation

import android.view.View
import com.zaldanor.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openChat
import testing.signIn
import testing.waitFor

/** Following from the chat screen: the follow button makes me a follower of the member at the server, then goes. */
@RunWith(RobolectricTestRunner::class)
class ConversationFollowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theFollowButtonFollowsTheMember() {
        val otherId = deviceAuth("chat-follow-other").get("member_id").asString
        val me = signIn("chat-follow-me")
        val follow = openChat(me, otherId).second.findViewById<View>(R.id.conversation_follow)
        follow.performClick()
        // The button being hidden is the sign that the request finished, so the server dump is
        // read only after it.
        waitFor { follow.visibility == View.GONE }
        assertTrue(StubServer.dump().getAsJsonArray("follows").any { it.asString == "$me>$otherId" })
    }
}
