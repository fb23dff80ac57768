package state

/**
 * One process-wide flag starting false; any write is seen by every reader.
 */
object SwitchState {
    var enabled: Boolean = false // 自定义状态变量
}
