package com.zaldanor.evbero.party

class ChatMsgObserver(private val fragment: NorviTraFragment) {
    suspend fun observe() {
        val vm = fragment.roomViewModel ?: return
        // Returns without collecting if the view model or barrageState is null.
        val flow = vm.barrageState ?: return
        flow.collect(ChatMsgCollector(fragment))
    }
}
