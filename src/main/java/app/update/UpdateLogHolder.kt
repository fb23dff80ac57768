/*
 * Gives the update package's classes one shared logger named "core-update".
 */
package app.update

import app.log2.LogFacade

internal object UpdateLogHolder {

    private val LOG = LogFacade.createLogger("core-update")

    internal fun getLogger() = LOG


}
