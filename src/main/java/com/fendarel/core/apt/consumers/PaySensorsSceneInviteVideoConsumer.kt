/*
 * A pass-through consumer for one pay scene. It unwraps the call's route and returns the
 * PayEventTracker method's result, adding no checks or logic of its own.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/invite_video to PayEventTracker.handleInviteVideoScene.
 */
@Keep
class PaySensorsSceneInviteVideoConsumer : PathConsumer(null, "/pay/sensors_scene/invite_video") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleInviteVideoScene(call.requireRoute())
}
