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
 * Texts in the 1v1 call room: a typed text reaches the server (live/v1/love_room/text_message) and shows in the room's
 * message list. (Its own class: the app keeps the permission page's context in statics, one room a JVM.)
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
        page.findViewById<EditText>(R.id.etMessage).setText("hello in the call")
        page.findViewById<View>(R.id.btnSend).performClick()
        waitFor {
            StubServer.dump().getAsJsonObject("calls").getAsJsonObject(call.live_id).getAsJsonArray("messages")
                .any { it.asJsonObject.get("message").asString == "hello in the call" }
        }
        val list = page.findViewById<RecyclerView>(R.id.rvMessages)
        waitForMovingClock { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text)?.text == "hello in the call" }
    }
}
