package app.player

/**
 * Buffering of the video players (ExoPlayer's DefaultLoadControl durations, in ms). When not
 * enabled, the player's default buffering applies.
 */
class BufferConfig(
    private val enabled: Boolean = false,
    private val minBufferMs: Int = 50_000,
    private val maxBufferMs: Int = 50_000,
    private val bufferForPlaybackMs: Int = 2_500,
    private val bufferForPlaybackAfterRebufferMs: Int = 5_000,
) {
    fun isEnabled() = enabled

    fun getMinBufferMs() = minBufferMs

    fun getMaxBufferMs() = maxBufferMs

    fun getBufferForPlaybackMs() = bufferForPlaybackMs

    fun getBufferForPlaybackAfterRebufferMs() = bufferForPlaybackAfterRebufferMs
}
