/*
 * One of several pay-dialog consumers, each bound to a single path. This one passes the required
 * route to its router method and returns that method's result unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import pay.PayDialogRouter

/**
 * Hands the path /pay/showDiscountProductDialog to PayDialogRouter.openBannerDialog.
 */
@Keep
class PayApiModuleShowDiscountProductDialogConsumer : PathConsumer(null, "/pay/showDiscountProductDialog") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayDialogRouter.openBannerDialog(call.requireRoute())
}
