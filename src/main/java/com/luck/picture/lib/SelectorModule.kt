package com.luck.picture.lib

import app.log2.LogFacade
import app.log2.Logger

/** The picture selector module's logger. */
object SelectorModule {
    val logger: Logger = LogFacade.createLogger("core:picture-selector")
}
