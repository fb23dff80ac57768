/*
 * Takes the route from the call with requireRoute, gives it to EvbeRoHelper.openGameWebRoute and
 * returns what that returns.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /game/fullRoom to EvbeRoHelper.openGameWebRoute.
 */
@Keep
class PartyModuleGameFullRoomConsumer : PathConsumer(null, "/game/fullRoom") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.openGameWebRoute(call.requireRoute())
}
