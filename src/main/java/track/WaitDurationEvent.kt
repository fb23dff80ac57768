package track

import analytics2.Event
import android.os.SystemClock

/**
 * How long the member waited in a match window (scene, e.g. "random_match"): started with
 * start(), filled with the entry it came from, whether a room was entered, the member and live
 * id, and build() adds the duration in milliseconds since start.
 */
class WaitDurationEvent(name: String, scene: String) : Event(name) {

    private var startTime = 0L

    init {
        putString("scene", scene)
    }

    fun start(): WaitDurationEvent {
        startTime = SystemClock.elapsedRealtime()
        return this
    }

    fun withComeFrom(comeFrom: Int?): WaitDurationEvent {
        putInt("come_from", comeFrom ?: 0)
        return this
    }

    fun withEnterRoom(enterRoom: Boolean): WaitDurationEvent {
        putBoolean("enter_room", enterRoom)
        return this
    }

    fun withMemberId(memberId: String?): WaitDurationEvent {
        putString("target_member_id", memberId)
        return this
    }

    fun withLiveId(liveId: String?): WaitDurationEvent {
        putString("live_id", liveId)
        return this
    }

    fun build(): Event {
        putLong("duration", SystemClock.elapsedRealtime() - startTime)
        return this
    }
}
