/*
 * Wraps a stored MsgBean as an IMsgBean, reading its fields and parsing its JSON content into
 * typed beans when sub_type matches the expected type.
 */
package com.garsavo.msg.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.GiftSend
import com.garsavo.database.bean.MsgBean
import message.IMsgBean
import app.util.JsonUtils
import java.util.Date

/**
 * 消息对象转换
 */
class MsgBeanImpl (var data: MsgBean) : BaseBean(), IMsgBean{
    /**
     * Turns null content into an empty string so JsonUtils always receives a String.
     */
    private fun strToJson(content: String?) : String {
        return content?:""
    }

    fun getMsgId() : String? {
        return data.msg_id
    }

    fun getConversationId() : String? {
        return data.conversation_id
    }

    fun getMsgType() : String {
        return data.sub_type?:""
    }

    fun getSayHello(): Boolean?{
        return data.say_hello
    }

    fun getSendUId() : String? {
        return data.send_uid
    }

    fun getConsumeRecord(): GiftSend? {
        // Returns null for any other message type without parsing the content.
        return if ("ConsumeRecordDef" == getMsgType()) JsonUtils.fromJson(strToJson(data.content), GiftSend::class.java) else null
    }

    //控制命令下更新 Additional 的消息
    fun getControlAdditionalMsg() : ControlAdditionalMsg? {
        if (data.sub_type == "ControlCommandUpdateAdditionalDef") {
            return JsonUtils.fromJson(strToJson(data.content), ControlAdditionalMsg::class.java)
        }
        return null
    }

    /**
     * The comparison is reversed, so a later creation date sorts earlier and lists come out newest
     * first.
     */
    override fun compareTo(other: IMsgBean): Int {
        return other.getCreatedAt().compareTo(getCreatedAt())
    }

    override fun getCreatedAt(): Date {
        return Date(data.created_at)
    }
}
