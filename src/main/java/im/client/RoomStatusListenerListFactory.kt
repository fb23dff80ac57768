/*
 * Gives each caller its own copy-on-write list of room status listeners, whose iterators see a
 * snapshot while listeners change.
 */
package im.client

import im.model.RoomStatus
import java.util.concurrent.CopyOnWriteArrayList

object RoomStatusListenerListFactory : () -> CopyOnWriteArrayList<EventListener<RoomStatus>> {
    override operator fun invoke(): CopyOnWriteArrayList<EventListener<RoomStatus>> {
        return CopyOnWriteArrayList()
    }
}
