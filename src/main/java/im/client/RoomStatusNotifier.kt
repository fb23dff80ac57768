/*
 * Wraps a room status and the client's current v2 room id in a new event, then delivers it to one
 * listener.
 */
package im.client

import com.tencent.mars.xlog.Log
import im.model.RoomStatus
import im.event.RoomStatusEvent

class RoomStatusNotifier(
    private val listener: EventListener<RoomStatusEvent>,
    private val client: MlIMClient,
    private val status: RoomStatus,
) {
    suspend operator fun invoke() {
        val roomStatusEvent = RoomStatusEvent()
        roomStatusEvent.roomStatus = status
        roomStatusEvent.v2RoomId = client.v2RoomId
        listener.onEvent(roomStatusEvent)
        // Runs only after onEvent returns, so a listener that throws skips this log line.
        Log.i(client.tag, "mars im room  status $status")
    }
}
