/*
 * Checks sharing a party room into a recent chat. A friend writes to the host, the host opens a
 * room through the stub server, and a sync stores the friend's conversation. The share sheet is
 * then shown for that room id. Tapping its single row's share button and accepting the confirm
 * must disable the button. Exactly one ShareRoom message from the host to the friend must also
 * exist.
 */
package com.quabevex.conversation.share

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.im2.SyncMessageHelper
import app.storage.StorageInitializer
import com.core.navigation.container.NavHostActivity
import com.core.uikit.view.ConfirmQuitDialog
import com.google.gson.JsonParser
import com.zaldanor.R
import dialog.NavigationDelegate
import msg.conversation.ConversationRepository
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Share a room: the host of a party room opens the share sheet, which lists the recent chats; sharing into one
 * (after the confirm) puts the room card into that chat, and the row's share button turns off.
 */
@RunWith(RobolectricTestRunner::class)
class TabShareDialogFragmentTest {

    @Test
    fun sharesTheRoomIntoARecentChat() {
        StubServer.start()
        val me = signIn("share-room-host")
        val friend = deviceAuth("share-room-friend")
        val friendId = friend.get("member_id").asString
        // The body has no sub_type. It only has to leave a stored message, so that a conversation
        // with the friend exists.
        post(friend.get("token").asString, "msg/v1/send", """{"target_id":"$me","content":"hi host"}""")
        // The host's token is read from app storage under pre_local_user_token, so the room is
        // opened with the app's own session token.
        val room = post(StorageInitializer.cache.getString("pre_local_user_token", ""), "live/v1/party_room/open_room", "{}")
        // The room id is read from data.live_room.room_id in the open_room response.
        val roomId = JsonParser.parseString(room).asJsonObject.getAsJsonObject("data")
            .getAsJsonObject("live_room").get("room_id").asInt
        SyncMessageHelper.startSync()
        // Waits until the recent-conversations query lists the friend, so the sheet has a row to
        // show.
        waitFor { ConversationRepository.observeRecentConversations(0).blockingFirst().any { it.target_uid == friendId } }

        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())
        val sheet = TabShareDialogFragment().apply { room_id = roomId }
        NavigationDelegate.showDialog(sheet)
        val rows = { sheet.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Exactly one row is expected: the chat with the friend.
        waitFor { (rows()?.childCount ?: 0) == 1 }
        rows()!!.getChildAt(0).findViewById<TextView>(R.id.tvShare).performClick()
        var ask: ConfirmQuitDialog? = null
        waitFor {
            ask = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmQuitDialog>().firstOrNull()
            ask?.view != null
        }
        ask!!.requireView().findViewById<View>(R.id.tvPositive).performClick()

        // The disabled share button is what signals that the share finished.
        waitFor { rows()!!.getChildAt(0).findViewById<TextView>(R.id.tvShare).isEnabled.not() }
        // single fails if the share produced no ShareRoom card from the host, or more than one.
        val card = StubServer.dump().getAsJsonArray("messages").map { it.asJsonObject }
            .single { it.get("sub_type").asString == "ShareRoom" && it.get("send_uid").asString == me }
        assertEquals(friendId, card.get("target_uid").asString)
    }

    /**
     * Posts JSON with the token as the Authorization header and returns the response body as a
     * string. use closes the response, and a null body throws.
     */
    private fun post(token: String, path: String, json: String): String {
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }
}
