/*
 * One scene path, one tracker method. consume unwraps the route with requireRoute and returns what
 * PayEventTracker gives back; @Keep keeps the class through shrinking.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/daily_sign to PayEventTracker.handleDailySignScene.
 */
@Keep
class PaySensorsSceneDailySignConsumer : PathConsumer(null, "/pay/sensors_scene/daily_sign") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleDailySignScene(call.requireRoute())
}
