// Stand-in for the native RTC video SDK (io.agora.rtc2), whose engine can't load on the JVM. RtcEngine.create
// gives a RtcEngineEx that joins channels on an in-process channel table: joining reports success, members of
// one channel learn of each other (user joined / first remote frame / offline / video muted) as a real channel
// tells them, on the main thread. No audio or video is captured, sent or drawn.
package io.agora.rtc2;

import android.content.Context;

import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public abstract class RtcEngine {

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (handler == null) throw new IllegalArgumentException("handler");
        RtcEngineEx engine = new RtcEngineEx(handler);
        RtcEngineEx.ENGINES.add(engine);
        return engine;
    }

    /** Every engine leaves its channels and is gone. */
    public static synchronized void destroy() {
        for (RtcEngineEx engine : new java.util.ArrayList<>(RtcEngineEx.ENGINES)) engine.release();
        RtcEngineEx.ENGINES.clear();
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public abstract int setChannelProfile(int profile);
    public abstract int setParameters(String parameters);
    public abstract int setLogFile(String filePath);
    public abstract int setLogFilter(int filter);
    public abstract int setAudioProfile(int profile);
    public abstract int setAudioScenario(int scenario);
    public abstract int enableAudio();
    public abstract int enableVideo();
    public abstract int disableVideo();
    public abstract int enableFaceDetection(boolean enabled);
    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);
    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);
    public abstract int setCameraCapturerConfiguration(CameraCapturerConfiguration config);
    public abstract int registerVideoFrameObserver(IVideoFrameObserver observer);
    public abstract int setupLocalVideo(VideoCanvas canvas);
    public abstract int setupRemoteVideo(VideoCanvas canvas);
    public abstract int startPreview();
    public abstract int stopPreview();
    public abstract int switchCamera();
    public abstract int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options);
    public abstract int leaveChannel();
    public abstract int updateChannelMediaOptions(ChannelMediaOptions options);
    public abstract int muteLocalAudioStream(boolean muted);
    public abstract int muteLocalVideoStream(boolean muted);
    public abstract int muteRemoteAudioStream(int uid, boolean muted);
    public abstract int muteAllRemoteAudioStreams(boolean muted);
    public abstract int muteAllRemoteVideoStreams(boolean muted);
    public abstract int setEnableSpeakerphone(boolean enabled);
    public abstract boolean isSpeakerphoneEnabled();
    public abstract int adjustAudioMixingVolume(int volume);
    public abstract int adjustPlaybackSignalVolume(int volume);
    public abstract int adjustRecordingSignalVolume(int volume);
    public abstract int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos);
    public abstract int pauseAudioMixing();
    public abstract int resumeAudioMixing();
    public abstract int stopAudioMixing();
    public abstract int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);
}
