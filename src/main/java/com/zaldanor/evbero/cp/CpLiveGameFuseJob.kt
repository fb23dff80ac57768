/*
 * Suspends to collect msgFlowB into the game-fuse collector.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.CpLiveGameFuseJob() {
    roomViewModel?.msgFlowB?.collect(CpLiveGameFuseCollector(this@CpLiveGameFuseJob))
}
