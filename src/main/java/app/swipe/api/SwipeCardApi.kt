package app.swipe.api

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.live.LiveRule
import com.core.common.bean.member.response.SwipeListBean
import com.core.common.bean.member.response.SwipeResultBean
import jg.b_2
import lg.a_2
import lg.f_2
import lg.o_2
import lg.t_2

/**
 * 刷刷卡相关接口 business.
 */
interface SwipeCardApi {

    /**
     * 获取卡片列表.
     */
    @f_2("/live/v1/swipe_card/get_list")
    fun getSwipeList(
        @t_2("page") page: Int,
        @t_2("gender") gender: String,
        @t_2("page_size") page_size: Int = 20
    ): b_2<ResponseBaseBean<SwipeListBean>>

    /**
     * 点赞.
     */
    @o_2("/live/v1/swipe_card/set_like")
    fun setSwipeLike(@a_2 body: HashMap<String, Any>): b_2<ResponseBaseBean<SwipeResultBean>>

    /**
     * 点打招呼.
     */
    @o_2("/msg/v1/swipe_card_sayhi")
    fun sendSwipeSayHi(@a_2 body: HashMap<String, Any>): b_2<ResponseBaseBean<Void>>

    /**
     * This takes no parameters. Like the other calls here, the result is wrapped in
     * ResponseBaseBean, so check isSuccess before using data.
     */
    @f_2("live/v1/love_room/live_rule")
    fun getLiveRule(): b_2<ResponseBaseBean<LiveRule>>

}
