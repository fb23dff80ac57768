/*
 * Checks the say-hello inbox. Another member greets this one, and the stub server backdates the
 * greeting by 13 hours. The main activity starts and a sync stores the conversation locally. The
 * test then opens the inbox by route and waits for that member's row. Tapping the row must open a
 * ConversationFragment whose conversation has that member as target.
 */
package com.quabevex.conversation

import androidx.recyclerview.widget.RecyclerView
import app.im2.SyncMessageHelper
import com.quabevex.conversation.adapter.ConversationAdapter
import com.zaldanor.MainActivity
import com.zaldanor.R
import msg.conversation.ConversationRepository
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
import java.util.concurrent.TimeUnit

/**
 * The say-hello inbox (/msg/conversation/say_hello): a member greeted me more than 12 hours ago and nobody
 * answered; once a sync stored it, the inbox lists that conversation, and its row opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
class SayHelloConversationFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun listsTheGreetingAndOpensItsChat() {
        val me = signIn("say-hello-me")
        val other = deviceAuth("say-hello-other")
        val otherId = other.get("member_id").asString
        sendMessage(other.get("token").asString, me, "hello there")
        // Backdating by 13 hours puts the greeting past the 12 hours the inbox waits for.
        StubServer.backdateMessages(me, 13)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SyncMessageHelper.startSync()
        // Each poll takes the repository's first emission within five seconds. A timeout yields an
        // empty list, so the poll retries instead of failing.
        waitFor { ConversationRepository.observeConversationsSince(0).timeout(5, TimeUnit.SECONDS).onErrorReturnItem(emptyList()).blockingFirst().any { it.target_uid == otherId } }
        Router.build("/msg/conversation/say_hello").navigate()
        waitFor { activity.supportFragmentManager.fragments.any { it is SayHelloConversationFragment && it.isVisible } }
        val list = activity.supportFragmentManager.fragments.first { it is SayHelloConversationFragment }
            .requireView().findViewById<RecyclerView>(R.id.say_hello_list)
        val rows = { (list.adapter as ConversationAdapter).conversations.orEmpty() }
        waitFor { rows().any { it.rawBean?.target_uid == otherId } }

        // Measure and layout make the list create its child views before one is clicked.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // The row's index in the adapter is used as the child index, which matches only while
        // every row up to it is laid out.
        list.getChildAt(rows().indexOfFirst { it.rawBean?.target_uid == otherId }).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ConversationFragment && it.conversation?.target_uid == otherId } }
    }
}
