/*
 * Receives each RTC engine callback as an RtcEventListener and passes it on, with the same
 * arguments, to every registered RtcEventHandler in the order the handlers were added. Most
 * callbacks are logged first, at trace, debug, verbose or error level. Handlers are held in a
 * copy-on-write list, so they can be added or removed while a callback loop is running; each loop
 * walks the list as it stood when the loop began. A handler only receives events that arrive after
 * it is added, and past events are never replayed.
 */
package app.rtc.event2

import logging.LogHolder
import rtcmodel.AudioVolumeData
import rtcmodel.LocalAudioStats
import rtcmodel.LocalVideoStats
import rtcmodel.RtcStats
import rtctypes.ErrorCodes
import rtctypes.VideoSource
import java.util.concurrent.CopyOnWriteArrayList

class RtcEventDispatcher : RtcEventListener {

    /**
     * Resolves to the simple name of this class, which is used as the log tag for every message.
     */
    private val tag = javaClass.simpleName

    /**
     * Allows duplicates: adding the same handler twice means it receives each event twice. Every
     * add or remove copies the backing array, which is why iteration never throws
     * ConcurrentModificationException, even if a handler unregisters itself mid-dispatch.
     */
    private val handlers = CopyOnWriteArrayList<RtcEventHandler>()


    override fun onLocalVideoStats(source: VideoSource, stats: LocalVideoStats?) {
        // Only the event name is logged, at trace level; the stats object is not printed.
        LogHolder.log.trace(tag, "onLocalVideoStats ::")
        // If a handler throws, the loop stops there: later handlers miss this event, and the
        // exception propagates to whoever invoked the callback. The same holds for every dispatch
        // loop below.
        for (handler in handlers) {
            handler.onLocalVideoStats(source, stats)
        }
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
        LogHolder.log.debug(tag, "onClientRoleChanged :: oldRole = $oldRole, newRole = $newRole")
        for (handler in handlers) {
            handler.onClientRoleChanged(oldRole, newRole)
        }
    }

    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeData>?, totalVolume: Int) {
        // Each speaker is rendered by speakerToString and joined with ", ". For example, uid 7 at
        // volume 120 and uid 0 at volume 30 give "7:120, 0:30", and a null array prints "null".
        LogHolder.log.trace(
            tag, "onAudioVolumeIndication :: speakers = ${speakers?.joinToString {
                speakerToString(it)
            }}, totalVolume = $totalVolume"
        )
        for (handler in handlers) {
            handler.onAudioVolumeIndication(speakers, totalVolume)
        }
    }

    /**
     * Forwarded without any logging.
     */
    override fun onRtcStats(stats: RtcStats) {
        for (handler in handlers) {
            handler.onRtcStats(stats)
        }
    }

    /**
     * The listener's channel is non-null, and the handler's parameter accepts String?, so the
     * value passes straight through.
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        LogHolder.log.verbose(
            tag, "onJoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed"
        )
        for (handler in handlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        LogHolder.log.debug(
            tag, "onRejoinChannelSuccess :: channel = $channel, uid = $uid, elapsed = $elapsed"
        )
        for (handler in handlers) {
            handler.onRejoinChannelSuccess(channel, uid, elapsed)
        }
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        LogHolder.log.debug(
            tag,
            "onFirstRemoteVideoFrame :: uid = $uid, width = $width, height = $height, elapsed = $elapsed"
        )
        for (handler in handlers) {
            handler.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        }
    }

    override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
        LogHolder.log.trace(
            tag,
            "onAudioQuality :: uid = $uid, quality = $quality, delay = $delay, lost = $lost"
        )
        for (handler in handlers) {
            handler.onAudioQuality(uid, quality, delay, lost)
        }
    }

    /**
     * Only the payload length is logged, never its bytes; null data logs as "null".
     */
    override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        LogHolder.log.debug(
            tag,
            "onStreamMessage :: uid = $uid, streamId = $streamId, data = ${data?.size}"
        )
        for (handler in handlers) {
            handler.onStreamMessage(uid, streamId, data)
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        LogHolder.log.debug(tag, "onUserOffline :: uid = $uid, reason = $reason")
        for (handler in handlers) {
            handler.onUserOffline(uid, reason)
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        LogHolder.log.debug(tag, "onUserJoined :: uid = $uid, elapsed = $elapsed")
        for (handler in handlers) {
            handler.onUserJoined(uid, elapsed)
        }
    }

    /**
     * The video source is forwarded to handlers but left out of the log line.
     */
    override fun onFirstLocalVideoFrame(source: VideoSource, width: Int, height: Int, elapsed: Int) {
        LogHolder.log.debug(
            tag, "onFirstLocalVideoFrame :: width = $width, height = $height, elapsed = $elapsed"
        )
        for (handler in handlers) {
            handler.onFirstLocalVideoFrame(source, width, height, elapsed)
        }
    }

    override fun onLocalVideoStateChanged(source: VideoSource, localVideoState: Int, error: Int) {
        LogHolder.log.debug(
            tag, "onLocalVideoStateChanged :: localVideoState = $localVideoState, error = $error"
        )
        for (handler in handlers) {
            handler.onLocalVideoStateChanged(source, localVideoState, error)
        }
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        LogHolder.log.trace(
            tag, "onNetworkQuality :: uid = $uid, txQuality = $txQuality, rxQuality = $rxQuality"
        )
        for (handler in handlers) {
            handler.onNetworkQuality(uid, txQuality, rxQuality)
        }
    }

    /**
     * Local audio stats are forwarded without logging.
     */
    override fun onLocalAudioStats(stats: LocalAudioStats) {
        for (handler in handlers) {
            handler.onLocalAudioStats(stats)
        }
    }

    /**
     * Effect completion is forwarded without logging.
     */
    override fun onAudioEffectFinished(soundId: Int) {
        for (handler in handlers) {
            handler.onAudioEffectFinished(soundId)
        }
    }


    override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {
        LogHolder.log.debug(
            tag, "onAudioMixingStateChanged :: state = $state, errorCode = $errorCode"
        )
        for (handler in handlers) {
            handler.onAudioMixingStateChanged(state, errorCode)
        }
    }

    override fun onAudioRouteChanged(routing: Int) {
        LogHolder.log.trace(
            tag, "onAudioRouteChanged :: routing = $routing"
        )
        for (handler in handlers) {
            handler.onAudioRouteChanged(routing)
        }
    }

    /**
     * Relay state changes are forwarded without logging.
     */
    override fun onChannelMediaRelayStateChanged(state: Int, error: Int) {
        for (handler in handlers) {
            handler.onChannelMediaRelayStateChanged(state, error)
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        LogHolder.log.debug(tag, "onConnectionStateChanged :: state = $state, reason = $reason")
        for (handler in handlers) {
            handler.onConnectionStateChanged(state, reason)
        }
    }

    override fun onError(err: Int) {
        // The numeric code is logged alongside the readable name that ErrorCodes.toString returns.
        // For example, err 17 logs as "17(<name>)", where the name comes from ErrorCodes.
        LogHolder.log.error(tag, "onError :: err = $err(${ErrorCodes.toString(err)})")
        for (handler in handlers) {
            handler.onError(err)
        }
    }

    override fun onRequestToken() {
        LogHolder.log.debug(tag, "onRequestToken ::")
        for (handler in handlers) {
            handler.onRequestToken()
        }
    }

    /**
     * The URL is logged as given, so a null url appears as "null".
     */
    override fun onRtmpStreamingStateChanged(url: String?, state: Int, errCode: Int) {
        LogHolder.log.debug(
            tag, "onRtmpStreamingStateChanged :: url = $url, state = $state, errCode =$errCode"
        )
        for (handler in handlers) {
            handler.onRtmpStreamingStateChanged(url, state, errCode)
        }
    }

    override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
        LogHolder.log.debug(
            tag,
            "onStreamMessageError :: uid = $uid, streamId = $streamId, error = $error, missed = $missed, cached = $cached"
        )
        for (handler in handlers) {
            handler.onStreamMessageError(uid, streamId, error, missed, cached)
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        // Logged at verbose level, like onJoinChannelSuccess.
        LogHolder.log.verbose(
            tag, "onRemoteVideoStateChanged :: uid = $uid, state = $state, reason = $reason" + ", elapsed = $elapsed"
        )
        for (handler in handlers) {
            handler.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        }
    }

    /**
     * Appends to the end of the list with no duplicate check, so this handler is called after
     * every handler already registered.
     */
    fun addEventHandler(handler: RtcEventHandler) {
        this.handlers.add(handler)
    }

    /**
     * Events arriving after this call reach no handler. A dispatch loop already under way still
     * finishes over its own snapshot of the list.
     */
    fun removeAllHandlers() {
        this.handlers.clear()
    }

    /**
     * A single call removes only the first matching entry, so a handler added twice needs two
     * calls before it stops receiving events. An unknown handler is ignored.
     */
    fun removeEventHandler(eventHandler: RtcEventHandler) {
        if (this.handlers.contains(eventHandler)) {
            this.handlers.remove(eventHandler)
        }
    }

    companion object {

        /**
         * Formats one speaker as "uid:volume", for example "3:85".
         */
        private fun speakerToString(speaker: AudioVolumeData): CharSequence {
            return "${speaker.uid}:${speaker.volume}"
        }
    }

}
