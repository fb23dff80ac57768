package sdk

import action.SdkAction

/**
 * Hands a fresh device session to the app's action, which sends it to the server.
 */
object SessionReporter {
    fun report(session: String, action: SdkAction, channel: String, listener: ISdkListener) {
        action.report(session, channel)
    }
}
