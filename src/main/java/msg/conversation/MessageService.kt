package msg.conversation

import app.api.MessageApi
import com.core.common.utils.ToastUtils
import com.garsavo.database.bean.MsgBean
import io.reactivex.Observable
import network.RetrofitClient

/**
 * Server side of a message list (the customer-service chat): the conversation's latest page, the
 * read mark, the agent page's address, and the send failures MessageDbManager reports.
 */
object MessageService {

    /** The newest page of the conversation from msg/v1/messages (nothing when the call fails). */
    fun queryHistory(conversationId: String?): Observable<List<MsgBean>> = Observable.fromCallable {
        RetrofitClient.instance.create(MessageApi::class.java).queryMessages(conversationId, 0, 20)
            .execute2().data?.list.orEmpty()
    }

    /** Marks the conversation read at msg/v1/read; true when the server took it. */
    fun markRead(conversationId: String?, loadLastMsg: Int): Observable<Boolean> = Observable.fromCallable {
        RetrofitClient.instance.create(MessageApi::class.java).readMessage(conversationId, loadLastMsg)
            ?.execute()?.body()?.isSuccess() == true
    }

    /** Asks the server for the agent page's address and hands it to [observer] (null when there is none). */
    fun observeErrors(observer: (String?) -> Unit) {
        RetrofitClient.instance.create(MessageApi::class.java).getManualUrl().async {
            setOnResult { _, response -> observer(response.data?.url) }
            setOnError { observer(null) }
        }
    }

    /** A send that failed: its error text is shown. */
    fun reportError(error: String?) {
        ToastUtils.showToast(error)
    }
}
