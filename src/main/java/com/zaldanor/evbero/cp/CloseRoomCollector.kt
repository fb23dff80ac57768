package com.zaldanor.evbero.cp

import kotlinx.coroutines.flow.FlowCollector

internal class CloseRoomCollector(
    private val fragment: CpLiveFragment,
) : FlowCollector<Pair<Boolean, Int>?> {
    override suspend fun emit(value: Pair<Boolean, Int>?) {
        value?.let {
            // The third argument is always null here; null pairs are ignored.
            fragment.closeEvbeRo(it.first, it.second, null)
        }
    }
}
