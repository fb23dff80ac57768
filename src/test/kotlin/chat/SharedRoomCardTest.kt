/*
 * Creates a host by device auth, has it open a named party room and share that room with a freshly
 * signed-in guest, then opens the guest's chat with the host. It waits for a message carrying
 * party data, finds that row's cover view, and taps its centre with a raw down/up pair sent
 * through the window's root view. It finishes once a NorviTraFragment in the activity shows the
 * room's name.
 */
package chat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.zaldanor.R
import com.zaldanor.evbero.party.NorviTraFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.openChat
import testing.signIn
import testing.waitFor

/**
 * A room shared into a chat: the chat page shows the card, and a finger on the card's cover opens the shared room,
 * its name on the room page.
 */
@RunWith(RobolectricTestRunner::class)
class SharedRoomCardTest {

    @Test
    fun tappingTheSharedRoomCardOpensTheRoom() {
        StubServer.start()
        val host = deviceAuth("shared-card-host")
        val hostToken = host.get("token").asString
        // The room id comes from data.live_room.room_id in the open_room reply and is put into the
        // share request below.
        val roomId = callServer(hostToken, "live/v1/party_room/open_room", """{"room_name":"Card room"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room").get("room_id").asInt
        val me = signIn("shared-card-guest")
        callServer(hostToken, "members/v1/share_room", """{"room_id":$roomId,"target_id":"$me"}""")

        // The guest's chat with the host's member id; returns the hosting activity and the chat
        // page view.
        val (activity, page) = openChat(me, host.get("member_id").asString)
        val list = page.findViewById<RecyclerView>(R.id.conversation_messages)
        // Waits on the adapter's data first, since the shared row cannot be drawn before its
        // message arrives.
        waitFor { (list.adapter as MessageAdapter).messages.any { it.partyBean != null } }
        var cover: View? = null
        waitFor {
            // Rows appear and bind later than the data, so each poll rescans the attached children
            // for the first one holding a cover view.
            cover = (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.cover) }
            // isShown needs the cover and all its ancestors to be visible and attached, so the tap
            // below lands on a laid-out view.
            cover?.isShown == true
        }
        val at = IntArray(2).also { cover!!.getLocationInWindow(it) }
        val x = at[0] + cover!!.width / 2f
        // Window-space centre: a cover at (40, 300) that is 200×100 gives (140, 350).
        val y = at[1] + cover!!.height / 2f
        val time = SystemClock.uptimeMillis()
        // Going through the root view makes the touch pass the window's own hit-testing to
        // whatever is under that point.
        cover!!.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Same down time and position, released 50 ms later, so it reads as a short tap.
        cover!!.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))

        waitFor {
            // Every step is null-safe, so polling continues until the fragment exists, has a view,
            // and its name field reads the name given to open_room.
            activity.supportFragmentManager.fragments.filterIsInstance<NorviTraFragment>().firstOrNull()
                ?.view?.findViewById<TextView>(R.id.tvRoomName)?.text?.toString() == "Card room"
        }
    }
}
