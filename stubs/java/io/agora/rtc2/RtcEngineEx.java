// Stand-in for the native RTC video SDK (io.agora.rtc2): the engine of RtcEngine.create. Channels live in a
// table of this process; each joined connection is one member with its role and published tracks, and the
// members of a channel are told of each other through their handlers on the main thread.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * Runs channels in a table that every engine in the process shares under one lock. joinChannel and
 * joinChannelEx build a Member, and join adds it and announces it to and from each broadcaster.
 * leave, role changes and video mutes then report departures and video state to the others. Unlike
 * the SDK, which calls its handlers on its own worker thread after network round trips, every
 * callback here is posted to the main thread, and no media flows.
 */
public class RtcEngineEx extends RtcEngine {

    static final List<RtcEngineEx> ENGINES = new ArrayList<>();
    /** channel id -> uid -> member */
    private static final Map<String, Map<Integer, Member>> CHANNELS = new HashMap<>();
    private static final Object LOCK = new Object();
    private static int nextUid = 100000;

    /** One connection of an engine to a channel. */
    private static final class Member {
        final RtcEngineEx engine;
        final IRtcEngineEventHandler handler;
        final String channel;
        final int uid;
        int role = Constants.CLIENT_ROLE_BROADCASTER;
        boolean publishCamera = true;
        boolean publishMicrophone = true;
        boolean subscribeVideo = true;

        Member(RtcEngineEx engine, IRtcEngineEventHandler handler, String channel, int uid) {
            this.engine = engine;
            this.handler = handler;
            this.channel = channel;
            this.uid = uid;
        }

        boolean seen() {
            return role == Constants.CLIENT_ROLE_BROADCASTER;
        }

        boolean sendsVideo() {
            return seen() && publishCamera && !engine.videoMuted && engine.videoEnabled;
        }

        /** Video of [who] reaches this member when subscribed to all, or when a view was set up for it. */
        boolean receivesVideoFrom(Member who) {
            return !engine.remoteVideoMuted && (subscribeVideo || engine.remoteCanvases.containsKey(who.uid));
        }

        void apply(ChannelMediaOptions o) {
            if (o == null) return;
            if (o.clientRoleType != null) role = o.clientRoleType;
            if (o.publishCameraTrack != null) publishCamera = o.publishCameraTrack;
            if (o.publishMicrophoneTrack != null) publishMicrophone = o.publishMicrophoneTrack;
            if (o.autoSubscribeVideo != null) subscribeVideo = o.autoSubscribeVideo;
        }
    }

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Member member;
    private final Map<String, Member> exMembers = new LinkedHashMap<>();
    private boolean videoEnabled = true;
    private boolean videoMuted;
    private boolean audioMuted;
    private boolean remoteVideoMuted;
    private boolean remoteAudioMuted;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean speakerphone = true;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private VideoEncoderConfiguration encoder = new VideoEncoderConfiguration();
    private IVideoFrameObserver frameObserver;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();

    RtcEngineEx(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    private void post(Runnable r) {
        main.post(r);
    }

    // ---------- channels ----------

    private int join(Member m, ChannelMediaOptions options) {
        synchronized (LOCK) {
            if (m.channel == null || m.channel.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
            Map<Integer, Member> channel = CHANNELS.get(m.channel);
            if (channel == null) {
                channel = new LinkedHashMap<>();
                CHANNELS.put(m.channel, channel);
            }
            if (channel.containsKey(m.uid)) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
            m.apply(options);
            channel.put(m.uid, m);
            post(() -> {
                m.handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, 0);
                m.handler.onJoinChannelSuccess(m.channel, m.uid, 0);
            });
            for (Member other : channel.values()) {
                if (other == m) continue;
                if (other.seen()) announce(other, m);
                if (m.seen()) announce(m, other);
            }
            return 0;
        }
    }

    /** Tells [to] that [who] is in the channel, and shows its video when [to] receives it. */
    private void announce(Member who, Member to) {
        boolean video = who.sendsVideo() && to.receivesVideoFrom(who);
        // The reported frame size is the sender's encoder dimensions (640x360 unless set) because
        // nothing is decoded, where the SDK reports the size of the decoded frame.
        int width = who.engine.encoder.dimensions.width, height = who.engine.encoder.dimensions.height;
        post(() -> {
            to.handler.onUserJoined(who.uid, 0);
            if (video) {
                to.handler.onRemoteVideoStateChanged(who.uid, Constants.REMOTE_VIDEO_STATE_DECODING, 0, 0);
                to.handler.onFirstRemoteVideoFrame(who.uid, width, height, 0);
            }
        });
    }

    private int leave(Member m) {
        synchronized (LOCK) {
            Map<Integer, Member> channel = CHANNELS.get(m.channel);
            if (channel == null || channel.get(m.uid) != m) return -Constants.ERR_LEAVE_CHANNEL_REJECTED;
            channel.remove(m.uid);
            if (channel.isEmpty()) CHANNELS.remove(m.channel);
            if (m.seen()) {
                for (Member other : channel.values()) post(() -> other.handler.onUserOffline(m.uid, Constants.USER_OFFLINE_QUIT));
            }
            post(() -> {
                m.handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                m.handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, 0);
            });
            return 0;
        }
    }

    /** This engine's video was muted or unmuted: the members that saw it are told. */
    private void videoChanged() {
        synchronized (LOCK) {
            for (Member m : members()) {
                Map<Integer, Member> channel = CHANNELS.get(m.channel);
                if (channel == null || !m.seen() || !m.publishCamera) continue;
                boolean on = m.sendsVideo();
                for (Member other : channel.values()) {
                    if (other == m || !other.receivesVideoFrom(m)) continue;
                    post(() -> other.handler.onRemoteVideoStateChanged(m.uid,
                            on ? Constants.REMOTE_VIDEO_STATE_DECODING : Constants.REMOTE_VIDEO_STATE_STOPPED,
                            on ? Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED : Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED, 0));
                }
            }
        }
    }

    private List<Member> members() {
        List<Member> all = new ArrayList<>(exMembers.values());
        if (member != null) all.add(member);
        return all;
    }

    void release() {
        for (Member m : members()) leave(m);
        member = null;
        exMembers.clear();
    }

    @Override
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (member != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        int id;
        synchronized (LOCK) {
            // A uid of 0 takes the next number from a shared counter that starts at 100000, where
            // the SDK has one assigned; a nonzero uid is kept as given.
            id = uid != 0 ? uid : nextUid++;
        }
        Member m = new Member(this, handler, channelId, id);
        int result = join(m, options);
        if (result == 0) member = m;
        return result;
    }

    @Override
    public int leaveChannel() {
        if (member == null) return 0;
        Member m = member;
        member = null;
        return leave(m);
    }

    /**
     * localUid is used as given, 0 included, unlike joinChannel here and unlike the SDK, which
     * assigns a uid for 0.
     */
    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler eventHandler) {
        if (connection == null) return -Constants.ERR_INVALID_ARGUMENT;
        if (exMembers.containsKey(connection.key())) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        Member m = new Member(this, eventHandler != null ? eventHandler : handler, connection.channelId, connection.localUid);
        int result = join(m, options);
        if (result == 0) exMembers.put(connection.key(), m);
        return result;
    }

    public int leaveChannelEx(RtcConnection connection) {
        if (connection == null) return -Constants.ERR_INVALID_ARGUMENT;
        Member m = exMembers.remove(connection.key());
        return m == null ? -Constants.ERR_LEAVE_CHANNEL_REJECTED : leave(m);
    }

    public int setupRemoteVideoEx(VideoCanvas canvas, RtcConnection connection) {
        // The connection is ignored, unlike the SDK, which binds the view to that connection: the
        // canvas goes into this engine's map for its uid and counts for every channel the engine
        // is in.
        return setupRemoteVideo(canvas);
    }

    @Override
    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        Member m = member;
        if (m == null || options == null) return -Constants.ERR_NOT_READY;
        synchronized (LOCK) {
            boolean wasSeen = m.seen();
            int oldRole = m.role;
            m.apply(options);
            if (oldRole != m.role) {
                int newRole = m.role;
                ClientRoleOptions roleOptions = new ClientRoleOptions();
                if (options.audienceLatencyLevel != null) roleOptions.audienceLatencyLevel = options.audienceLatencyLevel;
                post(() -> m.handler.onClientRoleChanged(oldRole, newRole, roleOptions));
            }
            // Only a role change that makes the member seen or unseen tells the others; a change
            // of publishCameraTrack alone reports no remote video state, unlike a real channel.
            Map<Integer, Member> channel = CHANNELS.get(m.channel);
            if (channel != null && wasSeen != m.seen()) {
                for (Member other : channel.values()) {
                    if (other == m) continue;
                    if (m.seen()) announce(m, other);
                    else post(() -> other.handler.onUserOffline(m.uid, Constants.USER_OFFLINE_QUIT));
                }
            }
        }
        return 0;
    }

    // ---------- local media ----------

    @Override
    public int startPreview() {
        if (!previewing) {
            previewing = true;
            int width = encoder.dimensions.width, height = encoder.dimensions.height;
            post(() -> {
                handler.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, Constants.LOCAL_VIDEO_STREAM_STATE_CAPTURING, 0);
                handler.onFirstLocalVideoFrame(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, width, height, 0);
            });
        }
        return 0;
    }

    @Override
    public int stopPreview() {
        if (previewing) {
            previewing = false;
            post(() -> handler.onLocalVideoStateChanged(Constants.VideoSourceType.VIDEO_SOURCE_CAMERA_PRIMARY, Constants.LOCAL_VIDEO_STREAM_STATE_STOPPED, 0));
        }
        return 0;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        if (videoMuted != muted) {
            videoMuted = muted;
            videoChanged();
        }
        return 0;
    }

    @Override
    public int enableVideo() {
        if (!videoEnabled) {
            videoEnabled = true;
            videoChanged();
        }
        return 0;
    }

    @Override
    public int disableVideo() {
        if (videoEnabled) {
            videoEnabled = false;
            videoChanged();
        }
        return 0;
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        audioMuted = muted;
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        // Ignores uid and muted and keeps no state, where the SDK stops playing that user's audio.
        return 0;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        remoteVideoMuted = muted;
        return 0;
    }

    @Override
    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    @Override
    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        if (canvas != null) placeholder(canvas.view);
        return 0;
    }

    /**
     * No frames are drawn here: where a video view shows, its container takes a dark placeholder colour, as a
     * video would be, so the names and timers laid over it in white stay readable.
     */
    private static void placeholder(View view) {
        if (view == null) return;
        Runnable paint = () -> {
            if (view.getParent() instanceof View) ((View) view.getParent()).setBackgroundColor(0xFF303030);
        };
        if (view.isAttachedToWindow()) view.post(paint);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) { paint.run(); }
            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    @Override
    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) return -Constants.ERR_INVALID_ARGUMENT;
        boolean first = !remoteCanvases.containsKey(canvas.uid);
        remoteCanvases.put(canvas.uid, canvas);
        if (first) placeholder(canvas.view);
        // A view for a member already sending in one of this engine's channels starts its video.
        synchronized (LOCK) {
            for (Member m : members()) {
                Map<Integer, Member> channel = CHANNELS.get(m.channel);
                Member who = channel == null ? null : channel.get(canvas.uid);
                if (!first || who == null || who == m || m.subscribeVideo || !who.sendsVideo() || remoteVideoMuted) continue;
                int width = who.engine.encoder.dimensions.width, height = who.engine.encoder.dimensions.height;
                post(() -> {
                    m.handler.onRemoteVideoStateChanged(who.uid, Constants.REMOTE_VIDEO_STATE_DECODING, 0, 0);
                    m.handler.onFirstRemoteVideoFrame(who.uid, width, height, 0);
                });
            }
        }
        return 0;
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) return -Constants.ERR_INVALID_ARGUMENT;
        encoder = config;
        return 0;
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        if (config == null) return -Constants.ERR_INVALID_ARGUMENT;
        frontCamera = config.cameraDirection != CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR;
        return 0;
    }

    @Override
    public int registerVideoFrameObserver(IVideoFrameObserver observer) {
        // The observer is only stored and no frame callback ever reaches it, unlike the SDK, which
        // hands it captured and rendered frames.
        frameObserver = observer;
        return 0;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    @Override
    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    // Settings with nothing to act on here: accepted.
    @Override public int setParameters(String parameters) { return 0; }
    @Override public int setLogFile(String filePath) { return 0; }
    @Override public int setLogFilter(int filter) { return 0; }
    @Override public int setAudioProfile(int profile) { return 0; }
    @Override public int setAudioScenario(int scenario) { return 0; }
    @Override public int enableAudio() { return 0; }
    @Override public int enableFaceDetection(boolean enabled) { return 0; }
    @Override public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return 0; }
    @Override public int adjustAudioMixingVolume(int volume) { return 0; }
    @Override public int adjustPlaybackSignalVolume(int volume) { return 0; }
    @Override public int adjustRecordingSignalVolume(int volume) { return 0; }

    // Audio files: the stand-in plays nothing; an effect ends at once.
    @Override public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) { return filePath == null ? -Constants.ERR_INVALID_ARGUMENT : 0; }
    @Override public int pauseAudioMixing() { return 0; }
    @Override public int resumeAudioMixing() { return 0; }
    @Override public int stopAudioMixing() { return 0; }

    @Override
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        if (filePath == null) return -Constants.ERR_INVALID_ARGUMENT;
        post(() -> handler.onAudioEffectFinished(soundId));
        return 0;
    }
}
