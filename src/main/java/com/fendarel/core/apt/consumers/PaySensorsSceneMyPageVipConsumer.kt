/*
 * Binds its scene path to a dedicated tracker method, separate from the plain my_page one. The
 * required route passes through, and the result comes back unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/my_page_vip to PayEventTracker.handleMyPageVipScene.
 */
@Keep
class PaySensorsSceneMyPageVipConsumer : PathConsumer(null, "/pay/sensors_scene/my_page_vip") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleMyPageVipScene(call.requireRoute())
}
