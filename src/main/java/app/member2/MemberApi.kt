/*
 * Declares the Retrofit endpoints for member profiles, relations such as follow and thumbs-up,
 * gifts, coins, sign-in tasks, room data, operation positions and message helpers. Retrofit builds
 * an implementation from these annotations. MemberFetcherImpl obtains one through
 * RetrofitClient.api.create, calls getMemberInfo and enqueues the returned Call. Every path starts
 * with a slash, so Retrofit resolves it against the host root of the base URL instead of appending
 * it to a base path. Any nullable @Query or @Field argument passed as null is left out of the
 * request.
 */
package app.member2

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.member.AgentCoinCount
import com.core.common.bean.member.CoinCount
import com.core.common.bean.member.Member
import com.core.common.bean.member.MemberRelationBean
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.RecommendRoomBean
import com.core.common.bean.member.SignData
import com.core.common.bean.member.SignInResult
import com.core.common.bean.member.ThumbsUpBean
import com.core.common.bean.member.request.CpApplyRequest
import com.core.common.bean.member.request.CpRelieveRequest
import com.core.common.bean.member.request.CpReplyRequest
import com.core.common.bean.member.request.PlayGameActionRequest
import com.core.common.bean.member.request.RedEnvelopeRequest
import com.core.common.bean.member.request.ShareRoomRequest
import com.core.common.bean.member.request.TransferCoinRequest
import com.core.common.bean.member.request.VideoDeleteRequest
import com.core.common.bean.member.response.CpAddAbleBean
import com.core.common.bean.member.response.FollowBean
import com.core.common.bean.member.response.GiftResponse
import com.core.common.bean.member.response.GiftSendResponse
import com.core.common.bean.member.response.GiftWallEntryResponse
import com.core.common.bean.member.response.IncomeAndCostBean
import com.core.common.bean.member.response.MemberItemBean
import com.core.common.bean.member.response.MomentTipsAndAvatarBean
import com.core.common.bean.msg.request.MsgInsteadRequest
import com.core.common.bean.msg.response.InsteadMsgBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import net.rallazo.ApiCall
import net.rallazo.ResultChannel

/**
 * Endpoints here return three wrapper kinds: retrofit2.Call around ResponseBaseBean, ApiCall, and
 * ResultChannel. Each caller must use the handling that matches its endpoint.
 */
internal interface MemberApi {
    /**
     * The body is serialized by the converter registered on the Retrofit instance, and the
     * response data is typed Any, so callers get no typed payload back.
     */
    @POST("/members/v1/video/delete")
    fun deleteVideo(@Body request: VideoDeleteRequest): Call<com.core.common.api.ResponseBaseBean<Any>?>

    /**
     * The map is serialized as the body just as the caller filled it, so no keys or value types
     * are checked at compile time.
     */
    @POST("/member-asset/v1/send_gifts_to_members")
    fun sendGiftsToMembers(@Body data: HashMap<String, Any?>): ApiCall<GiftSendResponse>?

    @GET("/pays/v1/coin_seller/get_info")
    fun getCoinSellerInfo(): ApiCall<AgentCoinCount>?

    @POST("/pays/v1/coin_seller/do_transfer")
    fun transferCoin(@Body request: TransferCoinRequest): ApiCall<Any>

    /**
     * This is a form-encoded POST: Retrofit writes each Int with toString, so status and source
     * travel as decimal text fields next to target_id.
     */
    @POST("/v1/relations/thumbs_up")
    @FormUrlEncoded
    fun thumbsUp(@Field("target_id") targetId: String, @Field("status") status: Int, @Field("source") source: Int): ApiCall<String>?

    @GET("/v1/relations/thumbs_up_count")
    fun getThumbsUpCount(@Query("target_id") targetId: String): ApiCall<ThumbsUpBean>

    /**
     * Unlike the endpoints around it, this one returns ResultChannel, so its result is consumed
     * differently from the ApiCall endpoints.
     */
    @GET("/live/v1/love_room/lado_get_video_cost")
    fun getLadoVideoCost(@Query("target_id") targetId: String): ResultChannel<IncomeAndCostBean>

    @GET("/members/v1/mine_tab")
    fun getMineTab(): ApiCall<MemberItemBean>

    @GET("/v1/relations/query")
    fun queryRelation(@Query("target_id") targetId: String): ApiCall<MemberRelationBean>

    /**
     * follow and unfollow both take an untyped map body and return FollowBean, so the caller alone
     * decides which keys identify the target.
     */
    @POST("/v1/relations/follow")
    @JvmSuppressWildcards
    fun follow(@Body request: HashMap<String, Any>): ApiCall<FollowBean>

    @POST("/v1/relations/unfollow")
    @JvmSuppressWildcards
    fun unfollow(@Body request: HashMap<String, Any>): ApiCall<FollowBean>

    /**
     * Passing null for either Int drops that parameter, e.g. recommendRoom(1, null) sends only
     * source=1 and no need_seat.
     */
    @GET("/live/v1/party_room/recommend_room")
    fun recommendRoom(@Query("source") source: Int?, @Query("need_seat") needSeat: Int?): ApiCall<RecommendRoomBean>

    /**
     * MemberFetcherImpl uses this both for another member with a caller-chosen scene and for the
     * signed-in user with scene null, which omits the parameter. The fetcher returns early on an
     * empty id and never sends one.
     */
    @GET("/members/v1/info")
    fun getMemberInfo(@Query("member_id") memberId: String?, @Query("scene") scene: String?): Call<com.core.common.api.ResponseBaseBean<Member>?>

    /**
     * This is declared with Void, so no typed data comes back. replyCp and relieveCp are declared
     * the same way.
     */
    @POST("/members/v1/cp/apply")
    fun applyCp(@Body requestBody: CpApplyRequest): ApiCall<Void>?

    @POST("/members/v1/cp/reply")
    fun replyCp(@Body requestBody: CpReplyRequest): ApiCall<Void>?

    @GET("/members/v1/cp/add_able")
    fun getCpAddAble(@Query("scene_type") sceneType: String, @Query("target_uids") targetUids: String): ApiCall<CpAddAbleBean>

    @POST("/members/v1/cp/relieve")
    fun relieveCp(@Body requestBody: CpRelieveRequest): ApiCall<Void>?

    @POST("/v1/game/play_game_action")
    fun playGameAction(@Body request: PlayGameActionRequest): ApiCall<Any>

    /**
     * Like playGameAction, this returns ApiCall<Any>, so the result carries no typed data.
     */
    @POST("/v1/game/send_red_envelope")
    fun sendRedEnvelope(@Body request: RedEnvelopeRequest): ApiCall<Any>

    /**
     * getOperation and getCommonOperation both return OperationPositionBean in a plain Call. The
     * common variant adds a scene, which is omitted when null.
     */
    @GET("/v1/operation_position/mine")
    fun getOperation(): Call<com.core.common.api.ResponseBaseBean<OperationPositionBean>?>

    @GET("/v1/operation_position/common")
    fun getCommonOperation(@Query("scene") scene: String?): Call<com.core.common.api.ResponseBaseBean<OperationPositionBean>?>

    /**
     * Here scene is an Int, while most other scene parameters in this interface are Strings.
     */
    @GET("/auth/v1/register/moments_and_avatars")
    fun getMomentsAndAvatars(@Query("scene") scene: Int?): ApiCall<MomentTipsAndAvatarBean>

    @GET("/member-asset/v1/asset")
    fun getAsset(): ApiCall<CoinCount>

    @GET("/member-asset/v1/task/sign_data")
    fun getSignData(): ApiCall<SignData>

    /**
     * This is a POST with no body. getSignData reads the sign-in state and this call performs the
     * sign-in.
     */
    @POST("/member-asset/v1/task/sign")
    fun signIn(): ApiCall<SignInResult>

    @GET("/member-asset/v1/task/task_monitor")
    fun getTaskMonitor(@Query("task_category") taskCategory: String?, @Query("scene") scene: String?): ApiCall<PartyUserTask>

    /**
     * getSayHi and sendInstead both return InsteadMsgBean in a plain Call, so they are handled
     * like getMemberInfo rather than through ApiCall.
     */
    @GET("/msg/v1/get_say_hi")
    fun getSayHi(@Query("action") action: Int): Call<com.core.common.api.ResponseBaseBean<InsteadMsgBean>?>

    @POST("/msg/v1/instead")
    fun sendInstead(@Body requestBody: MsgInsteadRequest): Call<com.core.common.api.ResponseBaseBean<InsteadMsgBean>?>

    @GET("/member-asset/v1/gift_guide")
    fun getGiftGuide(@Query("source") source: String?, @Query("source_id") sourceId: String?): Call<com.core.common.api.ResponseBaseBean<GiftResponse>?>

    /**
     * A null limit omits the parameter and leaves the size to the server.
     */
    @GET("/member-asset/v1/gift_wall/entry")
    fun getGiftWallEntry(@Query("user_uid") userUid: String?, @Query("limit") limit: Int?): ApiCall<GiftWallEntryResponse>

    @POST("/live/v1/party_room/share_room")
    fun shareRoom(@Body requestBody: ShareRoomRequest): ApiCall<Any>

    /**
     * Despite the get prefix, this is a form-encoded POST. Retrofit writes target_ids once per
     * list element, so [a, b] becomes target_ids=a&target_ids=b. A null list or any other null
     * field is omitted.
     */
    @POST("/live/v1/love_room/anchor_status")
    @FormUrlEncoded
    fun getAnchorStatus(
        @Field("target_ids") targetIds: List<String>?,
        @Field("scene") scene: String?,
        @Field("source") source: String?,
        @Field("action") action: Int?,
        @Field("show_room_host_id") showRoomHostId: String?
    ): ApiCall<ArrayList<LiveAnchorStatus>>
}
