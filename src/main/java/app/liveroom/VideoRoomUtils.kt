/*
 * Looks up members in a video room's live_members map relative to the current user, which each
 * method reads fresh from UserManager. Some lookups match on the map key against the current
 * member_id, others on the Member's id field. Several write the map key back into the returned
 * Member's member_id, so the room's Member objects are changed in place. getMemberPairKey relies
 * on that write-back so that uidOf can read member_id when building an order-independent key for
 * the two sides.
 */
package app.liveroom

import app.live.parseInt
import user.UserManager
import app.util.MemberUidConverter
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.RtcServerBean

/**
 * 直播房间成员相关的工具函数。
 */
object VideoRoomUtils {

    /**
     * 房间状态是否为 1 或 0；房间或状态为空时按 0 处理。
     */
    @JvmStatic
    fun isRoomOpen(room: VideoRoom?): Boolean {
        // A null room or null status is read as 0, so a missing room counts as open; any other
        // value, such as 2, gives false.
        val status = room?.status ?: 0
        return status == 1 || status == 0
    }

    /** 根据成员计算双人会话的唯一键（升序拼接），任一端 memberId 转不动返回 null。 */
    @JvmStatic
    fun getMemberPairKey(room: VideoRoom?): String? {
        val members = room?.live_members ?: return null
        var selfMember: Member? = null
        var otherMember: Member? = null
        // Entries are split by map key against the current member_id. With more than two entries,
        // the last non-self entry iterated becomes otherMember. Both branches copy the key into
        // member_id so that uidOf finds it.
        for ((memberId, member) in members) {
            if (memberId == UserManager.instance().currentMember.member_id) {
                selfMember = member
                member?.member_id = memberId
            } else {
                otherMember = member
                member?.member_id = memberId
            }
        }
        if (selfMember == null || otherMember == null) return null
        val selfUid = uidOf(selfMember)
        val otherUid = uidOf(otherMember)
        if (selfUid == null || otherUid == null) return null
        // Comparing the uids as integers makes the key the same from either side: self 42 with
        // other 7 gives "7-42", and self 7 with other 42 also gives "7-42".
        return if (selfUid > otherUid) "$otherUid-$selfUid" else "$selfUid-$otherUid"
    }

    /** 把成员的 member_id 或 id 转成 uid，任一端为空/转换失败返回 null。 */
    private fun uidOf(member: Member): Int? {
        val primary = member.member_id
        val secondary = member.id
        // member_id is preferred; id is converted only when member_id is null or empty.
        return if (!primary.isNullOrEmpty()) {
            primary.parseInt()
        } else if (!secondary.isNullOrEmpty()) {
            MemberUidConverter.convert(secondary, MemberUidConverter.UidType.MEMBER)?.toIntOrNull()
        } else null
    }

    /** 在房间里查找代表“我自己”的成员对象。 */
    @JvmStatic
    fun findSelfMember(room: VideoRoom?): Member? {
        val current = UserManager.instance().currentMember
        if (current.id.isNullOrEmpty()) return null

        room?.live_members?.let { members ->
            for ((_, member) in members) {
                if (current.id == member?.id) return member
            }
        }
        return null
    }

    /** 找到房间里第一个 key 不是自己 member_id 的成员（返回的同时回填 member_id）；selfId 为空时返回 null。 */
    @JvmStatic
    fun findFirstOtherMember(room: VideoRoom?, selfId: String?): Member? {
        val members = room?.live_members
        if (members.isNullOrEmpty()) return null
        // selfId only gates the search; entries are compared against the current user's member_id
        // from UserManager.
        if (selfId.isNullOrEmpty()) return null
        room?.live_members?.let {
            for ((memberId, m) in it) {
                if (UserManager.instance().currentMember.member_id != memberId) {
                    m?.member_id = memberId
                    return m
                }
            }
        }
        return null
    }

    /** 便捷：拿到自身成员上挂的 RTC 服务器信息。 */
    @JvmStatic
    fun findSelfRtcServer(room: VideoRoom?): RtcServerBean? = findSelfMember(room)?.rtc_server

    /** 找到房间里第一个 id 与自己不同的成员。 */
    @JvmStatic
    fun findOtherMember(room: VideoRoom?): Member? {
        val current = UserManager.instance().currentMember
        if (current.id.isNullOrEmpty()) return null
        room?.live_members?.let { members ->
            for ((_, m) in members) {
                // A null entry, or one whose id is null, also differs from the non-empty current
                // id and is returned.
                if (current.id != m?.id) return m
            }
        }
        return null
    }

    /** 按成员 id 查找（返回的同时回填 member_id）。 */
    @JvmStatic
    fun findMemberById(room: VideoRoom?, id: String?): Member? {
        val members = room?.live_members
        if (members.isNullOrEmpty() || id.isNullOrEmpty()) return null
        room?.live_members?.let {
            for ((memberId, m) in it) {
                if (id == m?.id) { m?.member_id = memberId; return m }
            }
        }
        return null
    }
}
