package msglistener

import com.garsavo.bean.SendMsgError
import com.garsavo.database.bean.MsgBean

/**
 * Told the result of one message send: the stored message, or the error.
 */
interface SendMsgListener {
    fun onResult(msg: MsgBean?, error: SendMsgError?)
}
