package com.core.common.bean.login

import androidx.annotation.Keep
import com.core.common.bean.BaseBean
import com.core.common.bean.member.VipInfo

/**
 * Answer of the login calls (device, Google, fakebook, phone_auth): the account, its token and
 * what the server did with it (action: login, bind, new_register, or a register step).
 */
@Keep
data class LoginBean(
    val id: String? = null,
    val member_id: String? = null,
    val token: String? = null,
    val action: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val role: Int? = null,
    val sex: Int? = null,
    val age: Int? = null,
    val nation: String? = null,
    val register_at: Long? = null,
    val visitor_account: Boolean? = null,
    val vip_info: VipInfo? = null,
    val show_tab_list: List<String>? = null,
    val landing_page: String? = null,
    val ab: Map<String, Any?>? = null,
    val zy_im_config: String? = null,
    val zy_token: String? = null,
    val zy_im_open: Boolean = false,
    var phone: String? = null,
    var type: Type? = null,
) : BaseBean() {
    enum class Type { GOOGLE, FACEBOOK, CAPTCHA, DEVICE }
}
