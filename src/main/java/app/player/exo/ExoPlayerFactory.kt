/*
 * Creates ExoVideoPlayer instances for callers that request a VideoPlayer by class; any other
 * requested type yields null.
 */
package app.player.exo

import android.content.Context
import player.PlayerFactory
import player.PlayerServiceConfig
import player.VideoPlayer

class ExoPlayerFactory(private val context: Context) : PlayerFactory {

    companion object {
        fun create(context: Context): ExoPlayerFactory {
            return ExoPlayerFactory(context)
        }
    }

    override fun <T : VideoPlayer> createPlayer(type: Class<T>, config: PlayerServiceConfig): VideoPlayer? {
        // This is true when T is PlayerApi or one of its supertypes, such as VideoPlayer, but
        // false for an unrelated subtype.
        if (type.isAssignableFrom(PlayerApi::class.java)) {
            return ExoVideoPlayer(context, config)
        }
        return null
    }
}
