package msg.conversation

import app.api.MessageApi
import com.garsavo.database.bean.MsgBean
import io.reactivex.Observable
import network.RetrofitClient

/**
 * Server side of a message list (the customer-service chat): the conversation's latest page, the
 * read mark, and the send failures MessageDbManager reports, handed to the one observer.
 */
object MessageService {

    private var errorObserver: ((String?) -> Unit)? = null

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

    /** The observer of send failures (one at a time: a later call replaces it). */
    fun observeErrors(observer: (String?) -> Unit) {
        errorObserver = observer
    }

    fun reportError(error: String?) {
        errorObserver?.invoke(error)
    }
}
