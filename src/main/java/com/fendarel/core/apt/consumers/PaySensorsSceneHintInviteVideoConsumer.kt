/*
 * Part of the family of consumers under /pay/sensors_scene/, one per scene. This one hands the
 * required route to its tracker method and returns the tracker's result unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/hint_invite_video to PayEventTracker.handleHintInviteVideoScene.
 */
@Keep
class PaySensorsSceneHintInviteVideoConsumer : PathConsumer(null, "/pay/sensors_scene/hint_invite_video") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleHintInviteVideoScene(call.requireRoute())
}
