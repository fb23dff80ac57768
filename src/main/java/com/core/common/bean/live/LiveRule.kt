package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * The live rule of the video tab (live/v1/love_room/live_rule): what a match costs.
 */
class LiveRule : BaseBean() {
    var live_rule: MatchRule? = null

    class MatchRule : BaseBean() {
        /** Coins a match with a female member costs, as the server writes it. */
        var match_female: String? = null
    }
}
