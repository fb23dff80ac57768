/*
 * Returns a new copy-on-write list on each call, so listeners can be added while other code
 * iterates a snapshot.
 */
package im.client

import com.obrovan.base.miim.im.bean.MlMsgInfo
import java.util.concurrent.CopyOnWriteArrayList

object MsgListenerListFactory2 : () -> CopyOnWriteArrayList<EventListener<MlMsgInfo>> {
    override operator fun invoke(): CopyOnWriteArrayList<EventListener<MlMsgInfo>> {
        return CopyOnWriteArrayList()
    }
}
