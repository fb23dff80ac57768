/*
 * Wraps a single optional Gift, null by default, as a response bean.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean
import com.core.common.bean.gift.Gift

data class GiftResponse(
    val gift: Gift? = null
): BaseBean()
