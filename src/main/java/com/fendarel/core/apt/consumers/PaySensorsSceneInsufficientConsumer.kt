/*
 * Its path ends in insufficient_balance, while the class name is shorter. consume forwards the
 * call's required route to the tracker and returns that result unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/insufficient_balance to PayEventTracker.handleInsufficientBalanceScene.
 */
@Keep
class PaySensorsSceneInsufficientConsumer : PathConsumer(null, "/pay/sensors_scene/insufficient_balance") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleInsufficientBalanceScene(call.requireRoute())
}
