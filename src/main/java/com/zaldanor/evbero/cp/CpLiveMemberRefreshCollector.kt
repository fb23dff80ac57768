/*
 * Every emission, null included, starts the party user task, and the message content is never
 * read.
 */
package com.zaldanor.evbero.cp

import com.zaldanor.evbero.data.msg.MsgContent
import kotlinx.coroutines.flow.FlowCollector

class CpLiveMemberRefreshCollector(val fragment: CpLiveFragment) : FlowCollector<MsgContent?> {


    override suspend fun emit(msg: MsgContent?) {
        fragment.memberViewModel?.getPartyUserTask()
    }
}
