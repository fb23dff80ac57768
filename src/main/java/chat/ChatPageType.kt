/*
 * Names each chat page kind with the string held in pageName.
 */
package chat

enum class ChatPageType(
    val pageName: String
) {
    PARTY("party"),
    CONVERSATION("conversation"),
    LIVEROOM("live_room")
}
