/*
 * Collects the member follow flow into FollowStatusCollector, and does nothing if either is null.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.collectFollowStatus() {
    memberViewModel?.followFlow?.collect(FollowStatusCollector(this))
}
