package sender

import app.util.JsonUtils
import com.garsavo.bean.SendMsgError
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.MsgBean
import com.garsavo.event.EventMsg
import constant.SpecialUserIds
import eventbus.EventBusHelper
import msg.conversation.MessageRepository
import msg.conversation.MessageService

/**
 * Sends the messages of the customer-service chat through MessageRepository: a sent message is
 * posted as EventMsg (the screens list it from there), a failure is shown by MessageService
 * (a toast); and clears a conversation's stored messages.
 */
object MessageDbManager {

    /** Sends the request's file as an image, else its text; [callback] gets the sent message or null. */
    fun sendMessage(request: MessageRequest, callback: ((MsgBean?) -> Unit)? = null) {
        val target = request.userId
        if (target.isNullOrEmpty()) {
            callback?.invoke(null)
            return
        }
        val file = request.file
        if (file != null) {
            MessageRepository().sendImageMessage(target, file) { msg, error -> onSent(msg, error, callback) }
        } else {
            MessageRepository().sendTextMessage(target, request.content ?: "") { msg, error -> onSent(msg, error, callback) }
        }
    }

    /**
     * A customer-service answer: a [subType] message (QAOptionDef / QAButtonDef) whose content names
     * the chosen item ([contentType]), the message it answers ([content]) and any [msgId] extra.
     */
    fun sendMessage(subType: String?, contentType: String?, content: String?, msgId: String?) {
        val body = JsonUtils.toJson(mapOf("id" to contentType, "msg_id" to content, "extra" to msgId))
        MessageRepository().sendMessage(
            SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId, body, type = subType ?: ""
        ) { msg, error -> onSent(msg, error, null) }
    }

    fun deleteByConversation(conversationId: String?) {
        AppDatabase.runWithDatabase { it.userDao.deleteByConversationId(conversationId) }
    }

    private fun onSent(msg: MsgBean?, error: SendMsgError?, callback: ((MsgBean?) -> Unit)?) {
        if (msg != null) {
            EventBusHelper.post(EventMsg(msg.newMsg()))
        } else {
            MessageService.reportError(error?.errorText)
        }
        callback?.invoke(msg)
    }
}
