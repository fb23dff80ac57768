/*
 * Result of sending a gift: a continuous-send flag, its visual level and vibration hint, plus the
 * shared progress-bar details.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class GiftSendResponse(
    val is_continuous: Boolean? = null,
    val continuous_info: ContinuousInfo? = null,
    val progress_bar_info: GiftProgressBarResponse.ProgressBarInfo? = null
) : BaseBean() {
    data class ContinuousInfo(
        val vision_level: Int? = null,
        val need_vibrate: Boolean? = null
    ) : BaseBean()
}
