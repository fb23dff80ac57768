/*
 * Retrofit endpoints fetching gift resource data by gift type or by id list.
 */
package app.gift2

import com.business.gift.download.bean.GiftResResponse
import com.core.common.api.ResponseBaseBean
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GiftApi {
    @GET("member-asset/v1/resource")
    fun getGiftResource(@Query("gift_type") giftType: String?): Call<ResponseBaseBean<GiftResResponse>>

    /**
     * The leading slash resolves this path from the host root, not below the base URL's path.
     */
    @GET("/member-asset/v1/resource_with_ids")
    fun getGiftResourcesWithIds(@Query("ids") ids: List<String>?): Call<ResponseBaseBean<GiftResResponse>>
}
