package app.rtc.event

import io.agora.base.VideoFrame

/**
 * Hands camera texture frames to the beauty renderer. The FaceUnity renderer is not available in
 * this build (its SDK is not served), so frames pass through unchanged and stay in the stream.
 */
class FaceHandler {
    fun process(videoFrame: VideoFrame, mirror: Boolean): Boolean = true
}
