/*
 * Takes the call's route with requireRoute, passes it to VideoRoomEntry.enterRoom and returns that
 * call's result to its own caller unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import live.entry.VideoRoomEntry

/**
 * Hands the path /live/live_service/start to VideoRoomEntry.enterRoom.
 */
@Keep
class LiveFlowRouterStartConsumer : PathConsumer(null, "/live/live_service/start") {
    override fun consume(call: BaseRouteHolder<*>): Any? = VideoRoomEntry.enterRoom(call.requireRoute())
}
