/*
 * Holds product and payment data, with every field nullable and defaulting to null, so a partly
 * filled response still builds. Two helpers turn nullable values into yes/no answers: one reads a
 * flag directly, the other also checks a date string kept in app storage.
 */
package com.zaldanor.business.pay.api.bean

import com.core.common.bean.BaseBean
import com.core.common.bean.member.PartyInfo
import com.core.common.bean.member.response.CommonMemberBean
import app.storage.StorageInitializer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ProductWrapper(
    var category: String? = null,
    var first_pay: Boolean? = null,
    var id: Int? = null,
    var coin_count: Int? = null,
    var can_use_custom_pay: Boolean? = null,
    var can_use_google_custom_pay: Boolean? = null,
    var products: ArrayList<Product>? = null,
    var svip_products: ArrayList<Product>? = null,
    var last_pay_func: String? = null,
    var is_subs: Boolean? = null,
    var discount_desc: String? = null,
    var action: String? = null,
    var next_action: String? = null,
    var before_action: String? = null,
    val coin_seller_list: List<CommonMemberBean>? = null,
    val current_rights:String?= null,
    val pay_retain_ab: String? = null,
    val voice_info: PartyInfo? = null,
    val premium_days: Int? = null,
    val earning_premium_rights: ArrayList<String>? = null,
    val latest_wait_issue_bag: Product.VoiceRoomBag? = null
) : BaseBean() {
    /**
     * A null flag counts as false, so custom pay shows only when the flag is explicitly true.
     */
    fun showCustomPay() = can_use_custom_pay == true

    // 展示后挽留条件
    fun showPayRetain(): Boolean {
        // Both conditions must hold: the variant must be exactly "a", and the stored "not remind"
        // string must differ from today's date in yyyy-MM-dd form. A value saved today hides the
        // dialog until the date changes.
        return pay_retain_ab == "a" && StorageInitializer.getInstance().getString("recharge_retain_dialog_not_remind") != SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(Date())
    }
}
