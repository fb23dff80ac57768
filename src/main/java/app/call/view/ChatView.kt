/*
 * Callbacks for a chat screen: binding a conversation, clearing and enabling the input, loaded
 * messages with a success flag, a loading view, a busy-call notice for a video room, and anchor
 * status updates.
 */
package app.call.view

import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.live.VideoRoom
import com.garsavo.bean.MessageUIBean
import com.garsavo.database.bean.ConversationBean

interface ChatView {
    fun attachConversation(conversation: ConversationBean?)
    fun clearMessageInput()
    fun loadConversationSuccess(
        success: Boolean,
        originData: List<MessageUIBean?>
    )

    fun sendButtonEnable(enable: Boolean)

    fun showLoadingView(b: Boolean)

    fun showBusyCall(videoRoom: VideoRoom?)
    fun updateAnchorStatus(anchorStatus: LiveAnchorStatus?)

}
