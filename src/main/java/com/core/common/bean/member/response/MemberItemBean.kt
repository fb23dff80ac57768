/*
 * Holds the data for the personal center menu page, with each menu entry held as an optional
 * nested bean. Most entries share InviteBean, while a few use RealPersonAuthBean, GameListBean,
 * BackPackBean or FamilyRoomInfoBean. Every field defaults to null, so callers must null-check
 * each entry before reading it. backpack, premium, vip_level and family are var, so they can be
 * replaced after construction.
 */
package com.core.common.bean.member.response

import android.text.TextUtils
import com.core.common.bean.BaseBean
import com.core.common.bean.member.FamilyRoomInfoBean

/**
 * 个人中心的菜单页的数据
 */
data class MemberItemBean(
    //邀请
    val invite: InviteBean? = null,
    //我的任务
    val my_task: InviteBean? = null,
    //个人中心-达人管理
    val coin_seller: InviteBean? = null,
    //学习中心
    val study_center: InviteBean? = null,
    //最近访客
    val visitor: InviteBean? = null,
    //关注，好友，粉丝
    val follows: InviteBean? = null,
    //实人验证
    val real_person_auth: RealPersonAuthBean? = null,
    //代理分成
    val salary_bouns: RealPersonAuthBean? = null,
    //加入公会
    val join_association: RealPersonAuthBean? = null,
    // 游戏战绩
    val game_list: GameListBean? = null,
    //房间管理
    val host_management: InviteBean? = null,
    //等级奖励
    val consume_level: InviteBean? = null,
    //背包
    var backpack: BackPackBean? = null,
    //尊贵会员
    var premium: InviteBean? = null,
    // vip等级
    var vip_level: InviteBean? = null,
    var family: FamilyRoomInfoBean? = null,
) : BaseBean() {

    /**
     * Shared by many menu entries, and each entry fills only the fields it uses, so any counter it
     * does not carry stays null.
     */
    data class InviteBean(
        val switch: String? = null,
        val desc: String? = null,
        val target_url: String? = null,
        val jump_type: String? = null,
        val visitor_unread_count: Int? = null,
        val visitor_all_count: Int? = null,
        val friend_all_count: Int? = null,
        val follow_all_count: Int? = null,
        val fans_all_count: Int? = null,
        val fans_unread_count: Int? = null,
        val icon_url: String? = null,
        val premium_days: Int? = null,
    ) : BaseBean() {
        /**
         * Returns true only for the exact string "on"; null, "off" and "ON" all give false.
         */
        fun inviteOn(): Boolean {
            return TextUtils.equals(switch, "on")
        }
    }

    /**
     * 实人验证
     */
    data class RealPersonAuthBean(
        val switch: String? = null,
        val auth_status: Int? = null,
        val target_url: String? = null,
        val invite_code: String? = null,
    ) : BaseBean()

    /**
     * A null red_dot_count means no count was supplied, not zero.
     */
    data class BackPackBean(
        val red_dot_count: Int? = null
    ) : BaseBean()
}
