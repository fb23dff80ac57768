package im.model

/** Tells that the member left a chat room against their will, and why. */
class RoomQuitEvent {
    enum class Reason { UNKNOWN, CHAT_ROOM_INVALID, KICK_OUT_BY_MANAGER, ILLEGAL_STAT, BE_BLACKLISTED }

    var roomId: String? = null
    var reason: Reason = Reason.UNKNOWN
    var extra: String? = null
}
