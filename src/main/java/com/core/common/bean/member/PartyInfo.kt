/*
 * Describes a party room a member is in or can join: its ids, mode, cover, level, audience, mic
 * state and member list, plus nested RTC channel credentials and rank data. Fields missing from
 * the data default to null, false or zero.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class PartyInfo(
        var live_id: Int? = null,
        var room_id: Int? = null,
        var mode: Int? = null,
        var source: Int? = null,
        var page: String? = null,
        val is_on_mic: Boolean = false,
        val room_cover: String? = null,
        val total_audience: String? = null,
        val rtc_server: RtcServer? = null,
        val rank_info: RankInfoBean? = null,
        var countdown: Int? = null,
        var join_directly: Int? = null,
        var operate_type: String? = null,
        var room_level_icon: String? = null,
        var room_level: Int = 0,
        var room_name: String? = null,
        var introduction: String? = null,
        var category: String? = null,
        var live_members: ArrayList<Member>? = null
) : BaseBean() {

    /**
     * Gives the token, channel id and user id for the room's real-time communication channel; each
     * field may be null.
     */
    class RtcServer : BaseBean() {
        var access_token: String? = null
        var channel_id: String? = null
        var rtc_uid: Int? = null
    }

    data class RankInfoBean(
            val rank: Int = 0,
            val rank_icon: String? = null,
            val rank_link: String? = null
    ) : BaseBean()
}
