/*
 * Saves one pushed message to the database and always tags its source as offline.
 */
package im.client

import app.im.db.ImDbManager
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$MsgData` as MsgData

class OfflinePushCoroutine(private val msgData: MsgData) {
    suspend operator fun invoke() {
        ImDbManager.saveMsg(msgData, "offline")
    }
}
