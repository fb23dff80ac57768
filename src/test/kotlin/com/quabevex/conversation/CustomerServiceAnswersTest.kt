package com.quabevex.conversation

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.quararo.webview.ui.WebViewFragment
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.openCustomerServiceChat
import testing.signIn
import testing.waitFor

/**
 * The customer-service account's answers (the stub server's seed): a text gets the question list, a picked question
 * its answer with buttons, Auto re-issue runs the purchase check and gets the answer for no purchase (the billing
 * stand-in holds none); Agent opens the agent page the server names.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceAnswersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean): T? = when {
        type.isInstance(view) && test(type.cast(view)) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type, test) }
        else -> null
    }

    /** Taps the view of the page with [text] once the list shows it. */
    private fun tap(page: View, text: String) {
        waitFor {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 1920)
            find(page, TextView::class.java) { it.text.toString() == text } != null
        }
        find(page, TextView::class.java) { it.text.toString() == text }!!.performClick()
    }

    @Test
    fun aPickedQuestionGetsItsButtonsAndAutoReissueFindsNoPurchase() {
        val page = openCustomerServiceChat(signIn("cs-answers-me"))
        page.findViewById<EditText>(R.id.messageEdit).setText("my coins did not arrive")
        page.findViewById<View>(R.id.sendButton).performClick()
        tap(page, "1.My coins did not arrive")
        tap(page, "Auto re-issue")
        val rows = { (page.findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageAdapter).messages }
        waitFor { rows().firstOrNull()?.text?.content?.startsWith("No purchase was found") == true }

        page.findViewById<View>(R.id.emojiButton).performClick()
        val activity = page.context as FragmentActivity
        waitFor { activity.supportFragmentManager.fragments.any { it is WebViewFragment && it.view != null } }
        val web = activity.supportFragmentManager.fragments.first { it is WebViewFragment }.requireView()
        waitFor { find(web, WebView::class.java) { true }?.let { shadowOf(it).lastLoadedUrl }?.contains("web/customer_service/agent") == true }
    }
}
