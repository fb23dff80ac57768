/*
 * Binds one pay scene path to its tracker method. consume takes the route via requireRoute and
 * returns whatever the tracker gives back, unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/random_video to PayEventTracker.handleRandomVideoScene.
 */
@Keep
class PaySensorsSceneRandomVideoConsumer : PathConsumer(null, "/pay/sensors_scene/random_video") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleRandomVideoScene(call.requireRoute())
}
