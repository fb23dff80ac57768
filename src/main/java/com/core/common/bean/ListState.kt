/*
 * Immutable snapshot of a list screen's data and load flags, where every flag defaults to false
 * and each instance gets its own empty list.
 */
package com.core.common.bean

data class ListState<T>(
    val list: MutableList<T>? = ArrayList(),
    val loaded: Boolean = false,
    val loading: Boolean = false,
    val isEmpty: Boolean = false,
    val error: Boolean = false,
    val loadMore: Boolean = false,
    val isInit: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val isRefresh: Boolean = false,
    val isLoadMore: Boolean = false,
    val hasMoreData: Boolean = false
)
