/*
 * Playback contract created by PlayerFactory. It loads a URL with shader sources, renders into a
 * TextureView, controls playback, and reports to a PlayerListener.
 */
package player

import android.view.TextureView
import shader.alpha.ShaderSource

interface VideoPlayer {
    fun load(url: String, where: Int, loop: Boolean, shadersWrapper: List<ShaderSource>)
    fun setTextureView(textureView: TextureView?)
    fun setMuted(isMuted: Boolean)
    fun setListener(listener: PlayerListener): Unit
    fun destroy(): Unit
    fun pause()
    fun resume()
    fun stop()
}
