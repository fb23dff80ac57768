/*
 * Wraps one ExoPlayer behind PlayerApi. The player is built in init with decoder fallback and, if
 * enabled, buffer limits from PlayerServiceConfig. load turns a URL into a MediaSource through
 * SourceProvider, applies repeat and GL effects, then prepares playback on the TextureView given
 * to setTextureView. Player and analytics listeners pass state changes, the first frame, errors
 * and format changes on to the single PlayerListener. A main-looper handler polls position every
 * 200 ms while the player is ready and playing. destroy releases everything and nulls the player,
 * after which the null-safe player calls do nothing.
 */
package app.player.exo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.obrovan.base.player.common.VideoInfo
import gl.effect.GlEffectWrapper
import player.PlayerListener
import player.PlayerServiceConfig
import shader.alpha.ShaderSource
import source.SourceProvider
import java.lang.ref.SoftReference
import java.util.Timer

internal class ExoVideoPlayer(private val context: Context, private val playerServiceConfig: PlayerServiceConfig) :
    PlayerApi {

    private val tag = ExoVideoPlayer::class.java.simpleName

    /**
     * private
     * */
    private var textureView: TextureView? = null
    private var surfaceView: SurfaceView? = null

    private var player: ExoPlayer? = null


    /**
     * members
     * */
    private var currentUrl: String? = null
    private var listener: PlayerListener? = null
    private var progressListener: ProgressListener? = null

    private val progressTimer = Timer()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This handler runs on the main looper, so progress callbacks and their rescheduling happen on
     * the main thread.
     */
    private val progressHandler = ProgressHandler(Looper.getMainLooper())
    private val analyticsListener = AnalyticsEventListener()
    private val playerListener = PlayerEventListener()
    private var sourceProvider: SourceProvider? = null
    private var initialState = Player.STATE_IDLE

    private var autoPlay = true

    /**
     * When this is false, resizePreview returns at once and leaves the view's layout untouched.
     */
    private var resizeEnabled = true

    init {
        sourceProvider = SourceProvider.create(context)
        // With decoder fallback on, ExoPlayer tries a lower-priority decoder when the preferred
        // one fails to initialise.
        val builder = ExoPlayer.Builder(context).setRenderersFactory(
            DefaultRenderersFactory(context).setEnableDecoderFallback(true)
        )

        // The four values go in this order: minimum buffer, maximum buffer, buffer needed to start
        // playback, and buffer needed after a rebuffer. When this is disabled, ExoPlayer keeps its
        // default load control.
        if (playerServiceConfig.loadControl.isEnabled()) {
            val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
                playerServiceConfig.loadControl.getMinBufferMs(),
                playerServiceConfig.loadControl.getMaxBufferMs(),
                playerServiceConfig.loadControl.getBufferForPlaybackMs(),
                playerServiceConfig.loadControl.getBufferForPlaybackAfterRebufferMs()
            ).build()

            builder.setLoadControl(loadControl)
        }

        player = builder.build()

        // Both listeners are registered once here and removed only in destroy.
        player?.addListener(playerListener)
        player?.addAnalyticsListener(analyticsListener)
    }

    override fun load(
        url: String, repeatCount: Int, autoplay: Boolean, effects: List<ShaderSource>
    ) {
        PlayerLogs.logger.d(
            tag, "setVideoSource :: url = $url, count = $repeatCount"
        )

        // The created source receives the current PlayerListener, so setListener must run before
        // load for the source to see it.
        var videoSource: MediaSource? = sourceProvider?.createSource(
            url, null, autoplay = autoPlay, listener = listener
        )
        // If no source can be created, nothing changes: the previously loaded media and currentUrl
        // stay as they were.
        if (videoSource == null) {
            PlayerLogs.logger.e(tag, "setVideoSource :: videoSource == null")
            return
        }


        // 0 loops forever and 1 plays once. Any other count wraps the source, so 3 plays three
        // copies back to back, with repeat mode off.
        when (repeatCount) {
            0 -> player?.repeatMode = Player.REPEAT_MODE_ONE
            1 -> player?.repeatMode = Player.REPEAT_MODE_OFF

            else -> {
                player?.repeatMode = Player.REPEAT_MODE_OFF
                videoSource = LoopingMediaSource(videoSource, repeatCount)
            }
        }

        // Each ShaderSource becomes one GlEffectWrapper, kept in list order, and the whole list is
        // set on the player in one call.
        if (effects.isNotEmpty()) {
            resizeEnabled = false

            player?.let { exoPlayer ->
                val ss = effects.map { shaderSource ->
                    GlEffectWrapper(shaderSource)
                }
                exoPlayer.setVideoEffects(ss)
            }
        } else {
            resizeEnabled = false
        }

        // Scale-to-fit keeps the frame inside the surface, so the surface size set by
        // resizePreview decides the shown area.
        player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT

        // Any previous media is replaced before prepare starts loading. Once prepared,
        // playWhenReady decides whether playback begins by itself.
        player?.clearMediaItems()
        player?.setMediaSource(videoSource)
        player?.prepare()
        player?.playWhenReady = autoplay

        // currentUrl is set only after a successful setup, so buildVideoInfo reports the new URL
        // from here on.
        currentUrl = url
    }

    /**
     * Passing null detaches the video output. Every call also builds a fresh progress bridge,
     * replacing the previous one.
     */
    override fun setTextureView(content: TextureView?) {
        this.textureView = content
        player?.setVideoTextureView(textureView)
        attachProgressCallback()
    }

    override fun setMuted(muted: Boolean) {
        // A volume of 1f is full player volume, so unmuting always restores full volume, not an
        // earlier level.
        player?.volume = if (muted) 0f else 1f
    }

    override fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    /**
     * pause and resume only toggle playWhenReady, so buffered data and position are kept.
     */
    override fun pause() {
        player?.playWhenReady = false
    }

    override fun resume() {
        player?.playWhenReady = true
    }

    /**
     * After stop, the player stays usable, and a later load prepares it again.
     */
    override fun stop() {
        player?.stop()
    }

    /**
     * The listeners are removed before stop and release, so teardown state changes never reach
     * PlayerListener.
     */
    override fun destroy() {
        player?.playWhenReady = false

        player?.removeListener(playerListener)
        player?.removeAnalyticsListener(analyticsListener)

        player?.clearVideoSurface()
        this.textureView?.let {
            player?.clearVideoTextureView(it)
        }

        player?.stop()
        player?.release()

        sourceProvider?.release()

        progressTimer.cancel()

        this.mainHandler.removeCallbacksAndMessages(null)

        this.textureView = null
        // With player null, a pending ProgressHandler message finds no player, reports nothing and
        // does not reschedule, which ends the polling.
        this.player = null
        currentUrl = null
        // Clearing the soft reference means no further progress can reach the old bridge.
        progressHandler.callback.clear()

        listener = null
    }

    private fun attachProgressCallback() {
        val that = this@ExoVideoPlayer
        // The progressListener field keeps this object reachable while the handler holds it
        // through a soft reference.
        val pl = object : ProgressListener {
            // that.listener is read on each call, so a listener set after setTextureView still
            // receives progress.
            override fun onProgress(currentPosition: Long, bufferedPosition: Long, duration: Long) {
                that.listener?.onProgress(currentPosition, bufferedPosition, duration)
            }
        }
        progressListener = pl
        progressHandler.callback = SoftReference(pl)
    }

    inner class ProgressHandler(looper: Looper) : Handler(looper) {

        /**
         * This starts empty, so polling before setTextureView reports nothing, yet the message
         * still reschedules itself.
         */
        var callback: SoftReference<ProgressListener> = SoftReference(null)

        override fun handleMessage(msg: Message) {
            // Reporting happens only while the player is ready and actually playing. Buffering,
            // pausing, ending or a null player skips the report and stops the 200 ms chain.
            if (player == null || player?.playbackState != Player.STATE_READY || player?.isPlaying == false) {
                // do nothing.
            } else {
                val currentPosition = player?.currentPosition ?: 0L
                val bufferedPosition = player?.bufferedPosition ?: 0L
                val duration = player?.duration ?: 0L


                callback.get()?.onProgress(currentPosition, bufferedPosition, duration)

                PlayerLogs.logger.v(
                    tag,
                    "Handler\$onProgressChanged :: currentPosition = $currentPosition, bufferedPosition = $bufferedPosition, duration = $duration"
                )

                // Each handled message queues the next one, giving a tick about every 200 ms until
                // the condition at the top fails.
                sendEmptyMessageDelayed(1, 200)
            }
        }
    }

    inner class AnalyticsEventListener : AnalyticsListener {

        /**
         * A change in video input format can change the frame size, so the preview view is resized
         * to match.
         */
        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?
        ) {
            PlayerLogs.logger.i(tag, "ExoAnalyticListener\$onVideoInputFormatChanged :: size = ${format.width} * ${format.height}")

            resizePreview()
        }
    }

    inner class PlayerEventListener : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            PlayerLogs.logger.i(tag, "EventListener\$onPlaybackStateChanged :: state = $playbackState")

            // Every state change restarts or stops progress polling, depending on whether the
            // player is now ready and playing.
            updateProgressPolling()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            // Starting playback reports onVideoSwitched. Stopping reports onVideoReady with
            // isEnded: pausing gives false, and reaching the end of the media gives true.
            when (isPlaying) {
                true -> {
                    listener?.onVideoSwitched(buildVideoInfo())
                }

                false -> {
                    val isEnded = player != null && player?.playbackState == Player.STATE_ENDED
                    listener?.onVideoReady(buildVideoInfo(), isEnded)
                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            PlayerLogs.logger.d(tag, "EventListener\$onPlayerStateChanged :: playWhenReady = $playWhenReady, playBackState = $playbackState(${describeState(playbackState)})")
            listener?.onPlayerStateChanged(playWhenReady, playbackState)
        }

        /**
         * 播放加载的错误
         * */
        override fun onPlayerError(error: PlaybackException) {
            // The error's string form is passed to the listener as a warning. The player is not
            // stopped or reset here.
            PlayerLogs.logger.e(tag, "EventListener\$onPlayerError :: error = ${error.cause}")
            mainHandler.removeCallbacksAndMessages(null)
            listener?.onVideoWarning(buildVideoInfo(), error.toString())
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)

            PlayerLogs.logger.i(tag, "EventListener\$onTimelineChanged :: timeline = ${timeline.periodCount}")
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Pausing or resuming also changes isPlaying, so the polling is re-evaluated here as
            // well.
            updateProgressPolling()
        }

        /* Called when the renderer has started rendering the first frame to a surface. */
        override fun onRenderedFirstFrame() {
            PlayerLogs.logger.d(tag, "EventListener\$onRenderedFirstFrame ::")
            mainHandler.removeCallbacksAndMessages(null)
            // onVideoStart fires once the first frame reaches the surface, which is later than the
            // point where the player first reports ready.
            listener?.onVideoStart(buildVideoInfo())
        }
    }

    private fun updateProgressPolling() {
        // Pending messages are removed before one is sent right away, so at most one polling chain
        // runs at a time.
        if (player != null && player?.playbackState == Player.STATE_READY && player?.isPlaying == true) {
            progressHandler.removeCallbacksAndMessages(null)
            progressHandler.sendEmptyMessage(1)
        } else {
            progressHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * For example, STATE_READY gives "STATE_READY", and an unlisted value 9 gives "UNKNOWN_9".
     */
    fun describeState(state: Int): String {
        return when (state) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"

            else -> "UNKNOWN_$state"
        }
    }

    /**
     * A new VideoInfo is built on each call, with currentUrl (null after destroy) and the EXO
     * scene.
     */
    private fun buildVideoInfo(): VideoInfo {
        return VideoInfo().also {
            it.setUrl(currentUrl)
            it.setPlayerScene(VideoInfo.PlayerScene.EXO.info)
            PlayerLogs.logger.i(tag, "getVideoInfo :: info = $it")
        }
    }


    /**
     * 动态调整全屏的时候
     * */
    private fun resizePreview() {
        if (!resizeEnabled) {
            return
        }

        try {
            val videoFormat = player?.videoFormat

            val height: Int = videoFormat?.height ?: 0
            val width: Int = videoFormat?.width ?: 0

            // The size is zero when no video format is known yet, for example before the first
            // video track is selected.
            if (width == 0 || height == 0) {
                PlayerLogs.logger.e(tag, "resizePreview :: width or height is 0")
                return
            }

            // surfaceView is preferred when set; otherwise the TextureView from setTextureView is
            // used.
            val s: View? = surfaceView ?: textureView
            if (s == null) {
                PlayerLogs.logger.e(tag, "resizePreview  :: surfaceView == null")
                return
            }

            // On a portrait display, the view fills the screen width and its height follows the
            // video aspect. For example, a 1080x1920 screen and 1280x720 video give width 1080 and
            // height 1080*720/1280 = 607, since integer division drops the .5. On a landscape
            // screen, the height is filled instead: 1080 and 720x1280 video give width 607.
            if (context.resources.displayMetrics.heightPixels > context.resources.displayMetrics.widthPixels) {
                s.layoutParams.width = context.resources.displayMetrics.widthPixels
                s.layoutParams.height = s.layoutParams.width * height / width
            } else {
                s.layoutParams.height = context.resources.displayMetrics.heightPixels
                s.layoutParams.width = s.layoutParams.height * width / height
            }

            s.requestLayout()
            PlayerLogs.logger.i(
                tag,
                "resizePreview  :: s.layoutParams.width = ${s.layoutParams.width} , s.layoutParams.height = ${s.layoutParams.height}"
            )
        } catch (e: Exception) {
            // Any failure here, such as missing layoutParams, is logged and swallowed, so playback
            // continues at the current size.
            PlayerLogs.logger.exception(tag, e, "resizePreview ::")
        }
    }
}
