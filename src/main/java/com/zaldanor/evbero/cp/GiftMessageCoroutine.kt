/*
 * Collects the game gift state into GiftMessageCollector, and does nothing if either is null.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.collectGiftMessage() {
    roomViewModel?.gameGiftState?.collect(GiftMessageCollector(this))
}
