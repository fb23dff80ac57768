/*
 * Holds one logger, with module name "log", that LogManager uses for its own messages.
 */
package app.log2

object LoggerHolder {
    @JvmStatic
    val logger: Logger = LogFacade.createLogger("log")
}
