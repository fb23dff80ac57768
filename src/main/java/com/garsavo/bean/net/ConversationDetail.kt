/*
 * Holds a conversation's detail, with nested target-user, invite and game info, and turns it into
 * a ConversationBean. toConversation copies only the id, the chat type and the target user's id,
 * avatar and nickname. Depth, beans, intimacy, tasks and the other fields are not carried over.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean
import com.core.common.bean.member.PartyUserTaskInfo
import com.core.common.bean.msg.response.CpIntimacyBean
import com.garsavo.database.bean.ConversationBean

/**
 * Every field defaults to null, zero or false, so an instance can be built with no arguments, and
 * nothing here checks the values.
 */
data class ConversationDetail(
    val conversation_id: String? = null,
    val chat_type: String? = null,
    val chat_depth: Int = 0,
    val income_beans: Int = 0,
    var target_chat_user: TargetChatUser? = null,
    var target_info: MemberExtendBean.MemberStatusBean? = null,
    var cp_intimacy: CpIntimacyBean? = null,
    var show_intimacy_card: Int? = null,
    val daily_tasks: List<PartyUserTaskInfo>? = null,
    val show_exclusive_gift_guide: Boolean? = false,
    val invite_union_info: InviteUnionInfo? = null,
    val bisca_info: BiscaInfo? = null
) : BaseBean() {
    fun toConversation(): ConversationBean {
        val conversationBean = ConversationBean()
        // A null id becomes an empty string, so the converted bean's id is never null even when
        // the payload lacks one.
        conversationBean.conversation_id = conversation_id ?: ""
        conversationBean.conversation_type = chat_type
        // If target_chat_user is null, all three target fields stay null through the safe calls
        // instead of throwing.
        conversationBean.target_uid = target_chat_user?.user_id
        conversationBean.target_avatar_url = target_chat_user?.avatar_url
        conversationBean.target_nick_name = target_chat_user?.nick_name
        return conversationBean

    }
    data class InviteUnionInfo(
        var show_invite_button: Boolean? = null
    ) : BaseBean()
    data class TargetChatUser(
        var user_id: String? = null,
        var nick_name: String? = null,
        var avatar_url: String? = null
    ) : BaseBean()

    data class BiscaInfo(
        var icon_url:String? = null,
        var game_name:String? = null,
        var game_id:Int? = null,
        var game_tickets_expire:Long? = null)
: BaseBean()
}
