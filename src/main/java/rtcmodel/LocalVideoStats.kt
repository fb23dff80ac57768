package rtcmodel

/**
 * Statistics of the local video stream; state is 0 while the camera captures normally.
 */
data class LocalVideoStats(
    val encodedFrameWidth: Int,
    val encodedFrameHeight: Int,
    val sentBitrate: Int,
    val encodedBitrate: Int,
    val sentFrameRate: Int,
    val encoderOutputFrameRate: Int,
    val captureFrameRate: Int,
    val codecType: Int,
    val state: Int = 0
)
