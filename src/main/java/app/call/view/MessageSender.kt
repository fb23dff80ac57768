package app.call.view

/**
 * senderId is nullable but defaults to 0 when omitted.
 */
interface MessageSender {
    fun sendMessageText(
        conversationId: String,
        targetId: String,
        content: String,
        senderId: Int? = 0
    )

}
