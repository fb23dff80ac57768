/*
 * A scene consumer tied to the party-game tracker method. It passes the required route along and
 * returns that method's result as consume's own.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/game to PayEventTracker.handlePartyGameScene.
 */
@Keep
class PaySensorsSceneGameConsumer : PathConsumer(null, "/pay/sensors_scene/game") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handlePartyGameScene(call.requireRoute())
}
