/*
 * Wraps one ExoPlayer to play MP4 effect videos from a local file path, an app asset or a URI, and
 * forwards its events to a single PlayerListener. The player is built once with decoder fallback.
 * It gets a cache-backed media source factory when a cache exists, and buffer durations from
 * config when they are enabled. Each source setter replaces the current media, prepares it and
 * starts playback at once, so setSurface and setListener should be called first to catch the first
 * frame and onStart. The completed flag is shared by the ENDED callback and stop(); nothing resets
 * it, so onComplete fires at most once per instance.
 */
package com.core.uikit.effect.mp4

import app.refresh.RefreshLogHolder
import app.refresh.RefreshManager

import android.content.Context
import android.net.Uri
import android.view.Surface

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.AssetDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.core.uikit.effect.mp4.VideoPlayer.PlayerListener

import java.util.concurrent.atomic.AtomicBoolean

@UnstableApi
class Mp4Player(private val context: Context) : VideoPlayer {
    private val tag = Mp4Player::class.java.simpleName
    private val renderersFactory = DefaultRenderersFactory(context)
        .setEnableDecoderFallback(true)// 硬解失败时回退到其他解码器

    /**
     * Read once at construction, so later config changes don't toggle the verbose logs guarded by
     * it; error logs and the setter logs are written regardless.
     */
    private val logEnabled = RefreshManager.config.debug

    private val player = ExoPlayer.Builder(context)
        .setRenderersFactory(renderersFactory)
        .apply {
            // 有缓存时，网络视频经由缓存数据源加载
            val cache = EffectVideoCache.getCache(context)
            // With no cache, ExoPlayer's default media source factory stays in place. Only
            // setUriSource goes through this factory, because setPath and setAssetSource build
            // their own ProgressiveMediaSource.
            if (cache != null) {
                val upstreamFactory = DefaultHttpDataSource.Factory().setUserAgent("android-mp4-effect")
                val cacheFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(upstreamFactory)

                val msf = DefaultMediaSourceFactory(context).setDataSourceFactory(cacheFactory)
                setMediaSourceFactory(msf)
            }

            // 缓冲策略从 RefreshManager 的 bufferConfig 读入
            val buf = RefreshManager.config.loadControlConfig
            // When disabled, ExoPlayer's default load control is used. DefaultLoadControl checks
            // that both playback thresholds are at most minBufferMs, and that minBufferMs is at
            // most maxBufferMs.
            if (buf.isEnabled()) {
                val lc = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        buf.getMinBufferMs(),
                        buf.getMaxBufferMs(),
                        buf.getBufferForPlaybackMs(),
                        buf.getBufferForPlaybackAfterRebufferMs()
                    )
                    .build()
                setLoadControl(lc)
            }
        }
        .build()

    /**
     * Null until setListener is called; every callback uses a safe call, so events that arrive
     * earlier are dropped.
     */
    private var listener: PlayerListener? = null
    private var resName: String? = null

    private val completed = AtomicBoolean(false)

    init {
        // Registered in init, so it is attached before any source setter can prepare media.
        player.addListener(object : Player.Listener {
            // playWhenReady 和 playbackState 组合状态监听
            override fun onIsPlayingChanged(playbackState: Boolean) {
                if (logEnabled)
                    RefreshLogHolder.getLogger().verbose(
                    tag,
                    "onIsPlayingChanged:: $playbackState, state=${player.playbackState},error=${player.playerError}"
                )
                // Not playing while idle after an error: the player is stopped and the listener
                // decides whether to reload. An idle player without an error was stopped on purpose.
                if (playbackState) {
                    // Fires every time isPlaying turns true, for example after resume() or after
                    // rebuffering, not only on the first start.
                    listener?.onStart()
                } else {
                    when (player.playbackState) {
                        ExoPlayer.STATE_IDLE -> if (player.playerError != null) {
                            player.stop()
                            listener?.onRetry()
                            RefreshLogHolder.getLogger().verbose(tag, "onIsPlayingChanged retry")
                        }
                    }
                }
            }

            // 单独的 playbackState 变化监听
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_IDLE -> {

                    }
                    ExoPlayer.STATE_BUFFERING -> {
                        if (logEnabled)
                            RefreshLogHolder.getLogger().verbose(tag, "onPlaybackStateChanged:: STATE_BUFFERING")
                    }
                    ExoPlayer.STATE_READY -> {
                        if (logEnabled)
                            RefreshLogHolder.getLogger().verbose(tag, "onPlaybackStateChanged:: STATE_READY")
                    }
                    ExoPlayer.STATE_ENDED -> {
                        if (logEnabled)
                            RefreshLogHolder.getLogger().verbose(tag, "onPlaybackStateChanged:: STATE_ENDED")
                        // With REPEAT_MODE_ALL the player never reaches ENDED, so a looping video
                        // reports completion only through stop().
                        if (!completed.get()) {
                            listener?.onComplete()
                            completed.set(true)
                        }
                    }
                    else -> {
                        if (logEnabled)
                            RefreshLogHolder.getLogger().verbose(tag, "onPlaybackStateChanged:: $playbackState")
                    }
                }
            }

            override fun onRenderedFirstFrame() {
                if (logEnabled)
                    RefreshLogHolder.getLogger().verbose(tag, "onRenderedFirstFrame:: $resName")
            }

            override fun onPlayerError(error: PlaybackException) {
                RefreshLogHolder.getLogger().error(tag, "onPlayerError:: res=$resName, ${error.message}")
                // Only the message is passed on; the PlaybackException's error code and cause are
                // not.
                listener?.onError(Throwable(error.message))
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) {

            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {

            }
        })
    }

    override fun setPath(path: String) {
        RefreshLogHolder.getLogger().verbose(tag, "setPath :: path = $path")
        // FileDataSource reads only local files, and this path skips the cache-backed factory.
        val factory = FileDataSource.Factory()

        // This is the MediaSource representing the media to be played.
        val videoSource: ProgressiveMediaSource = ProgressiveMediaSource
            .Factory(factory)
            .createMediaSource(MediaItem.fromUri(path))

        // Prepare the player with the source.
        player.apply {
            setMediaSource(videoSource)
            prepare()
            // Playback starts on its own once the player is ready, with no separate resume() call.
            playWhenReady = true
        }
    }

    override fun setSurface(surface: Surface) {
        player.setVideoSurface(surface)
    }

    @Throws(AssetDataSource.AssetDataSourceException::class)
    override fun setAssetSource(assetName: String) {
        RefreshLogHolder.getLogger().verbose(tag, "setSource :: assetName = $assetName")

        val assetUri = Uri.parse("asset:///$assetName")
        val dataSpec = DataSpec(assetUri)
        val mediaItem = MediaItem.fromUri(assetUri)
        // Opened eagerly so that a missing asset throws AssetDataSourceException from this call,
        // as declared, rather than as a later player error. The factory below returns this same
        // instance on every request.
        val assetDataSource = AssetDataSource(context).apply {
            open(dataSpec)
        }
        val factory: DataSource.Factory =
            DataSource.Factory { assetDataSource }
        val videoSource: ProgressiveMediaSource = ProgressiveMediaSource
            .Factory(factory)
            .createMediaSource(mediaItem)

        player.apply {
            setMediaSource(videoSource)
            prepare()
            playWhenReady = true
        }
    }

    override fun setLooping(looping: Boolean) {
        RefreshLogHolder.getLogger().verbose(tag, "setLooper :: looper = $looping")

        if (looping) {
            // With a single media item, REPEAT_MODE_ALL replays it endlessly.
            player.repeatMode = Player.REPEAT_MODE_ALL
        } else {
            player.repeatMode = Player.REPEAT_MODE_OFF
        }
    }

    override fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    override fun setUriSource(uri: Uri) {
        RefreshLogHolder.getLogger().verbose(tag, "setUriSource :: uri = $uri")
        val item = MediaItem.fromUri(uri)
        player.apply {
            // Goes through the builder's media source factory, so network URIs are read and stored
            // through the cache when one exists.
            setMediaItem(item)
            prepare()
            playWhenReady = true
        }
    }

    override fun pause() {
        // Only clears playWhenReady; the loaded media and position are kept, so resume() continues
        // from the same point.
        player.playWhenReady = false
    }

    override fun release() {
        // Stops first so the listener still gets onComplete if it hasn't fired yet, then detaches
        // the surface before the player is released.
        this.stop()
        player.clearVideoSurface()
        player.release()
        RefreshLogHolder.getLogger().verbose(tag, "release :: exoplayer = $player")
    }

    override fun resume() {
        player.playWhenReady = true
    }

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    override fun stop() {
        // Moves the player to idle and keeps the media item; a source setter must prepare again
        // before playback.
        player.stop()
        if (!completed.get()) {
            listener?.onComplete()
            completed.set(true)
        }
    }
}
