/*
 * The route required from the call goes to MatchLiveRouter.stop, and whatever stop returns becomes
 * this consumer's result, unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import com.quararo.iwee.live.ui.match.MatchLiveRouter

/**
 * Hands the path /live/match_service/stop to MatchLiveRouter.stop.
 */
@Keep
class MatchLiveRouterStopConsumer : PathConsumer(null, "/live/match_service/stop") {
    override fun consume(call: BaseRouteHolder<*>): Any? = MatchLiveRouter.stop(call.requireRoute())
}
