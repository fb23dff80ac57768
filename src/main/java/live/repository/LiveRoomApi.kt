/*
 * Declares Retrofit endpoints for the live room: fetching the live rule, the paid-user operation
 * list and a paginated video list, and posting a paid say-hi. Three methods return a Retrofit Call
 * wrapping ResponseBaseBean, while getVideoList returns an ApiCall that callers run with async.
 */
package live.repository

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.ChatInfo
import com.core.common.bean.live.LiveRule
import com.quararo.iwee.live.data.VideoListBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import net.rallazo.ApiCall

internal interface LiveRoomApi {
    /**
     * With no leading slash this path resolves against the base URL's path, while the other paths
     * here start with a slash and resolve from the host root.
     */
    @GET("live/v1/love_room/live_rule")
    fun getLiveRule(): Call<ResponseBaseBean<LiveRule>>

    @GET("/v1/operation_position/paid_user_list")
    fun getPaidUserList(): Call<ResponseBaseBean<OperationPositionBean>>

    @POST("/msg/v1/paid_sayhi")
    fun sendPaidSayHi(@Body params: HashMap<String, Any>): Call<ResponseBaseBean<ChatInfo>>

    /**
     * The query key need_party_room is bound to a parameter named isTwoCols. LiveTabRepository
     * passes its needEvbeRo argument here, and null is allowed.
     */
    @GET("/live/v1/love_room/video_list_new")
    fun getVideoList(
        @Query("language") language: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("online") online: Int,
        @Query("req_nation") req_nation: String?,
        @Query("gender") gender: String?,
        @Query("need_party_room") isTwoCols: Int?
    ): ApiCall<VideoListBean>
}
