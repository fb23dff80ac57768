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
import lg.a_2
import lg.c_2
import lg.e_2
import lg.f_2
import lg.o_2
import lg.t_2
import net.rallazo.ApiCall
import net.rallazo.ResultChannel

/**
 * Endpoints here return three wrapper kinds: jg.b_2 around ResponseBaseBean, ApiCall, and
 * ResultChannel. Each caller must use the handling that matches its endpoint.
 */
internal interface MemberApi {
    /**
     * The wrapped ResponseBaseBean is nullable, so readers must null-check it before reaching
     * data.
     */
    @o_2("/members/v1/video/delete")
    fun deleteVideo(@a_2 request: VideoDeleteRequest): jg.b_2<com.core.common.api.ResponseBaseBean<Any>?>

    /**
     * The body is an untyped map, so key names and value types are not checked at compile time.
     */
    @o_2("/member-asset/v1/send_gifts_to_members")
    fun sendGiftsToMembers(@a_2 data: HashMap<String, Any>): ApiCall<GiftSendResponse>?

    @f_2("/pays/v1/coin_seller/get_info")
    fun getCoinSellerInfo(): ApiCall<AgentCoinCount>?

    @o_2("/pays/v1/coin_seller/do_transfer")
    fun transferCoin(@a_2 request: TransferCoinRequest): ApiCall<Any>

    /**
     * The return is nullable, so check it before enqueueing. No range is enforced here for status
     * or source.
     */
    @o_2("/v1/relations/thumbs_up")
    @e_2
    fun thumbsUp(@c_2("target_id") targetId: String, @c_2("status") status: Int, @c_2("source") source: Int): ApiCall<String>?

    @f_2("/v1/relations/thumbs_up_count")
    fun getThumbsUpCount(@t_2("target_id") targetId: String): ApiCall<ThumbsUpBean>

    /**
     * Returns ResultChannel rather than ApiCall, so it is consumed differently from its
     * neighbours.
     */
    @f_2("/live/v1/love_room/lado_get_video_cost")
    fun getLadoVideoCost(@t_2("target_id") targetId: String): ResultChannel<IncomeAndCostBean>

    @f_2("/members/v1/mine_tab")
    fun getMineTab(): ApiCall<MemberItemBean>

    @f_2("/v1/relations/query")
    fun queryRelation(@t_2("target_id") targetId: String): ApiCall<MemberRelationBean>

    /**
     * Suppresses wildcards in the map parameter's JVM signature; unfollow below keeps the same
     * form.
     */
    @o_2("/v1/relations/follow")
    @JvmSuppressWildcards
    fun follow(@a_2 request: HashMap<String, Any>): ApiCall<FollowBean>

    @o_2("/v1/relations/unfollow")
    @JvmSuppressWildcards
    fun unfollow(@a_2 request: HashMap<String, Any>): ApiCall<FollowBean>

    @f_2("/live/v1/party_room/recommend_room")
    fun recommendRoom(@t_2("source") source: Int?, @t_2("need_seat") needSeat: Int?): ApiCall<RecommendRoomBean>

    /**
     * Both query values are nullable; MemberFetcherImpl passes a null scene for the current user.
     */
    @f_2("/members/v1/info")
    fun getMemberInfo(@t_2("member_id") memberId: String?, @t_2("scene") scene: String?): jg.b_2<com.core.common.api.ResponseBaseBean<Member>?>

    @o_2("/members/v1/cp/apply")
    fun applyCp(@a_2 requestBody: CpApplyRequest): ApiCall<Void>?

    @o_2("/members/v1/cp/reply")
    fun replyCp(@a_2 requestBody: CpReplyRequest): ApiCall<Void>?

    @f_2("/members/v1/cp/add_able")
    fun getCpAddAble(@t_2("scene_type") sceneType: String, @t_2("target_uids") targetUids: String): ApiCall<CpAddAbleBean>

    @o_2("/members/v1/cp/relieve")
    fun relieveCp(@a_2 requestBody: CpRelieveRequest): ApiCall<Void>?

    @o_2("/v1/game/play_game_action")
    fun playGameAction(@a_2 request: PlayGameActionRequest): ApiCall<Any>

    @o_2("/v1/game/send_red_envelope")
    fun sendRedEnvelope(@a_2 request: RedEnvelopeRequest): ApiCall<Any>

    /**
     * Two operation-position lookups: mine takes no input, while common is keyed by scene.
     */
    @f_2("/v1/operation_position/mine")
    fun getOperation(): jg.b_2<com.core.common.api.ResponseBaseBean<OperationPositionBean>?>

    @f_2("/v1/operation_position/common")
    fun getCommonOperation(@t_2("scene") scene: String): jg.b_2<com.core.common.api.ResponseBaseBean<OperationPositionBean>?>

    /**
     * scene is an Int here, unlike the String scene used by other endpoints.
     */
    @f_2("/auth/v1/register/moments_and_avatars")
    fun getMomentsAndAvatars(@t_2("scene") scene: Int?): ApiCall<MomentTipsAndAvatarBean>

    @f_2("/member-asset/v1/asset")
    fun getAsset(): ApiCall<CoinCount>

    @f_2("/member-asset/v1/task/sign_data")
    fun getSignData(): ApiCall<SignData>

    @o_2("/member-asset/v1/task/sign")
    fun signIn(): ApiCall<SignInResult>

    @f_2("/member-asset/v1/task/task_monitor")
    fun getTaskMonitor(@t_2("task_category") taskCategory: String?, @t_2("scene") scene: String?): ApiCall<PartyUserTask>

    @f_2("/msg/v1/get_say_hi")
    fun getSayHi(@t_2("action") action: Int): jg.b_2<com.core.common.api.ResponseBaseBean<InsteadMsgBean>?>

    @o_2("/msg/v1/instead")
    fun sendInstead(@a_2 requestBody: MsgInsteadRequest): jg.b_2<com.core.common.api.ResponseBaseBean<InsteadMsgBean>?>

    @f_2("/member-asset/v1/gift_guide")
    fun getGiftGuide(@t_2("source") source: String, @t_2("source_id") sourceId: String): jg.b_2<com.core.common.api.ResponseBaseBean<GiftResponse>?>

    @f_2("/member-asset/v1/gift_wall/entry")
    fun getGiftWallEntry(@t_2("user_uid") userUid: String?, @t_2("limit") limit: Int?): ApiCall<GiftWallEntryResponse>

    @o_2("/live/v1/party_room/share_room")
    fun shareRoom(@a_2 requestBody: ShareRoomRequest): ApiCall<Any>

    /**
     * The only endpoint taking a list; every field is nullable, including the ids.
     */
    @o_2("/live/v1/love_room/anchor_status")
    @e_2
    fun getAnchorStatus(
        @c_2("target_ids") targetIds: List<String>?,
        @c_2("scene") scene: String?,
        @c_2("source") source: String?,
        @c_2("action") action: Int?,
        @c_2("show_room_host_id") showRoomHostId: String?
    ): ApiCall<ArrayList<LiveAnchorStatus>>
}
