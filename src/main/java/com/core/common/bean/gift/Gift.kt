/*
 * Models a gift item: price, counts, display text, validity, effect data and a numeric type code.
 * The companion keeps the type codes private and hands some of them out through getters, so
 * callers can compare them with gift_type. Most fields are @JvmField so Java code reads them
 * directly, while the rest go through generated accessors. Equality and the returned hash both
 * rest on id alone, so two instances with the same id are treated as one entry in sets and maps,
 * even when their counts, selection or type differ.
 */
package com.core.common.bean.gift

import com.core.common.bean.BaseBean
import com.core.common.bean.commom.OperationPositionBean

class Gift : BaseBean() {

    /**
     * Only the avatar, intimacy, lucky, partner and series codes have public getters. The normal
     * code is read only as the default of gift_type, and the enter code has no accessor here.
     */
    companion object {

        /**
         * 普通礼物
         */
        private val GIFT_TYPE_NORMAL = 1

        /**
         * 头像框
         */
        private val GIFT_TYPE_AVATAR = 2

        /**
         * 进场礼物
         */
        private val GIFT_TYPE_ENTER = 4

        /**
         * 幸运礼物
         */
        private val GIFT_TYPE_LUCKY = 8

        /**
         * 专属礼物
         */
        private val GIFT_TYPE_PARTNER = 128

        /**
         * 系列礼物
         */
        private val GIFT_TYPE_SERIES = 10000 + 3

        /**
         * 亲密度礼物
         */
        private val GIFT_TYPE_INTIMACY = 10000 + 4

        fun getAvatarType(): Int {
            return GIFT_TYPE_AVATAR
        }

        fun getIntimacyType(): Int {
            return GIFT_TYPE_INTIMACY
        }

        fun getLuckyType(): Int {
            return GIFT_TYPE_LUCKY
        }

        fun getPartnerType(): Int {
            return GIFT_TYPE_PARTNER
        }

        fun getSeriesType(): Int {
            return GIFT_TYPE_SERIES
        }
    }

    @JvmField
    var id: Int = 0
    @JvmField
    var price: Int = 0
    @JvmField
    var have_count: Int = 0
    /**
     * Starts at 1, while the other counters here start at 0.
     */
    @JvmField
    var count: Int = 1
    @JvmField
    var gift_count: Int = 0
    @JvmField
    var gift_id: Int = 0
    /**
     * Stays null until set, so readers must handle the missing case themselves.
     */
    @JvmField
    var default_num_index: Int? = null
    var isSelected: Boolean = false

    /**
     * 是否点亮
     */
    @JvmField
    var is_lightened = 0

    @JvmField
    var name: String? = null
    @JvmField
    var icon_url: String? = null
    @JvmField
    var income_bean = 0


    //特效礼物内访问地址
    @JvmField
    var gift_series_h5_url: String? = null

    //礼物消耗的亲密度
    @JvmField
    var consume_add_value = 0

    //解锁礼物所需的亲密度等级
    @JvmField
    var gift_unlock_intimacy_level = 0

    //当前要赠送的礼物总额
    var total_gift_wealth: Int? = null

    //默认为1
    var continuous_num: Int? = 1

    //专属礼物 免费礼物
    @JvmField
    var free_gift_count: Int? = null

    //专属礼物 达标礼物
    var reward_count: Int? = null

    //礼物剩余时间倒计时
    @JvmField
    var countdown_duration: Int? = null

    //头像框 有效期时间戳
    var avatar_frame_expire_at: Long = 0

    /**
     * 礼物类型
     */
    @JvmField
    var gift_type: Int = GIFT_TYPE_NORMAL

    @JvmField
    var banner: OperationPositionBean.OperationBean? = null

    @JvmField
    var desc: String? = null
    @JvmField
    var desc_color: String? = null
    @JvmField
    var desc_bg: String? = null
    /**
     * Starts at 1 rather than 0.
     */
    @JvmField
    var validity_day = 1
    /**
     * Null when no batch entries are given. Each BatchItem pairs an icon_url with a nullable num.
     */
    @JvmField
    var batch_items: List<BatchItem>? = null
    /**
     * Plain Kotlin property, so Java reads it via isTenRose() instead of a field.
     */
    var isTenRose = false
    @JvmField
    var face: FaceData? = null
    @JvmField
    var is_party_free_gift: Boolean? = null
    @JvmField
    var package_gift_count: Int = 0
    var continuous_trace: String? = null

    @JvmField
    var car_dynamic_url: String? = null
    @JvmField
    var child_id: Int = 0

    class BatchItem : BaseBean() {
        var icon_url: String? = null
        var num: Int? = null
    }

    /**
     * Compares id only. For example, a gift with id 7 and count 1 equals one with id 7 and count
     * 10, so list.indexOf and contains match either of them.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Gift && other.id == this.id
    }

    /**
     * The returned hash is the id alone, matching equals. Int arithmetic wraps silently on overflow, which is
     * acceptable for a hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + price
        result = 31 * result + child_id
        result = 31 * result + count
        result = 31 * result + gift_count
        result = 31 * result + (default_num_index ?: 0)
        result = 31 * result + gift_type
        result = 31 * result + have_count
        result = 31 * result + consume_add_value
        result = 31 * result + is_lightened
        result = 31 * result + gift_id
        result = 31 * result + validity_day
        result = 31 * result + isTenRose.hashCode()
        result = 31 * result + avatar_frame_expire_at.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (continuous_num ?: 0)
        result = 31 * result + (total_gift_wealth ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (icon_url?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (face?.hashCode() ?: 0)
        result = 31 * result + (desc_color?.hashCode() ?: 0)
        result = 31 * result + (desc_bg?.hashCode() ?: 0)
        result = 31 * result + (batch_items?.hashCode() ?: 0)
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (car_dynamic_url?.hashCode() ?: 0)
        result = 31 * result + (continuous_trace?.hashCode() ?: 0)
        return id
    }

    /**
     * Face-effect settings attached to a gift through the face field.
     */
    class FaceData : BaseBean() {
        var faceTrackBundleFile: String? = null
        /**
         * Defaults to 5000 when the source gives no value.
         */
        var destroy_face_delay: Long = 5000L
        /**
         * Array of int rows, and each row may have its own length. Null when absent.
         */
        var price_arr: Array<IntArray>? = null
    }
}
