package im.callback

/** Events of a joined chat room; each has an empty default. */
interface RoomCallback {
    fun onReconnect() {}
    fun onMemberJoined(roomId: String, memberId: String) {}
    fun onMemberQuit(roomId: String, memberId: String, reason: String) {}
    fun onRoomClosed(roomId: String, ownerId: String, reason: String) {}
    fun onRoomCreated(roomId: String, ownerId: String) {}
}
