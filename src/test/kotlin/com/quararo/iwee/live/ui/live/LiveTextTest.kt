package com.quararo.iwee.live.ui.live

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openCallRoom
import testing.signInForCalls
import testing.waitFor
import testing.waitForMovingClock

/**
 * Texts in the 1v1 call room: a text typed in the panel reaches the server (live/v1/love_room/text_message) and shows in
 * the panel's message list. (Its own class: the app keeps the permission page's context in statics, one room a JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class LiveTextTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aTypedTextReachesTheServerAndIsListed() {
        signInForCalls("live-text-caller")
        val (_, room, call) = openCallRoom("live-text-anchor")
        val page = room.requireView()
        // The panel's message button opens its input; its send button sends what was typed.
        page.findViewById<View>(R.id.live_camera_button).performClick()
        page.findViewById<EditText>(R.id.live_input).setText("hello in the call")
        page.findViewById<View>(R.id.live_help_button).performClick()
        waitFor {
            StubServer.dump().getAsJsonObject("calls").getAsJsonObject(call.live_id).getAsJsonArray("messages")
                .any { it.asJsonObject.get("message").asString == "hello in the call" }
        }
        val list = page.findViewById<RecyclerView>(R.id.live_message_list)
        waitForMovingClock { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text)?.text == "hello in the call" }
    }
}
