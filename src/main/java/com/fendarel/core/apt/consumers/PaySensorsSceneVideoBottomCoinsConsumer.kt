/*
 * One of several bottom-coins scene consumers, each bound to its own path. This one passes the
 * required route to its tracker method and returns the tracker's value unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/video_bottom_coins to PayEventTracker.handleVideoBottomCoinsScene.
 */
@Keep
class PaySensorsSceneVideoBottomCoinsConsumer : PathConsumer(null, "/pay/sensors_scene/video_bottom_coins") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleVideoBottomCoinsScene(call.requireRoute())
}
