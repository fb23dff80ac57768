package com.quabevex.conversation.dialog

import androidx.recyclerview.widget.RecyclerView
import app.im2.SyncMessageHelper
import com.quabevex.conversation.adapter.ConversationAdapter
import com.zaldanor.MainActivity
import com.zaldanor.R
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
 * The in-room message sheet (/message/dialog): a member writes to me while the sheet is open; the next sync
 * hands the conversation to the sheet, which lists it as recent (its last message time is in milliseconds).
 */
@RunWith(RobolectricTestRunner::class)
class NorviTraMessageDialogTest {

    @Test
    fun listsARecentConversation() {
        StubServer.start()
        val me = signIn("msg-sheet-me")
        val other = deviceAuth("msg-sheet-other")
        val otherId = other.get("member_id").asString

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.build("/message/dialog").navigate()
        var sheet: NorviTraMessageDialog? = null
        waitFor {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<NorviTraMessageDialog>().firstOrNull()
            sheet?.view != null
        }
        sendMessage(other.get("token").asString, me, "are you there")
        SyncMessageHelper.startSync()
        val list = sheet!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter as ConversationAdapter).conversations.any { it.rawBean?.target_uid == otherId } }
    }
}
