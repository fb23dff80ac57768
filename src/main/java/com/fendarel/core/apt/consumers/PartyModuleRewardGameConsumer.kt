/*
 * Maps a single route path to one helper method. consume unwraps the route with requireRoute and
 * hands back whatever the helper returns, untouched.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /evbeRo/rewardGame to EvbeRoHelper.setGameFromRoute.
 */
@Keep
class PartyModuleRewardGameConsumer : PathConsumer(null, "/evbeRo/rewardGame") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.setGameFromRoute(call.requireRoute())
}
