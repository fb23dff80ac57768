package msgcallback

import app.im2.RunnableQueue
import com.core.common.api.ResponseBaseBean
import com.garsavo.bean.SendMsgError
import com.garsavo.database.bean.MsgBean
import msglistener.SendMsgListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of a message send (msg/v1/send): the result goes to the listener, then the next send
 * waiting in the repository's queue (if any) starts.
 */
class SendMsgCallback(
    private val queue: RunnableQueue?,
    private val listener: SendMsgListener
) : Callback<ResponseBaseBean<MsgBean>> {
    /**
     * error defaults to null when the caller supplies none.
     */
    fun onSendMsgResult(msg: MsgBean?, error: SendMsgError? = null) {
        listener.onResult(msg, error)
        queue?.runNext()
    }

    override fun onResponse(call: Call<ResponseBaseBean<MsgBean>>, response: Response<ResponseBaseBean<MsgBean>>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.isSuccess()) {
            onSendMsgResult(body.data)
        } else {
            onSendMsgResult(null, SendMsgError(errorText = body?.error ?: response.message()))
        }
    }

    override fun onFailure(call: Call<ResponseBaseBean<MsgBean>>, t: Throwable) {
        onSendMsgResult(null, SendMsgError(errorText = t.message))
    }
}
