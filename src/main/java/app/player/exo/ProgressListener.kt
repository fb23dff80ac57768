/*
 * Receives playback position, buffered position and duration as reported by ExoPlayer, in
 * milliseconds.
 */
package app.player.exo

internal interface ProgressListener {
    fun onProgress(currentPosition: Long, bufferedPosition: Long, duration: Long)
}
