/*
 * Index lookups that return null instead of throwing: a null or empty receiver, a negative index,
 * or an index at or past the end all give null. The last case also logs an error, e.g. index 3 on
 * a three-item list. A null result can also be a stored null element.
 */
package app.permission

import app.resources.ProfileRouter

fun <E> List<E>?.safeGetListItem(index: Int): E? {
    if (isNullOrEmpty()) return null
    if (index < 0) return null
    val size = this.size
    if (index >= size) {
        ProfileRouter.logger.e("","safeGet::error::index = $index > size = ${this.size}")
        return null
    }
    return this[index]
}

fun <E> Array<E>?.safeGetArrayItem(index: Int): E? {
    if (isNullOrEmpty()) return null
    if (index < 0) return null
    val size = this.size
    if (index >= size) {
        ProfileRouter.logger.e("","safeGet::error::index = $index > size = ${this.size}")
        return null
    }
    return this[index]
}

/** The same lookup in the call form SafeAccess.safeGetListItem(list, index). */
object SafeAccess {
    fun <E> safeGetListItem(list: List<E>?, index: Int): E? = list.safeGetListItem(index)
}
