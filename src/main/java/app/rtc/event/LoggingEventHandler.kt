/*
 * Logs a fixed set of engine callbacks at verbose level and holds no state. Each override calls
 * the base implementation first, then writes one line with its arguments.
 */
package app.rtc.event

import io.agora.rtc2.IRtcEngineEventHandler

class LoggingEventHandler : IRtcEngineEventHandler() {
    /**
     * Computed per instance from the class's simple name, so it reads "LoggingEventHandler" and
     * follows any rename.
     */
    val TAG: String = LoggingEventHandler::class.java.simpleName

    override fun onError(err: Int) {
        super.onError(err)
        AgoraLogs.logger.verbose(TAG, "onError :: err = $err")
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        AgoraLogs.logger.verbose(TAG, "onFirstRemoteVideoFrame :: uid = $uid, elapsed = $elapsed")
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        AgoraLogs.logger.verbose(TAG, "onJoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed")
    }

    /**
     * The stats argument is nullable and is not printed, so only the event itself is recorded.
     */
    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        AgoraLogs.logger.verbose(TAG, "onLeaveChannel ::")
    }

    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        AgoraLogs.logger.verbose(TAG, "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed")
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        AgoraLogs.logger.verbose(TAG, "onUserJoined :: uid = $uid, elapsed = $elapsed")
    }
}
