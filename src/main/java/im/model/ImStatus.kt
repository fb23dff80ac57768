package im.model

/** The IM state the app sees (ImAdapter maps the client's RoomStatus onto it). */
enum class ImStatus(val value: Int, val desc: String) {
    INVALID(-1, "invalid"),
    UNLOGIN(0, "unlogin"),
    CONNECTING(1, "connecting"),
    LOGINING(2, "logining"),
    LOGINED(3, "logined"),
    NET_BROKEN(4, "net broken"),
    KICK_BY_OTHER_CLIENT(5, "kicked by another client"),
    KICKOUT(6, "kicked out"),
    TOKEN_INCORRECT(7, "token incorrect"),
    FORBIDDEN(8, "forbidden"),
    SIGN_OUT(9, "signed out"),
    SUSPEND(10, "suspended"),
    TIMEOUT(11, "timeout")
}
