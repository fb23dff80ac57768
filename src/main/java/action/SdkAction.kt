package action

/**
 * What the app does with a device session: report it (with the SDK channel) to its server.
 */
interface SdkAction {
    fun report(session: String, channel: String)
}
