package ui.statepage

/**
 * Keeps one shared MultiStateConfig. Calling configure replaces it and returns the holder for
 * chaining.
 */
object MultiStateConfigHolder {
    private var config = MultiStateConfig()

    fun getConfig(): MultiStateConfig {
        return config
    }

    @JvmStatic
    fun configure(config: MultiStateConfig): MultiStateConfigHolder {
        this.config = config
        return this
    }
}
