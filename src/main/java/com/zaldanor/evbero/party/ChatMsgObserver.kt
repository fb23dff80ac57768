package com.zaldanor.evbero.party

class ChatMsgObserver(private val fragment: NorviTraFragment) {
    suspend fun observe() {
        val vm = fragment.roomViewModel ?: return
        // Returns without collecting if the view model is null.
        val flow = vm.chatMsgFlow
        flow.collect(ChatMsgCollector(fragment))
    }
}
