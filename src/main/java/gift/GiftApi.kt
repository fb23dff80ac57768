/*
 * Declares the Retrofit GET endpoints for gift boxes, consume level, rose asset, the gift box
 * banner and the gift progress bar. Each method returns an unexecuted Call that wraps its payload
 * in ResponseBaseBean, and GiftRepository runs these calls through request.
 */
package gift

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import com.business.gift.panel.bean.GiftResponse
import com.business.gift.panel.bean.GiftRose
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.response.ConsumeLevelDetailResponse
import com.core.common.bean.member.response.GiftProgressBarResponse

interface GiftApi {
    /**
     * Relative path, resolved against the base URL's path; Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("member-asset/v1/gift_boxes")
    fun getGiftList(
        @Query("scene") scene: String?,
        @Query("room_id") roomId: String?
    ): Call<ResponseBaseBean<GiftResponse>>
    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path on
     * the base URL.
     */
    @GET("/members/v1/consume_level_detail")
    fun getConsumeLevel(): Call<ResponseBaseBean<ConsumeLevelDetailResponse>>
    @GET("member-asset/v1/asset")
    fun getRoseAsset(): Call<ResponseBaseBean<GiftRose>>
    /**
     * Also rooted at the host, like the consume level endpoint.
     */
    @GET("/v1/operation_position/gift_box_banner")
    fun getOperation(): Call<ResponseBaseBean<OperationPositionBean>>
    /**
     * A null giftId or boxId leaves that parameter out of the query.
     */
    @GET("member-asset/v1/gift/progress_bar")
    fun getGiftProgressBar(@Query("gift_id") giftId: Int?,
                           @Query("box_id") boxId: Int?):Call<ResponseBaseBean<GiftProgressBarResponse>>
}
