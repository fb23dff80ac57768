package com.quabevex.conversation

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.im2.SyncMessageHelper
import app.util.MemberUidConverter
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.quabevex.conversation.adapter.ConversationAdapter
import com.zaldanor.R
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Messages tab: a member writes to me (encoded, as the app sends a text); after the sync the home runs, the tab's
 * conversation list shows that conversation with its preview as written.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationTabFragmentTest {

    @Test
    fun listsTheConversationFromTheServer() {
        StubServer.start()
        val me = signIn("conv-tab-me")
        val other = deviceAuth("conv-tab-other")
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "msg/v1/send")
            .header("Authorization", other.get("token").asString)
            .post("""{"target_id":"$me","sub_type":"TextDef","content":"${MemberUidConverter.encrypt("hello tab", MemberUidConverter.UidType.MEMBER)}"}"""
                .toRequestBody("application/json".toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().close()

        val fragment = addToNewActivity(ConversationTabFragment())
        // The tab's first page of local rows is read before the sync (as at the home's start): a later local page
        // replaces the rows shown.
        waitFor { fragment.childFragmentManager.fragments.filterIsInstance<TabConversationUI>().firstOrNull()
            ?.let { ViewModelProvider(it).get(ConversationViewModel::class.java).conversationList.value } != null }
        SyncMessageHelper.startSync()

        val otherId = other.get("member_id").asString
        val rows = { fragment.view?.findViewById<RecyclerView>(R.id.rvConversation)?.adapter.let { it as? ConversationAdapter }?.conversations.orEmpty() }
        waitFor { rows().any { it.rawBean?.target_uid == otherId } }
        val row = rows().first { it.rawBean?.target_uid == otherId }
        assertEquals("hello tab", row.preview)
    }
}
