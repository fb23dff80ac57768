package tracking

import analytics2.Event
import android.os.SystemClock

/**
 * How long a random match took from its start to the link with a member (scene and stage name
 * given at creation): started with start(), filled with the entry it came from and the member,
 * and build() adds the duration in milliseconds since start.
 */
class LinkTracker(name: String, scene: String, stage: String) : Event(name) {

    private var startTime = 0L

    init {
        putString("scene", scene)
        putString("stage", stage)
    }

    fun start(): LinkTracker {
        startTime = SystemClock.elapsedRealtime()
        return this
    }

    fun withComeFrom(comeFrom: Int?): LinkTracker {
        putInt("come_from", comeFrom ?: 0)
        return this
    }

    fun withUserId(userId: String?): LinkTracker {
        putString("target_user_id", userId)
        return this
    }

    fun build(): Event {
        putLong("duration", SystemClock.elapsedRealtime() - startTime)
        return this
    }
}
