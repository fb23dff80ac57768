/*
 * Keeps registered PlayerFactory providers and asks each in turn to build a player of a requested
 * type. Providers must be registered before lookup, since an empty registry makes findProvider
 * throw.
 */
package app.provider

import java.util.HashSet

import player.PlayerFactory
import player.PlayerServiceConfig
import player.VideoPlayer

internal object ProviderRegistry {

    private val TAG = ProviderRegistry::class.java.simpleName

    /**
     * HashSet gives no fixed iteration order, so the provider tried first is undefined.
     */
    private val providers = HashSet<PlayerFactory>()


    internal fun <T : VideoPlayer> findProvider(
        type: Class<T>,
        config: PlayerServiceConfig
    ): VideoPlayer {
        var player: VideoPlayer? = null
        for (provider in providers) {
            player = provider.createPlayer(type, config)
            if (player != null && type.isAssignableFrom(player::class.java)) {
                return player
            }
        }
        if (player == null) {
            throw RuntimeException("Provider for $type not found")
        }
        return player
    }

    internal fun registerProvider(provider: PlayerFactory) {
        PlayerLoggerHolder.getLogger().d(TAG, "registerProcessorProvider :: provider = $provider")
        providers.add(provider)
    }
}
