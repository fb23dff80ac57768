package app.util2

import o0.a_2

class ListenerDelegate<T> : a_2<T> {
    private var listener: a_2<T>? = null

    fun setListener(listener: a_2<T>?) {
        this.listener = listener
    }

    /**
     * Throws NullPointerException until a listener is set; setListener(null) clears it again.
     */
    override fun accept(item: T) {
        val current = listener ?: throw NullPointerException("Listener is not set.")
        current.accept(item)
    }
}
