/*
 * The route required from the call goes to MatchLiveRouter.start, and whatever start returns
 * becomes this consumer's result, unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import com.quararo.iwee.live.ui.match.MatchLiveRouter

/**
 * Hands the path /live/match_service/start to MatchLiveRouter.start.
 */
@Keep
class MatchLiveRouterStartConsumer : PathConsumer(null, "/live/match_service/start") {
    override fun consume(call: BaseRouteHolder<*>): Any? = MatchLiveRouter.start(call.requireRoute())
}
