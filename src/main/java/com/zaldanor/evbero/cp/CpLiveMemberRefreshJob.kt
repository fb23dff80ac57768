/*
 * Suspends to collect the announcement flow into the member-refresh collector.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.CpLiveMemberRefreshJob() {
    roomViewModel?.announceMsgFlow?.collect(CpLiveMemberRefreshCollector(this@CpLiveMemberRefreshJob))
}
