/*
 * A path consumer with no logic of its own. It forwards the call's required route to the
 * room-joining helper and returns that helper's result as is.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /join/evbeRo to EvbeRoHelper.joinRoomRoute.
 */
@Keep
class PartyModuleJoinEvbeRoConsumer : PathConsumer(null, "/join/evbeRo") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.joinRoomRoute(call.requireRoute())
}
