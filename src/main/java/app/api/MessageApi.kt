/*
 * Declares the Retrofit calls for private messages: multipart sends, room sharing, quick messages,
 * history ranges, read marks, relations, conversation details, member status, stay reports and the
 * agent page address. Some methods return a Retrofit Call and others an ApiCall; each result must
 * still be executed by the caller.
 */
package app.api

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.member.request.ShareRoomRequest
import com.core.common.bean.msg.request.MsgQuickRequest
import com.core.common.bean.msg.request.ReportStayRequest
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.bean.msg.response.RelationBean
import com.core.common.bean.msg.response.UrlBean
import com.garsavo.bean.net.ConversationDetail
import com.garsavo.bean.net.ConversationMsgBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.ReadMsgBean
import com.garsavo.database.bean.MsgBean
import net.rallazo.ApiCall
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Private messages: sending (text and files as multipart), history, read marks, quick messages.
 */
interface MessageApi {
    @Multipart
    @POST("/msg/v1/send")
    fun uploadFile(
        @Part("target_id") memberId: RequestBody,
        @Part("sub_type") type: RequestBody,
        @Part content: MultipartBody.Part,
        @Part("extra") extra: RequestBody? = null,
        @Part("sub_type_value") subtype: RequestBody? = null,
        @Part("caption") caption: RequestBody? = null
    ): Call<ResponseBaseBean<MsgBean>>?

    @POST("/members/v1/share_room")
    fun shareRoom(@Body request: ShareRoomRequest): ApiCall<Any?>

    /**
     * Send, history and poll all take the same request type, so one request shape serves all
     * three.
     */
    @POST("/msg/v1/quick_msg/send")
    fun sendQuickMsg(@Body request: MsgQuickRequest): Call<ResponseBaseBean<Any>>

    @POST("/msg/v1/quick_msg/history")
    fun fetchQuickMsgHistory(@Body request: MsgQuickRequest): Call<ResponseBaseBean<Any>>

    @POST("/msg/v1/quick_msg/poll")
    fun fetchQuickMsgPoll(@Body request: MsgQuickRequest): Call<ResponseBaseBean<Any>>

    @GET("/msg/v1/quick_msg/detail")
    fun fetchQuickMsgById(@Query("id") msgId: String?): Call<ResponseBaseBean<QuickMsgBean>>

    /**
     * The messages of one conversation are fetched between start_id and end_id.
     */
    @GET("/msg/v1/messages")
    fun queryMessages(
        @Query("conversation_id") conversationId: String?,
        @Query("start_id") startId: Int,
        @Query("end_id") endId: Int
    ): ApiCall<ConversationMsgBean?>

    /**
     * load_last_msg goes in the form as an integer flag next to the conversation id.
     */
    @FormUrlEncoded
    @POST("/msg/v1/read")
    fun readMessage(
        @Field("conversation_id") msgKey: String?,
        @Field("load_last_msg") loadLastMsg: Int
    ): Call<ResponseBaseBean<ReadMsgBean>>?

    @GET("/members/v1/relation")
    fun getRelation(@Query("member_id") memberId: String?): Call<ResponseBaseBean<RelationBean>>

    @GET("/msg/v1/conversation_detail")
    fun getConversationDetail(
        @Query("conversation_id") conversationId: String?,
        @Query("type") type: String?
    ): Call<ResponseBaseBean<ConversationDetail>>

    /**
     * This uses the same endpoint as getMemberExtend, but both lists are required here.
     */
    @GET("/msg/v1/member_extend")
    fun fetchMemberStatus(
        @Query("member_ids") memberIds: List<String>,
        @Query("modules") modules: List<String>
    ): Call<ResponseBaseBean<MemberExtendBean>>

    /**
     * Stay reports are sent as a JSON body.
     */
    @POST("/msg/v1/stay")
    fun reportStay(@Body request: ReportStayRequest): ApiCall<Any?>

    /** The address of the customer-service agent's page (the chat's Agent button). */
    @GET("/msg/v1/customer_service/manual_url")
    fun getManualUrl(): ApiCall<UrlBean?>
}
