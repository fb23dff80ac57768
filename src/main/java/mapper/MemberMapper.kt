package mapper

import app.util.JsonUtils
import com.core.common.bean.member.Member
import com.garsavo.bean.InviteMember

/**
 * Turns a member into the InviteMember that the call screens take (the "member" argument of
 * /live/waiting): every field the two classes share by name is carried over.
 */
object MemberMapper {

    fun toInviteMember(member: Member): InviteMember =
        JsonUtils.fromJson(JsonUtils.toJson(member), InviteMember::class.java) ?: InviteMember()
}
