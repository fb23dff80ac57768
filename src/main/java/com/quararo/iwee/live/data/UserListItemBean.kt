/*
 * Holds one user's list entry; all fifteen properties default to null, so an instance can be built
 * from any subset and readers must handle missing values.
 */
package com.quararo.iwee.live.data

import com.core.common.bean.BaseBean
import com.core.common.bean.live.ChatInfo
import com.core.common.bean.member.LevelIntimacy

/**
 * Generated equals and hashCode include coin and os_language, the only var properties, so changing
 * either alters the hash of an instance already stored in a hash-based collection.
 */
data class UserListItemBean(
    val member_id: String? = null,
    val member_uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val nation_name: String? = null,
    val nation_flag: String? = null,
    val nation: String? = null,
    val language: String? = null,
    val status: Int? = null,
    val wealth_level: LevelIntimacy? = null,
    val member_intimacy: LevelIntimacy? = null,
    val incentive_star: Int? = null,
    val chat_info: ChatInfo? = null,
    var coin: Int? = null,
    var os_language: String? = null
) : BaseBean()
