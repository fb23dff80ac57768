/*
 * Feeds roomViewModel's bannerState into a ChatMessageCollector; returns at once without
 * roomViewModel.
 */
package com.zaldanor.evbero.party

class ChatMessageObserver(private val fragment: NorviTraFragment) {
    suspend fun observe(){
        fragment.roomViewModel?.bannerState?.collect(ChatMessageCollector(fragment))
    }
}
