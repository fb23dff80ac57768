/*
 * Binds its path to a helper that opens a room. consume does nothing but pass along the required
 * route and return the helper's value unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /evbeRo/userTaskGo to EvbeRoHelper.openRoomFromJson.
 */
@Keep
class PartyModuleUserTaskGoConsumer : PathConsumer(null, "/evbeRo/userTaskGo") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.openRoomFromJson(call.requireRoute())
}
