/*
 * Wraps one GameInfo for a wheel game, which stays null until set.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean
import com.zaldanor.evbero.data.msg.GameInfo

data class NorviTraWheelGameInfo(
    var game_info: GameInfo? = null
)  : BaseBean()
