package com.zaldanor.evbero.data.msg

import com.core.common.bean.BaseBean

/**
 * A game running in a room (survival wheel and other room games), as the server pushes it.
 */
class GameInfo : BaseBean() {
    var game_id: String? = null
    var game_url: String? = null
    var status: Int? = null
}
