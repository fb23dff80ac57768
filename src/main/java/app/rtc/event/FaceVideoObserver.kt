/*
 * Filters frames captured by the engine and hands qualifying ones to a FaceHandler for face
 * processing. It also manages the lifetime of a FaceUnityProcessor obtained from the
 * ServiceLocator. The destroyed flag links the two parts: releaseProcessor sets it so capture
 * callbacks return early, and initProcessor clears it. Only the capture callback does work; the
 * other frame callbacks return false.
 */
package app.rtc.event

import app.face.FaceProcessor
import app.payload.FaceUnityProcessor
import a5.ServiceLocator
import app.video.VideoConfig
import com.ralnevan.core.ApmService
import io.agora.base.VideoFrame
import io.agora.rtc2.video.IVideoFrameObserver

class FaceVideoObserver : IVideoFrameObserver {
    var processor: FaceProcessor? = null
    var destroyed = false
    var mirror = false
    var faceHandler = FaceHandler()

    companion object {
        private const val TAG = "MyVideoFrameObserver"
    }

    /**
     * Creates the processor lazily when it is absent and records an APM event each time. After a
     * failed init, repeated calls keep retrying and tracking.
     */
    fun checkProcessor() {
        AgoraLogs.logger.info(TAG, "face unity :: checkFaceProcessor processor = $processor")
        if (processor == null) {
            initProcessor()
            ApmService.getEventService().track("face_processor_null") {
            }
        }
    }

    fun initProcessor() {
        AgoraLogs.logger.info(TAG, "face unity :: initProcessor")
        try {
            destroyed = false
            processor = ServiceLocator.get(FaceUnityProcessor::class.java)
            processor?.init()
        } catch (e: Exception) {
            AgoraLogs.logger.info(TAG, "face unity :: catch error = ${e.message}")
            e.stackTrace
            processor = null
        }
    }

    fun releaseProcessor() {
        AgoraLogs.logger.info(TAG, "face unity :: releaseFURender")
        // Set before the processor is destroyed, so capture callbacks stop passing frames to the
        // handler from this point on.
        destroyed = true
        processor?.destroy()
        processor = null
    }

    override fun onCaptureVideoFrame(sourceType: Int, videoFrame: VideoFrame?): Boolean {

        // Each early return reports true without touching the frame. Only front-camera texture
        // frames outside mode 2 reach the handler, and its result is returned as is.
        if (destroyed) return true
        if (videoFrame == null || videoFrame.buffer == null) return true
        if (videoFrame.sourceType != VideoFrame.SourceType.kFrontCamera) return true
        // Mode 2 skips face processing
        if (VideoConfig.getMode() == 2) return true

        if (videoFrame.buffer !is VideoFrame.TextureBuffer) return true


        return faceHandler.process(videoFrame, mirror)
    }

    override fun onMediaPlayerVideoFrame(videoFrame: VideoFrame?, mediaPlayerId: Int): Boolean {
        return false
    }

    override fun getVideoFrameProcessMode(): Int {
        return IVideoFrameObserver.PROCESS_MODE_READ_WRITE
    }

    override fun getVideoFormatPreference(): Int {
        return IVideoFrameObserver.VIDEO_PIXEL_DEFAULT
    }

    override fun getRotationApplied(): Boolean {
        return false
    }

    override fun getMirrorApplied(): Boolean {
        return false
    }

    override fun onPreEncodeVideoFrame(sourceType: Int, videoFrame: VideoFrame?): Boolean {
        return false
    }

    override fun onRenderVideoFrame(channelId: String?, uid: Int, videoFrame: VideoFrame?): Boolean {
        return false
    }

    override fun getObservedFramePosition(): Int {
        return 1
    }
}
