/*
 * Collects game-info updates from the room view model and, for rooms that support games, opens the
 * matching custom game entry once several guard checks pass.
 */
package com.zaldanor.evbero.cp

import app.anchor.RechargeState
import app.fragment2.FragmentPopHelper
import app.party.room.EvbeRoHelper
import com.core.common.utils.CommonUtils
import com.zaldanor.evbero.data.msg.GameInfo
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.FlowCollector
import router.Router.navigate

class GameInfoSubscriber(private val fragment: CpLiveFragment) {
    suspend fun subscribe() {
        val vm = fragment.roomViewModel ?: return
        vm.gameInfoFlow?.collect(GameInfoCollector(fragment))
    }

    private class GameInfoCollector(private val fragment: CpLiveFragment) : FlowCollector<GameInfo?> {
        override suspend fun emit(value: GameInfo?) {
            // A null update, or a room whose is_support_game is not exactly true (null included),
            // does nothing.
            if (value != null && fragment.norviTraRoomInfoBean?.is_support_game == true) {
                // Each guard below drops the update: fragment not added, not in an operational
                // state, game dialog available, or a recharge in progress.
                if (!fragment.isAdded) return
                if (!FragmentPopHelper.isOperationalState(fragment)) return
                if (EvbeRoHelper.isGameDialogAvailable()) return
                if (RechargeState.isChatRecharging || RechargeState.isPendingRecharge) return

                NavigationDelegate.dismissAll()

                fragment.norviTraRoomInfoBean?.custom_game_list?.forEach { item ->
                    if (item.custom_game_id == 13) {
                        navigate("/pay/sensors_scene/voice_game") {
                            put("title", "honey_room_page")
                            put("titleCn", "甜心房")
                        }
                        CommonUtils.handleUrlAction(
                            fragment.context,
                            item.jump_type,
                            item.jump_url,
                            item.half_or_full,
                            null,
                            "CP房间"
                        )

                    }
                }
            }
        }
    }
}
