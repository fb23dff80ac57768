package com.core.im.common.bean

import com.core.common.bean.BaseBean
import session.SessionType

/**
 * T is only the type of customMsg. A new message defaults to TEXT, not UNDEF.
 */
open class IMMsg<T>: BaseBean() {
    /** 消息类型 */
    var type: MessageType = MessageType.TEXT

    /** 消息发送方账号 */
    var fromAccount: String? = null

    /** 消息服务器id */
    var zySendId: String? = null

    /** 消息发送者 */
    var msgFrom: String? = null

    /** 消息图片链接 */
    var imageUrl: String?= null

    /** IM的聊天室 消息扩展  */
    var chatRoomMessageExtension: ImChatRoomMessageExtension?=null

    /** IM消息 远端扩展  */
    var remoteExtension: Map<String, Any>?=null

    /** IM消息发送配置  */
    var customMessageConfig: ImCustomMessageConfig?=null

    /** IM消息 内容  */
    var attachment: String?=null

    /** 消息 文本内容 */
    var textMsg: String? = null

    /** 自定义消息 */
    var customMsg : T? = null

    /** 会话类型  */
    var sessionType: SessionType? = null

    /**
     * UNDEF is never the default here; it has to be set explicitly.
     */
    enum class MessageType {
        /** 未定义 */
        UNDEF,
        /** 文本消息 */
        TEXT,
        /** 图片消息 */
        IMAGE,
        /** 通知消息 */
        NOTIFICATION,
        /** 定制消息 */
        CUSTOM
    }
}
