/*
 * Holds frame rate, bitrate, width and height at zero, and an empty type.
 */
package com.core.common.bean.member

import androidx.annotation.Keep

import com.core.common.bean.BaseBean

@Keep
class VideoOption : BaseBean() {
    var frame_rate = 0
    var bitrate = 0
    var width = 0
    var height = 0
    var video_type: String? = ""
}
