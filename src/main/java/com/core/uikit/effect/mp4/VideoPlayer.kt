package com.core.uikit.effect.mp4

import android.net.Uri
import android.view.Surface

import androidx.media3.datasource.AssetDataSource

/**
 * Setting a source through setPath, setAssetSource or setUriSource replaces the current media and
 * starts playback in Mp4Player.
 */
interface VideoPlayer {
    fun setPath(path: String)

    fun setSurface(surface: Surface)

    /**
     * Mp4Player opens the asset at once, so a missing asset throws here.
     */
    @Throws(AssetDataSource.AssetDataSourceException::class)
    fun setAssetSource(assetName: String)

    fun setLooping(looping: Boolean)

    fun setListener(listener: PlayerListener)

    fun setUriSource(uri: Uri)

    fun pause()

    fun release()

    fun resume()

    fun setVolume(volume: Float)

    fun stop()

    interface PlayerListener {
        fun onStart()

        fun onComplete()

        fun onError(e: Throwable)

        // Called after the player stops on a playback error; reloading is left to the listener.
        fun onRetry()
    }
}
