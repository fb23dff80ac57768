/*
 * A logic-free pay-dialog consumer. On dispatch it hands the call's required route to the router
 * and passes the router's result straight back.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import pay.PayDialogRouter

/**
 * Hands the path /pay/showVipExpiredDialog to PayDialogRouter.handleVipExpired.
 */
@Keep
class PayApiModuleShowVipExpiredDialogConsumer : PathConsumer(null, "/pay/showVipExpiredDialog") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayDialogRouter.handleVipExpired(call.requireRoute())
}
