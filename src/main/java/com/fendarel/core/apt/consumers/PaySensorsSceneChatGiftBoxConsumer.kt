/*
 * A scene-tracking consumer with no logic of its own. consume unwraps the call's route and hands
 * back whatever the PayEventTracker method yields, untouched.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/chat_gift_box to PayEventTracker.handleChatGiftBoxScene.
 */
@Keep
class PaySensorsSceneChatGiftBoxConsumer : PathConsumer(null, "/pay/sensors_scene/chat_gift_box") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleChatGiftBoxScene(call.requireRoute())
}
