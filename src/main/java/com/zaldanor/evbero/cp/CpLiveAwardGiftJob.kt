/*
 * Suspends to collect the room time flow into the award-gift collector.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.CpLiveAwardGiftJob() {
    roomViewModel?.timeFlow?.collect(CpLiveAwardGiftCollector(this@CpLiveAwardGiftJob))
}
