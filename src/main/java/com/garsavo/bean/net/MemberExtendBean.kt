/*
 * Models a member-list response: member_list carries one status record per member, and relations
 * carries friend-relation records in a separate list. Each member record mixes profile, level, VIP
 * and room data with var fields (online, vip_info, last_msg_at, msg_preview, unreadCount,
 * relationBean, said_hello, fan_level) that stay writable after construction. relationBean has the
 * same type as the relations entries, so a relation can also be held on the member itself.
 */
package com.garsavo.bean.net

import com.core.common.bean.BaseBean
import com.core.common.bean.member.FanLevel
import com.core.common.bean.member.FriendsCircle
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.member.Member
import com.core.common.bean.member.NewbieInfoBean
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.member.PartyInfo
import com.core.common.bean.member.PurposeBean
import com.core.common.bean.member.Tags
import com.core.common.bean.member.Video
import com.core.common.bean.member.VipInfo
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.bean.member.response.EvbeRoRankBean

/**
 * @Description 会员相关信息
 */
data class MemberExtendBean(
    val member_list: List<MemberStatusBean>? = null,
    val relations: List<RelationStatusBean>? = null//列表返回的好友关系信息
) : BaseBean() {
    /**
     * Being a data class, equals, hashCode and copy cover every constructor field, including the
     * var ones, so two records for the same member_id that differ only in unreadCount or
     * msg_preview are not equal. Missing fields fall back to their defaults: null for most
     * references, 0 for age, sex, last_msg_at, free and unreadCount, and false for the three
     * Boolean? flags.
     */
    data class MemberStatusBean(
        val id: String? = null,
        val member_id: String? = null,
        val age: Int = 0,
        val sex: Int = 0,
        val birthday: String? = null,
        val avatar: String? = null,
        val avatar_mark: String? = null,//头像描述
        val nickname: String? = null,
        val city_name: String? = null,
        val nation: String? = null,
        val state_name: String? = null,
        val national_name: String? = null,
        val national_flag: String? = null,//国旗 url
        val constellation: String? = null,
        val tags: ArrayList<Tags>? = null,
        val upload_video: ArrayList<Video>? = null,
        val album: FriendsCircle? = null,//朋友圈图片
        var online: OnlineStatus? = null,//是否在线
        val online_status: Int? = null,//好友在线信息
        val wealth_level: LevelIntimacy? = null, // 财富等级
        val consume_level: LevelIntimacy? = null, // 消费等级
        val member_intimacy: LevelIntimacy? = null, // 真爱度
        val party_info: PartyInfo? = null,  // 在语聊房用来表示用户胸牌
        val voice_info: PartyInfo? = null,  // 用来表示用户正在语音房
        val avatar_frame: MemberPropsBean? = null,
        var vip_info: VipInfo? = null,//VIP会员信息
        val party_room_rank: EvbeRoRankBean? = null,//是否有上榜
        val incentive_star: Int? = null,//邀请有礼-是否上过星光榜
        val simulate_onlive_video: Video? = null,//最新模拟直播视频
        val inviter: Member? = null,//邀请人
        var is_coin_seller: Int? = null,   //是否开通：IM专员
        val is_show_real_person_authentication: Boolean? = false,//聊天筛选条件，用户是否真人认证
        val is_show_conversation_card: Boolean? = false,//聊天筛选条件，发消息是否弹出认证弹窗
        var last_msg_at: Long = 0,   //最新一条消息的时间
        var msg_preview: String? = null, //最新一条消息的预览
        val is_online: Boolean? = false,//用户是否在线
        var free: Int = 0,
        var unreadCount: Int = 0,//未读消息数
        var relationBean: RelationStatusBean? = null,//好友关系
        val target_distance_str: String? = null,//距离
        val purpose: PurposeBean? = null,
        val newbie_info: NewbieInfoBean? = null,
        val whatsapp: String? = "",           //客服 whatsapp
        val conversation_id: String? = null,
        val income_bean: Int? = null,//月收入
        val register_day: String? = null,//注册时间已多少天
        val normal_female_agency: Boolean? = null,//是否普通女性主播
        var said_hello: Boolean? = null,//是否已打招呼
        var fan_level: FanLevel? = null//粉丝等级
    ) : BaseBean() {
        // Null-safe: a missing vip_info makes the left side null, and null == 1 is false, so only
        // an is_new_vip of exactly 1 returns true.
        fun isNewVip(): Boolean {
            return vip_info?.is_new_vip == 1
        }

        // Checked apart from isNewVip, so a record can report both flags as true at once.
        fun isSVip(): Boolean {
            return vip_info?.is_svip == 1
        }
    }

    /**
     * Both fields default to null, so an absent relation_type reads as null rather than 0.
     */
    data class RelationStatusBean(
        val target_id: String? = null,      //用户id
        val relation_type: Int? = null  // 关系类型
    ) : BaseBean()
}
