package com.zaldanor.evbero.party

import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import app.party.room.EvbeRoHelper
import kotlinx.coroutines.flow.FlowCollector

class MemberTargetCollector(private val fragment: NorviTraFragment) :FlowCollector<Pair<Member?, VideoRoom?>?> {
    override suspend fun emit(value: Pair<Member?, VideoRoom?>?) {

        val info = Pair(value?.first ?: return, value.second ?: return)
        // Stored before closing the room, so mMemberTarget is already set when closeEvbeRo
        // runs.
        fragment.mMemberTarget = info
        // the close code depends on the room mode: 12 or 2
        fragment.closeEvbeRo(true,if (EvbeRoHelper.isLiveRoomMode(fragment.mode)) 12 else 2, null)

    }

}
