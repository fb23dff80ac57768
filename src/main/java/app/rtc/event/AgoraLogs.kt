/*
 * Creates the one shared logger that the rtc-agora code in this package writes to.
 */
package app.rtc.event

import app.log2.LogFacade
import app.log2.Logger

internal object AgoraLogs {

    val logger: Logger = LogFacade.createLogger("core:rtc:rtc-agora")
}
