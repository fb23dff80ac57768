/*
 * A pass-through scene consumer. It forwards the call's required route to the tracker method and
 * returns its result, with no handling of its own around the call.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/pay_activity to PayEventTracker.handlePayActivityScene.
 */
@Keep
class PaySensorsScenePayActivityConsumer : PathConsumer(null, "/pay/sensors_scene/pay_activity") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handlePayActivityScene(call.requireRoute())
}
