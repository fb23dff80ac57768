/*
 * Holds one logger tagged feature:swipe, created once when the object is first accessed.
 */
package com.quararo.swipe

import app.log2.LogFacade
import app.log2.Logger

/**
 * swipe 模块的 Logger
 */
internal object SwipeLogHolder {
    val logger: Logger = LogFacade.createLogger("feature:swipe")
}
