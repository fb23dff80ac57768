/*
 * Playback needs both a resource and a surface: setting dataRes with autoPlay, or the surface
 * becoming available, calls play(), which returns early until both exist. Each play() releases the
 * previous player and builds a new one, so only one player ever draws to the surface. The player's
 * start, completion and error callbacks are forwarded to the VideoResCallback together with the
 * resource. Destroying the surface releases the player and then the surface.
 */
package com.core.uikit.effect.mp4

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import androidx.media3.common.util.UnstableApi
import app.refresh.RefreshManager

/**
 * Plays one VideoRes (file path, asset or url) on a TextureView through the player that
 * RefreshManager's config names (ExoPlayer by default, else MediaPlayer), and reports start,
 * completion and errors to the VideoResCallback.
 */
@UnstableApi
class ExoVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private val textureView = TextureView(context)
    private var player: VideoPlayer? = null
    private var surface: Surface? = null
    private var callback: VideoResCallback? = null

    /** Setting a resource plays it as soon as the surface is ready (when autoPlay is on). */
    var dataRes: VideoRes? = null
        set(value) {
            field = value
            if (value?.autoPlay == true) play()
        }

    init {
        // A non-opaque texture lets transparent parts of the effect video show the views beneath.
        textureView.isOpaque = false
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The property setter already compiles to setDataRes(VideoRes?), so this method needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("playDataRes")
    fun setDataRes(res: VideoRes?) {
        dataRes = res
    }

    fun setListener(listener: VideoResCallback?) {
        callback = listener
    }

    private fun play() {
        val res = dataRes ?: return
        val s = surface ?: return
        release()
        val p: VideoPlayer = if (RefreshManager.config.playerType == RefreshManager.PlayerType.MediaPlayer) {
            MPVideoViewPlayer(context)
        } else {
            Mp4Player(context)
        }
        player = p
        p.setListener(object : VideoPlayer.PlayerListener {
            override fun onStart() { callback?.onStart(res) }
            override fun onComplete() { callback?.onComplete(res) }
            override fun onError(e: Throwable) { callback?.onError(res, e) }
            // A retry re-enters play(), which releases this player and starts a new one for the
            // same resource.
            override fun onRetry() { play() }
        })
        p.setSurface(s)
        p.setLooping(res.loop)
        try {
            // The sources are tried in order: path, then asset, then url. A resource with both a
            // path and a url plays the path.
            when {
                !res.path.isNullOrEmpty() -> p.setPath(res.path!!)
                !res.assetsName.isNullOrEmpty() -> p.setAssetSource(res.assetsName!!)
                !res.url.isNullOrEmpty() -> p.setUriSource(Uri.parse(res.url))
                else -> callback?.onError(res, IllegalArgumentException("empty video source"))
            }
        } catch (e: Exception) {
            callback?.onError(res, e)
        }
    }

    fun resume() {
        player?.resume()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
    }

    fun release() {
        player?.release()
        player = null
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        // play() does not check autoPlay, so a resource that is already set starts here whatever
        // its autoPlay value.
        surface = Surface(texture)
        play()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        // The player is released before the surface it renders to. Returning true lets the
        // TextureView release the SurfaceTexture.
        release()
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
