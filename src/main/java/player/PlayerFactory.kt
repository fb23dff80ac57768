package player

interface PlayerFactory {
    /**
     * The return type is VideoPlayer, not T, so callers cast to reach T; null when this factory makes no player of that type.
     */
    fun <T : VideoPlayer> createPlayer(
        clazz: Class<T>,
        config: PlayerServiceConfig
    ): VideoPlayer?
}
