/*
 * A scene consumer that maps one path to one PayEventTracker method. consume unwraps the route and
 * returns the tracker's value exactly as given.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/party_gift_box to PayEventTracker.handlePartyGiftBoxScene.
 */
@Keep
class PaySensorsScenePartyGiftBoxConsumer : PathConsumer(null, "/pay/sensors_scene/party_gift_box") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handlePartyGiftBoxScene(call.requireRoute())
}
