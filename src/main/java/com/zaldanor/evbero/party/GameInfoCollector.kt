/*
 * Launches a custom game when the game-info flow emits a non-null game URL. This happens only
 * while the room supports games, the fragment is added and operational, isGameDialogAvailable
 * returns false and no recharge is running or pending. All dialogs are dismissed first.
 */
package com.zaldanor.evbero.party

import com.core.common.utils.CommonUtils
import com.zaldanor.evbero.data.msg.GameInfo
import dialog.NavigationDelegate
import kotlinx.coroutines.flow.FlowCollector
import app.anchor.RechargeState
import app.party.room.EvbeRoHelper
import router.Router
import app.fragment2.FragmentPopHelper

class GameInfoCollector(private val fragment: NorviTraFragment) : FlowCollector<GameInfo?> {
    override suspend fun emit(value: GameInfo?) {
        handleGameInfo(value)
    }

    private suspend fun handleGameInfo(info: GameInfo?) {
        if (info?.game_url != null && fragment.norviTraRoomInfoBean?.is_support_game == true && fragment.isAdded && FragmentPopHelper.isOperationalState(fragment) && !EvbeRoHelper.isGameDialogAvailable() && !RechargeState.isChatRecharging && !RechargeState.isPendingRecharge) {
            NavigationDelegate.dismissAll()
            // Every entry with custom_game_id 13 triggers the router call with page titles, then
            // that entry's URL action. The emitted info itself serves only as the gate.
            fragment.norviTraRoomInfoBean?.custom_game_list?.forEach { customGameBean ->
                if (customGameBean.custom_game_id == 13) {
                    Router.navigate("/pay/sensors_scene/game") {
                        put("title", "party_room_page")
                        put("titleCn", "语音房")
                    }
                    CommonUtils.handleUrlAction(
                        fragment.context,
                        customGameBean.jump_type,
                        customGameBean.jump_url,
                        customGameBean.half_or_full,
                        null,
                        "派对房间"
                    )
                }
            }
        }
    }
}
