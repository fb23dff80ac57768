/*
 * A logic-free scene consumer. On dispatch it gives the call's required route to its tracker
 * method and returns what that method returns; @Keep keeps it through shrinking.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/my_page to PayEventTracker.handleMyPageScene.
 */
@Keep
class PaySensorsSceneMyPageConsumer : PathConsumer(null, "/pay/sensors_scene/my_page") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleMyPageScene(call.requireRoute())
}
