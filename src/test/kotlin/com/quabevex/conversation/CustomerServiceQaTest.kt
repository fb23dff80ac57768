/*
 * Checks the question card in the customer-service chat. The customer-service account sends a
 * QAOptionDef card with a single option. The test waits for it to be listed and rendered, then
 * taps the option's text. It then reads back, from the stub server, the QAOptionDef message this
 * member sent. That message's content must be JSON whose id is the tapped option's id, 7.
 */
package com.quabevex.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quabevex.conversation.adapter.MessageAdapter
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openCustomerServiceChat
import testing.sendMessage
import testing.signIn
import testing.waitFor

/**
 * Customer-service Q&A: the agent's question card lists its options; tapping one answers the card with that
 * option's id (a QAOptionDef message to the customer-service account).
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceQaTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Depth-first search of the view tree for the first TextView whose whole text matches. It
     * returns null when no view matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aTappedOptionAnswersTheQuestionCard() {
        val agent = deviceAuth("seed-customer-service")
        val me = signIn("cs-qa-me")
        val page = openCustomerServiceChat(me)

        // The card content is a raw JSON string with one item, id 7. The row shows it numbered
        // from 1, as "1.Recharge failed".
        val card = """{"content_top":"How can we help?","items":[{"id":"7","question":"Recharge failed"}]}"""
        sendMessage(agent.get("token").asString, me, card, "QAOptionDef")
        val rows = { (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageAdapter).messages }
        waitFor { rows().any { it.qaOptionDef?.items?.singleOrNull()?.question == "Recharge failed" } }
        // Measuring and laying out the page at 1080 by 1920 on every poll lets the RecyclerView
        // create its item views under Robolectric. Without this, no option TextView would be
        // found.
        waitFor {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            find(page, "1.Recharge failed") != null
        }
        find(page, "1.Recharge failed")!!.performClick()

        // Filtering by sender and sub_type keeps the agent's own card out of the answers.
        fun answers() = StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }
            .filter { it.get("send_uid").asString == me && it.get("sub_type")?.asString == "QAOptionDef" }
        waitFor { answers().isNotEmpty() }
        // single() also fails if the tap sent more than one answer.
        assertEquals("7", JsonParser.parseString(answers().single().get("content").asString).asJsonObject.get("id").asString)
    }
}
