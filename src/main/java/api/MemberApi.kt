/*
 * Declares the Retrofit endpoints for member data: backpack props, album pictures, feedback,
 * captcha, follow lists, profession tags and profile updates. Some methods return a Retrofit Call
 * wrapping ResponseBaseBean and others return the library ApiCall type, so callers use the async
 * style that matches each method. Paths that begin with a slash resolve from the host root under
 * Retrofit's URL rules, while the others are appended to the base URL path.
 */
package api

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.member.ProfessionTags
import com.core.common.bean.member.SubmitFeedbackBean
import com.core.common.bean.member.UploadPicBean
import com.core.common.bean.member.request.ChangePropsRequest
import com.core.common.bean.member.request.FeedbackRequest
import com.core.common.bean.member.request.MemberTagsRequest
import com.core.common.bean.member.request.UpdateUserInfoRequest
import com.core.common.bean.member.response.FollowListBean
import com.core.common.bean.member.response.PropsBean
import com.member.bean.ReportPopRequest
import com.member.bean.SubmitCaptchaRequest
import net.rallazo.ApiCall
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface MemberApi {
    @POST("/member-asset/v1/backpack/change")
    fun changeProps(@Body request: ChangePropsRequest?): Call<ResponseBaseBean<Any>>

    @POST("auth/v1/rp/pop")
    fun reportPop(@Body request: ReportPopRequest): Call<ResponseBaseBean<Any>>

    /**
     * A query name ending in [] is sent once per list element in list order, so picIds [4, 9]
     * gives picture_id[]=4&picture_id[]=9.
     */
    @POST("members/v1/album/order")
    fun reorderAlbum(
        @Query("member_id") memberId: String?,
        @Query("picture_id[]") picIds: ArrayList<Int>?
    ): ApiCall<Any?>

    @GET("/v1/relations/followed_list")
    fun getFollowedList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<ResponseBaseBean<FollowListBean?>>

    @Multipart
    @POST("members/v1/feedback/upload")
    fun uploadFeedbackPic(
        @Part body: MultipartBody.Part?
    ): ApiCall<UploadPicBean?>

    /**
     * Retrofit leaves out any query argument passed as null, so only the contact fields that are
     * given reach the server.
     */
    @PUT("/auth/v1/rp/send_captcha")
    fun sendCaptcha(
        @Query("type") type: Int?,
        @Query("mail") mail: String?,
        @Query("phone") phone: String?,
        @Query("phone_area") phoneArea: String?,
        @Query("area_short") areaShort: String?
    ): ApiCall<Any?>

    @POST("auth/v1/rp/submit_captcha")
    fun submitCaptcha(
        @Body request: SubmitCaptchaRequest
    ): ApiCall<Any?>

    /**
     * Returns the raw ResponseBody rather than a wrapped bean, so the caller parses the reply
     * itself.
     */
    @POST("members/v1/album/delete")
    fun deleteAlbumPic(
        @Query("member_id") memberId: String?,
        @Query("picture_id") picId: Int,
        @Query("orders[]") orders: ArrayList<Int>?
    ): Call<ResponseBody>

    @GET("/member-asset/v1/backpack")
    fun getBackpack(): Call<ResponseBaseBean<PropsBean>>

    /**
     * Shares the update_info path with updateUserInfo, and the default not_must_update[]=languages
     * value is sent with the language ids unless the caller overrides it.
     */
    @POST("members/v1/update_info")
    fun updateLanguages(
        @Query("languages[]") languageIds: ArrayList<String?>,
        @Query("not_must_update[]") notMustUpdate: ArrayList<String?> = arrayListOf("languages")
    ): ApiCall<Any?>

    /**
     * Up to three pictures go in one request, and Retrofit skips a null part, so fewer may be
     * sent.
     */
    @Multipart
    @POST("members/v1/album/upload")
    fun uploadAlbumPics(
        @Part body1: MultipartBody.Part?,
        @Part body2: MultipartBody.Part?,
        @Part body3: MultipartBody.Part?
    ): ApiCall<String?>

    @Multipart
    @POST("members/v1/video/upload")
    fun uploadVideo(
        @Part body: MultipartBody.Part?
    ): Call<ResponseBaseBean<String?>>

    @POST("members/v1/feedback/submit")
    fun submitFeedback(
        @Body request: FeedbackRequest
    ): ApiCall<SubmitFeedbackBean?>

    @GET("/v1/relations/follow_list")
    fun getFollowList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<ResponseBaseBean<FollowListBean?>>

    @GET("members/v1/profession_tags")
    fun getProfessionTags(): Call<ResponseBaseBean<ProfessionTags?>>

    @POST("members/v1/tags")
    fun updateMemberTags(
        @Body request: MemberTagsRequest
    ): Call<ResponseBaseBean<Any>>

    /**
     * Sends the profile fields as the JSON body while not_must_update[] travels in the query
     * string; a null list adds no such parameter.
     */
    @POST("members/v1/update_info")
    fun updateUserInfo(
        @Body request: UpdateUserInfoRequest,
        @Query("not_must_update[]") notMustUpdate: ArrayList<String>?
    ): ApiCall<Any?>
}
