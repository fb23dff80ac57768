/*
 * The route required from the call goes to MatchLiveRouter.pause, and whatever pause returns
 * becomes this consumer's result, unchanged.
 */
package com.fendarel.core.apt.consumers

import androidx.annotation.Keep
import app.route.BaseRouteHolder
import dispatch.PathConsumer
import com.quararo.iwee.live.ui.match.MatchLiveRouter

/**
 * Hands the path /live/match_service/pause to MatchLiveRouter.pause.
 */
@Keep
class MatchLiveRouterPauseConsumer : PathConsumer(null, "/live/match_service/pause") {
    override fun consume(call: BaseRouteHolder<*>): Any? = MatchLiveRouter.pause(call.requireRoute())
}
