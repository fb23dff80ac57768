/*
 * Lists four fragment screens under /live for a router. getMeta makes a new RouteTable, maps each
 * path to its class, and gives each of those same four classes an injection entry. It then adds
 * four consumer classes and returns the table. Here every routed class has an injection, so a new
 * route would break that one-to-one match unless an injection entry is added with it.
 */
package com.fendarel.core.apt.modules

import app.router.loader.ConsumerInfo
import app.router.loader.InjectionInfo
import app.router.loader.RouteInfo
import app.router.loader.RouteTable
import registry.RouterModule
import injecttype.InjectType

import androidx.annotation.Keep

import com.quararo.iwee.live.ui.invite.TextHintDialogInjection
import com.quararo.iwee.live.ui.live.LivePreviewFragmentInjection
import com.quararo.iwee.live.ui.match.MatchLiveFragmentInjection
import com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragmentInjection
import com.fendarel.core.apt.consumers.LiveFlowRouterStartConsumer
import com.fendarel.core.apt.consumers.MatchLiveRouterPauseConsumer
import com.fendarel.core.apt.consumers.MatchLiveRouterStartConsumer
import com.fendarel.core.apt.consumers.MatchLiveRouterStopConsumer

@Keep
class LiveModule : RouterModule{
    override fun getMeta():RouteTable {
        val meta = RouteTable()
        // Every module in this package sets this same value.
        meta.version = -1
        val routes = meta.routes
        routes["/live/hintDialog"] =
            RouteInfo("/live/hintDialog", InjectType.FRAGMENT, com.quararo.iwee.live.ui.invite.TextHintDialog::class.java)
        routes["/live/match"] =
            RouteInfo("/live/match", InjectType.FRAGMENT, com.quararo.iwee.live.ui.match.MatchLiveFragment::class.java)
        routes["/live/preview"] =
            RouteInfo("/live/preview", InjectType.FRAGMENT, com.quararo.iwee.live.ui.live.LivePreviewFragment::class.java)
        routes["/live/waiting"] =
            RouteInfo("/live/waiting", InjectType.FRAGMENT, com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment::class.java)
        // Injection keys are listed in a different order from the routes: hint, preview, match,
        // waiting. Each key must equal the fully qualified name of the class literal beside it.
        meta.injections["com.quararo.iwee.live.ui.invite.TextHintDialog"] =
            InjectionInfo(com.quararo.iwee.live.ui.invite.TextHintDialog::class.java, TextHintDialogInjection::class.java)
        meta.injections["com.quararo.iwee.live.ui.live.LivePreviewFragment"] =
            InjectionInfo(com.quararo.iwee.live.ui.live.LivePreviewFragment::class.java, LivePreviewFragmentInjection::class.java)
        meta.injections["com.quararo.iwee.live.ui.match.MatchLiveFragment"] =
            InjectionInfo(com.quararo.iwee.live.ui.match.MatchLiveFragment::class.java, MatchLiveFragmentInjection::class.java)
        meta.injections["com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment"] =
            InjectionInfo(com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment::class.java, WaitingForLiveFragmentInjection::class.java)
        // The consumers are added after all injections and refer to no path or class in the tables
        // above.
        meta.consumers.add(ConsumerInfo(LiveFlowRouterStartConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MatchLiveRouterPauseConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MatchLiveRouterStartConsumer::class.java))
        meta.consumers.add(ConsumerInfo(MatchLiveRouterStopConsumer::class.java))
        return meta
    }
}
