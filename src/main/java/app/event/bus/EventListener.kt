/*
 * Single-method callback that receives an Event, so it can be written as a lambda.
 */
package app.event.bus

import analytics2.Event

/**
 * 事件监听接口。
 */
fun interface EventListener {
    fun onEvent(event: Event)
}
