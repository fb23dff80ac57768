// Stand-in for the native RTC video SDK (io.agora.rtc2.video): a hook on the engine's video frames. The
// stand-in captures no camera, so it hands no frames to it.
package io.agora.rtc2.video;

import io.agora.base.VideoFrame;

public interface IVideoFrameObserver {
    int PROCESS_MODE_READ_ONLY = 0;
    int PROCESS_MODE_READ_WRITE = 1;
    int VIDEO_PIXEL_DEFAULT = 0;

    boolean onCaptureVideoFrame(int sourceType, VideoFrame videoFrame);
    boolean onPreEncodeVideoFrame(int sourceType, VideoFrame videoFrame);
    boolean onMediaPlayerVideoFrame(VideoFrame videoFrame, int mediaPlayerId);
    boolean onRenderVideoFrame(String channelId, int uid, VideoFrame videoFrame);
    int getVideoFrameProcessMode();
    int getVideoFormatPreference();
    boolean getRotationApplied();
    boolean getMirrorApplied();
    int getObservedFramePosition();
}
