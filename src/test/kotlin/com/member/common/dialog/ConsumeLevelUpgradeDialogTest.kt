/*
 * The test signs a member in, opens the home, and feeds a CONSUME_LEVEL_UPGRADE custom message
 * straight into a new ImCustomMsgListener, without going through the network. Idling the main
 * looper lets the handler's posted work run, and waitForFragment then finds the popup and reads
 * the text built from show_msg.
 */
package com.member.common.dialog

import android.os.Looper
import android.widget.TextView
import app.im2.ImMessageHandler
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import msgtype.CustomMsgType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.openHome
import testing.signIn
import testing.waitForFragment

/** Level-up popup raised by IM: on the home, a consume-level upgrade message shows the popup with the new level. */
@RunWith(RobolectricTestRunner::class)
class ConsumeLevelUpgradeDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The stub server is started once for the class, before signIn and openHome run in any
            // test.
            StubServer.start()
        }
    }

    @Test
    fun consumeLevelUpShowsTheNewLevel() {
        signIn("level-up-a")
        val activity = openHome()
        val msg = IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.CONSUME_LEVEL_UPGRADE).apply {
                timestamp = System.currentTimeMillis()
                msg_content = MsgContent().apply { setShow_msg("Lv.5") }
            }
        }
        // The listener takes a list, and a list of one message is enough to raise the popup.
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(msg))
        shadowOf(Looper.getMainLooper()).idle()

        val root = waitForFragment<ConsumeLevelUpgradeDialog>(activity).requireView()
        // The show_msg value "Lv.5" is expected after a fixed sentence in tvContent.
        assertEquals("Your spending level is now Lv.5", root.findViewById<TextView>(com.zaldanor.R.id.tvContent).text.toString())
    }
}
