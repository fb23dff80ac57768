package dialog

import app.log2.LogFacade

/**
 * Top-level logger shared across the dialog package; NavigationDelegate logs through it.
 */
val logger = LogFacade.createLogger("core:navigation")
