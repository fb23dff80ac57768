/*
 * Takes the route from the call with requireRoute, gives it to EvbeRoHelper.openCreateLiveStream
 * and returns what that returns.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /create/live to EvbeRoHelper.openCreateLiveStream.
 */
@Keep
class PartyModuleCreateLiveStreamingConsumer : PathConsumer(null, "/create/live") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.openCreateLiveStream(call.requireRoute())
}
