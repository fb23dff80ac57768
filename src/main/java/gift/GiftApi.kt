package gift

import retrofit2.Call as ApiCall
import http.GetRequest
import http.QueryParam
import com.business.gift.panel.bean.GiftResponse
import com.business.gift.panel.bean.GiftRose
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.response.ConsumeLevelDetailResponse
import com.core.common.bean.member.response.GiftProgressBarResponse

/**
 * Request declarations only; GiftRepository wraps each call with callbacks.
 */
interface GiftApi {
    /**
     * GiftRepository passes its category argument as scene.
     */
    @GetRequest("member-asset/v1/gift_boxes")
    fun getGiftList(
        @QueryParam("scene") scene: String?,
        @QueryParam("room_id") roomId: String?
    ): ApiCall<ResponseBaseBean<GiftResponse>>
    @GetRequest("/members/v1/consume_level_detail")
    fun getConsumeLevel(): ApiCall<ResponseBaseBean<ConsumeLevelDetailResponse>>
    @GetRequest("member-asset/v1/asset")
    fun getRoseAsset(): ApiCall<ResponseBaseBean<GiftRose>>
    @GetRequest("/v1/operation_position/gift_box_banner")
    fun getOperation(): ApiCall<ResponseBaseBean<OperationPositionBean>>
    /**
     * Both query values are nullable Ints; GiftRepository forwards them from getProgressBar
     * unchanged.
     */
    @GetRequest("member-asset/v1/gift/progress_bar")
    fun getGiftProgressBar(@QueryParam("gift_id") giftId: Int?,
                           @QueryParam("box_id") boxId: Int?):ApiCall<ResponseBaseBean<GiftProgressBarResponse>>
}
