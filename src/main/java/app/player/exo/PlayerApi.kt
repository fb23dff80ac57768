/*
 * Marks this package's VideoPlayer type, which ExoPlayerFactory matches requested classes against.
 */
package app.player.exo

import player.VideoPlayer

interface PlayerApi : VideoPlayer
