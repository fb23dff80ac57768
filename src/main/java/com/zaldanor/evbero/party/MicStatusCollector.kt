/*
 * Forwards each mic update to roomViewModel.updateMember along with the fragment's current room
 * info, skipping null pairs.
 */
package com.zaldanor.evbero.party

import com.core.common.bean.member.Member
import kotlinx.coroutines.flow.FlowCollector

class MicStatusCollector(private val fragment: NorviTraFragment)   : FlowCollector<Pair<Member, Int>?> {

    override suspend fun emit(value: Pair<Member, Int>?) {
        val member  = value?.first ?: return
        val micStatus  = value.second
        // The room info bean passed here may itself still be null.
        fragment.roomViewModel?.updateMember(fragment.norviTraRoomInfoBean,member,micStatus)
    }

}
