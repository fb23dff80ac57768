/*
 * Declares the Retrofit service for party rooms: room lists and tabs, fetching, opening, joining,
 * leaving and closing rooms, mic requests and invitations, admin and ban actions, ranks, gifts,
 * tasks, operation slots, album upload and chat. Most write calls take an untyped HashMap<String,
 * Any?> as the body, so the keys and value types each endpoint expects are not checked at compile
 * time. Retrofit leaves a @Query out of the URL when its argument is null, so the nullable query
 * parameters here act as optional filters.
 */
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.MultipartBody

/**
 * Endpoints return either ApiCall or retrofit2.Call<ResponseBaseBean<...>>, and callers must handle the
 * two wrappers differently. Paths span /live, /v1/game, /member-asset, /v1 and members prefixes.
 */
interface EvbeRoApi {
    //房间列表
    @GET("/live/v1/party_room/list")
    fun roomList(
        @Query("live_id") liveId: Int? = 0,
        @Query("type") type: Int? = 0,
        @Query("page_size") page_size: Int = 20,
    ): retrofit2.Call<ResponseBaseBean<PartyListBean>>

    /**
     * Takes no parameters, and the tab data comes back in retrofit2.Call rather than ApiCall.
     */
    @GET("/live/v1/party_room/tab_info")
    fun getTabInfo(): retrofit2.Call<ResponseBaseBean<PartyTabBean>>


    /**
     * Every query here is nullable, so passing null for, say, mode drops mode from the URL instead
     * of sending an empty value.
     */
    @GET("/live/v1/party_room/info")
    fun getRoomInfo(
        @Query("room_id") room_id: Int?,
        @Query("live_id") live_id: Int?,
        @Query("scene") scene: Int?,
        @Query("mode") mode: Int?,
        @Query("rank_type") rank_type: String?, //榜单类型
    ): ApiCall<NorviTraRoomBean>

    /**
     * Sends the typed OpenRoomRequest and returns the created room, whereas checkOpenRoom below
     * posts the same request type but returns no data.
     */
    @POST("/live/v1/party_room/open_room")
    fun openRoom(@Body request: OpenRoomRequest): ApiCall<NorviTraRoomBean>

    /**
     * Same path as changeRoomInfo. This variant takes a typed request, the other a HashMap, and
     * both return NorviTraMemberBean.
     */
    @POST("/live/v1/party_room/check_open_room")
    fun checkOpenRoom(@Body request: OpenRoomRequest): ApiCall<Void>

    /**
     * Posts to the same change_room_info path as changeRoomInfo: this one sends the typed
     * OpenRoomRequest, changeRoomInfo sends an untyped map, and both return NorviTraMemberBean.
     */
    @POST("/live/v1/party_room/change_room_info")
    fun updateRoomInfo(@Body request: OpenRoomRequest): ApiCall<NorviTraMemberBean>

    /**
     * Join, leave and close each return a NorviTraRoomBean rather than Void.
     */
    @POST("/live/v1/party_room/join_room")
    fun joinRoom(@Body params: HashMap<String, Any?>): ApiCall<NorviTraRoomBean>

    @POST("/live/v1/party_room/leave_room")
    fun leaveRoom(@Body params: HashMap<String, Any?>): ApiCall<NorviTraRoomBean>

    @POST("/live/v1/party_room/close_room")
    fun closeRoom(@Body params: HashMap<String, Any?>): ApiCall<NorviTraRoomBean>

    /**
     * The request returns a NorviTraMemberBean, while its counterpart respondOnMic returns Void.
     */
    @POST("/live/v1/party_room/on_mic_request")
    fun requestOnMic(@Body params: HashMap<String, Any?>): ApiCall<NorviTraMemberBean>

    @POST("/live/v1/party_room/on_mic_response")
    fun respondOnMic(@Body params: HashMap<String, Any?>): ApiCall<Void>

    @POST("/live/v1/party_room/off_mic")
    fun offMic(@Body params: HashMap<String, Any?>): ApiCall<Void>

    @POST("/live/v1/party_room/ban_user")
    fun banUser(@Body params: HashMap<String, Any?>): ApiCall<Void>

    @POST("/live/v1/party_room/mic_switch")
    fun switchMic(@Body params: HashMap<String, Any?>): ApiCall<NorviTraMemberBean>

    /**
     * Unlike room_id and live_id, the target is passed as a String.
     */
    @GET("/live/v1/party_room/member_card")
    fun getMemberCard(
        @Query("room_id") room_id: Int?,
        @Query("live_id") live_id: Int?,
        @Query("target_id") target_id: String?,
        @Query("mode") mode: Int?,
    ): ApiCall<NorviTraRoomMiniCardInfo>

    @GET("/live/v1/party_room/request_on_mic_list")
    fun getRequestOnMicList(
        @Query("room_id") room_id: Int?,
        @Query("live_id") live_id: Int?,
    ): ApiCall<NorviTraApplyMicBean>

    @POST("/live/v1/party_room/change_mic_layout")
    fun changeMicLayout(@Body params: HashMap<String, Any?>): ApiCall<Void>

    /**
     * Served under /v1/game rather than /live, and roomId is a non-null Int here, so room_id is
     * always sent.
     */
    @GET("/v1/game/survival_wheel/info")
    fun getSurvivalWheelInfo(
        @Query("room_id") roomId: Int
    ): ApiCall<NorviTraWheelGameInfo>

    @POST("/live/v1/party_room/add_room_admin")
    fun addRoomAdmin(@Body params: HashMap<String, Any?>): ApiCall<Void>

    @POST("/live/v1/party_room/remove_room_admin")
    fun removeRoomAdmin(@Body params: HashMap<String, Any?>): ApiCall<Void>

    @GET("/live/v1/party_room/room_config_list")
    fun getRoomConfigList(@Query("room_id") roomId: Int?): ApiCall<EvbeRoConfigBean>

    /**
     * memberId is non-null, so member_id always appears in the query.
     */
    @GET("/live/v1/party_room/receive_gift_list")
    fun getReceiveGiftList(
        @Query("member_id") memberId: String
    ): ApiCall<NorviTraRequestMicListBean>

    /**
     * Room id and type are Strings here, where most room endpoints take room_id as an Int.
     */
    @GET("/v1/game/room_week_rank")
    fun getRoomWeekRank(
        @Query("room_id") roomID: String,
        @Query("room_type") roomType: String,
    ): ApiCall<NorviTraRequestWeeklyBean>

    @POST("/live/v1/party_room/invite_on_mic")
    fun inviteOnMic(@Body params: HashMap<String, Any?>): ApiCall<Void>

    /**
     * Pairs with inviteOnMic, but unlike it returns a NorviTraMemberBean.
     */
    @POST("/live/v1/party_room/deal_invite_on_mic")
    fun dealInviteOnMic(
        @Body params: HashMap<String, Any?>
    ): ApiCall<NorviTraMemberBean>


    @POST("/live/v1/party_room/change_room_info")
    fun changeRoomInfo(
        @Body params: HashMap<String, Any?>
    ): ApiCall<NorviTraMemberBean>

    @POST("/live/v1/party_room/update_announcement")
    fun updateAnnouncement(
        @Body params: HashMap<String, Any?>
    ): ApiCall<Void>

    @POST("/live/v1/party_room/change_room_mode")
    fun changeRoomMode(
        @Body params: HashMap<String, Any?>
    ): ApiCall<NorviTraRoomBean>

    /**
     * searchType is non-null and always sent; searchId may be null, which leaves search_id out.
     */
    @GET("/live/v1/member/search")
    fun searchMember(
        @Query("search_id") searchId: String?,
        @Query("search_type") searchType: String,
    ): ApiCall<PartySearchBean>

    @GET("/live/v1/party_room/thank_consume_content")
    fun getThankConsumeContent(@Query("content_id") contentId: Int?): ApiCall<NorviTraThankContent>

    @POST("/live/v1/party_room/send_thank_consume_content")
    fun sendThankConsumeContent(@Body params: HashMap<String, Any?>): ApiCall<Void>

    /**
     * roomId is required, while targetId and rankType are dropped from the query when null.
     */
    @GET("/live/v1/party_room/personal_rank")
    fun getPersonalRank(
        @Query("room_id") roomId: Int,
        @Query("target_id") targetId: String?,
        @Query("rank_type") rankType: String?,
    ): ApiCall<NorviTraPersonalRank>

    @POST("/member-asset/v1/take_award")
    fun takeAward(@Body params: HashMap<String, Any?>): ApiCall<Void>

    /**
     * Returns retrofit2.Call rather than ApiCall, and both task_type and scene are required
     * Strings.
     */
    @GET("/member-asset/v1/task/task_monitor")
    fun getTaskMonitor(
        @Query("task_type") taskType: String,
        @Query("scene") scene: String,
    ): retrofit2.Call<ResponseBaseBean<PartyUserTask>>

    /**
     * Also returns retrofit2.Call, and all three queries are optional.
     */
    @GET("/v1/operation_position/party_room")
    fun getOperationPosition(
        @Query("live_id") liveId: Int?,
        @Query("room_id") roomId: Int?,
        @Query("mode") mode: Int?,
    ): retrofit2.Call<ResponseBaseBean<OperationPositionBean>>

    /**
     * Returns a PartyDurationRewardBean instead of Void.
     */
    @POST("/live/v1/party_room/report_wheat_duration")
    fun reportWheatDuration(@Body params: HashMap<String, Any?>): ApiCall<PartyDurationRewardBean>

    @POST("/live/v1/party_room/deal_auto_mic")
    fun dealAutoMic(@Body params: HashMap<String, Any?>): ApiCall<NorviTraSetAutoMicBean>

    @POST("/live/v1/party_room/roll_dice")
    fun rollDice(@Body params: HashMap<String, Any?>): ApiCall<Void>

    @POST("/live/v1/party_room/welcome")
    fun welcome(@Body request: WelcomeRequest): ApiCall<Void>

    @Multipart
    @POST("members/v1/album/upload")
    fun uploadAlbum(
        @Part picture: MultipartBody.Part,
        @Part seat: MultipartBody.Part,
        @Part uploadType: MultipartBody.Part,
        @Part category: MultipartBody.Part,
    ): ApiCall<String>

    @POST("/live/v1/party_room/send_chat_msg")
    fun sendChatMsg(@Body params: HashMap<String, Any?>): ApiCall<Void>

}
