/*
 * Holds live-room tips, match and zoom flags, and no-face timing values; every field may be null
 * except no_face_detected_stop_living_time.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

data class OnlineDurationBean(
    val tips: AnchorLimitTips?,
    val zoom_to_conversion_list: Boolean?,
    val auto_start_match : Boolean?,
    val can_zoom: Boolean?,
    val hide_start_match: Boolean?,
    val no_face_detected_warning_time: Int?,
    val no_face_detected_stop_living_time: Int
) : BaseBean()
