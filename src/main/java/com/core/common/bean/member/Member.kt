/*
 * Holds one member's profile as a mutable bean whose fields start as null, zero, false or a fixed
 * default until assigned. Most fields carry @JvmField, so Java code reads them as plain fields.
 * The rest, including the few with private setters, are reached through Kotlin properties or
 * generated accessors. Nested beans such as VipInfo, LevelIntimacy and PartyInfo hang off it, and
 * top_ranker can hold another Member. The functions at the end derive yes/no answers from sex,
 * role, video_url and the vip_info flags. They read only those fields and change nothing, so no
 * call order is needed.
 */
package com.core.common.bean.member

import androidx.annotation.Keep
import com.core.common.bean.BaseBean
import com.core.common.bean.live.ChatInfo
import com.core.common.bean.member.response.MemberPropsBean
import text.StringUtils

@Keep
open class Member : BaseBean() {

    /**
     * 用户id
     */
    @JvmField var id: String? = null
    @JvmField var member_id: String? = null

    @JvmField var token: String? = null
    @JvmField var nickname: String? = null
    @JvmField var note_name: String? = null
    /**
     * Starts at 0, so a new Member counts as a user in isUser; if set to null, isUser, isAnchor
     * and isOfficial all return false.
     */
    @JvmField var role: Int? = 0
    /**
     * Read by isMale and isFemale: 0 is male and every other value, 1 or 2 alike, is female, so no
     * value falls outside both.
     */
    @JvmField var sex = 0
    @JvmField var age = 0
    @JvmField var national_name: String? = null
    @JvmField var national_flag: String? = null
    @JvmField var city_name: String? = null
    @JvmField var avatar: String? = null
    @JvmField var avatar_status: Int? = null
    var describe: String? = null
    @JvmField var created_at: Long? = 0L
    @JvmField var last_active_at: Long? = null
    var onmic_income: Long? = null
    @JvmField var moment_count: Int = 0
    @JvmField var follow_num: Int? = null
    @JvmField var followed_num: Int? = null
    @JvmField var visit_num: Int? = null

    /**
     * 收主播收入
     */
    @JvmField var total_income: Long? = null
    @JvmField var online_status: Int? = null
    @JvmField var language: List<String>? = null
    @JvmField var system_language: String? = null
    @JvmField var member_role: Int? = null
    /**
     * Source of the flags read by the vip functions below; when it is null, isVip and isSVip
     * return false, isNewVip falls back to isVip, and the three Enable functions return true.
     */
    @JvmField var vip_info: VipInfo? = null


    /**
     * 是否关注过
     */
    @JvmField var follow_type: Int? = null

    /**
     * 盟盟墙内容多媒体
     */
    @JvmField var albums_mix: ArrayList<Video>? = null
    @JvmField var live_role: Int? = null
    @JvmField var member_intimacy: LevelIntimacy? = null


    @JvmField var wealth_level: LevelIntimacy? = null
    var consume_level: LevelIntimacy? = null

    /**
     * 成长标签
     */
    @JvmField var tags: ArrayList<Tags>? = null
    @JvmField var fun_quiz: ArrayList<Quiz>? = null
    var award_count: Int? = null
    @JvmField var chat_info: ChatInfo? = null
    @JvmField var online: OnlineStatus? = null
    @JvmField var album: FriendsCircle? = null

    /**
     * 盟盟墙视频
     */
    @JvmField var upload_video: ArrayList<Video>? = null
    @JvmField var rtc_server: RtcServerBean? = null
    @JvmField var trueman_status: Int? = null
    @JvmField var birthday: String? = null
    @JvmField var party_info: PartyInfo? = null
    /**
     * Readable anywhere but assignable only inside Member; the same holds for mic_locked,
     * zy_im_open, zy_im_config, zy_token and target_distance_str.
     */
    var live_room: PartyInfo? = null
        private set
    @JvmField var voice_info: PartyInfo? = null
    @JvmField var avatar_frame: MemberPropsBean? = null
    var hasApply: Boolean? = null
    @JvmField var phone: String? = null
    @JvmField var education: String? = null
    @JvmField var profession: String? = null
    @JvmField var constellation: String? = null
    @JvmField var purpose: Purpose? = null
    @JvmField var love: Love? = null

    @JvmField var is_set_password: Boolean? = null
    @JvmField var is_live_done: Boolean? = null
    @JvmField var is_on_mic: Boolean? = null
    @JvmField var is_online: Boolean? = null
    var score: Long? = null
    @JvmField var cam_status: Int? = null
    @JvmField var mic_status: Int? = null
    var mic_locked: Int? = null
        private set
    @JvmField var is_support_mic: Boolean? = null
    @JvmField var mic_id: Int = 0
    @JvmField var visitor_account: Boolean? = null
    var gift_url: String? = null
    @JvmField var gift_count: Long? = null
    @JvmField var game_consume: Int? = null
    @JvmField var gift_consume: Int? = null


    /**
     * 是否是coin seller
     */
    var is_coin_seller: Int? = null
    var coin_seller_whatsapp: String? = null


    var mic_type: Int? = null
    @JvmField var audience_list_rank: Int? = null

    var zy_im_open = false
        private set
    var zy_im_config: String? = null
        private set
    var zy_token: String? = null
        private set
    @JvmField var nation: String? = null
    var continuous_num_single: Int? = null
    @JvmField var avatar_url: String? = null
    @JvmField var video_url: String? = null
    @JvmField var is_muted: Int? = null
    /**
     * Starts as an empty string rather than null, unlike coin_seller_whatsapp.
     */
    var whatsapp: String? = ""
    var identity_badge_list: ArrayList<MemberPropsBean>? = null
    var prize_count: Int? = null

    @JvmField var is_new_party_anchor: Boolean? = null
    @JvmField var steal_amount: Long? = null
    @JvmField var newbie_info: NewbieInfoBean? = null
    var show_thank: Int? = null
    @JvmField var active_days: Int? = null

    @JvmField var profile_page_effect: MemberPropsBean? = null
    @JvmField var enter_bar: MemberPropsBean? = null
    var enter_car: MemberPropsBean? = null

    /**
     * 麦上入场动画
     */
    var mic_animation: MemberPropsBean? = null
    @JvmField var card_skin: MemberPropsBean? = null
    /**
     * Another Member nested in this one, so a chain of top_ranker links can go any number of
     * levels deep.
     */
    @JvmField var top_ranker: Member? = null
    var is_show_real_person_authentication: Boolean? = false
    var is_show_avatar_authentication: Boolean? = false
    var is_show_sex_authentication: Boolean? = false
    @JvmField var similar_tags: ArrayList<String>? = null
    @JvmField var show_tab_list: List<String>? = null
    @JvmField var is_new_player: Boolean? = null

    /**
     * app跳转参数
     */
    @JvmField var landing_page: String? = null
    var target_distance_str: String? = null
        private set
    var is_lucky_king: Boolean? = false
    @JvmField var is_recommend: Boolean? = null
    @JvmField var union = false
    var fan_level: FanLevel? = null

    @JvmField var audio_sign: AudioSign? = null
    @JvmField var audio_cost: Int? = null
    @JvmField var video_cost: Int? = null
    @JvmField var weight: Int? = null
    @JvmField var height: Int? = null
    var notify_able: Int? = null
    var face_switch: Int? = null
    @JvmField var avatar_mark: String? = null
    @JvmField var video_file: String? = null
    /**
     * Defaults to true, unlike the other Boolean flags here such as isSelected, union and
     * zy_im_open, which start null or false.
     */
    var shareState: Boolean = true
    var is_fan: Int? = null
    var jumpType: String? = null
    var room_chat_bubble: MemberBubbleBean? = null
    var icon_url: String? = null
    var isSelected = false
    var countdown: Long? = null
    @JvmField var family_info: FamilyRoomInfoBean? = null

    fun isMale(): Boolean {
        return sex == 0
    }

    fun isFemale(): Boolean {
        return sex != 0
    }

    fun isUser(): Boolean {
        // Each role check compares the boxed Int with ==; the null test only makes the intent
        // explicit, since null == 0 is already false.
        return role != null && role == 0
    }

    fun isAnchor(): Boolean {
        return role != null && role == 1
    }

    fun isOfficial(): Boolean {
        return role != null && role == 2
    }

    /**
     * True when StringUtils.isEmpty reports video_url as not empty; video_file is not consulted.
     */
    val isVideo: Boolean
        get() = !StringUtils.isEmpty(video_url)

    fun isVip(): Boolean {
        // Only is_vip equal to exactly 1 counts; 0, -1, null or a missing vip_info all give false.
        return vip_info?.is_vip == 1
    }

    // -1 marks the feature as disabled
    fun isVipEnable(): Boolean {
        // A missing vip_info or is_vip compares as null, which is not -1, so the result is true;
        // only an explicit -1 gives false.
        return vip_info?.is_vip != -1
    }

    fun isNewVip(): Boolean {
        // An is_new_vip of 1 returns true at once; any other value, or null, falls through to
        // isVip, so is_new_vip 0 with is_vip 1 still gives true.
        vip_info?.is_new_vip?.let {
            if (it == 1){
                return true
            }
        }
        return isVip()
    }

    /**
     * Only is_new_vip equal to -1 returns false; a null vip_info, a null is_new_vip or any other
     * value reaches the final true.
     */
    fun isNewVipEnable(): Boolean {
        vip_info?.is_new_vip?.let {
            if (it == -1){
                return false
            }
        }
        return true
    }

    fun isSVip(): Boolean {
        // Same rule as isVip but on is_svip, and independent of it: is_svip 1 with is_vip 0 still
        // gives true here.
        return vip_info?.is_svip == 1
    }

    fun isSVipEnable(): Boolean {
        // Mirrors isVipEnable for is_svip: only an explicit -1 returns false, and a null vip_info
        // returns true.
        return vip_info?.is_svip != -1
    }
}
