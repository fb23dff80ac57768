/*
 * Declares the message tab's Retrofit calls: rewards, member extension data, revoking, visitors,
 * conversation pages, operation positions, pinning, member lists and call records. Each returns a
 * Call that the caller must execute or enqueue, with the payload wrapped in ResponseBaseBean.
 * Paths start with "/", so Retrofit resolves them against the host root rather than any base path.
 */
package api

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.msg.request.MsgRewardRequest
import com.core.common.bean.msg.request.MsgSetTopRequest
import com.garsavo.bean.net.CallRecordBean
import com.garsavo.bean.net.CallRecordUnread
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.RewardBean
import com.garsavo.bean.net.SyncConversationBean
import com.garsavo.bean.net.VisitorsBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Conversation list, visitors, member summaries and call records of the message tab.
 */
interface ConversationApi {
    @POST("/msg/v1/reward_list")
    fun getRewardList(@Body request: MsgRewardRequest): Call<ResponseBaseBean<ArrayList<RewardBean>>>

    /**
     * Retrofit repeats a list query once per element, as member_ids=a&member_ids=b. A null list
     * leaves the parameter out.
     */
    @GET("/msg/v1/member_extend")
    fun getMemberExtend(
        @Query("member_ids") memberIds: List<String>?,
        @Query("modules") modules: List<String>
    ): Call<ResponseBaseBean<MemberExtendBean>>

    /**
     * The three fields are sent as an url-encoded form body.
     */
    @FormUrlEncoded
    @POST("/msg/v1/revoke")
    fun revoke(
        @Field("conversation_id") conversationId: String,
        @Field("target_id") targetId: String,
        @Field("seq_id") seqId: String
    ): Call<ResponseBaseBean<Any>>?

    @GET("/msg/v1/visitors")
    fun getVisitors(): Call<ResponseBaseBean<VisitorsBean>>

    /**
     * Pages are chosen by number and size.
     */
    @GET("/msg/v1/conversations")
    fun getConversationList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Call<ResponseBaseBean<SyncConversationBean>>

    @GET("/msg/v1/operation_position")
    fun getOperationPosition(): Call<ResponseBaseBean<OperationPositionBean>>

    @POST("/msg/v1/conversation/top")
    fun setConversationTop(@Body request: MsgSetTopRequest): Call<ResponseBaseBean<Any>>?

    @GET("/msg/v1/member_list")
    fun getMemberList(@Query("user_id") userId: String? = null): Call<ResponseBaseBean<MemberExtendBean>>

    /**
     * Paging moves by the last record's id rather than by page number.
     */
    @GET("/msg/v1/call_records")
    fun getCallRecord(
        @Query("rows") rows: Int,
        @Query("last_id") lastId: Int
    ): Call<ResponseBaseBean<CallRecordBean>>

    @GET("/msg/v1/call_records/unread")
    fun getCallRecordUnread(): Call<ResponseBaseBean<CallRecordUnread>>
}
