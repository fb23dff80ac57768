package com.quararo.swipe

import app.live.track.LiveRoomManager

/**
 * Whether a card may start a video call now: not while the member is already in a live room.
 */
fun LiveRoomManager.canCall(): Boolean = !isInRoom()
