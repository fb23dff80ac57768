package app.im.api

import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig
import com.obrovan.base.miim.im.bean.ZyIMTokenConfig
import com.obrovan.base.miim.repository.bean.ConversationMessageRs
import com.obrovan.base.miim.repository.bean.PullHistoryMessageRs
import http.ApiRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * History pulls always require convSeqIdGte, while convSeqIdLte, timeDiff and imVersion may be
 * null. Conversation pulls always require lastConvTime. Every call except fetchImAuth also takes
 * an MlKeyExt value, which may be null.
 */
internal interface ImGateService {

    /**
     * IM鉴权，获取Token
     */
    @POST("/auth/v1/base_im_auth")
    fun fetchImAuth() : ApiRequest<ZyIMTokenConfig>


    /**
     * 加入聊天室
     */
    @POST("/base/api/v1/im/gate/join_room")
    fun joinRoom(@Body body: HashMap<String, Any>, @Header("MlKeyExt") keyExt: String?): ApiRequest<ZyIMChatRoomConfig>


    /**
     * 获取拉取历史消息
     */
    @GET("/base/api/v1/im/gate/pull_history")
    fun pullHistoryMessages(
        @Query("convId") uid: String?,
        @Query("convSeqIdGte") syncTime: Long,
        @Query("convSeqIdLte") version: Long?,
        @Query("timeDiff") cursorId: Long?,
        @Query("imVersion") key: String?,
        @Header("MlKeyExt") encryptKey: String?
    ): ApiRequest<PullHistoryMessageRs>

    /**
     * 获取全部离线消息
     */
    @GET("/base/api/v1/im/gate/pull_offline")
    fun pullOfflineMessages(
        @Query("startBoxSeqId") startBoxSeqId: Long?,
        @Query("imVersion") version: String?,
        @Header("MlKeyExt") encryptKey: String?
    ): ApiRequest<PullHistoryMessageRs>


    /**
     * 获取全部会话列表
     */
    @GET("/base/api/v1/im/gate/pull_conversation")
    fun pullConversations(
        @Query("lastConvTime") convTime: Long,
        @Query("imVersion") version: String?,
        @Header("MlKeyExt") encryptKey: String?
    ): ApiRequest<ConversationMessageRs>
}
