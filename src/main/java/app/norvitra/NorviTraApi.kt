/*
 * Declares the Retrofit endpoints NorviTraRepository calls, each returning an ApiCall typed with
 * its response body. Query parameters carry paging values, reportEvbeRoPop sends its request
 * object as the body, and takePiggyBankReward is a POST with no body. Paths begin with "/", so
 * Retrofit resolves them from the root of the base URL's host.
 */
package app.norvitra

import net.rallazo.ApiCall
import com.core.common.bean.live.ReportEvbeRoPopRequest
import com.core.common.bean.member.response.PiggyBean
import com.core.common.norvitra.bean.MemberAvatarsBean
import com.core.common.norvitra.bean.PartyFootPrintList
import com.core.common.norvitra.bean.NorviTraBannerGame
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NorviTraApi {
    // 获取横幅游戏列表
    @GET("/v1/api/reward_banner_list")
    fun getRewardBanners(): ApiCall<NorviTraBannerGame>

    // 获取成员头像列表
    @GET("/live/v1/member/avatars")
    fun getMemberAvatars(
        @Query("target") target: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): ApiCall<ArrayList<MemberAvatarsBean>>

    // 获取进房足迹房间列表
    @GET("/live/v1/member/friend_living")
    fun getFriendLiving(
        @Query("scene") scene: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiCall<PartyFootPrintList>

    // 上报派对房间 pop
    @POST("/live/v1/party_room/party_room_pop")
    fun reportEvbeRoPop(
        @Body request: ReportEvbeRoPopRequest
    ): ApiCall<Any>

    // 获取小猪金库信息
    @GET("/v1/game/get_piggy_bank_info")
    fun getPiggyBankInfo(): ApiCall<PiggyBean>

    // 领取小猪金库奖励
    @POST("/v1/game/take_piggy_bank_reward")
    fun takePiggyBankReward(): ApiCall<PiggyBean>
}
