/*
 * Takes the route from the call with requireRoute, gives it to EvbeRoHelper.trackGameDuration and
 * returns what that returns.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /sensors/game to EvbeRoHelper.trackGameDuration.
 */
@Keep
class PartyModuleGameDurationSensorsConsumer : PathConsumer(null, "/sensors/game") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.trackGameDuration(call.requireRoute())
}
