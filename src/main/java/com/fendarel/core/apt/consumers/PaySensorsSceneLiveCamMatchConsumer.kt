/*
 * Binds a single scene path to its tracker method. The route comes from requireRoute, and the
 * tracker's return value is handed back untouched as the result.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/livecam_match to PayEventTracker.handleLivecamMatchScene.
 */
@Keep
class PaySensorsSceneLiveCamMatchConsumer : PathConsumer(null, "/pay/sensors_scene/livecam_match") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleLivecamMatchScene(call.requireRoute())
}
