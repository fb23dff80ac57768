/*
 * Models a quick-message response: tabs of MessageBean, each holding MessageContentBean entries,
 * plus flat, system and recommended entry lists and an auto_quick_msg flag. Every property is
 * nullable or defaulted, so absent fields yield null, false or 0.
 */
package com.core.common.bean.msg.response

import com.core.common.bean.BaseBean

data class QuickMsgBean(
    // 快捷消息
    val msg_tabs: List<MessageBean>? = null,
    val auto_quick_msg: Boolean = false,
    val quick_type: String? = null,
    val list: List<MessageBean.MessageContentBean>? = null,
    val system_list: List<MessageBean.MessageContentBean>? = null,

    /**
     * 格式和 {@link MessageBean.MessageContentBean} 一致
     */
    val recommend_quick_msgs: List<MessageBean.MessageContentBean>? = null
) : BaseBean() {
    data class MessageBean(
        val title: String? = null,
        val custom_limit: Int = 0,
        val is_current: Boolean = false,
        val list: List<MessageContentBean>? = null,
        val msg_type: String? = null
    ) : BaseBean() {

        fun isCustomMessage(): Boolean {
            // A null msg_type gives false, and the match is case-sensitive.
            return msg_type.equals("custom")
        }

        data class MessageContentBean(
            val id: Int = 0,
            val rank: Int = 0,
            val content: String? = null,
            val trans_content: String? = null,
            var selected: Boolean = false
        ) : BaseBean()
    }
}
