/*
 * Holds a single shared "common" logger exposed through three accessors.
 */
package logging

import app.log2.LogFacade

object LoggerHolder {

    /**
     * The renamed getter avoids a JVM clash with getLogger().
     */
    @get:JvmName("loggerValue")
    val logger = LogFacade.createLogger("common")

    fun getLogger() = logger

    fun logger() = logger

}
