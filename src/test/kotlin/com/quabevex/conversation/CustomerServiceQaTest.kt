package com.quabevex.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im.ImInitializer
import com.google.gson.JsonParser
import com.quabevex.conversation.adapter.ConversationAdapter3
import com.zaldanor.MainActivity
import com.zaldanor.R
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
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
import user.UserManager
import com.core.common.bean.member.Member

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

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aTappedOptionAnswersTheQuestionCard() {
        val agent = deviceAuth("seed-customer-service")
        val me = signIn("cs-qa-me")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        UserManager.saveMember(Member().apply { id = me })
        Router.navigate("/msg/conversation/customer_server")
        waitFor { activity.supportFragmentManager.fragments.any { it is CustomerServiceConversationUI && it.isVisible } }
        val page = activity.supportFragmentManager.fragments.first { it is CustomerServiceConversationUI }.requireView()
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }

        val card = """{"content_top":"How can we help?","items":[{"id":"7","question":"Recharge failed"}]}"""
        sendMessage(agent.get("token").asString, me, card, "QAOptionDef")
        val rows = { (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as ConversationAdapter3).messages }
        waitFor { rows().any { it.qaOptionDef?.items?.singleOrNull()?.question == "Recharge failed" } }
        waitFor {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            find(page, "1.Recharge failed") != null
        }
        find(page, "1.Recharge failed")!!.performClick()

        fun answers() = StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }
            .filter { it.get("send_uid").asString == me && it.get("sub_type")?.asString == "QAOptionDef" }
        waitFor { answers().isNotEmpty() }
        assertEquals("7", JsonParser.parseString(answers().single().get("content").asString).asJsonObject.get("id").asString)
    }
}
