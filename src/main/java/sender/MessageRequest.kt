package sender

import java.io.File

/**
 * One message to send through MessageDbManager: the receiver, a text or a file (sent as an image),
 * and the conversation it belongs to.
 */
class MessageRequest private constructor(
    val userId: String?,
    val content: String?,
    val msgType: String?,
    val conversationId: String?,
    val file: File?,
    val sendFlag: String?
) {
    class Builder {
        private var userId: String? = null
        private var content: String? = null
        private var msgType: String? = null
        private var conversationId: String? = null
        private var file: File? = null
        private var sendFlag: String? = null

        fun setUserId(userId: String?) = apply { this.userId = userId }
        fun setContent(content: String?) = apply { this.content = content }
        fun setMsgType(msgType: String?) = apply { this.msgType = msgType }
        fun setConversationId(conversationId: String?) = apply { this.conversationId = conversationId }
        fun setFile(file: File?) = apply { this.file = file }
        fun setSendFlag(sendFlag: String?) = apply { this.sendFlag = sendFlag }

        fun build() = MessageRequest(userId, content, msgType, conversationId, file, sendFlag)
    }
}
