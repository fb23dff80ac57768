/*
 * Holds an avatar and two nullable integer bet values, all defaulting to null.
 */
package com.zaldanor.evbero.data.bean

import com.core.common.bean.BaseBean

data class NorviTraConvertNewbies(
    var avatar: String? = null,
    var game_bet: Int? = null,
    var total_game_bet: Int? = null
) : BaseBean()
