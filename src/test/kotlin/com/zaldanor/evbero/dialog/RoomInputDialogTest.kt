/*
 * Opens a party room at the server with the signed-in member's cached token, then shows
 * NorviTraInputDialog for that room and live id in a plain AppCompatActivity. The test types a
 * message, waits for the send button to show, clicks it, and polls the room's chat_list until an
 * entry with that content appears.
 */
package com.zaldanor.evbero.dialog

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.storage.StorageInitializer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.signIn
import testing.waitFor

/**
 * The room's input sheet: a message typed and sent lands on the room's public screen at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class RoomInputDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun sentMessageReachesTheRoomChat() {
        signIn("dialogs-input-host")
        // Reuses the token signIn cached, so the room is opened by the member who then sends from
        // the dialog.
        val token = StorageInitializer.cache.getString("pre_local_user_token", "")
        val room = callServer(token, "live/v1/party_room/open_room", "{}").getAsJsonObject("data").getAsJsonObject("live_room")
        val roomId = room.get("room_id").asInt
        val liveId = room.get("live_id").asInt

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = NorviTraInputDialog.newInstance(roomId, liveId, null, NorviTraInputDialog.INPUT_MSG)
        dialog.show(activity.supportFragmentManager, "input")
        waitFor { dialog.view != null }

        val root = dialog.requireView()
        val input = root.findViewById<EditText>(com.zaldanor.R.id.inputEdit)
        input.setText("hello room")
        val send = root.findViewById<View>(com.zaldanor.R.id.sendButton)
        // Waits for the typed text to make the send button visible before clicking it.
        waitFor { send.visibility == View.VISIBLE }
        send.performClick()

        waitFor {
            // Each poll asks the server again, so the wait ends as soon as the sent message is
            // listed.
            callServer(token, "live/v1/party_room/chat_list?room_id=$roomId").getAsJsonArray("data")
                .any { it.asJsonObject.get("content").asString == "hello room" }
        }
    }
}
