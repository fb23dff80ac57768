/*
 * Reads the client's connection state when run, not when built, and passes it to the listener.
 */
package im.client

import im.model.RoomStatus

class OnlineDetachNotifier(
    private val listener: EventListener<RoomStatus>,
    private val client: MlIMClient
) {
    suspend operator fun invoke() {
        listener.onEvent(client.connState)
    }
}
