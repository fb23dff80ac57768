package com.quararo.moment.adapter

import app.live.track.LiveRoomManager
import com.core.common.utils.CommonUtils

/**
 * Whether a row hides its video-call action: while the member is already in a live room no
 * call can be started.
 */
fun CommonUtils.shouldHideVideoCall(): Boolean = LiveRoomManager.isInRoom()
