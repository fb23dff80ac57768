package com.core.common.bean.login

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

/**
 * What a sign-in SDK hands back: the id token (authCode), the account's phone or display name,
 * or the error text when sign-in failed.
 */
@Keep
data class SdkAccountInfo(
    var authCode: String? = null,
    var phone: String? = null,
    var errorMsg: String? = null,
) : BaseBean()
