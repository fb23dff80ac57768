package msgcallback

import com.garsavo.bean.SendMsgError
import com.garsavo.database.bean.MsgBean

interface SendMsgCallback {
    /**
     * error defaults to null when the caller supplies none.
     */
    fun onSendMsgResult(msg: MsgBean, error: SendMsgError? = null)
}
