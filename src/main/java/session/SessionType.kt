package session

/**
 * Kind of IM session a message belongs to.
 */
enum class SessionType {
    ChatRoom
}
