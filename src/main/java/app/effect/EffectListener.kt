package app.effect

/**
 * Told when a gift effect view is shown and when it stops.
 */
interface EffectListener {
    fun onShow() {}

    fun onStop()
}
