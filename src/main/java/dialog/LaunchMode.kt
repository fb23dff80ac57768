package dialog

/**
 * Defines the way a navigation request will launch the target fragment
 */
enum class LaunchMode {
    /**
     * Default mode
     */
    STANDARD,

    /**
     * Declaration order fixes the ordinals, so reordering changes any stored ordinal values.
     */
    SINGLE_INSTANCE,

    OVERLAY
}
