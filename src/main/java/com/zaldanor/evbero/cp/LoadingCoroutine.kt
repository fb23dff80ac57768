/*
 * Collects the room loading state into LoadingCollector, and does nothing if either is null.
 */
package com.zaldanor.evbero.cp

suspend fun CpLiveFragment.collectLoading() {
    roomViewModel?.loadingState?.collect(LoadingCollector(this))
}
