/*
 * One scene consumer per path. This one sends the required route to its renew-couple tracker
 * method and returns that method's result untouched; @Keep keeps it through shrinking.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/renew_couple to PayEventTracker.handleRenewCoupleScene.
 */
@Keep
class PaySensorsSceneRenewCoupleConsumer : PathConsumer(null, "/pay/sensors_scene/renew_couple") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleRenewCoupleScene(call.requireRoute())
}
