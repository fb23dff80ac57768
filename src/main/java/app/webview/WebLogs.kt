package app.webview

import app.log2.LogFacade

/**
 * Package-wide logger; WebRouter passes its TAG as the first argument.
 */
val logger = LogFacade.createLogger("core:webview")

/**
 * The same package logger for callers that reach it through WebLogs.
 */
object WebLogs {
    val logger: app.log2.Logger
        @JvmName("logger") get() = app.webview.logger

    fun getLogger(): app.log2.Logger = app.webview.logger
}
