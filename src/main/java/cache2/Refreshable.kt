/*
 * A value that get reads and refresh updates asynchronously.
 */
package cache2

interface Refreshable<T> {
    fun refresh(callback: ((T?) -> Unit)? = null)

    fun get(): T
}
