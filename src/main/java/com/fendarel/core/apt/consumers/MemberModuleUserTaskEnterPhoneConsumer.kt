/*
 * Takes the call's route with requireRoute and passes it to MemberRouter.navigateToPhoneEntry,
 * returning that method's result as its own.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.log.MemberRouter

/**
 * Hands the path /member/enterPhone to MemberRouter.navigateToPhoneEntry.
 */
@Keep
class MemberModuleUserTaskEnterPhoneConsumer : PathConsumer(null, "/member/enterPhone") {
    override fun consume(call: BaseRouteHolder<*>): Any? = MemberRouter.navigateToPhoneEntry(call.requireRoute())
}
