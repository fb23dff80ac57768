/*
 * Sends a "live_element_expose" analytics event the first time each game page is selected.
 * Reported game ids are kept in the barrage view's gamePointList, which is shared across
 * selections. Scroll callbacks are left empty.
 */
package com.zaldanor.evbero.view

import com.zaldanor.evbero.data.bean.NorviTraGame
import com.youth.banner.listener.OnPageChangeListener
import app.party.room.EvbeRoHelper
import java.util.ArrayList

class GamePageChangeListener(
    private val games: ArrayList<NorviTraGame>,
    private val barrageView: LiveRoomBarrageView
) : OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // The size check skips positions past the list, e.g. position 3 with 3 games.
        if (games.size > position && !barrageView.gamePointList.contains(
                games[position].game_id
            )
        ) {
            // Recording the id before sending means later selections of the same game send
            // nothing. room_id is formatted into a string, so a missing room info yields "null".
            games[position].game_id?.let { barrageView.gamePointList.add(it) }
            EvbeRoHelper.norviTraSensors(
                games[position].game_name,
                games[position].game_name_zh,
                liveId = barrageView.norviTraRoomInfoBean?.live_id,
                roomId = "${barrageView.norviTraRoomInfoBean?.room_id}",
                event = "live_element_expose",
                mode = barrageView.norviTraRoomInfoBean?.mode,
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
