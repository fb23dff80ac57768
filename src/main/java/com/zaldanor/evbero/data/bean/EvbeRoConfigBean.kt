/*
 * Data holders for room configuration: mic, video and background layout options, room categories,
 * intro texts, PK durations, plus a required nested lucky-bag settings object.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift

/**
 * Every list field defaults to null; only send_lucky_bag_config has no default, so each
 * construction must pass it.
 */
data class EvbeRoConfigBean(
    /** 麦位布局配置 **/
    var mic_layout_list: ArrayList<PartyConfigBean>? = null,
    /** 视频布局配置 **/
    var video_layout_list: ArrayList<PartyConfigBean>? = null,
    /** 房间背景配置 **/
    var background_list: ArrayList<PartyConfigBean>? = null,
    /** 房间类别配置 **/
    var room_categories: ArrayList<PartyTabBean.CategoryBean>? = null,
    var room_introductions: List<String>? = null,
    var pk_durations: ArrayList<Int>? = null,
    var send_lucky_bag_config: BagConfigBean

    ) : BaseBean() {

    /**
     * All fields are nullable and default to null, so callers must null-check each threshold and
     * option list before use.
     */
    data class BagConfigBean(
        /** 钻石触发幸运包门槛 **/
        var diamonds: ArrayList<Int>? = null,
        /** 幸运包送出礼物 **/
        var gifts: ArrayList<Gift>? = null,
        /** 幸运包送出礼物数量 **/
        var gift_counts: ArrayList<Int>? = null,
        /** 幸运包数量设置上限 **/
        var bag_quantity: ArrayList<Int>? = null,
        /** 开奖倒计时设置 **/
        var opening_time: ArrayList<Int>? = null,
        /** 送幸运包所需的Fan level **/
        var max_fan_level: Int? = null

    ) : BaseBean()
}
