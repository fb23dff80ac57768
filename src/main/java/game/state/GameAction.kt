/*
 * Names the game session actions, each with the string value it carries.
 */
package game.state

enum class GameAction(val value: String) {
    OPEN("open_game"),
    HEARTBEAT("heartbeat"),
    CLOSE("close_game")
}
