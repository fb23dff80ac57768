package com.core.common.utils

/**
 * Index-safe list reads: an index outside the list (or a null list) gives null instead of an
 * exception.
 */
object ListUtils {

    @JvmStatic
    fun <T> getItem(list: List<T>?, index: Int): T? =
        if (list == null || index < 0 || index >= list.size) null else list[index]

    @JvmStatic
    fun <T> get(list: List<T>?, index: Int): T? = getItem(list, index)

    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = getItem(list, index)

    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = getItem(list, index)

    /** A one-element list of the value, or an empty list for null. */
    @JvmStatic
    fun <T> toSingletonList(value: T?): List<T> = if (value == null) emptyList() else listOf(value)
}
