// Stand-in for the native RTC video SDK (io.agora.rtc2): what a member publishes and receives in a channel;
// a field left null keeps its earlier value.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean publishCameraTrack;
    public Boolean publishScreenCaptureVideo;
    public Boolean publishScreenCaptureAudio;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
    public Boolean publishMicrophoneTrack;
    public Boolean enableAudioRecordingOrPlayout;
    public Integer clientRoleType;
    public Integer audienceLatencyLevel;
}
