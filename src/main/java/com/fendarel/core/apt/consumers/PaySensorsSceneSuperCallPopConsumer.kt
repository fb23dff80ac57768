/*
 * Part of the family of consumers under /pay/sensors_scene/. This one forwards the call's required
 * route to its tracker method and returns that method's result without adding logic.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/super_call_pop to PayEventTracker.handleSuperCallPopScene.
 */
@Keep
class PaySensorsSceneSuperCallPopConsumer : PathConsumer(null, "/pay/sensors_scene/super_call_pop") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleSuperCallPopScene(call.requireRoute())
}
