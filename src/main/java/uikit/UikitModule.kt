package uikit

import app.refresh.RefreshManager

/**
 * The ui kit module's logger, shared with RefreshManager ("core:uikit").
 */
object UikitModule {
    val logger get() = RefreshManager.logger
}

val logger get() = UikitModule.logger
