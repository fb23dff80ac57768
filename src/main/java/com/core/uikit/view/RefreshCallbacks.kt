/*
 * Adapts two optional lambdas to UiKitRefreshLayout.RefreshListener; a null lambda makes that
 * event a no-op.
 */
package com.core.uikit.view

internal class RefreshCallbacks constructor(val onRefresh: (() -> Unit)?, val onLoadMore: (() -> Unit)?) : UiKitRefreshLayout.RefreshListener {

    override fun onLoadMore() {
        onLoadMore?.invoke()
    }

    override fun onRefresh() {
        onRefresh?.invoke()
    }
}
