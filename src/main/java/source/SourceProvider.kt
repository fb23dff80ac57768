package source

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import player.PlayerListener
import java.io.File

/**
 * Builds the ExoPlayer media source of a video: a progressive source over the default data source
 * (http(s), file, asset and content urls; a bare path is a local file). After release it builds
 * nothing.
 */
class SourceProvider private constructor(context: Context) {

    private var dataSourceFactory: DefaultDataSource.Factory? = DefaultDataSource.Factory(context.applicationContext)

    /**
     * A source for [url]; [extension] overrides the container the url's name would tell. Null for
     * an empty url or after release.
     */
    fun createSource(url: String?, extension: String?, autoplay: Boolean = true, listener: PlayerListener? = null): MediaSource? {
        val factory = dataSourceFactory ?: return null
        if (url.isNullOrEmpty()) return null
        val uri = if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url)
        val item = MediaItem.Builder().setUri(uri).apply {
            if (!extension.isNullOrEmpty()) setMimeType("video/$extension")
        }.build()
        return ProgressiveMediaSource.Factory(factory).createMediaSource(item)
    }

    fun release() {
        dataSourceFactory = null
    }

    companion object {
        fun create(context: Context): SourceProvider = SourceProvider(context)
    }
}
