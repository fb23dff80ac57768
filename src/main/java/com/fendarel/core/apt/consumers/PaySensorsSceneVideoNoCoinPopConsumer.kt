/*
 * Binds a single pay scene path to its tracker method. The route comes from requireRoute, and the
 * tracker's return value is handed back unchanged as the result.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/video_no_coin_pop to PayEventTracker.handleVideoNoCoinPopScene.
 */
@Keep
class PaySensorsSceneVideoNoCoinPopConsumer : PathConsumer(null, "/pay/sensors_scene/video_no_coin_pop") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleVideoNoCoinPopScene(call.requireRoute())
}
