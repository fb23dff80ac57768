package im.listener

/** Receives the IM connection state. */
interface ImStatusListener<out T> {
    fun onEvent(event: @UnsafeVariance T?)
}
