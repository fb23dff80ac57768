/*
 * Appends the game of each non-null message to gameFuseList; messages without a game add nothing.
 */
package com.zaldanor.evbero.cp

import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

class CpLiveGameFuseCollector(val fragment: CpLiveFragment) : FlowCollector<MsgContent?> {


    override suspend fun emit(msg: MsgContent?) {
        msg?.let {
            it.game?.let { it1 ->
                fragment.gameFuseList.add(it1)
            }
        }
    }
}
