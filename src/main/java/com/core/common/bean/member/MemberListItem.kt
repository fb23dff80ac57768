/*
 * Holds one member's list entry as a data class that extends BaseBean, with profile, location,
 * pricing, level, party, intimacy and status fields.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean
import com.core.common.bean.live.ChatInfo

/**
 * Every property has a default, so MemberListItem() builds with no arguments; most start as null,
 * while sex, age and exposure_seconds start at 0. Properties declared var, such as status, price,
 * love and countdown, can be changed in place, and doing so changes equals and hashCode, since a
 * data class derives them from its constructor properties.
 */
data class MemberListItem(
    val avatar: String? = null,
    val nickname: String? = null,
    val sex: Int = 0,
    val member_id: String? = null,
    val member_uid: String? = null,
    val nation_name: String? = null,
    val nation_flag: String? = null,
    val city_name: String? = null,
    val nation: String? = null,
    var status: Int? = null,
    var online_status: Int? = null,
    var price: Int? = null,
    val tag_type: String? = null,
    val age: Int? = 0,
    val wealth_level: LevelIntimacy? = null,//财富等级
    val consume_level: LevelIntimacy? = null,//消费等级
    var free: Int? = null,
    val system_language: String? = null,
    var ticket_price: Int? = null,
    val video_type: String? = null,
    val target_distance_str: String? = null,
    val item_type: String? = null,
    val party_info: PartyInfo? = null,
    val voice_info: PartyInfo? = null,
    var trueman_status: Int? = null,
    var love: Love? = null, //亲密度模块
    val chat_info: ChatInfo? = null,
    var position: Int? = null,
    var countdown: Int? = null,
    val purpose: PurposeBean? = null,
    var whatsapp: String? = "",
    var exposure_seconds: Int? = 0,
    var vip_info: VipInfo? = null,
) : BaseBean()
