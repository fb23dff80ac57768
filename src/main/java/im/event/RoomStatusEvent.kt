package im.event

import im.model.RoomStatus

/** A connection state change as seen by a joined room. */
class RoomStatusEvent {
    var roomId: String? = null
    var v2RoomId: String? = null
    var status: RoomStatus? = null
    var roomStatus: RoomStatus? = null
}
