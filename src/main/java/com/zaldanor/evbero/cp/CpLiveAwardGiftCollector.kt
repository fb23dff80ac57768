/*
 * Each non-null tick from the room time flow re-shows the first queued award gift. Nothing is
 * shown while the fragment's list is empty.
 */
package com.zaldanor.evbero.cp

import kotlinx.coroutines.flow.FlowCollector

class CpLiveAwardGiftCollector(val fragment: CpLiveFragment) : FlowCollector<Long?> {



    override suspend fun emit(msg: Long?) {
        msg?.let {
            if (fragment.mAwardGift.isNotEmpty()) {
                fragment.showAwardGift(fragment.mAwardGift[0])
            }
        }
    }
}
