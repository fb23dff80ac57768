/*
 * Callbacks a listener receives for chat messages, member joins and leaves, results and lifecycle
 * events; only onReset and onWish have empty defaults, so implementers may skip them.
 */
package party.live

import com.core.common.bean.member.Member
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean

interface NorviTraListener {
    fun onChatMessage(chatMsg: NorviTraChatMsgBean?)
    fun onMemberJoin(member: Member?)
    fun onMemberLeave(member: Member?)
    fun onResult(message: String?, extra: String?, success: Boolean?)
    fun onClose()
    fun onOpen()
    fun onError()
    fun onDismiss()
    fun onReset() {}

    fun onWish(member: Member, wishInfoBean: NorviTraWishInfoBean) {}

    fun onRefresh()
}
