package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

/**
 * 按分类分组的道具列表
 */
data class PropsBean(
    //头像框
    val avatar_frame_list: List<MemberPropsBean>? = null,
    //进场特效
    val enter_bar_list: List<MemberPropsBean>? = null,
    //免费卡
    val free_card_list: List<MemberPropsBean>? = null,
    //聊天气泡
    val chat_bubble_list: List<MemberPropsBean>? = null,
    //进场座驾
    val enter_car_list: List<MemberPropsBean>? = null,
    //房间气泡
    val room_bubble_list: List<MemberPropsBean>? = null,
    //麦位动画
    val mic_animation_list: List<MemberPropsBean>? = null,
    //红包皮肤
    val red_envelope_list: List<MemberPropsBean>? = null,
    //个人主页特效
    val profile_page_effect_list: List<MemberPropsBean>? = null,
    //卡片皮肤
    val card_skin_list: List<MemberPropsBean>? = null

) :  BaseBean()
