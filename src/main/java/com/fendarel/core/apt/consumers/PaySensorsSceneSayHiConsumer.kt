/*
 * A logic-free scene consumer. It passes the required route to the tracker and hands back its
 * return value as the result of consume.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/say_hi to PayEventTracker.handleSayHiScene.
 */
@Keep
class PaySensorsSceneSayHiConsumer : PathConsumer(null, "/pay/sensors_scene/say_hi") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleSayHiScene(call.requireRoute())
}
