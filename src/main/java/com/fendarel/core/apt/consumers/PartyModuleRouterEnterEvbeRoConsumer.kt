/*
 * A thin path-to-method binding. When dispatched, it gives the call's required route to the
 * room-opening helper and returns its result without change.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /evbeRo/live to EvbeRoHelper.openRoomRoute.
 */
@Keep
class PartyModuleRouterEnterEvbeRoConsumer : PathConsumer(null, "/evbeRo/live") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.openRoomRoute(call.requireRoute())
}
