/*
 * Collects the room banner state into ChatMsgBannerCollector, and does nothing if either is null.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.collectChatMsgBanner() {
    roomViewModel?.bannerState?.collect(ChatMsgBannerCollector(this))
}
