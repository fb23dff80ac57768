/*
 * Describes a gift send as the gift, a count and text, with mentioned members nested under
 * msg_base.mention.members, and every level nullable.
 */
package com.core.common.bean.family

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift
import com.core.common.bean.member.Member

data class FamilySendGiftBean(
    var gift: Gift? = null,
    var count: Int? = null,
    var content: String? = null,
    var msg_base: GiftMsgBase? = null
) : BaseBean() {

    data class GiftMsgBase(
        var mention: MentionBean? = null
    ) : BaseBean()

    data class MentionBean(
        var members: ArrayList<Member>? = null
    ) : BaseBean()
}
