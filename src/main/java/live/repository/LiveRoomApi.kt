package live.repository

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.ChatInfo
import com.quararo.iwee.live.data.LiveRule
import com.quararo.iwee.live.data.VideoListBean
import jg.b_2
import lg.a_2
import lg.f_2
import lg.o_2
import lg.t_2
import net.rallazo.ApiCall

/**
 * Retrofit-style declarations for the live room endpoints.
 */
internal interface LiveRoomApi {
    @f_2("live/v1/love_room/live_rule")
    fun getLiveRule(): b_2<ResponseBaseBean<LiveRule>>

    @f_2("/v1/operation_position/paid_user_list")
    fun getPaidUserList(): b_2<ResponseBaseBean<OperationPositionBean>>

    /**
     * The body map carries target_id and, only when known, complete_num.
     */
    @o_2("/msg/v1/paid_sayhi")
    fun sendPaidSayHi(@a_2 params: HashMap<String, Any>): b_2<ResponseBaseBean<ChatInfo>>

    /**
     * The query key need_party_room is bound to a parameter named isTwoCols. LiveTabRepository
     * passes its needEvbeRo argument here, and null is allowed.
     */
    @f_2("/live/v1/love_room/video_list_new")
    fun getVideoList(
        @t_2("language") language: String?,
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
        @t_2("online") online: Int,
        @t_2("req_nation") req_nation: String?,
        @t_2("gender") gender: String?,
        @t_2("need_party_room") isTwoCols: Int?
    ): ApiCall<VideoListBean>
}
