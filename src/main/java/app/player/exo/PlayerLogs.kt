/*
 * Provides one logger for this module, created once under a fixed name.
 */
package app.player.exo

import logging.LoggerFactory

object PlayerLogs {
    val logger = LoggerFactory.create("base:player:player-exo")
}
