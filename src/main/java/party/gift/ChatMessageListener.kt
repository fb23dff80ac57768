/*
 * Contract for receiving room chat messages; the message may be null.
 */
package party.gift

import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean

interface ChatMessageListener {
    /**
     * 处理房间内消息
     */
    fun onChatMessage(bean: NorviTraChatMsgBean?)
}
