/*
 * Settings passed to PlayerFactory.createPlayer. It holds only a buffer configuration, which
 * defaults to BufferConfig().
 */
package player

import app.player.BufferConfig

data class PlayerServiceConfig(
    val loadControl: BufferConfig = BufferConfig()
)
