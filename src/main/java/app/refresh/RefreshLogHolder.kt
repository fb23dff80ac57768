/*
 * Exposes RefreshManager's logger, and the JvmName keeps the property getter from clashing with
 * getLogger() on the JVM.
 */
package app.refresh

internal object RefreshLogHolder {
    fun getLogger() = RefreshManager.logger

    @get:JvmName("loggerProperty")
    val logger get() = RefreshManager.logger
}
