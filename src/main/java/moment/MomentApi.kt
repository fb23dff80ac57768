/*
 * Declares the Retrofit endpoints for moments: the feed and personal lists, moment and comment
 * detail, notifications, liking, deleting, posting comments and publishing. MomentRepository
 * builds a service from this interface with RetrofitClient.create and runs each ApiCall with
 * async. The publish methods return a plain Retrofit Call and are not called there. List-style
 * reads page by cursor: the caller passes the last id it received, and page_size defaults to 10,
 * which the repository never overrides.
 */
package moment

import retrofit2.Call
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Query
import net.rallazo.ApiCall
import okhttp3.MultipartBody

interface MomentApi {
    @GET("/v1/member_moment/notification_list")
    fun getNotificationList(
        @Query("last_id") lastId: String?,
        @Query("notification_type") notificationType: String?,
        @Query("page_size") pageSize: Int = 10
    ): ApiCall<NotificationListBean>

    @POST("/v1/member_moment/delete")
    fun deleteMoment(@Body request: MomentDeleteRequest): ApiCall<Any?>

    @GET("/v1/member_moment/detail")
    fun getMomentDetail(
        @Query("moment_id") momentId: Int?,
        @Query("last_id") lastId: String?,
        @Query("page_size") pageSize: Int = 10
    ): ApiCall<MomentListItem>

    @GET("/v1/member_moment/comment_detail")
    fun getCommentDetail(
        @Query("comment_id") commentId: Int? = null,
        @Query("last_id") lastId: String?,
        @Query("page_size") pageSize: Int = 10
    ): ApiCall<CommentListItem>

    /**
     * Paging uses two independent cursors, last_premium_id and last_normal_id, so a caller must
     * carry both forward from the previous page. momentType defaults to null and is then omitted
     * from the query.
     */
    @GET("/v1/member_moment/list")
    fun getMomentList(
        @Query("moment_type") momentType: String? = null,
        @Query("last_premium_id") lastPremiumId: String?,
        @Query("last_normal_id") lastNormalId: String?,
        @Query("page_size") pageSize: Int = 10
    ): ApiCall<MomentListBean>

    @POST("/v1/member_moment/like")
    fun likeMoment(@Body request: MomentLikeRequest): ApiCall<MomentListItem>

    @GET("/v1/member_moment/personal")
    fun getPersonalMomentList(
        @Query("target_id") targetId: String?,
        @Query("last_moment_id") lastMomentId: String?,
        @Query("page_size") pageSize: Int = 10
    ): ApiCall<MomentListBean>

    /**
     * Three methods post to the same publish_v2 path. They return Retrofit's Call with a
     * ResponseBaseBean wrapper instead of ApiCall, so the repository's setOnResult and setOnError
     * handlers do not apply. This variant sends only text, with content as a query parameter.
     */
    @POST("/v1/member_moment/publish_v2")
    fun publishMoment(
        @Query("content") content: String
    ): Call<ResponseBaseBean<UploadPicBean>>

    @Multipart
    @POST("/v1/member_moment/publish_v2")
    fun publishMomentPic(
        @Query("content") content: String,
        @Part pics: MultipartBody.Part
    ): Call<ResponseBaseBean<UploadPicBean>>

    /**
     * Each element of pics is sent as its own multipart part of one publish_v2 request. content,
     * pic_info, avatar_url and tag_types travel in the URL query instead, and any null optional
     * value is omitted.
     */
    @Multipart
    @POST("/v1/member_moment/publish_v2")
    fun uploadMomentPic(
        @Query("content") content: String,
        @Part pics: ArrayList<MultipartBody.Part>,
        @Query("pic_info") picInfo: String?,
        @Query("avatar_url") avatarUrl: String? = null,
        @Query("tag_types") tagTypes: String? = null
    ): Call<ResponseBaseBean<UploadPicBean>>

    @POST("/v1/member_moment/push_comment")
    fun pushComment(@Body request: PushCommentRequest): ApiCall<PushCommentBean>
}
