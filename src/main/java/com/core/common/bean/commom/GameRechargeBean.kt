package com.core.common.bean.commom

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

/**
 * What a game page sends when it asks for a recharge: the recharge type.
 */
@Keep
data class GameRechargeBean(
    var type: Int? = 0
) : BaseBean()
