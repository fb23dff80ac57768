/*
 * Declares Retrofit endpoints for push-switch settings and blocking: reading and posting a
 * PushSwitchBean, paging through the block list, and blocking or unblocking one member with an
 * action string.
 */
package api

import com.core.common.bean.member.BlackListBean
import com.core.common.bean.member.PushSwitchBean
import net.rallazo.ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RelationApi {
    @GET("/members/v1/push/switch")
    fun getPushSwitch(): ApiCall<PushSwitchBean?>

    @GET("v1/relations/blocks")
    fun getBlockList(@Query("page") page: Int): ApiCall<BlackListBean?>

    @POST("/members/v1/push/switch")
    fun updatePushSwitch(@Body request: PushSwitchBean): ApiCall<Any?>

    @POST("v1/relations/block")
    fun blockMember(
        @Query("member_id") memberId: String,
        @Query("action") action: String
    ): ApiCall<String?>
}
