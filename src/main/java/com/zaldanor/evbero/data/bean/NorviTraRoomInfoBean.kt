/*
 * Holds the state of a live room as one data bean: identifiers, owner and member lists, detection
 * settings, RTC credentials, game and banner configuration, and reward data. Nested beans group
 * related settings, and the outer bean keeps references to them. Equality and hashing look only at
 * live_id and the size of live_members. So two snapshots of the same live with the same member
 * count are equal even when every other field differs.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.commom.GameOperationBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.AnchorAward
import com.core.common.bean.member.Member
import com.core.common.bean.member.response.GameListBean

class NorviTraRoomInfoBean : BaseBean() {
    class EntryNotice: BaseBean(){
        var show_msg : HashMap<String,String>? = null
    }

    class RtcServer : BaseBean() {
        var access_token: String? = null

        var channel_id: String? = null
        var sw_echo_cancel: Int? = null//是否开启回声处理 0 没开启 1开启
    }

    class FacePunishment : BaseBean() {
        var face_detection_timeout: Int? = null //人脸检测超时时间
        var inactivity_timeout: Int? = null//  连续几天未使用重新启用人脸检测
        var max_users: Int? = null//    单人次发起人脸检测最大用户
        var show_button: Int? = null // 是否展示人脸检测按钮
    }

    /**
     * Touch and voice settings share inactivity_timeout and show_button with FacePunishment but
     * are separate types, so each of the three no_*_punishment fields can be absent on its own.
     */
    class TouchPunishment : BaseBean() {
        var inactivity_timeout: Int? = null//  连续几天未使用重新启用接触检测
        var show_button: Int? = null //是否展示接触检测按钮
        var touch_detection_timeout: Int? = null//接触检测超时时间
    }

    class VoicePunishment : BaseBean() {
        var inactivity_timeout: Int? = null//  连续几天未使用重新启用语音检测
        var show_button: Int? = null //是否展示语音检测按钮
        var voice_detection_timeout: Int? = null//语音检测超时，0:关闭此功能  >0:打开
    }

    var room_id: Int? = null
    /**
     * status and room_level are non-null and start at 0, unlike most fields here, so readers never
     * need a null check for them.
     */
    var status: Int = 0
    var room_level: Int = 0
    var award_info: NorviTraAwardGift? = null

    var live_id: Int? = null
    var room_name: String? = null
    var room_cover: String? = null
    var mode: Int? = null
    var owner_member: Member? = null
    var total_audience: String? = null
    var live_members: ArrayList<Member>? = null
    var self_member: Member? = null
    var is_support_game: Boolean? = null
    var notice: String? = null
    var is_auto_on_mic: Boolean? = null
    var end_reason_room_holder: String? = null
    var chat_room_id: String? = null
    var no_voice_punishment: VoicePunishment? = null
    var no_face_punishment: FacePunishment? = null
    var no_touch_punishment: TouchPunishment? = null
    var chat_room_im_config: String? = null
    var rtc_server: RtcServer? = null
    var thank_content: NorviTraThankContent? = null
    var live_duration: String? = null
    var gift_sum: Int? = null
    var turnover: Int? = null
    var new_intimates: Int? = null
    var new_playmates: Int? = null
    var mic_layout_id: Int? = null
    var admin_max_num: Int? = null
    /**
     * The setter is private, so other classes can read rank_info but cannot assign it; game_list
     * and banner_list below follow the same rule.
     */
    var rank_info: RankInfoBean? = null
        private set
    var remind_text: String? = null
    var tag_icon: String? = null
    var content_tips: String? = null
    var week_consume_reward: WeekConsumeReward? = null
    var introduction: String? = null
    var audience_list: ArrayList<Member>? = null
    var total_admin: Int? = null
    var owner_in_call: Int? = null
    var item_type: String? = null
    var room_game_list_config: List<GameListBean.GameBean>? = null
    var game_banner_list: ArrayList<NorviTraGame>? = null
    var default_game_config: NorviTraGame? = null
    var room_background: PartyConfigBean? = null
    var custom_game_list: ArrayList<GameOperationBean>? = null
    var newbies_game_bet_limit: Int? = null
    var game_list: List<GameListBean.GameBean>? = null
        private set
    var reward_box_type: String? = null
    var reward_box_h5_url: String? = null
    var reward_box: ArrayList<AnchorAward>? = null
    var banner_list: List<OperationPositionBean.OperationBean>? = null
        private set
    var support_clear_screen: Int? = null
    var wish_info: NorviTraWishInfoBean? = null

    var followed: Boolean? = null
    var enable_mic: Int? = null
    var room_admin_list: ArrayList<Member>? = null
    var enable_cam: Int? = null
    var entry_notice: EntryNotice? = null
    /**
     * Defaults to 0 rather than null, so an unset value reads as 0 while explicit null stays
     * possible.
     */
    var host_leave_notice: Int? = 0

    var wheat_duration_reward: PartyDurationRewardBean? = null

    /**
     * One reward step: current_consume and consume_total are kept side by side so progress can be
     * shown as a ratio.
     */
    class WeekConsumeRewardItem : BaseBean() {
        var current_consume: Int? = null
        var box_icon_url: String? = null
        var consume_total: Int? = null
        var type: String? = null
    }

    /**
     * The gift and game item lists are stored separately, each paired with its own consume total.
     */
    class WeekConsumeReward : BaseBean() {
        var week_gift_reward: List<WeekConsumeRewardItem>? = null
        var week_game_reward: List<WeekConsumeRewardItem>? = null
        var week_consume_reward_url: String? = null
        var game_consume: Int? = null
        var gift_consume: Int? = null
    }

    /**
     * The javaClass comparison makes a subclass instance never equal to this class. For example,
     * two beans with live_id 5 and three different members each are equal. Two beans with null
     * live_id and null live_members are also equal, since null == null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NorviTraRoomInfoBean

        if (live_id != other.live_id) return false
        return live_members?.size == other.live_members?.size
    }

    /**
     * Uses exactly the fields equals compares, so equal beans always share a hash. For example,
     * live_id 7 with 4 members gives 31*7+4 = 221.
     */
    override fun hashCode(): Int {
        // Starts from live_id, or 0 when it is null, then mixes in the member list size with the
        // usual 31 multiplier.
        var result = live_id ?: 0
        result = 31 * result + (live_members?.size ?: 0)
        return result
    }

    /**
     * As a data class, it gets generated equals and hashCode over all three fields, and every
     * field has a default so it can be built empty.
     */
    data class RankInfoBean(val rank: Int = 0, val rank_icon: String? = null, val rank_link: String? = null) :
        BaseBean()
}
