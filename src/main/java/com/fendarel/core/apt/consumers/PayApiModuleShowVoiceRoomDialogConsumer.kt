/*
 * One pay-dialog consumer per path. This one unwraps the call's route with requireRoute and
 * returns exactly what the router method returns; @Keep keeps it through shrinking.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import pay.PayDialogRouter

/**
 * Hands the path /pay/showVoiceRoomDialog to PayDialogRouter.openVoiceRoomBagBanner.
 */
@Keep
class PayApiModuleShowVoiceRoomDialogConsumer : PathConsumer(null, "/pay/showVoiceRoomDialog") {
    override fun consume(call: BaseRouteHolder<*>): Any? = PayDialogRouter.openVoiceRoomBagBanner(call.requireRoute())
}
