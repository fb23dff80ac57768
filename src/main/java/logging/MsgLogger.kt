package logging

import app.log2.LogFacade

/**
 * Logger of the message module (chat database and sync).
 */
object MsgLogger {
    val logger = LogFacade.createLogger("msg")
}
