package com.core.common.bean.login

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

/**
 * Answer of /auth/v1/country/code_list: the countries, and the one matching the SIM country.
 */
@Keep
data class CountryListBean(
    val list: ArrayList<CountryBean>? = null,
    val hit_target: CountryBean? = null,
) : BaseBean()
