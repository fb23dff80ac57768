/*
 * Carries optional switch and scene strings, both defaulting to null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class OnlineSwitchRequest(
    val switch: String? = null,
    val scene: String? = null,
) : BaseBean()
