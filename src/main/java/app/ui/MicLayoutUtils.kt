/*
 * Maps room data to a DensityUtils.dp size and a mic layout id to a mic count.
 */
package app.ui

import app.party.room.EvbeRoHelper
import app.util.DensityUtils
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean

object MicLayoutUtils {
    fun seatCount(bean: NorviTraRoomInfoBean?): Int =
        if (EvbeRoHelper.isNormalRoomMode(bean?.mode)) {
            DensityUtils.dp(458)
        } else {
            when (bean?.mic_layout_id) {
                19 -> DensityUtils.dp(246)
                20 -> DensityUtils.dp(351)
                21 -> DensityUtils.dp(458)
                22 -> DensityUtils.dp(458)
                else -> DensityUtils.dp(458)
            }
        }

    fun micCount(micLayoutId: Int?): Int =
        when (micLayoutId) {
            19 -> 2
            20 -> 8
            22 -> 12
            else -> 10
        }
}
