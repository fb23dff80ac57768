/*
 * Maps a single /pay/sensors_scene/ path to its tracker method. The call's required route goes in
 * unchanged, and the tracker's result comes back unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/send_msg to PayEventTracker.handleSendMsgScene.
 */
@Keep
class PaySensorsSceneSendMsgConsumer : PathConsumer(null, "/pay/sensors_scene/send_msg") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleSendMsgScene(call.requireRoute())
}
