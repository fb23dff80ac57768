/*
 * Callback contract a VideoPlayer reports to after setListener. Only onVideoReady and
 * onVideoWarning must be implemented; the rest default to doing nothing.
 */
package player

import com.obrovan.base.player.common.VideoInfo

interface PlayerListener {
    fun onVideoStart(info: VideoInfo) {
    }
    fun onVideoReady(info: VideoInfo, isFirst: Boolean)
    fun onVideoSwitched(info: VideoInfo) {
    }
    fun onVideoError(info: VideoInfo, error: String) {
    }
    fun onVideoWarning(info: VideoInfo, error: String)
    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }
    fun onProgress(current: Long, duration: Long, bufferedPosition: Long) {
    }
}
