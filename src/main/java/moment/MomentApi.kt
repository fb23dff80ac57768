package moment

import call.ResponseCall
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.CommentListItem
import com.core.common.bean.member.UploadPicBean
import com.quararo.moment.data.MomentDeleteRequest
import com.quararo.moment.data.MomentLikeRequest
import com.quararo.moment.data.MomentListBean
import com.quararo.moment.data.MomentListItem
import com.quararo.moment.data.NotificationListBean
import com.quararo.moment.data.PushCommentBean
import com.quararo.moment.data.PushCommentRequest
import http.BodyParam
import http.GetRequest
import http.MultipartRequest
import http.PartParam
import http.PostRequest
import http.QueryParam
import net.rallazo.ApiCall
import okhttp3.MultipartBody

/**
 * Every paged endpoint sends page_size, which defaults to 10. The repository never overrides it,
 * so every page holds at most 10 items.
 */
interface MomentApi {
    @GetRequest("/v1/member_moment/notification_list")
    fun getNotificationList(
        @QueryParam("last_id") lastId: String?,
        @QueryParam("notification_type") notificationType: String?,
        @QueryParam("page_size") pageSize: Int = 10
    ): ApiCall<NotificationListBean>

    /**
     * The body is typed Any? because callers only need the success flag and error text, not a
     * payload.
     */
    @PostRequest("/v1/member_moment/delete")
    fun deleteMoment(@BodyParam request: MomentDeleteRequest): ApiCall<Any?>

    @GetRequest("/v1/member_moment/detail")
    fun getMomentDetail(
        @QueryParam("moment_id") momentId: Int?,
        @QueryParam("last_id") lastId: String?,
        @QueryParam("page_size") pageSize: Int = 10
    ): ApiCall<MomentListItem>

    /**
     * Because commentId has a default but lastId does not, a positional call must still pass
     * commentId. Otherwise lastId has to be named.
     */
    @GetRequest("/v1/member_moment/comment_detail")
    fun getCommentDetail(
        @QueryParam("comment_id") commentId: Int? = null,
        @QueryParam("last_id") lastId: String?,
        @QueryParam("page_size") pageSize: Int = 10
    ): ApiCall<CommentListItem>

    /**
     * The two last_* cursors track the premium and normal streams separately. A null cursor
     * requests that stream from its start.
     */
    @GetRequest("/v1/member_moment/list")
    fun getMomentList(
        @QueryParam("moment_type") momentType: String? = null,
        @QueryParam("last_premium_id") lastPremiumId: String?,
        @QueryParam("last_normal_id") lastNormalId: String?,
        @QueryParam("page_size") pageSize: Int = 10
    ): ApiCall<MomentListBean>

    @PostRequest("/v1/member_moment/like")
    fun likeMoment(@BodyParam request: MomentLikeRequest): ApiCall<MomentListItem>

    @GetRequest("/v1/member_moment/personal")
    fun getPersonalMomentList(
        @QueryParam("target_id") targetId: String?,
        @QueryParam("last_moment_id") lastMomentId: String?,
        @QueryParam("page_size") pageSize: Int = 10
    ): ApiCall<MomentListBean>

    /**
     * Three methods post to the same publish_v2 path. They return ResponseCall with a
     * ResponseBaseBean wrapper instead of ApiCall, so the repository's setOnResult and setOnError
     * handlers do not apply. This variant sends only text, with content as a query parameter.
     */
    @PostRequest("/v1/member_moment/publish_v2")
    fun publishMoment(
        @QueryParam("content") content: String
    ): ResponseCall<ResponseBaseBean<UploadPicBean>>

    /**
     * This variant uploads a single multipart picture with the content still passed as a query
     * parameter.
     */
    @MultipartRequest
    @PostRequest("/v1/member_moment/publish_v2")
    fun publishMomentPic(
        @QueryParam("content") content: String,
        @PartParam pics: MultipartBody.Part
    ): ResponseCall<ResponseBaseBean<UploadPicBean>>

    /**
     * This variant attaches several picture parts. The pic_info, avatar_url and tag_types values
     * travel as query parameters alongside the multipart body.
     */
    @MultipartRequest
    @PostRequest("/v1/member_moment/publish_v2")
    fun uploadMomentPic(
        @QueryParam("content") content: String,
        @PartParam pics: ArrayList<MultipartBody.Part>,
        @QueryParam("pic_info") picInfo: String?,
        @QueryParam("avatar_url") avatarUrl: String? = null,
        @QueryParam("tag_types") tagTypes: String? = null
    ): ResponseCall<ResponseBaseBean<UploadPicBean>>

    @PostRequest("/v1/member_moment/push_comment")
    fun pushComment(@BodyParam request: PushCommentRequest): ApiCall<PushCommentBean>
}
