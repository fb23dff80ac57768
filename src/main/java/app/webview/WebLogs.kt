package app.webview

import app.log2.LogFacade

/**
 * Package-wide logger; WebRouter passes its TAG as the first argument.
 */
val logger = LogFacade.createLogger("core:webview")
