package rtc

/**
 * What an RTC engine is used for; a 1v1 video call tunes the engine for video.
 */
enum class LiveMode {
    VIDEO_CALL
}
