package rtctypes

/**
 * Where a local video stream comes from, by the engine's video source type number.
 */
enum class VideoSource(val value: Int) {
    CAMERA_PRIMARY(0),
    CAMERA_SECONDARY(1),
    SCREEN_PRIMARY(2),
    SCREEN_SECONDARY(3),
    CUSTOM(4),
    UNKNOWN(100);

    companion object {
        fun from(value: Int): VideoSource = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
