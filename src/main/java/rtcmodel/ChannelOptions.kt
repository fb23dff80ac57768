package rtcmodel

/**
 * What a channel join publishes and subscribes to, and the client role type it joins with.
 */
data class ChannelOptions(
    val publishCameraTrack: Boolean = false,
    val publishScreenCaptureVideo: Boolean = false,
    val publishScreenCaptureAudio: Boolean = false,
    val autoSubscribeAudio: Boolean = false,
    val autoSubscribeVideo: Boolean = false,
    val autoSubscribeVideoLow: Boolean = false,
    val publishMicrophoneTrack: Boolean = false,
    val publishAudioTrack: Boolean = false,
    val enableAudience: Boolean = false,
    val enableAudioRecordingOrPlayout: Boolean = true,
    val clientRoleType: Int = 2
)
