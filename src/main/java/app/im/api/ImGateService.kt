package app.im.api

import com.obrovan.base.miim.im.bean.ZyIMChatRoomConfig
import com.obrovan.base.miim.im.bean.ZyIMTokenConfig
import com.obrovan.base.miim.repository.bean.ConversationMessageRs
import com.obrovan.base.miim.repository.bean.PullHistoryMessageRs
import http.c_2
import lg.a_2
import lg.f_2
import lg.i_2
import lg.o_2
import lg.t_2

/**
 * In pullOfflineMessages, the parameter named convId is bound to "startBoxSeqId", not "convId".
 * History pulls always require convSeqIdGte, while convSeqIdLte, timeDiff and imVersion may be
 * null. Conversation pulls always require lastConvTime. Every call except fetchImAuth also takes
 * an MlKeyExt value, which may be null.
 */
internal interface ImGateService {

    /**
     * IM鉴权，获取Token
     */
    @o_2("/auth/v1/base_im_auth")
    fun fetchImAuth() : c_2<ZyIMTokenConfig>


    /**
     * 加入聊天室
     */
    @o_2("/base/api/v1/im/gate/join_room")
    fun joinRoom(@a_2 body: HashMap<String, Any>, @i_2("MlKeyExt") keyExt: String?): c_2<ZyIMChatRoomConfig>


    /**
     * 获取拉取历史消息
     */
    @f_2("/base/api/v1/im/gate/pull_history")
    fun pullHistoryMessages(
        @t_2("convId") convId: String?,
        @t_2("convSeqIdGte") convSeqIdGte: Long,
        @t_2("convSeqIdLte") convSeqIdLte: Long?,
        @t_2("timeDiff") timeDiff: Long?,
        @t_2("imVersion") imVersion: String?,
        @i_2("MlKeyExt") mlKeyExt: String?
    ): c_2<PullHistoryMessageRs>

    /**
     * 获取全部离线消息
     */
    @f_2("/base/api/v1/im/gate/pull_offline")
    fun pullOfflineMessages(
        @t_2("startBoxSeqId") convId: Long?,
        @t_2("imVersion") imVersion: String?,
        @i_2("MlKeyExt") mlKeyExt: String?
    ): c_2<PullHistoryMessageRs>


    /**
     * 获取全部会话列表
     */
    @f_2("/base/api/v1/im/gate/pull_conversation")
    fun pullConversations(
        @t_2("lastConvTime") lastConvTime: Long,
        @t_2("imVersion") imVersion: String?,
        @i_2("MlKeyExt") mlKeyExt: String?
    ): c_2<ConversationMessageRs>
}
