/*
 * Plays one video at a time through an Android MediaPlayer onto a caller-supplied Surface, and
 * reports start, completion and errors to a single listener. Each source setter (file path, asset
 * or Uri) records the source and rebuilds the player through reset. It then launches a coroutine
 * in GlobalScope that sets the data source, marks the state PREPARED and calls prepareAsync. When
 * preparation finishes, handlePrepared applies the looping flag, starts playback and moves the
 * state to STARTED. pause, resume and stop act only from the states they check, and state and
 * completed are shared by the calling thread, the coroutine and the MediaPlayer callbacks.
 */
package com.core.uikit.effect.mp4

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import app.log2.Logger
import app.refresh.RefreshLogHolder
import app.refresh.RefreshManager
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MPVideoViewPlayer(val context: Context) : VideoPlayer {

    private val tag = MPVideoViewPlayer::class.java.simpleName

    private val debug: Boolean = RefreshManager.config.debug

    private var looping: Boolean = false

    private var source: String? = null
    @Volatile private var state = PlayerState.NOT_PREPARED
    /**
     * Set once onComplete has been delivered, by either natural completion or stop. Nothing in the
     * class clears it, so the listener hears onComplete at most once per instance.
     */
    private val completed = AtomicBoolean(false)

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the coroutine launched by the latest source setter, so release can cancel it.
     */
    private var sourceJob: Job? = null
    private var listener: VideoPlayer.PlayerListener? = null

    override fun setPath(path: String) {

        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "setPathSource:: $path")
        }

        this.source = path

        // reset must run before the launch, because it replaces mediaPlayer with the fresh
        // instance that the coroutine then configures.
        reset()

        sourceJob = GlobalScope.launch {
            // A missing file reports onError without touching the player, so the state stays
            // NOT_PREPARED.
            if (File(path).exists()) {
                try {
                    mediaPlayer?.setDataSource(path);
                    state = PlayerState.PREPARED
                    mediaPlayer?.prepareAsync();
                    // PREPARED is set before prepareAsync is called, so it is in place before onPrepared fires.
                    // Only handlePrepared moves the state to STARTED.
                } catch (e: Exception) {
                    RefreshLogHolder.getLogger().error(tag, "setPathSource:: exception $source, ${e.message}")
                    listener?.onError(Throwable("path is not exist"))
                }
            } else {
                RefreshLogHolder.getLogger().error(tag, "setPathSource:: file is not exist $source")
                listener?.onError(Throwable("file is not exist"))
            }
        }
    }

    /**
     * If mediaPlayer is null, for example after release, this does nothing. Exceptions from
     * MediaPlayer.setSurface go to the listener rather than the caller.
     */
    override fun setSurface(surface: Surface) {

        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "setPreview:: $source, state=${state}, mPlayer=${mediaPlayer}")
        }

        try {
            mediaPlayer?.setSurface(surface)
        } catch (e: Exception) {
            RefreshLogHolder.getLogger().error(tag, "setPreview:: Failed to set surface: ${e.message}");
            listener?.onError(e)
        }

    }

    override fun setAssetSource(assetName: String) {

        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "setAssetSource:: $assetName")
        }

        source = assetName;

        reset()

        sourceJob = GlobalScope.launch {
            try {
                // An asset descriptor covers a region inside the packaged file, so the offset and
                // length are passed with it. The nested finally blocks release the retriever and
                // close the descriptor even when setDataSource throws.
                val fd = context.assets.openFd(assetName)
                try {
                    mediaPlayer?.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                    val mMMR = MediaMetadataRetriever()
                    try {
                        mMMR.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                    } finally {
                        mMMR.release()
                    }
                } finally {
                    fd.close()
                }

                state = PlayerState.PREPARED;
                mediaPlayer?.prepareAsync();

            } catch (e: Exception) {
                RefreshLogHolder.getLogger().error(tag, "setAssetSource:: $assetName")
                listener?.onError(Throwable(e))
            }
        }
    }

    /**
     * Read only in handlePrepared, so a change made after playback has begun applies from the next
     * prepared source.
     */
    override fun setLooping(looping: Boolean) {
        this.looping = looping;
    }

    override fun setListener(listener: VideoPlayer.PlayerListener) {
        this.listener = listener;
    }

    override fun setUriSource(uri: Uri) {

        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "setUriSource:: $uri")
        }

        source = uri.toString();

        reset()

        sourceJob = GlobalScope.launch {
            try {
                mediaPlayer?.setDataSource(uri.toString());
                state = PlayerState.PREPARED;
                mediaPlayer?.prepareAsync();

            } catch (e: Exception) {
                RefreshLogHolder.getLogger().error(tag, "setUriSource:: $uri, ${e.message}")
                listener?.onError(Throwable(e))
            }
        }
    }

    /**
     * Attaches the completion and prepared callbacks to a new MediaPlayer, which is left idle and
     * ready for setDataSource.
     */
    fun createPlayer() {
        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener { mp -> handleCompletion(mp) }
        }

        mediaPlayer?.setOnPreparedListener { mp -> handlePrepared(mp) }
    }

    private fun handleCompletion(mp: MediaPlayer) {

        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "onCompletion:: $source")
        }
        state = PlayerState.STOPPED;
        // the completion callback is delivered at most once
        if (!completed.get()) {
            listener?.onComplete()
            completed.set(true)
        }
    }

    /**
     * Reached only after prepareAsync completes; looping is applied here, just before start, so
     * the latest setLooping value is used.
     */
    private fun handlePrepared(mp: MediaPlayer) {
        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "onPrepared:: $source")
        }
        state = PlayerState.STARTED
        mediaPlayer?.isLooping = looping;
        mediaPlayer?.start()
        listener?.onStart()
    }

    override fun pause() {

        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "pause:: $source")
        }

        // Ignored unless playback is running. For example, a pause during PREPARED is dropped, and
        // playback still starts when onPrepared fires.
        if (state == PlayerState.STARTED) {
            mediaPlayer?.let {
                it.pause();
                state = PlayerState.PAUSED;
            }
        }
    }

    /**
     * The state becomes RELEASE and the field is cleared only when MediaPlayer.release returns
     * normally; on an exception both stay as they were.
     */
    fun releasePlayer() {
        try {
            mediaPlayer?.release();
            mediaPlayer = null
            state = PlayerState.RELEASE;
        } catch (e: Exception) {
            RefreshLogHolder.getLogger().error(tag, "release error: ${e.message}")
        }
    }


    override fun release() {

        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "release:: $source")
        }

        // Cancelling first stops a pending source coroutine from starting after teardown. The
        // launched blocks have no suspension points, so a block that is already running is not
        // interrupted.
        sourceJob?.cancel()
        sourceJob = null

        releasePlayer()
    }

    override fun resume() {
        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "resume:: $source")
        }
        if (state == PlayerState.PAUSED) {
            mediaPlayer?.let {
                it.start()
                state = PlayerState.STARTED
            }
        }
    }

    /**
     * Releases the current player, builds a new one with its callbacks attached and resets it to
     * idle. The state returns to NOT_PREPARED, so pause, resume and stop do nothing until
     * onPrepared.
     */
    fun reset() {
        mediaPlayer?.release()
        createPlayer()
        mediaPlayer?.reset()
        state = PlayerState.NOT_PREPARED
    }

    override fun setVolume(volume: Float) {
        RefreshLogHolder.getLogger().info(tag, "setVolume:: $volume")
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * MediaPlayer.stop runs only from STARTED, but onComplete is still sent from any state if it
     * has not yet been sent. For example, stopping while PAUSED reports completion without
     * stopping the player.
     */
    override fun stop() {
        if (debug) {
            RefreshLogHolder.getLogger().info(tag, "stop:: $source")
        }
        if (state == PlayerState.STARTED) {
            mediaPlayer?.let {
                it.stop()
                state = PlayerState.STOPPED
            }
        }
        if (!completed.get()) {
            listener?.onComplete()
            completed.set(true)
        }


    }

    /**
     * RELEASE is reached only through releasePlayer; STOPPED comes from natural completion or from
     * stop while STARTED.
     */
    enum class PlayerState { NOT_PREPARED, PREPARED, STARTED, PAUSED, STOPPED, RELEASE }
}
