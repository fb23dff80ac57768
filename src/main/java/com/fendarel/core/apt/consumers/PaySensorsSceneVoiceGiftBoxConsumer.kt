/*
 * One scene path mapped to one tracker method. consume unwraps the route with requireRoute and
 * returns the tracker's result untouched; @Keep keeps the class through shrinking.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/voice_gift_box to PayEventTracker.handleVoiceGiftBoxScene.
 */
@Keep
class PaySensorsSceneVoiceGiftBoxConsumer : PathConsumer(null, "/pay/sensors_scene/voice_gift_box") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleVoiceGiftBoxScene(call.requireRoute())
}
