/*
 * Holds one purchasable product as mutable properties whose snake_case names double as Gson keys,
 * with nested VoiceRoomBag and Data types for bag items and image or badge; several properties
 * have private setters, so code outside their class can read but not assign them.
 */
package com.zaldanor.business.pay.api.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.commom.VipRightBean
import com.core.common.bean.member.response.MemberPropsBean
import com.google.gson.annotations.SerializedName
import reward.RewardType

class Product : BaseBean() {
    var id : String? = null //产品id
    var price : String? = null //用户货币
    var payment_dollar : String? = null//支付的美元价格
    var currency_price : String? = null //本地货币
    var currency_origin_price : String? = null //原本的价格
    var pay_method_discount_desc: String? = null //优惠提示
    var extra : String? = null //每个产品底下的角标名称
    var product_extra : String? = null //优惠码优惠名称
    var default : Boolean = false
    var premium_rights : ArrayList<VipRightBean>? = null //旧版会员权益
    var new_vip_rights : ArrayList<MemberPropsBean>? = null
    var vip_rights : ArrayList<VipRightBean>? = null //新版会员权益
    var present_count : Int = 0 //赠送余额
    var present_card_count : Int = 0 //充值到账余额
    var desc : String? = null //充值描述
    var pay_funcs : ArrayList<PayFunc>? = null
    var data : Data? = null
    /**
     * With a private setter, this list can be assigned only inside Product or by reflective
     * parsing such as Gson, which writes fields directly.
     */
    var voice_room_bags: ArrayList<VoiceRoomBag>? = null
        private set
    var renewal_desc: String? = null //续费描述
    var limit_count = 0 //限购次数
        private set
    var limit_desc: String? = null //限购描述
        private set
    var reach_limit = false //用户是否达到限购次数
        private set
    var next_buy_timestamp: Long? = null //达到下次可购买时间
        private set
    var buy_status: String? = null //购买状态
        private set
    var googleInitPrice: String? = null//谷歌返回来得原始价格
    /**
     * Google Play Billing reports micros as price times one million, so a price of 1.99 arrives
     * here as 1990000.
     */
    var googlePriceAmountMicros : Long? = null//谷歌返回来得金额单位最小值
    var googlePriceCurrencyCode : String? = null//谷歌返回的货币code
    var googlePrice: String? = null//google api返回来得价格信息
    /**
     * Both keys and values are nullable, so a lookup can return null for a present key as well as
     * for a missing one.
     */
    var present_map: Map<String?, Int?>? = null //额外赠送透传
        private set
    var wait_issue_bag_list: List<VoiceRoomBag>? = null //未发放的礼物
        private set
    var sku_type:Int = 0
    var sku_count:Int = 0

    /**
     * Every property here has a private setter, so a parsed bag item is read-only to callers.
     */
    class VoiceRoomBag : BaseBean() {
        var bag_status: String? = null //背包状态
            private set
        /**
         * The JSON key gift_type is mapped onto giftType through SerializedName, so the Kotlin property
         * can be renamed without changing the parsed key.
         */
        @SerializedName("gift_type")
        var giftType: RewardType? = null
            private set
        var image_url: String? = null
            private set
        var gift_desc: String? = null
            private set
        var gift_price = 0
            private set
        var gift_content: String? = null
            private set
        var send_at: String? = null
            private set
    }

    /**
     * Unlike VoiceRoomBag, these setters are public, so callers can overwrite image and badge
     * after parsing.
     */
    class Data : BaseBean() {
        var image : String? = null
        var badge : String? = null
    }

}
