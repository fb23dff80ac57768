/*
 * Forwards each accepted item to a replaceable listener; accept throws NullPointerException while
 * no listener is set.
 */
package app.util2

import androidx.core.util.Consumer

class ListenerDelegate<T> : Consumer<T> {
    private var listener: Consumer<T>? = null

    fun setListener(listener: Consumer<T>?) {
        this.listener = listener
    }

    override fun accept(item: T) {
        val current = listener ?: throw NullPointerException("Listener is not set.")
        current.accept(item)
    }
}
