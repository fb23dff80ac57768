package app.state

/**
 * The stage of one route call in its holder: waiting, running in its consumer, finished.
 */
enum class LoadState {
    PENDING,
    EXECUTION,
    CLEANUP
}
