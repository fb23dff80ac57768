/*
 * Carries member tier flags, their expiry values and a level icon.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Flag fields default to -1, and every other field defaults to null.
 */
data class VipInfo(
    var is_vip: Int? = -1,
    var vip_expire_at: Long? = null,
    var is_new_vip: Int? = -1,
    var new_vip_expire_at: Long? = null,
    var new_vip_expire_format: String? = null,
    var is_svip: Int? = -1,
    var svip_expire_at: Long? = null,
    var svip_expire_format: String? = null,
    var level_icon: String? = null,//等级Icon
) : BaseBean()
