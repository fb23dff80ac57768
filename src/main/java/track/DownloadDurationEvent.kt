package track

import analytics2.Event
import android.os.SystemClock

/**
 * How long a matched anchor's video took to download: started with start(), filled with the
 * result, live id and member, and build() adds the duration in milliseconds since start.
 */
class DownloadDurationEvent(name: String) : Event(name) {

    private var startTime = 0L

    fun start(): DownloadDurationEvent {
        startTime = SystemClock.elapsedRealtime()
        return this
    }

    fun withResult(result: String?): DownloadDurationEvent {
        putString("result", result)
        return this
    }

    fun withLiveId(liveId: String?): DownloadDurationEvent {
        putString("live_id", liveId)
        return this
    }

    fun withMemberId(memberId: String?): DownloadDurationEvent {
        putString("target_member_id", memberId)
        return this
    }

    fun build(): Event {
        putLong("duration", SystemClock.elapsedRealtime() - startTime)
        return this
    }
}
