/*
 * Suspends to collect the room chat flow into the chat collector.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.CpLiveChatMsgJob() {
    roomViewModel?.chatMsgFlow?.collect(CpLiveChatMsgCollector(this@CpLiveChatMsgJob))
}
