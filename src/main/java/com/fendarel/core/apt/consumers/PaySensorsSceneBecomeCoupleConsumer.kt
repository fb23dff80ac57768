/*
 * One of a family of consumers under /pay/sensors_scene/, each tied to its own tracker method.
 * This one forwards the required route and returns the tracker's result unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/become_couple to PayEventTracker.handleBecomeCoupleScene.
 */
@Keep
class PaySensorsSceneBecomeCoupleConsumer : PathConsumer(null, "/pay/sensors_scene/become_couple") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleBecomeCoupleScene(call.requireRoute())
}
