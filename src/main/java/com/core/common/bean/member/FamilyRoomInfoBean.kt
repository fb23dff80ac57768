/*
 * Holds a room's details as nullable properties, with nested label and tag types for its lists.
 * Equality and hashing depend on room_im alone, so hash-based collections treat beans with the
 * same room_im as one entry even when their other fields differ.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

class FamilyRoomInfoBean : BaseBean() {

    var category: String? = null
    var content_tips: String? = null
    var introduction: String? = null
    var inroom_member_count: Int? = null
    /**
     * Private setter: outside code can read join_level but cannot assign it, and join_status,
     * member_limit and room_tags follow the same rule.
     */
    var join_level: Int? = null
        private set
    var join_status: Int? = null
        private set
    var active_score: Int? = null
    var notice: String? = null
    var mode: Int? = null
    var member_count: Int? = null
    var recreate_limit_day: Int? = null
    var recreate_limit_times: Int? = null
    var rejoin_limit_day: Int? = null//重新加入间隔时间
    var room_id: Int? = null
    var room_im: String? = null
    var member_limit: Int? = null
        private set
    var owner_member: Member? = null
    var room_cover: String? = null
    var room_name: String? = null
    /**
     * room_level and status default to 0 rather than null, unlike the other numeric fields.
     */
    var room_level: Int = 0
    var room_level_icon: String? = null
    var status: Int = 0
    var room_tags: List<RoomTag>? = null
        private set
    var total_audience: String? = null
    var labels: ArrayList<LabelBean>? = null

    class LabelBean : BaseBean() {
        var label_type: String? = null
        var content: String? = null
        var countdown: Long? = null
    }

    class RoomTag : BaseBean() {
        var tag_icon: String? = null
        var tag_color: String? = null
        var tag_title: String? = null
        var tag_type: String? = null
    }

    /**
     * Two beans of exactly this class are equal when room_im matches, whatever their other fields
     * hold, and two null room_im values also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        other as FamilyRoomInfoBean
        if (room_im != other.room_im)
            return false
        return true
    }

    override fun hashCode(): Int {
        // Hash uses room_im alone, matching equals, and null gives 0.
        var result = 0
        result = 31 * result + (room_im?.hashCode() ?: 0)
        return result
    }
}
