// Stand-in for the native RTC video SDK (io.agora.rtc2): the engine's callbacks (each does nothing unless
// overridden) and the records they carry.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public double voicePitch;
    }

    public static class AgoraFacePositionInfo {
        public int x;
        public int y;
        public int width;
        public int height;
        public int distance;
    }

    /**
     * The SDK's RtcStats also carries byte counts, CPU and memory usage and more, while this stub
     * keeps only these six fields.
     */
    public static class RtcStats {
        public int totalDuration;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int rxPacketLossRate;
        public int txPacketLossRate;
        public int users;
    }

    /**
     * The SDK's LocalVideoStats also has fields such as target bitrate and target frame rate,
     * which this stub lacks.
     */
    public static class LocalVideoStats {
        public int encodedFrameWidth;
        public int encodedFrameHeight;
        public int sentBitrate;
        public int encodedBitrate;
        public int sentFrameRate;
        public int encoderOutputFrameRate;
        public int captureFrameRate;
        public int codecType;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int delay;
        public int width;
        public int height;
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int packetLossRate;
        public int frozenRate;
        public int totalFrozenTime;
        public long totalActiveTime;
    }

    public void onAudioEffectFinished(int soundId) {}
    public void onAudioMixingStateChanged(int state, int reason) {}
    public void onAudioQuality(int uid, int quality, short delay, short lost) {}
    public void onAudioRouteChanged(int routing) {}
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {}
    public void onChannelMediaRelayStateChanged(int state, int code) {}
    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {}
    public void onConnectionStateChanged(int state, int reason) {}
    public void onError(int err) {}
    public void onFacePositionChanged(int imageWidth, int imageHeight, AgoraFacePositionInfo[] faces) {}
    public void onFirstLocalVideoFrame(Constants.VideoSourceType source, int width, int height, int elapsed) {}
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onLastmileQuality(int quality) {}
    public void onLeaveChannel(RtcStats stats) {}
    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int reason) {}
    public void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {}
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {}
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}
    public void onRemoteVideoStats(RemoteVideoStats stats) {}
    public void onRequestToken() {}
    public void onRtcStats(RtcStats stats) {}
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {}
    public void onStreamMessage(int uid, int streamId, byte[] data) {}
    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
}
