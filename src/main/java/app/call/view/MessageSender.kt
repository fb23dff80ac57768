package app.call.view

/**
 * from is nullable but defaults to 0 when omitted.
 */
interface MessageSender {
    fun sendMessageText(
        targetId: String?,
        content: String?,
        translate: String?,
        from: Int? = 0
    )

}
