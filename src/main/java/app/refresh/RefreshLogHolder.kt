package app.refresh

internal object RefreshLogHolder {
    /**
     * Returns RefreshManager's logger; this holder creates no logger of its own.
     */
    fun getLogger() = RefreshManager.logger
}
