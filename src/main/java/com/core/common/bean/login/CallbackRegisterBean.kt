package com.core.common.bean.login

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

/**
 * Answer of /v1/device/callback/register: whether the register event must be reported again.
 */
@Keep
data class CallbackRegisterBean(
    val is_adjust_rereport: Boolean? = null,
) : BaseBean()
