/*
 * Saves a pushed message on the IO dispatcher and labels its source from the header flags.
 */
package im.client

import app.im.db.ImDbManager
import com.obrovan.base.miim.im.bean.`PushMsgRsOuterClass$MsgData` as MsgData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PushDispatchCoroutine(private val msgData: MsgData) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val header = msgData.header
            val flag = header.flags
            // A flag that the database manager treats as special is stored as offline_onPush, and
            // any other flag is stored as online.
            val from = if (ImDbManager.isSpecialFlag(flag)) {
                "offline_onPush"
            } else {
                "online"
            }
            ImDbManager.saveMsg(msgData, from)
        }
    }
}
