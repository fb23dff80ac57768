/*
 * Holds one shared, mutable PlayerConfig and exposes the PlayerLogs logger.
 */
package app.player.exo

object ExoConfigHolder {

    var config = PlayerConfig()

    val logger get() = PlayerLogs.logger
}
