package player

interface PlayerFactory2 {
    /**
     * The return type is VideoPlayer, not T, so callers cast to reach T.
     */
    fun <T : VideoPlayer> createPlayer(
        clazz: Class<T>,
        config: PlayerServiceConfig
    ): VideoPlayer
}
