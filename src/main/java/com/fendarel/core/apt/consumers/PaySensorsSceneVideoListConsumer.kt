/*
 * A pass-through consumer for one pay scene. consume hands the required route to the tracker
 * method and returns that result with no checks of its own.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/video_list to PayEventTracker.handleVideoListScene.
 */
@Keep
class PaySensorsSceneVideoListConsumer : PathConsumer(null, "/pay/sensors_scene/video_list") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleVideoListScene(call.requireRoute())
}
