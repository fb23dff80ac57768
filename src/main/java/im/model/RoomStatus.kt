package im.model

/** Connection state of the IM long link, as the client moves through it. */
enum class RoomStatus {
    UNLOGIN,
    CONNECTING,
    LOGINING,
    LOGINED,
    FAIL,
    NET_BROKEN,
    KICK_BY_OTHER_CLIENT,
    KICKOUT,
    TOKEN_INCORRECT,
    FORBIDDEN,
    SIGN_OUT,
    SUSPEND,
    TIMEOUT
}
