/*
 * Suspends to collect the member banner flow, and does nothing if either is null.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.collectBanner() {
    memberViewModel?.operationBannerFlow?.collect(BannerCollector(this))
}
