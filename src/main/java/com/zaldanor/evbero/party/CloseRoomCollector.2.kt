package com.zaldanor.evbero.party

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects close-room results from the join-fail flow.
 */
internal class CloseRoomCollector(private val fragment: NorviTraFragment) : FlowCollector<Pair<Boolean, Int>?> {
    override suspend fun emit(value: Pair<Boolean, Int>?) = closeEvbeRoOnResult(value)

    private fun closeEvbeRoOnResult(value: Pair<Boolean, Int>?) {
        // Null emissions are ignored, and closeEvbeRo always gets null as its third argument.
        value?.let { (isSuccess, type) ->
            fragment.closeEvbeRo(isSuccess, type, null)
        }
    }
}
