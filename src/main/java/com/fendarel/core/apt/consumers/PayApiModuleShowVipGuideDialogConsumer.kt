/*
 * Maps its pay path to a single router call. The required route goes in unchanged and the router's
 * return value comes back out as consume's result.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import pay.PayDialogRouter

/**
 * Hands the path /pay/showVipGuideDialog to PayDialogRouter.handleVipGuide.
 */
@Keep
class PayApiModuleShowVipGuideDialogConsumer : PathConsumer(null, "/pay/showVipGuideDialog") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayDialogRouter.handleVipGuide(call.requireRoute())
}
