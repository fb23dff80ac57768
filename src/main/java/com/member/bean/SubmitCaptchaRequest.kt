package com.member.bean

import com.core.common.bean.BaseBean

/**
 * Body of auth/v1/rp/submit_captcha: the mail or phone the code was sent to and the code.
 */
data class SubmitCaptchaRequest(
    val type: Int? = null,
    val mail: String? = null,
    val phone: String? = null,
    val phone_area: String? = null,
    val captcha: String? = null,
    val is_consent: String? = null
) : BaseBean()
