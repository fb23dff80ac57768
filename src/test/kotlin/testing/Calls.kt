package testing

import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.quararo.iwee.live.ui.live.LiveFragment
import com.zaldanor.MainActivity
import org.robolectric.Robolectric
import router.Router

/**
 * Starts the app for the member signed in for calls ([signInForCalls]), calls the member of [anchorDevice] at the stub
 * server, lets her answer there and opens the call room as the answer's IM message does (/live/live_service/start;
 * past the entry's two-second throttle, since a test class may open rooms in a row).
 * Returns the activity, the room page and the connected call.
 */
fun openCallRoom(anchorDevice: String): Triple<MainActivity, LiveFragment, VideoRoom> {
    val anchor = deviceAuth(anchorDevice)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    var room: VideoRoom? = null
    CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, anchor.get("member_id").asString) { _, r, _ -> room = r }
    waitFor { room != null }
    callServer(anchor.get("token").asString, "live/v1/love_room/operation", """{"action":0,"live_id":${room!!.live_id}}""")
    var joined: VideoRoom? = null
    CallService.getRoomInfo(room!!.live_id, room!!.room_id, 1) { _, r -> joined = r }
    waitFor { joined?.status == 1 }
    Router.startService("/live/live_service/start", "videoroom" to joined, "ignoreTime" to true)
    startPermissionPage()
    return Triple(activity, waitForFragment<LiveFragment>(activity), joined!!)
}
