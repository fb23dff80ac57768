/*
 * Binds a pay-dialog path to one router method. consume adds no checks of its own: it unwraps the
 * route and returns the router's value as given.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import pay.PayDialogRouter

/**
 * Hands the path /pay/showVipDialogOnly to PayDialogRouter.handleFirstPay.
 */
@Keep
class PayApiModuleShowVipDialogOnlyConsumer : PathConsumer(null, "/pay/showVipDialogOnly") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayDialogRouter.handleFirstPay(call.requireRoute())
}
