package app.evbero.api

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.request.WelcomeRequest
import com.zaldanor.evbero.data.bean.PartyDurationRewardBean
import com.zaldanor.evbero.data.bean.PartyListBean
import com.zaldanor.evbero.data.bean.NorviTraApplyMicBean
import com.zaldanor.evbero.data.bean.NorviTraMemberBean
import com.zaldanor.evbero.data.bean.NorviTraPersonalRank
import com.zaldanor.evbero.data.bean.NorviTraRequestMicListBean
import com.zaldanor.evbero.data.bean.NorviTraRequestWeeklyBean
import com.zaldanor.evbero.data.bean.NorviTraRoomBean
import com.zaldanor.evbero.data.bean.NorviTraRoomMiniCardInfo
import com.zaldanor.evbero.data.bean.NorviTraSetAutoMicBean
import com.zaldanor.evbero.data.bean.NorviTraThankContent
import com.zaldanor.evbero.data.bean.NorviTraWheelGameInfo
import com.zaldanor.evbero.data.bean.EvbeRoConfigBean
import com.zaldanor.evbero.data.bean.PartySearchBean
import com.zaldanor.evbero.data.bean.PartyTabBean
import com.zaldanor.evbero.data.bean.request.OpenRoomRequest
import net.rallazo.ApiCall
import java.util.HashMap
import lg.a_2
import lg.f_2
import lg.l_2
import lg.q_2
import lg.o_2
import lg.t_2
import okhttp3.MultipartBody

/**
 * Endpoints return either ApiCall or jg.b_2<ResponseBaseBean<...>>, and callers must handle the
 * two wrappers differently. Paths span /live, /v1/game, /member-asset, /v1 and members prefixes.
 */
interface EvbeRoApi {
    //房间列表
    @f_2("/live/v1/party_room/list")
    fun roomList(
        @t_2("live_id") liveId: Int? = 0,
        @t_2("type") type: Int? = 0,
        @t_2("page_size") page_size: Int = 20,
    ): jg.b_2<ResponseBaseBean<PartyListBean>>

    @f_2("/live/v1/party_room/tab_info")
    fun getTabInfo(): jg.b_2<ResponseBaseBean<PartyTabBean>>


    /**
     * Every query argument is nullable. rank_type is a String while the ids are Int.
     */
    @f_2("/live/v1/party_room/info")
    fun getRoomInfo(
        @t_2("room_id") room_id: Int?,
        @t_2("live_id") live_id: Int?,
        @t_2("scene") scene: Int?,
        @t_2("mode") mode: Int?,
        @t_2("rank_type") rank_type: String?, //榜单类型
    ): ApiCall<NorviTraRoomBean>

    /**
     * Shares OpenRoomRequest with updateRoomInfo, but the open and update calls hit different
     * paths.
     */
    @o_2("/live/v1/party_room/open_room")
    fun openRoom(@a_2 request: OpenRoomRequest): ApiCall<NorviTraRoomBean>

    /**
     * Same path as changeRoomInfo. This variant takes a typed request, the other a HashMap, and
     * both return NorviTraMemberBean.
     */
    @o_2("/live/v1/party_room/change_room_info")
    fun updateRoomInfo(@a_2 request: OpenRoomRequest): ApiCall<NorviTraMemberBean>

    /**
     * HashMap bodies have no compile-time key checks, so callers must supply the keys each
     * endpoint expects.
     */
    @o_2("/live/v1/party_room/join_room")
    fun joinRoom(@a_2 params: HashMap<String, Any?>): ApiCall<NorviTraRoomBean>

    @o_2("/live/v1/party_room/leave_room")
    fun leaveRoom(@a_2 params: HashMap<String, Any?>): ApiCall<NorviTraRoomBean>

    @o_2("/live/v1/party_room/close_room")
    fun closeRoom(@a_2 params: HashMap<String, Any?>): ApiCall<NorviTraRoomBean>

    @o_2("/live/v1/party_room/on_mic_request")
    fun requestOnMic(@a_2 params: HashMap<String, Any?>): ApiCall<NorviTraMemberBean>

    /**
     * Void responses carry no decoded body; only success or failure matters.
     */
    @o_2("/live/v1/party_room/on_mic_response")
    fun respondOnMic(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @o_2("/live/v1/party_room/off_mic")
    fun offMic(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @o_2("/live/v1/party_room/ban_user")
    fun banUser(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @o_2("/live/v1/party_room/mic_switch")
    fun switchMic(@a_2 params: HashMap<String, Any?>): ApiCall<NorviTraMemberBean>

    /**
     * target_id is a String while room_id and live_id are Int.
     */
    @f_2("/live/v1/party_room/member_card")
    fun getMemberCard(
        @t_2("room_id") room_id: Int?,
        @t_2("live_id") live_id: Int?,
        @t_2("target_id") target_id: String?,
        @t_2("mode") mode: Int?,
    ): ApiCall<NorviTraRoomMiniCardInfo>

    @f_2("/live/v1/party_room/request_on_mic_list")
    fun getRequestOnMicList(
        @t_2("room_id") room_id: Int?,
        @t_2("live_id") live_id: Int?,
    ): ApiCall<NorviTraApplyMicBean>

    @o_2("/live/v1/party_room/change_mic_layout")
    fun changeMicLayout(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    /**
     * Lives under /v1/game, not /live, and roomId is non-null here.
     */
    @f_2("/v1/game/survival_wheel/info")
    fun getSurvivalWheelInfo(
        @t_2("room_id") roomId: Int
    ): ApiCall<NorviTraWheelGameInfo>

    @o_2("/live/v1/party_room/add_room_admin")
    fun addRoomAdmin(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @o_2("/live/v1/party_room/remove_room_admin")
    fun removeRoomAdmin(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @f_2("/live/v1/party_room/room_config_list")
    fun getRoomConfigList(@t_2("room_id") roomId: Int?): ApiCall<EvbeRoConfigBean>

    @f_2("/live/v1/party_room/receive_gift_list")
    fun getReceiveGiftList(
        @t_2("member_id") memberId: String
    ): ApiCall<NorviTraRequestMicListBean>

    /**
     * Both ids are Strings here, unlike the Int room_id elsewhere.
     */
    @f_2("/v1/game/room_week_rank")
    fun getRoomWeekRank(
        @t_2("room_id") roomID: String,
        @t_2("room_type") roomType: String,
    ): ApiCall<NorviTraRequestWeeklyBean>

    @o_2("/live/v1/party_room/invite_on_mic")
    fun inviteOnMic(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @o_2("/live/v1/party_room/deal_invite_on_mic")
    fun dealInviteOnMic(
        @a_2 params: HashMap<String, Any?>
    ): ApiCall<NorviTraMemberBean>


    /**
     * Same path as updateRoomInfo, with a map body instead of OpenRoomRequest.
     */
    @o_2("/live/v1/party_room/change_room_info")
    fun changeRoomInfo(
        @a_2 params: HashMap<String, Any?>
    ): ApiCall<NorviTraMemberBean>

    @o_2("/live/v1/party_room/change_room_mode")
    fun changeRoomMode(
        @a_2 params: HashMap<String, Any?>
    ): ApiCall<NorviTraRoomBean>

    @f_2("/live/v1/member/search")
    fun searchMember(
        @t_2("search_id") searchId: String,
        @t_2("search_type") searchType: String,
    ): ApiCall<PartySearchBean>

    @f_2("/live/v1/party_room/thank_consume_content")
    fun getThankConsumeContent(@t_2("content_id") contentId: Int?): ApiCall<NorviTraThankContent>

    @o_2("/live/v1/party_room/send_thank_consume_content")
    fun sendThankConsumeContent(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @f_2("/live/v1/party_room/personal_rank")
    fun getPersonalRank(
        @t_2("room_id") roomId: Int,
        @t_2("target_id") targetId: String,
        @t_2("rank_type") rankType: String,
    ): ApiCall<NorviTraPersonalRank>

    @o_2("/member-asset/v1/take_award")
    fun takeAward(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @f_2("/member-asset/v1/task/task_monitor")
    fun getTaskMonitor(
        @t_2("task_type") taskType: String,
        @t_2("scene") scene: String,
    ): jg.b_2<ResponseBaseBean<PartyUserTask>>

    @f_2("/v1/operation_position/party_room")
    fun getOperationPosition(
        @t_2("live_id") liveId: Int?,
        @t_2("room_id") roomId: Int?,
        @t_2("mode") mode: Int?,
    ): jg.b_2<ResponseBaseBean<OperationPositionBean>>

    /**
     * The reply carries a PartyDurationRewardBean, so a report can yield a reward.
     */
    @o_2("/live/v1/party_room/report_wheat_duration")
    fun reportWheatDuration(@a_2 params: HashMap<String, Any?>): ApiCall<PartyDurationRewardBean>

    @o_2("/live/v1/party_room/deal_auto_mic")
    fun dealAutoMic(@a_2 params: HashMap<String, Any?>): ApiCall<NorviTraSetAutoMicBean>

    @o_2("/live/v1/party_room/roll_dice")
    fun rollDice(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

    @o_2("/live/v1/party_room/welcome")
    fun welcome(@a_2 request: WelcomeRequest): ApiCall<Void>

    /**
     * This path has no leading slash, unlike the others. All four parts are required and non-null.
     */
    @l_2
    @o_2("members/v1/album/upload")
    fun uploadAlbum(
        @q_2 firstPart: MultipartBody.Part,
        @q_2 secondPart: MultipartBody.Part,
        @q_2 thirdPart: MultipartBody.Part,
        @q_2 fourthPart: MultipartBody.Part,
    ): ApiCall<String>

    @o_2("/live/v1/party_room/send_chat_msg")
    fun sendChatMsg(@a_2 params: HashMap<String, Any?>): ApiCall<Void>

}
