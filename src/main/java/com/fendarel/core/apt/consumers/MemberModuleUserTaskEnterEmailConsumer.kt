/*
 * Takes the call's route with requireRoute and passes it to MemberRouter.navigateToEmailEntry,
 * returning that method's result as its own.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.log.MemberRouter

/**
 * Hands the path /member/enterEmail to MemberRouter.navigateToEmailEntry.
 */
@Keep
class MemberModuleUserTaskEnterEmailConsumer : PathConsumer(null, "/member/enterEmail") {
    override fun consume(call: BaseRouteHolder<*>): Any? = MemberRouter.navigateToEmailEntry(call.requireRoute())
}
