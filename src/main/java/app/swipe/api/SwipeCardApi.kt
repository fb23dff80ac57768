/*
 * Retrofit endpoints for the swipe card feature: a paged card list, like and say-hi posts whose
 * fields come from caller-built maps, and the live rule. Each returns a plain Call of
 * ResponseBaseBean, so a result is successful only once both the HTTP status and the bean are
 * checked, as SwipeCardRepository does.
 */
package app.swipe.api

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.live.LiveRule
import com.core.common.bean.member.response.SwipeListBean
import com.core.common.bean.member.response.SwipeResultBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 刷刷卡相关接口 business.
 */
interface SwipeCardApi {

    /**
     * 获取卡片列表.
     */
    @GET("/live/v1/swipe_card/get_list")
    fun getSwipeList(
        @Query("page") page: Int,
        @Query("gender") gender: String,
        @Query("page_size") page_size: Int = 20
    ): Call<ResponseBaseBean<SwipeListBean>>

    /**
     * 点赞.
     */
    @POST("/live/v1/swipe_card/set_like")
    fun setSwipeLike(@Body body: HashMap<String, Any>): Call<ResponseBaseBean<SwipeResultBean>>

    /**
     * 点打招呼.
     */
    @POST("/msg/v1/swipe_card_sayhi")
    fun sendSwipeSayHi(@Body body: HashMap<String, Any>): Call<ResponseBaseBean<Void>>

    /**
     * Without a leading slash this path resolves under the base URL's path, and it sits under
     * love_room rather than swipe_card.
     */
    @GET("live/v1/love_room/live_rule")
    fun getLiveRule(): Call<ResponseBaseBean<LiveRule>>

}
