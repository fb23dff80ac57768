package com.core.common.bean.login

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

/**
 * One country of the phone-login country list.
 */
@Keep
data class CountryBean(
    val national_flag: String? = null,
    val country_name: String? = null,
    val area_code: String = "",
    val sort_key: String? = null,
    val short_name: String = "",
) : BaseBean()
