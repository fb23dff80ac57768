package com.quararo.swipe.bean

import com.core.common.bean.member.Picture
import com.core.common.bean.member.Video

/**
 * One page of a swipe card: the member's video (type 1) or a picture or the avatar (type 2), and
 * whether the page is the one shown.
 */
class VideoPic {
    var video: Video? = null
    var picture: Picture? = null
    var avatar: String? = null
    var isChecked: Boolean = false
    var type: Int = 0
}
