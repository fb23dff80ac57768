package app.im2

import msg.conversation.ConversationRepository
import msgcallback.MsgCallback

/**
 * Syncs the conversation list page by page from the first page until the server reports the last
 * one, then runs the callback.
 */
object SyncMessageHelper {
    fun startSync(callback: MsgCallback? = null) {
        syncPage(1, callback)
    }

    private fun syncPage(page: Int, callback: MsgCallback?) {
        ConversationRepository.syncConversations(page) { isOver ->
            if (isOver) callback?.run() else syncPage(page + 1, callback)
        }
    }
}
