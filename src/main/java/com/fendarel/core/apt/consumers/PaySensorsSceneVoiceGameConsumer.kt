/*
 * A logic-free scene consumer. It forwards the call's required route to its voice-game tracker
 * method and returns that method's value unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/voice_game to PayEventTracker.handleVoiceGameScene.
 */
@Keep
class PaySensorsSceneVoiceGameConsumer : PathConsumer(null, "/pay/sensors_scene/voice_game") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleVoiceGameScene(call.requireRoute())
}
