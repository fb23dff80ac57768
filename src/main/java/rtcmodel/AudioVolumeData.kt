package rtcmodel

/**
 * One speaker of an audio volume report: uid 0 is the local member.
 */
data class AudioVolumeData(
    val uid: Int,
    val volume: Int,
    val vad: Int,
    val voicePitch: Double
)
