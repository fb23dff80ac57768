package tracking

import app.im.GrowingIoInitializer

/**
 * Analytics entry points of the login part.
 */
object AnalyticsManager {
    object MemberTracker {
        /**
         * Ties later analytics events to the newly registered member.
         */
        fun trackMember(memberId: String) {
            GrowingIoInitializer.setLoginUserId(memberId)
        }
    }
}
