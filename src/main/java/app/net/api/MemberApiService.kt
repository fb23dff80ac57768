/*
 * Retrofit interface for member and device endpoints: invite codes, the home page, event posters,
 * push events, risk status, daily coins, the screen-secure flag, activity and timestamp reports,
 * update settings and an IM check. Older methods return a Retrofit Call wrapping ResponseBaseBean,
 * and the rest return ApiCall, so callers read results in two ways. A Retrofit Call sends nothing
 * until the caller executes or enqueues it.
 */
package app.net.api

import net.rallazo.ApiCall
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.BannedMoment
import com.core.common.bean.member.HomePageBean
import com.core.common.bean.member.request.MemberInviteRequest
import com.zaldanor.bean.DailyCoinBean
import com.zaldanor.bean.FlagSecure
import com.zaldanor.bean.PushEventRequest
import com.zaldanor.bean.UpdateSettingBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MemberApiService {

    /**
     * Form-encoded POST in which Retrofit leaves out any null argument. The path has no leading
     * slash, so Retrofit appends it to the base URL's path. The slash-prefixed paths here resolve
     * from the host root instead.
     */
    @POST("members/v1/union/set_invite_code")
    @FormUrlEncoded
    fun setInviteCode(@Field("invite_code")invite_code: String?, @Field("type")type: String?, @Field("invite_type")invite_type: String?): Call<ResponseBaseBean<Int?>>

    /**
     * 设置会员的邀请信息
     */
    @POST("members/v1/invite/set_member_invite")
    fun setMemberInvite(@Body body: MemberInviteRequest): Call<ResponseBaseBean<Int?>>

    @GET("/v1/homepage")
    fun getHomePage(): Call<ResponseBaseBean<HomePageBean?>>

    /**
     * Called with no argument, the request sends sub_scene=party_room.
     */
    @GET("/v1/operation_position/event_poster")
    fun getPopInfo(@Query("sub_scene") scene: String="party_room"): Call<ResponseBaseBean<OperationPositionBean>>

    @POST("/msg/v1/push/event")
    fun pushEvent(@Body request: PushEventRequest): Call<ResponseBaseBean<Any?>>

    @GET("/live/v1/risk_status")
    fun getRiskStatus(): Call<ResponseBaseBean<BannedMoment>>

    /**
     * Returns ApiCall, not Call<ResponseBaseBean<...>>, so callers read the result through that
     * wrapper instead.
     */
    @GET("/member-asset/v1/vip/get_daily_coins")
    fun getDailyCoins(): ApiCall<DailyCoinBean>

    @GET("/v1/device/is_screen")
    fun getFlagSecure(): Call<ResponseBaseBean<FlagSecure>>



    /**
     * The member's invite (prize) code.
     */
    @GET("members/v1/invite/prize_code")
    fun getPrizeCode(): ApiCall<Any?>

    /**
     * Marks the member active (the home opened).
     */
    @POST("/v1/device/report_active")
    fun reportActive(): ApiCall<Any?>

    /**
     * The device's clock in milliseconds, for the server's time check.
     */
    @GET("/v1/device/report_timestamp")
    fun reportTimestamp(@Query("timestamp") timestamp: Long): ApiCall<Any?>

    /**
     * POST with no body and no parameters.
     */
    @POST("/v1/device/callback/review")
    fun reviewDeviceCallback(): ApiCall<Any?>

    /**
     * 更新回调
     */
    @GET("/v1/device/update_callback")
    fun updateDeviceCallback(): ApiCall<Any?>

    /**
     * 获取最新配置
     */
    @GET("/v1/device/update_setting")
    fun getUpdateSetting(): ApiCall<UpdateSettingBean?>

    /**
     * 聊天检测
     */
    @GET("/v1/im/check")
    fun checkIm(
        @Query("client_send_time") clientSendTime: Long?
    ): ApiCall<Any?>


}
