package com.zaldanor.evbero.party

class MemberTargetObserver(private val fragment: NorviTraFragment) {
    suspend fun observe(){
        // Uses norviTraBaseViewModel, not roomViewModel; returns at once when it is null.
        fragment.norviTraBaseViewModel?.callState?.collect(MemberTargetCollector(fragment))
    }
}
