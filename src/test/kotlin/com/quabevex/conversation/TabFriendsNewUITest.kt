/*
 * Checks that the friends page of the messages tab lists a synced conversation. Another member
 * writes, and a sync runs until the local repository holds that conversation. The tab fragment is
 * then attached and its friends button tapped. Rows are gathered from every TabFriendsUI nested
 * under TabFriendsNewUI.
 */
package com.quabevex.conversation

import androidx.recyclerview.widget.RecyclerView
import app.im2.SyncMessageHelper
import com.quabevex.conversation.adapter.ConversationNewAdapter
import com.zaldanor.R
import msg.conversation.ConversationRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.deviceAuth
import testing.sendMessage
import testing.signIn
import testing.waitFor
import java.util.concurrent.TimeUnit

/**
 * The messages tab's friends page (TabFriendsNewUI): a member wrote to me and the sync stored the
 * conversation; the friends page's lists show it from the chat database.
 */
@RunWith(RobolectricTestRunner::class)
class TabFriendsNewUITest {

    @Test
    fun theFriendsPageListsTheSyncedConversation() {
        // The server starts inside the test, as there is no class-level setup here.
        StubServer.start()
        val me = signIn("friends-tab-me")
        val other = deviceAuth("friends-tab-other")
        val otherId = other.get("member_id").asString
        sendMessage(other.get("token").asString, me, "hello friend")

        SyncMessageHelper.startSync()
        // The wait finishes before the tab exists, so the tab reads a conversation already stored
        // in the chat database.
        waitFor { ConversationRepository.observeAllConversations().timeout(5, TimeUnit.SECONDS).onErrorReturnItem(emptyList()).blockingFirst().any { it.target_uid == otherId } }

        val tab = addToNewActivity(ConversationTabFragment())
        tab.requireView().findViewById<android.view.View>(R.id.conversation_tab_friends).performClick()

        // This walks two levels of child fragments. A missing level, view or adapter of another
        // type yields no rows, so the wait keeps polling.
        fun friendRows() = tab.childFragmentManager.fragments.filterIsInstance<TabFriendsNewUI>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<TabFriendsUI>()
            ?.flatMap { (it.view?.findViewById<RecyclerView>(R.id.rvConversation)?.adapter as? ConversationNewAdapter)?.items.orEmpty() }
            .orEmpty()
        waitFor { friendRows().any { it.rawBean?.target_uid == otherId } }
    }
}
