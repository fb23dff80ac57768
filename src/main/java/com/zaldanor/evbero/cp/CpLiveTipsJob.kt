package com.zaldanor.evbero.cp

/**
 * Suspends to collect the tip flow into the tips collector.
 */
suspend fun CpLiveFragment.CpLiveTipsJob() {
    roomViewModel?.tipMsgFlow?.collect(CpLiveTipsCollector(this@CpLiveTipsJob))
}
