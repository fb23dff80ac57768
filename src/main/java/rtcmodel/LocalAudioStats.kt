package rtcmodel

/**
 * Statistics of a received video stream: delay, size, bitrate, losses and how long it froze.
 */
data class LocalAudioStats(
    val uid: Int,
    val delay: Int,
    val width: Int,
    val height: Int,
    val receivedBitrate: Int,
    val decoderOutputFrameRate: Int,
    val packetLossRate: Int,
    val frozenRate: Int,
    val frozenTime: Int,
    val activeTime: Long
)
