/*
 * An event that carries a match state and a second count, which defaults to 0.
 */
package com.quararo.common.data.event

import androidx.annotation.Keep
import com.core.common.event.BaseEvent

@Keep
class MatchStateEvent(val state: MatchState, val second: Int = 0) : BaseEvent() {
    /**
     * Each state carries a fixed integer value, with pending at -1.
     */
    enum class MatchState(val value: Int) {
        // 待匹配中
        MATCH_STATUS_PENDING(-1),

        // 暂停匹配
        MATCH_STATE_PAUSE(1),

        // 匹配中
        MATCH_STATUS_SEARCHING(2),

        // 停止匹配
        MATCH_STATE_STOP(5),

        // 重新匹配
        MATCH_STATE_RESTART(6),
    }
}
