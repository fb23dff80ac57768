/*
 * Holds one stored message with its sender's display data, intimacy values, source and sequence
 * number, and wraps itself in a MsgBeanImpl on demand.
 */
package com.garsavo.database.bean

import com.core.common.bean.BaseBean
import com.garsavo.msg.bean.MsgBeanImpl
import java.io.Serializable

class MsgBean : BaseBean(), Serializable {
    var msg_id: String = ""
    var sub_type: String? = null
    var conversation_id: String? = null
    var send_uid: String? = null
    var content: String? = null
    var created_at: Long = 0
    /**
     * Another message nested in this one; equality ignores it.
     */
    var controled_msg: MsgBean? = null
    var msg_preview: String? = null
    var nickname: String? = null
    var avatar_url: String? = null
    var intimacy_level: Int = 0
    var intimacy_value: Long = 0

    //消息来源
    var msg_source: String? = null
    var say_hello = false

    //消息序号
    var seq_id: Int = 0

    // 加密类型
    var encryption_type: String? = "UNKNOW"


    /**
     * Identity is msg_id only, so a re-received copy with changed content equals the stored one
     * and is deduplicated in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (MsgBean::class.java != other?.javaClass) return false

        other as MsgBean

        if (msg_id != other.msg_id) return false
        return true
    }

    override fun hashCode(): Int {
        return msg_id.hashCode()
    }

    /**
     * @return 用当前消息创建的 MsgBeanImpl
     */
    fun newMsg() = MsgBeanImpl(this)
}
