/*
 * Maps the match-service routes to actions. pause and stop post MatchStateEvent states on the
 * event bus. start either launches MatchLiveService or posts a restart event to the running one.
 * Each handler ignores its route and returns null.
 */
package com.quararo.iwee.live.ui.match

import android.content.Intent
import com.core.common.utils.CommonUtils
import com.quararo.common.data.event.MatchStateEvent
import eventbus.EventBusHelper
import logging.LogHolder
import route.Route

object MatchLiveRouter {
    private val TAG: String = javaClass.simpleName

    fun pause(route: Route): Any? {
        LogHolder.logger.i(TAG, "pause:: ")
        EventBusHelper.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_PAUSE))
        return null
    }

    /**
     * The service is launched only when it isn't running and the app is visible. A running
     * one is told to restart instead.
     */
    fun start(route: Route): Any? {
        LogHolder.logger.i(TAG, "start:: ")
        if (!MatchLiveService.isRunning()) {
            // While the app isn't visible, start does nothing at all.
            if (CommonUtils.isAppVisible()) {
                // An exception from startService is only printed; the service is then not started
                // and no event is posted.
                try {
                    val intent = Intent(CommonUtils.getAppContext(), MatchLiveService::class.java)
                    CommonUtils.getAppContext().startService(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            EventBusHelper.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_RESTART))
        }
        return null
    }

    fun stop(route: Route): Any? {
        LogHolder.logger.i(TAG, "stop:: ")
        EventBusHelper.post(MatchStateEvent(MatchStateEvent.MatchState.MATCH_STATE_STOP))
        return null
    }
}
