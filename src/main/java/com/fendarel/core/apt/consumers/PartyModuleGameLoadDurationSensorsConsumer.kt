/*
 * Binds one fixed path to a helper call. consume passes the call's required route straight on and
 * returns the helper's result unchanged, and @Keep keeps the class through code shrinking.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.party.room.EvbeRoHelper

/**
 * Hands the path /sensors/gameLoadTime to EvbeRoHelper.trackGameLoadingDuration.
 */
@Keep
class PartyModuleGameLoadDurationSensorsConsumer : PathConsumer(null, "/sensors/gameLoadTime") {
    override fun consume(call: BaseRouteHolder<*>): Any? = EvbeRoHelper.trackGameLoadingDuration(call.requireRoute())
}
