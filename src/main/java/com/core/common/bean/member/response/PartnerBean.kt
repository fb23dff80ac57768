/*
 * Response data combining a partner member list with popup settings, a spin wheel count and an
 * optional live room; every field has a default.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import java.util.ArrayList

/**
 * Only show_guide, diamond_effect, user_type, partner_up and bestie_coins are var, so they can
 * change after construction.
 */
data class PartnerBean(

    val partner_list: ArrayList<Member>? = null,

    val spin_wheel_count: Int? = null,
    val should_show: Int? = null, // 是否弹窗 0=不弹，1=弹出

    val unfinished_task: Int? = null, // 弹窗尾部按钮显示跳转到任务列表，还是大转盘
    val activity_h5: String? = null, //大转盘地址
    val content: String? = null, // 弹窗标题
    val short_content: String? = null, // 弹窗内容
    val icon_url: String? = null, // 弹窗图片
    val live_room: PartyInfo? = null,
    var show_guide: Boolean = false,

    var diamond_effect: Int? = null, //0=没点击过，1=点击过
    var user_type: Int? = null,
    var partner_up: Int? = null,
    var bestie_coins: Int? = null,

) : BaseBean()
