package com.core.common.bean

/**
 * isEmpty is set on its own, not derived from list. list is empty by default but can be null.
 */
data class ListState<T>(
    val list: List<T>? = ArrayList(),
    val loaded: Boolean = false,
    val loading: Boolean = false,
    val isEmpty: Boolean = false,
    val error: Boolean = false,
    val loadMore: Boolean = false
)
