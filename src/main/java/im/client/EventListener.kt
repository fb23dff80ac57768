package im.client

/** A listener the IM client calls with one value: a message, a connection state or a room event. */
fun interface EventListener<T> {
    fun onEvent(t: T)
}
