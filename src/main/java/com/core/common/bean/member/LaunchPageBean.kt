/*
 * Holds launch-screen data: an icon URL, a list of message entries, splash settings, content text
 * and a phone delay value.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * fields.
 */
data class LaunchPageBean(
    val icon_url: String? = null,
    val msg_list: ArrayList<MsgItemBean>? = null,
    var show_splash: Int? = null,
    var is_new: Int? = null,
    var content: String? = null,
    var splash_url: String? = null,
    var show_phone_delay: Int? = null,
) : BaseBean() {
    /**
     * A single message entry with avatar, nickname, content and an integer label, also nullable.
     */
    data class MsgItemBean(
        val avatar: String? = null,
        val nickname: String? = null,
        val content: String? = null,
        val label: Int? = null
    ) : BaseBean()
}
