/*
 * Binds one /pay/sensors_scene/ path to its tracker method. The call's required route is passed
 * through as is, and the tracker's return value becomes consume's result.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.pay.tracking.PayEventTracker

/**
 * Hands the path /pay/sensors_scene/choose_gender to PayEventTracker.handleChooseGenderScene.
 */
@Keep
class PaySensorsSceneChooseGenderConsumer : PathConsumer(null, "/pay/sensors_scene/choose_gender") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayEventTracker.handleChooseGenderScene(call.requireRoute())
}
