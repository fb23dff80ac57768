/*
 * Suspends while collecting the fragment's mic-operation flow into a MicOperateCollector, and does
 * nothing when the view model or flow is null.
 */
package com.zaldanor.evbero.cp

suspend fun micFlowSuspend(fragment: CpLiveFragment) {
    fragment.roomViewModel?.micOperateState?.collect(MicOperateCollector(fragment))
}
