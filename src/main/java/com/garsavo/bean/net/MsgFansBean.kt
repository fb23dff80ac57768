/*
 * Holds a page of fan members with their total count, an is_over flag, an invite flag and text;
 * every field defaults to null.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member
import java.util.ArrayList

data class MsgFansBean(
    var is_over: Boolean? = null,
    var member_list: ArrayList<Member>? = null,
    var total_count: Int? = null,
    var can_invite: Int? = null,
    var content: String? = null
) : BaseBean()
