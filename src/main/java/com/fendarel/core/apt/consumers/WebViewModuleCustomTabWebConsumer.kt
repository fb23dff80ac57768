/*
 * Binds its web path to a WebRouter method. consume forwards the call's required route and returns
 * the router's result without any logic of its own.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.webview.WebRouter

/**
 * Hands the path /web/custom to WebRouter.openGameRoute.
 */
@Keep
class WebViewModuleCustomTabWebConsumer : PathConsumer(null, "/web/custom") {
    override fun consume(call: BaseRouteHolder<*>): Any? = WebRouter.openGameRoute(call.requireRoute())
}
