/*
 * Holds live-preview state for observers: whether auto-match is on, the anchor's new task, and the
 * limit tips returned when auto-match is refused. Callers load the current switch or request a
 * change through CallService. The callbacks publish the results to the LiveData fields. On success
 * they also route to start or stop the match service, so the service follows the published flag.
 */
package com.quararo.iwee.live.ui.live

import androidx.lifecycle.MutableLiveData
import app.live.api.CallService
import base.BaseViewModel
import com.core.common.bean.live.AnchorLimitTips
import com.core.common.bean.live.AnchorNewTask
import com.core.common.bean.live.AutoMatchStatusBean
import lifecycle.bus.VersionedLiveData
import logging.LogHolder
import router.Router

class LivePreviewViewModel : BaseViewModel() {

    companion object

    val autoMatchLiveData = VersionedLiveData<Boolean>()
    val newTaskLiveData = MutableLiveData<AnchorNewTask>()
    val limitTipsLiveData = VersionedLiveData<AnchorLimitTips>()

    fun sendInvite(type: Int) {
        CallService.uploadOnlineDuration(0, type, 2)
    }

    fun loadNewTask(type: String) {
        CallService.getAnchorTask(type) { resultFlag: Boolean, anchorNewTask: AnchorNewTask? ->
            if (resultFlag) {
                // A failed call leaves the previously published task in place.
                newTaskLiveData.value = anchorNewTask
            }
        }
    }

    fun loadAutoMatchStatus() {
        LogHolder.log.d(
            "LivePreviewViewModel",
            "getAutoMatchStatus ::"
        )
        CallService.getMatchSwitchList { success: Boolean, autoMatchStatusBean: AutoMatchStatusBean? ->
            LogHolder.log.d(
                "LivePreviewViewModel",
                "getAutoMatchStatus :: success = " + success + ", autoMatchStatusBean = " + autoMatchStatusBean
            )
            if (success) {
                // A missing bean, or any match_switch other than 1, counts as off.
                val autoMatch = autoMatchStatusBean?.match_switch == 1
                autoMatchLiveData.setValue(autoMatch)
                toggleAutoMatchService(autoMatch)
            }
        }
    }

    /**
     * 开启and关闭自动接单
     */
    fun startAutoMatch(enabled: Boolean) {
        // On failure the LiveData is set to the opposite of the requested value so a UI toggle
        // reverts. Code 10008 first publishes the limit tips so observers can show why the change
        // was refused.
        CallService.getAnchorLimitTips(enabled) { resultFlag: Boolean, resultCode: Int?, anchorLimitTips: AnchorLimitTips? ->
            LogHolder.log.d(
                "LivePreviewViewModel",
                "startAutoMatch :: success = " + resultFlag + ", result = " + resultCode
            )
            if (resultFlag) {
                autoMatchLiveData.setValue(enabled)
                toggleAutoMatchService(enabled)
            } else if (resultCode == 10008) {
                limitTipsLiveData.value = anchorLimitTips
                autoMatchLiveData.setValue(!enabled)
            } else {
                autoMatchLiveData.setValue(!enabled)
            }
        }
    }

    /**
     * Called after each successful load or change, so the match service's state tracks the value
     * just published.
     */
    fun toggleAutoMatchService(autoMatch: Boolean) {
        LogHolder.log.d(
            "LivePreviewViewModel",
            "toggleAutoMatchService :: flag = $autoMatch :: start or stop Match Service "
        )
        if (autoMatch) {
            Router.navigate("/live/match_service/start")
        } else {
            Router.navigate("/live/match_service/stop")
        }
    }
}
