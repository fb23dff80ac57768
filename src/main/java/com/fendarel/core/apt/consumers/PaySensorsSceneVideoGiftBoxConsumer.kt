/*
 * One of several gift-box scene consumers, one per path. It unwraps the call's route and returns
 * exactly what its PayEventTracker method yields.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/video_gift_box to PayEventTracker.handleVideoGiftBoxScene.
 */
@Keep
class PaySensorsSceneVideoGiftBoxConsumer : PathConsumer(null, "/pay/sensors_scene/video_gift_box") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleVideoGiftBoxScene(call.requireRoute())
}
