/*
 * A web consumer whose path starts with /report/. It hands the required route to a WebRouter
 * opening method and returns that method's result unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import app.webview.WebRouter

/**
 * Hands the path /report/chrome to WebRouter.openChromeRoute.
 */
@Keep
class WebViewModuleReportChromeWebEventConsumer : PathConsumer(null, "/report/chrome") {
    override fun consume(call: BaseRouteHolder<*>): Any? = WebRouter.openChromeRoute(call.requireRoute())
}
