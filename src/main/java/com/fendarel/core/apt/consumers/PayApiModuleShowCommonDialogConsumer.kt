/*
 * A path consumer for the pay dialogs. It forwards the call's required route to PayDialogRouter
 * and returns the router's result unchanged; @Keep keeps it through shrinking.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import pay.PayDialogRouter

/**
 * Hands the path /pay/showCommonDialog to PayDialogRouter.handleOpenPay.
 */
@Keep
class PayApiModuleShowCommonDialogConsumer : PathConsumer(null, "/pay/showCommonDialog") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayDialogRouter.handleOpenPay(call.requireRoute())
}
