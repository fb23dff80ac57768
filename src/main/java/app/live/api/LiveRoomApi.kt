package app.live.api

import apicall.RequestCall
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
import jg.b_2
import lg.a_2
import lg.c_2
import lg.e_2
import lg.f_2
import lg.o_2
import lg.t_2

/**
 * Kotlin default values below apply only to Kotlin callers. Java callers must pass every argument.
 */
interface LiveRoomApi {

    /**
     * popId is nullable; every other field must be given.
     */
    @e_2
    @o_2("/live/v1/love_room/match_pop")
    fun reportMatchPop(
        @c_2("target_id") targetId: String,
        @c_2("status") status: Int,
        @c_2("action") action: Int,
        @c_2("scene") scene: Int,
        @c_2("pop_id") popId: Long?,
        @c_2("reason") reason: String
    ): RequestCall<Any>

    /**
     * Every body value must already be a String. The reply comes wrapped in ResponseBaseBean, so
     * callers check isSuccess before reading data.
     */
    @o_2("/member-asset/v1/duration_reward/take")
    fun takeDurationReward(@a_2 body: HashMap<String, String>): b_2<ResponseBaseBean<AnchorTimeBoxReward>>

    /**
     * reqNation defaults to "Hot", so callers that omit it always send that value; gender has no
     * default.
     */
    @f_2("/live/v1/love_room/video_list_new")
    fun getVideoList(
        @t_2("language") language: String,
        @t_2("page") page: Int,
        @t_2("page_size") size: Int,
        @t_2("online") onlineType: Int,
        @t_2("req_nation") reqNation: String = "Hot",
        @t_2("gender") gender: String
    ): RequestCall<AvatarListBean>

    /**
     * Only the first five parameters are required. The rest default to 0, an empty string or null,
     * so naming one trailing argument leaves all others at those defaults. The timestamp goes as a
     * String, formatted by the caller.
     */
    @o_2("live/v1/love_room/start")
    fun reqVideoCall(
        @t_2("timestamp") timestamp: String,
        @t_2("count") matchCount: Int,
        @t_2("mode") roomMode: Int,
        @t_2("target_id") targetId: String,
        @t_2("come_from") comeFrom: Int,
        @t_2("gender") gender: Int = 0,
        @t_2("action") action: Int = 0,
        @t_2("action_type") actionType: Int = 0,
        @t_2("match_mode") matchMode: String = "",
        @t_2("trace_id") traceId: String = "",
        @t_2("jump_type") jumpType: String = "",
        @t_2("live_id") liveId: String = "",
        @t_2("reason") reason: String = "",
        @t_2("pop_id") popId: Long? = null
    ): RequestCall<VideoRoom>

    @o_2("live/v1/love_room/message")
    fun sendLoveMessage(
        @t_2("live_id") liveId: String,
        @t_2("target_id") targetId: String,
        @t_2("message") message: String
    ): RequestCall<Any>

    /**
     * 设置自动匹配
     */
    @o_2("/members/v1/match_switch/set")
    fun setAutoMatchStatus(
        @t_2("name") name: String = "match_switch",
        @t_2("value") value: Int
    ): RequestCall<AnchorLimitTips>

    /**
     * 获取自动匹配开关列表
     */
    @f_2("/members/v1/match_switch/list")
    fun getMatchSwitchList(): RequestCall<AutoMatchStatusBean>

    /**
     * The body map is sent as given; keys and value types are chosen entirely by the caller.
     */
    @o_2("/live/v1/love_room/report_first_frame")
    fun reportFirstFrame(@a_2 body: HashMap<String, Any>): RequestCall<Any>

    /**
     * taskType is a free-form String, forwarded unchanged.
     */
    @f_2("members/v1/anchor/task_monitor")
    fun getAnchorTaskMonitor(
        @t_2("task_type") taskType: String
    ): RequestCall<AnchorNewTask>

    /**
     * Like takeDurationReward, the reply is wrapped in ResponseBaseBean rather than returned as a
     * RequestCall.
     */
    @o_2("/msg/v1/l/say_hi")
    fun sayHi(@a_2 body: HashMap<String, Any>): b_2<ResponseBaseBean<SayHiBean>>

    @e_2
    @o_2("live/v1/love_room/report_guidance")
    fun reportGuidance(@c_2("name") name: String): RequestCall<Any>

    /**查看上麦/连麦信息**/
    @f_2("live/v1/love_room/info")
    fun getVideoRoomInfo(
        @t_2("room_id") roomId: String?,
        @t_2("live_id") liveId: String,
        @t_2("scene") scene: Int?
    ): RequestCall<VideoRoom>

    /**预约回调**/
    @o_2("/live/v1/love_room/appointment_callback")
    fun appointmentCallback(
        @a_2 appointCallbackRequest: AppointCallbackRequest
    ): RequestCall<Any>

    /**
     * 时长奖励回调接口.
     */
    @e_2
    @o_2("/v1/device/callback/online_duration_new")
    fun callbackOnlineDuration(
        @c_2("duration") duration: Int,
        @c_2("real_time_live") realTimeLive: Int,
        @c_2("reward_type") interfaceType: Int,
        @c_2("reward_id") rewardId: String,
        @c_2("reward_current_duration") rewardCurrentDuration: Int,
        @c_2("action") action: Int?,
        @c_2("app_state") appState: Int?,
        @c_2("float_view_permission") floatViewPermission: Int?
    ): RequestCall<OnlineDurationBean>

    /**
     * 上报码率接口.
     */
    @e_2
    @o_2("/live/v1/love_room/report_rate")
    fun reportRate(
        @c_2("live_id") liveId: String,
        // 设置的上行码率
        @c_2("send_bit_rate") sendBitRate: Int,
        // 下行码率
        @c_2("receive_bit_rate") receiveBitRate: Int,
        // 卡顿率
        @c_2("stall_rate") stallRate: Float,
        // 上行输出包数
        @c_2("send_pac_tip_num") sendPaCTipNum: Int,
        // 下行输出包数
        @c_2("receive_pac_tip_num") receivePaCTipNum: Int,
        // 上行丢包率
        @c_2("send_pac_loss_rate") sendPaCLossRate: Float,
        // 下行丢包率
        @c_2("receive_pac_loss_rate") receivePaCLossRate: Float,
        // 首帧时长
        @c_2("first_frame_time") firstFrameTime: Float,
        // 错误发生时段
        @c_2("error_occasion") errorOccasion: String,
        // 报错前摄像头状态
        @c_2("camera_status") cameraStatus: Int,
        // 用户网络质量
        @c_2("net_quality") netQuality: Float
    ): RequestCall<Any>

    /**
     * Unlike reqVideoCall, no parameter has a default, so every call must supply all nine. An
     * empty string is passed where no id or reason applies.
     */
    @o_2("live/v1/love_room/operation")
    fun operateVideoRoom(
        @t_2("mode") roomMode: Int,
        @t_2("source") source: Int,
        @t_2("target_id") targetId: String,
        @t_2("action") action: Int,
        @t_2("come_from") comeFrom: Int,
        @t_2("target_gender") targetGender: Int,
        @t_2("trace_id") traceId: String,
        @t_2("live_id") liveId: String,
        @t_2("end_reason") endReason: String
    ): RequestCall<VideoRoom>

    /**
     * All four values are non-null Strings; callers without a room id or trace id must still pass
     * a string.
     */
    @o_2("live/v1/love_room/hang_up")
    fun hangUp(
        @t_2("live_id") liveId: String,
        @t_2("room_id") roomId: String,
        @t_2("end_reason") endReason: String,
        @t_2("trace_id") traceId: String
    ): RequestCall<Any>

    // region 评价相关
    /**
     * 查询是否需要评价
     */
    @f_2("live/v1/evaluation/review")
    fun getEvaluationReview(@t_2("live_id") liveId: String?): RequestCall<EvaluationReview>

    /**
     * 提交评价
     */
    @e_2
    @o_2("live/v1/evaluation/submit")
    fun submitEvaluation(@c_2("live_id") liveId: String?, @c_2("star_count") starCount: Int?): RequestCall<Any>
    // endregion 评价相关

    @o_2("live/v1/love_room/no_face_callback")
    fun noFaceCallback(
        @a_2 noFaceCallbackRequest: NoFaceCallbackRequest
    ): RequestCall<Any>

}
