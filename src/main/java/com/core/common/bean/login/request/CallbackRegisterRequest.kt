/*
 * Holds optional flags and advertising ID strings tied to a member_uid; every field defaults to
 * null.
 */
package com.core.common.bean.login.request

import com.core.common.bean.BaseBean

data class CallbackRegisterRequest(
    val is_adjust_enabled: Boolean? = null,
    val is_apm_enabled: Boolean? = null,
    val adid: String? = null,
    val google_adid: String? = null,
    val member_uid: String? = null
): BaseBean()
