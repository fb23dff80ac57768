/*
 * Mutable holder for the current video room; it is null until one is set.
 */
package com.quararo.iwee.live.ui.live

import com.core.common.bean.live.VideoRoom

class VideoRoomHolder {
    var room: VideoRoom? = null
}
