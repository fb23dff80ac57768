package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer

/**
 * The app module's consumer, named by MissliveModule. The tree holds no handler and no path for
 * it, so it matches no path (the pattern "" never equals a non-blank path) and consumes nothing.
 */
@Keep
class AppRouteNavigateConsumer : PathConsumer(null, "") {
    override fun consume(call: BaseRouteHolder<*>): Any? = null
}
