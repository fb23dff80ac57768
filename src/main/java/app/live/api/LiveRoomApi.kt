/*
 * Declares the Retrofit endpoints for live video rooms: match pops, the video list, starting,
 * joining, entering, operating and hanging up rooms, in-room messages and events, quality and
 * error reports, duration rewards, auto-match switches and evaluations. Methods marked
 * @FormUrlEncoded send their @Field values as a form body; the others put values in the URL query
 * or send a @Body object. Paths that start with a slash resolve from the host root, and paths
 * without one resolve under the base URL's path. Retrofit leaves out any @Query or @Field argument
 * that is null.
 */
package app.live.api

import net.rallazo.ApiCall
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.anchor.AnchorTimeBoxReward
import com.core.common.bean.live.AnchorLimitTips
import com.core.common.bean.live.AnchorNewTask
import com.core.common.bean.live.AppointCallbackRequest
import com.core.common.bean.live.AutoMatchStatusBean
import com.core.common.bean.live.EvaluationReview
import com.core.common.bean.live.NoFaceCallbackRequest
import com.core.common.bean.live.OnlineDurationBean
import com.core.common.bean.live.SayHiBean
import com.core.common.bean.live.VideoRoom
import com.quararo.common.data.bean.AvatarListBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveRoomApi {

    /**
     * Posts to the same match_pop path as postMatchPop but with a different set of fields; a null
     * popId leaves pop_id out of the form.
     */
    @FormUrlEncoded
    @POST("/live/v1/love_room/match_pop")
    fun reportMatchPop(
        @Field("target_id") targetId: String,
        @Field("status") status: Int,
        @Field("action") action: Int,
        @Field("scene") scene: Int,
        @Field("pop_id") popId: Long?,
        @Field("reason") reason: String
    ): ApiCall<Any>

    /**
     * The match pop a member was shown: its target, the free minutes and prices it offered.
     */
    @FormUrlEncoded
    @POST("/live/v1/love_room/match_pop")
    fun postMatchPop(
        @Field("target_id") targetId: String?,
        @Field("available_minute") availableMinute: Int,
        @Field("coin") coin: Int,
        @Field("guarantee_fee") guaranteeFee: Int,
        @Field("last_timestamp") lastTimestamp: Long?,
        @Field("avatar") avatar: String?
    ): ApiCall<Any>

    /**
     * Returns a plain Retrofit Call of ResponseBaseBean rather than ApiCall, and every request
     * field comes from the caller's map.
     */
    @POST("/member-asset/v1/duration_reward/take")
    fun takeDurationReward(@Body body: HashMap<String, String>): Call<ResponseBaseBean<AnchorTimeBoxReward>>

    /**
     * Kotlin callers that omit reqNation send req_nation=Hot; page and page_size are passed
     * through unchanged.
     */
    @GET("/live/v1/love_room/video_list_new")
    fun getVideoList(
        @Query("language") language: String,
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("online") onlineType: Int,
        @Query("req_nation") reqNation: String = "Hot",
        @Query("gender") gender: String
    ): ApiCall<AvatarListBean>

    /**
     * The defaults behave differently: empty-string defaults are still sent, for example
     * match_mode= with no value, while popId and lastTimestamp default to null and are left out.
     * The path has no leading slash, so it resolves under the base URL's path.
     */
    @POST("live/v1/love_room/start")
    fun startVideoCall(
        @Query("timestamp") timestamp: String,
        @Query("count") matchCount: Int,
        @Query("mode") roomMode: Int,
        @Query("target_id") targetId: String?,
        @Query("come_from") comeFrom: Int,
        @Query("gender") gender: Int = 0,
        @Query("action") action: Int = 0,
        @Query("action_type") actionType: Int = 0,
        @Query("match_mode") matchMode: String = "",
        @Query("trace_id") traceId: String = "",
        @Query("jump_type") jumpType: String = "",
        @Query("live_id") liveId: String = "",
        @Query("reason") reason: String = "",
        @Query("pop_id") popId: Long? = null,
        @Query("source") source: String? = "",
        @Query("extra") extra: String? = "",
        @Query("call_id") callId: String? = "",
        @Query("last_timestamp") lastTimestamp: Long? = null
    ): ApiCall<VideoRoom>

    /**
     * The message travels in the URL query, so Retrofit percent-encodes it there rather than
     * placing it in a body.
     */
    @POST("live/v1/love_room/message")
    fun sendLoveMessage(
        @Query("live_id") liveId: String,
        @Query("target_id") targetId: String,
        @Query("message") message: String
    ): ApiCall<Any>

    /**
     * 设置自动匹配
     */
    @POST("/members/v1/match_switch/set")
    fun setAutoMatchStatus(
        @Query("name") name: String = "match_switch",
        @Query("value") value: Int
    ): ApiCall<AnchorLimitTips>

    /**
     * 获取自动匹配开关列表
     */
    @GET("/members/v1/match_switch/list")
    fun getMatchSwitchList(): ApiCall<AutoMatchStatusBean>

    /**
     * The map is serialized by the converter as the request body, and its keys are not checked
     * here.
     */
    @POST("/live/v1/love_room/report_first_frame")
    fun reportFirstFrame(@Body body: HashMap<String, Any>): ApiCall<Any>

    /**
     * A null taskType drops task_type from the query.
     */
    @GET("members/v1/anchor/task_monitor")
    fun getAnchorTaskMonitor(
        @Query("task_type") taskType: String?
    ): ApiCall<AnchorNewTask>

    /**
     * Like takeDurationReward, this returns a plain Call rather than ApiCall.
     */
    @POST("/msg/v1/l/say_hi")
    fun sayHi(@Body body: HashMap<String, Any>): Call<ResponseBaseBean<SayHiBean>>

    /**
     * Sends only the guidance name as a form field.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/report_guidance")
    fun reportGuidance(@Field("name") name: String): ApiCall<Any>

    /**查看上麦/连麦信息**/
    @GET("live/v1/love_room/info")
    fun getVideoRoomInfo(
        @Query("room_id") roomId: String?,
        @Query("live_id") liveId: String,
        @Query("scene") scene: Int?
    ): ApiCall<VideoRoom>

    /**预约回调**/
    @POST("/live/v1/love_room/appointment_callback")
    fun appointmentCallback(
        @Body appointCallbackRequest: AppointCallbackRequest
    ): ApiCall<Any>

    /**
     * 时长奖励回调接口.
     */
    @FormUrlEncoded
    @POST("/v1/device/callback/online_duration_new")
    fun callbackOnlineDuration(
        @Field("duration") duration: Int,
        @Field("real_time_live") realTimeLive: Int,
        @Field("reward_type") interfaceType: Int,
        @Field("reward_id") rewardId: String,
        @Field("reward_current_duration") rewardCurrentDuration: Int,
        @Field("live_id") liveId: Int?,
        @Field("open_video_box") openVideoBox: Int?,
        @Field("noface_report") nofaceReport: Int?
    ): ApiCall<OnlineDurationBean>

    /**
     * 上报码率接口.
     */
    @FormUrlEncoded
    @POST("/live/v1/love_room/report_rate")
    fun reportRate(
        @Field("live_id") liveId: String?,
        // 设置的上行码率
        @Field("send_bit_rate") sendBitRate: Int,
        // 下行码率
        @Field("receive_bit_rate") receiveBitRate: Int,
        // 卡顿率
        @Field("stall_rate") stallRate: Float,
        // 上行输出包数
        @Field("send_pac_tip_num") sendPaCTipNum: Int,
        // 下行输出包数
        @Field("receive_pac_tip_num") receivePaCTipNum: Int,
        // 上行丢包率
        @Field("send_pac_loss_rate") sendPaCLossRate: Float,
        // 下行丢包率
        @Field("receive_pac_loss_rate") receivePaCLossRate: Float,
        // 首帧时长
        @Field("first_frame_time") firstFrameTime: Float,
        // 错误发生时段
        @Field("error_occasion") errorOccasion: String,
        // 报错前摄像头状态
        @Field("camera_status") cameraStatus: Int,
        // 用户网络质量
        @Field("net_quality") netQuality: Float
    ): ApiCall<Any>

    /**
     * Unlike startVideoCall, no parameter has a default, so every call must supply all nine. An
     * empty string is passed where no id or reason applies.
     */
    @POST("live/v1/love_room/operation")
    fun operateVideoRoom(
        @Query("mode") roomMode: Int,
        @Query("source") source: Int,
        @Query("target_id") targetId: String,
        @Query("action") action: Int,
        @Query("come_from") comeFrom: Int,
        @Query("target_gender") targetGender: Int,
        @Query("trace_id") traceId: String?,
        @Query("live_id") liveId: String?,
        @Query("end_reason") endReason: String?
    ): ApiCall<VideoRoom>

    /**
     * liveId and roomId are required and always sent; endReason and traceId are dropped when null.
     */
    @POST("live/v1/love_room/hang_up")
    fun hangUp(
        @Query("live_id") liveId: String,
        @Query("room_id") roomId: String,
        @Query("end_reason") endReason: String?,
        @Query("trace_id") traceId: String?
    ): ApiCall<Any>

    // region 评价相关
    /**
     * 查询是否需要评价
     */
    @GET("live/v1/evaluation/review")
    fun getEvaluationReview(@Query("live_id") liveId: String?): ApiCall<EvaluationReview>

    /**
     * 提交评价
     */
    @FormUrlEncoded
    @POST("live/v1/evaluation/submit")
    fun submitEvaluation(@Field("live_id") liveId: String?, @Field("star_count") starCount: Int?): ApiCall<Any>
    // endregion 评价相关

    @POST("live/v1/love_room/no_face_callback")
    fun noFaceCallback(
        @Body noFaceCallbackRequest: NoFaceCallbackRequest
    ): ApiCall<Any>

    /**
     * Every field is nullable, so a call with all three null posts an empty form.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/report_error")
    fun reportError(
        @Field("live_id") liveId: String?,
        @Field("target_id") targetId: String?,
        @Field("error") error: String?
    ): ApiCall<Any>

    /**
     * type is always sent, while number, message and extra are omitted when null.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/chat_message")
    fun sendChatMessage(
        @Field("type") type: Int,
        @Field("number") number: Int?,
        @Field("message") message: String?,
        @Field("extra") extra: String?
    ): ApiCall<Any>

    /**
     * All three fields may be null and are then left out of the form.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/text_message")
    fun sendTextMessage(
        @Field("message") message: String?,
        @Field("message_type") messageType: Int?,
        @Field("message_text_ext") messageTextExt: String?
    ): ApiCall<Any>

    /**
     * roomId is an Int here, whereas hangUp and getVideoRoomInfo take room ids as strings.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/live_event")
    fun sendLiveEvent(@Field("event_name") eventName: String?, @Field("room_id") roomId: Int): ApiCall<Any>

    /**
     * Reads status by a numeric live id sent as a query parameter; the response is untyped Any.
     */
    @GET("live/v1/love_room/user_status")
    fun fetchUserStatus(@Query("live_id") liveId: Int): ApiCall<Any>

    /**
     * Only type is required; each null among the other five fields is omitted.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/enter_room_fail")
    fun reportEnterRoomFail(
        @Field("type") type: Int,
        @Field("come_from") comeFrom: Int?,
        @Field("target_id") targetId: String?,
        @Field("trace_id") traceId: String?,
        @Field("live_id") liveId: String?,
        @Field("reason") reason: String?
    ): ApiCall<Any>

    /**
     * mode and scene are always sent; a null message or source is dropped.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/invite_message")
    fun sendInviteMessage(
        @Field("mode") mode: Int,
        @Field("scene") scene: Int,
        @Field("message") message: String?,
        @Field("source") source: String?
    ): ApiCall<Any>

    /**
     * Joins by target and live key and returns a VideoRoom, unlike enterLiveRoom, which takes a
     * numeric live id.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/join")
    fun joinLiveRoom(
        @Field("mode") mode: Int,
        @Field("source") source: Int,
        @Field("target_id") targetId: String?,
        @Field("scene") scene: Int,
        @Field("wall_info") wallInfo: String?,
        @Field("live_key") liveKey: String?
    ): ApiCall<VideoRoom>

    /**
     * Takes the live id as an Int, matching enterLiveRoom rather than the string ids used by
     * hangUp.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/update_state")
    fun updateLiveState(@Field("live_id") liveId: Int): ApiCall<Any>

    /**
     * type is always sent; message and live_key are sent only when not null.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/notice")
    fun sendNotice(
        @Field("message") message: String?,
        @Field("type") type: Int,
        @Field("live_key") liveKey: String?
    ): ApiCall<Any>

    /**
     * Enters a room by numeric live id and returns a VideoRoom; wall_info and live_key are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("live/v1/love_room/enter")
    fun enterLiveRoom(
        @Field("live_id") liveId: Int,
        @Field("scene") scene: Int,
        @Field("message") message: String?,
        @Field("wall_info") wallInfo: String?,
        @Field("live_key") liveKey: String?
    ): ApiCall<VideoRoom>

}
