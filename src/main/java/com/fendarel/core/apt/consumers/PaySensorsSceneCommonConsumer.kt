/*
 * A pass-through scene consumer. It forwards the call's required route to the tracker and returns
 * the tracker's result without change or checks.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/common to PayEventTracker.handleCommonScene.
 */
@Keep
class PaySensorsSceneCommonConsumer : PathConsumer(null, "/pay/sensors_scene/common") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleCommonScene(call.requireRoute())
}
