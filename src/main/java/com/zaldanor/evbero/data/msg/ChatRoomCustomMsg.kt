/*
 * Mutable holder pairing an optional CustomMsgType with client_id, million_second and msg_content,
 * all initially null.
 */
package com.zaldanor.evbero.data.msg

import msgtype.CustomMsgType
import com.core.common.bean.BaseBean

class ChatRoomCustomMsg(var msgType: CustomMsgType? = null) : BaseBean() {

    var client_id: String? = null
    var million_second: Long? = null
    var msg_content: MsgContent? = null
}
