/*
 * Builds the web view module's routing table: six path routes to fragment classes, an injection
 * entry for each of those six classes, and two consumers. getMeta fills a new RouteTable on each
 * call in the same order used by the other modules in this package: routes, then injections, then
 * consumers. It shares no state.
 */
package com.fendarel.core.apt.modules

import registry.RouterModule
import androidx.annotation.Keep
import app.router.loader.ConsumerInfo
import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import com.quararo.webview.ui.FullGameWebViewFragment
import com.quararo.webview.ui.FullGameWebViewFragmentInjection
import com.quararo.webview.ui.GameWebDialogFragment
import com.quararo.webview.ui.GameWebDialogFragmentInjection
import com.quararo.webview.ui.NorviTraWebDialogFragment
import com.quararo.webview.ui.NorviTraWebDialogFragmentInjection
import com.quararo.webview.ui.WebViewDialogFragment
import com.quararo.webview.ui.WebViewDialogFragmentInjection
import com.quararo.webview.ui.WebViewFragment
import com.quararo.webview.ui.WebViewFragmentInjection
import com.quararo.webview.ui.WebViewHalfFullFragment
import com.quararo.webview.ui.WebViewHalfFullFragmentInjection
import com.fendarel.core.apt.consumers.WebViewModuleCustomTabWebConsumer
import com.fendarel.core.apt.consumers.WebViewModuleReportChromeWebEventConsumer
import injecttype.InjectType

@Keep
class WebviewModule : RouterModule {
    /**
     * Returns a new table whose contents depend only on the constant entries below.
     */
    override fun getMeta(): RouteTable {
        val table = RouteTable()
        table.version = -1

        // Paths are sorted as strings, so /webview/half_full comes before /webview_dialog because
        // '/' sorts before '_'. /party_web_dialog is the only path here that does not start with
        // /webview, and it maps to NorviTraWebDialogFragment.
        table.routes["/party_web_dialog"] = RouteInfo("/party_web_dialog", InjectType.FRAGMENT, NorviTraWebDialogFragment::class.java)
        table.routes["/webview"] = RouteInfo("/webview", InjectType.FRAGMENT, WebViewFragment::class.java)
        table.routes["/webview/half_full"] = RouteInfo("/webview/half_full", InjectType.FRAGMENT, WebViewHalfFullFragment::class.java)
        table.routes["/webview_dialog"] = RouteInfo("/webview_dialog", InjectType.FRAGMENT, WebViewDialogFragment::class.java)
        table.routes["/webview_full_game"] = RouteInfo("/webview_full_game", InjectType.FRAGMENT, FullGameWebViewFragment::class.java)
        table.routes["/webview_game"] = RouteInfo("/webview_game", InjectType.FRAGMENT, GameWebDialogFragment::class.java)

        // Each of the six routed classes appears here once more, keyed by its fully qualified name
        // written as a literal. A route added above without a matching line here gets no injection
        // entry, and a moved class leaves a stale key.
        table.injections["com.quararo.webview.ui.FullGameWebViewFragment"] = InjectionInfo(FullGameWebViewFragment::class.java, FullGameWebViewFragmentInjection::class.java)
        table.injections["com.quararo.webview.ui.GameWebDialogFragment"] = InjectionInfo(GameWebDialogFragment::class.java, GameWebDialogFragmentInjection::class.java)
        table.injections["com.quararo.webview.ui.NorviTraWebDialogFragment"] = InjectionInfo(NorviTraWebDialogFragment::class.java, NorviTraWebDialogFragmentInjection::class.java)
        table.injections["com.quararo.webview.ui.WebViewDialogFragment"] = InjectionInfo(WebViewDialogFragment::class.java, WebViewDialogFragmentInjection::class.java)
        table.injections["com.quararo.webview.ui.WebViewFragment"] = InjectionInfo(WebViewFragment::class.java, WebViewFragmentInjection::class.java)
        table.injections["com.quararo.webview.ui.WebViewHalfFullFragment"] = InjectionInfo(WebViewHalfFullFragment::class.java, WebViewHalfFullFragmentInjection::class.java)

        // The two consumers are added in alphabetical order of class name and, unlike routes, have
        // no path or key.
        table.consumers.add(ConsumerInfo(WebViewModuleCustomTabWebConsumer::class.java))
        table.consumers.add(ConsumerInfo(WebViewModuleReportChromeWebEventConsumer::class.java))

        return table
    }
}
