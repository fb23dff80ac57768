package state

/**
 * One process-wide flag starting false; any write is seen by every reader.
 */
object SwitchState {
    var enabled: Boolean = false // 自定义状态变量

    /** The string a server-side switch holds when it is on. */
    object ON {
        const val value = "on"
    }
}
