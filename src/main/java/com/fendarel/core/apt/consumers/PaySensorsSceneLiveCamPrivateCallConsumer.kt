/*
 * One of the /pay/sensors_scene/ consumers, each mapping one scene to one tracker method. This one
 * passes the required route on and returns the tracker's result unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/livecam_private_call to PayEventTracker.handleLivecamPrivateCallScene.
 */
@Keep
class PaySensorsSceneLiveCamPrivateCallConsumer : PathConsumer(null, "/pay/sensors_scene/livecam_private_call") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleLivecamPrivateCallScene(call.requireRoute())
}
