/*
 * A top-level logger, created once, tagged with the core:pay module name.
 */
package app.pay

import app.log2.LogFacade
import app.log2.Logger

val payModule: Logger = LogFacade.createLogger("core:pay")
