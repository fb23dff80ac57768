/*
 * Each test signs one member in and takes a second device's member as the target. It opens the
 * say-hi dialog by having the stub server push a card-talk custom IM message, sent only once the
 * home is visible and IM is logged in. The dialog is found by walking the child managers of every
 * added fragment. Sent say-hi messages are read back from the server dump, filtered by sender,
 * target and the say_hello flag, and decrypted with MessageCrypto before they are compared.
 */
package com.quararo.swipe.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import app.im.ImInitializer
import im.adapter.ImManager
import im.model.ImStatus
import app.im2.MessageCrypto
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitForMovingClock

/** Say hi from a card's message pop on the home: the typed text reaches the card's member as a say-hi message; a blank text can't be sent. */
@RunWith(RobolectricTestRunner::class)
class MsgFullScreenDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * The home, as an operator's card message pop (IM SWIPE_CARD_TALK_POP, sent through the stub server's operator
     * route) reaches [me], shows the say-hi page. The tests share one member: its IM link, once open, stays for the JVM.
     */
    private fun open(me: String, target: String): MsgFullScreenDialog {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        // IM login starts only after the home is visible, and the push waits for LOGINED so that
        // it is sent over a live link.
        ImInitializer.login()
        waitForMovingClock { ImManager.getState() == ImStatus.LOGINED }
        // The result of sendCustom is asserted, so a refused push fails here rather than as a
        // timeout further on.
        assertTrue(StubServer.sendCustom(me, "SWIPE_CARD_TALK_POP", """{"love_invite_member":{"id":"$target","member_id":"$target"}}"""))
        // Recurses only into added fragments' child managers, so a dialog shown from a nested
        // fragment is still found.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
        waitForMovingClock { all(activity.supportFragmentManager).any { it is MsgFullScreenDialog && it.view != null } }
        return all(activity.supportFragmentManager).first { it is MsgFullScreenDialog } as MsgFullScreenDialog
    }

    /**
     * Each test uses its own target device, so matching on sender, target and say_hello keeps
     * messages from the other tests, which share this member, out of the result.
     */
    private fun sayHis(me: String, target: String) = StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }
        .filter { it.get("send_uid").asString == me && it.get("target_uid").asString == target && it.get("say_hello").asBoolean }

    @Test
    fun theTypedTextReachesTheCardsMember() {
        val target = deviceAuth("say-hi-card").get("member_id").asString
        val me = signIn("say-hi")
        val page = open(me, target).requireView()
        page.findViewById<EditText>(R.id.inputView).setText("Hello there")
        page.findViewById<TextView>(R.id.sendButton).performClick()
        waitForMovingClock { sayHis(me, target).isNotEmpty() }
        // single() also checks that exactly one say-hi was stored for this pair; the content is
        // stored encrypted.
        assertEquals("Hello there", MessageCrypto.decryptContent(sayHis(me, target).single().get("content").asString))
    }

    @Test
    fun aBlankTextCantBeSent() {
        val target = deviceAuth("say-hi-card2").get("member_id").asString
        val me = signIn("say-hi")
        val page = open(me, target).requireView()
        val send = page.findViewById<TextView>(R.id.sendButton)
        // The button starts disabled with an empty box and must stay disabled for text made only
        // of spaces.
        assertFalse(send.isEnabled)
        page.findViewById<EditText>(R.id.inputView).setText("   ")
        assertFalse(send.isEnabled)
        // The click is performed anyway, so whatever reaches the send path must still produce no
        // message.
        send.performClick()
        waitForMovingClock { true }
        assertTrue(sayHis(me, target).isEmpty())
    }

    @Test
    fun closingThePageHidesTheKeyboard() {
        val target = deviceAuth("say-hi-card3").get("member_id").asString
        val me = signIn("say-hi")
        val page = open(me, target).requireView()
        val input = page.findViewById<EditText>(R.id.inputView)
        input.requestFocus()
        // The shadow InputMethodManager records whether soft input is shown; showing it first
        // gives the false check after closing its meaning.
        val keyboard = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(input, 0)
        page.findViewById<View>(R.id.closeButton).performClick()
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
