/*
 * Backs a quick-message screen for one tab. setTabParams fixes the tab title and session id that
 * later loads use, and dispatch turns each QuickMsgIntent into a load, reorder, add or delete
 * call. Quick messages come from the "save_quick_msg" cache entry or from MessageRepository, and
 * each successful fetch rewrites that cache before applyQuickMessages narrows it to the current
 * tab. Reorder, add and delete toggle the shared loading flag and report success through their own
 * LiveData.
 */
package messaging

import base.BaseViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.task.MainThread
import app.util.JsonUtils
import util.UriEncoder
import app.storage.StorageInitializer
import com.core.common.bean.ListState
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.msg.request.MsgQuickRequest
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.bean.msg.response.QuickMsgBean.MessageBean.MessageContentBean
import com.core.common.bean.msg.response.RelationBean
import com.garsavo.bean.net.MemberExtendBean.MemberStatusBean
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import msg.conversation.MessageRepository
import collection.CollectionUtils

class QuickMessageViewModel : BaseViewModel() {

    /**
     * Updated mostly through copy, so flags not named in a call keep their earlier values. For
     * example, error stays true after a later applyQuickMessages.
     */
    private val _contentState = MutableLiveData(ListState<MessageContentBean>())
    val contentState: LiveData<ListState<MessageContentBean>>
        get() = _contentState
    /**
     * The first value is the matched tab's message count, or null when no tab matches. The second
     * is the custom_limit of the first custom tab.
     */
    val messageCounts = MutableLiveData<Pair<Int?, Int?>>()
    val memberStatus = MutableLiveData<MemberStatusBean?>()
    val quickMessages = MutableLiveData<QuickMsgBean>()
    val relation = MutableLiveData<RelationBean?>()
    val intimacy = MutableLiveData<LevelIntimacy?>()
    val message = MutableLiveData<String?>()
    val deleteResult = MutableLiveData<Pair<Int, Boolean>>()
    val addResult = MutableLiveData<Boolean>()
    val orderResult = MutableLiveData<Boolean>()

    private var tabTitle: String? = null
    private var sessionId: String? = null
    private var lastIntent: QuickMsgIntent? = null
    private val imageDisposables = CompositeDisposable()

    fun setTabParams(title: String?, id: String?) {
        this.tabTitle = title
        this.sessionId = id
    }

    /**
     * Encodes the uri on an io thread and posts the resulting string to message. A failure goes to
     * ignoreError, so nothing is posted.
     */
    fun loadImage(context: Context?, uri: Uri) {
        imageDisposables.add(Observable.create(ObservableOnSubscribe<String> { emitter ->
            emitter.onNext(UriEncoder.encode(context, uri))
            emitter.onComplete()
        }).subscribeOn(Schedulers.io())
                .subscribe({ base64 -> postMessage(base64) }, { throwable -> ignoreError(throwable) }))
    }

    private fun postMessage(message: String) {
        this.message.postValue(message)
    }

    private fun ignoreError(throwable: Throwable) {
        // Empty
    }

    // intent +=============================+
    sealed class QuickMsgIntent {
        data class RefreshIntent(val readCache: Boolean = false) : QuickMsgIntent()
        data class OrderMsgIntent(val ids: List<Int?>? = null) : QuickMsgIntent()
        data class AddMsgIntent(val content: String? = null) : QuickMsgIntent()
        data class DelMsgIntent(val position: Int, val id: Int) : QuickMsgIntent()
        object StartIntent : QuickMsgIntent() // 加载数据

    }

    /**
     * With useCache, reads the cached JSON and falls back to a network fetch only when fromJson
     * returns null.
     */
    fun loadQuickMessages(useCache: Boolean = false) {
        if (useCache) {
            // 加载缓存快捷消息
            val json: String = StorageInitializer.cache.getString("save_quick_msg", "")
            val quickMsg = JsonUtils.fromJson(json, QuickMsgBean::class.java)
            if (quickMsg == null) {
                fetchQuickMessages()
            } else {
                applyQuickMessages(quickMsg)
            }
        } else {
            // 网络请求快捷消息
            fetchQuickMessages()
        }
    }

    fun fetchQuickMessages() {
        // Requests by the sessionId stored by setTabParams, which is null until that method runs.
        MessageRepository().fetchQuickMsgById(sessionId) { success, quickMsg -> handleQuickMsgResult(success, quickMsg) }
    }

    private fun handleQuickMsgResult(success: Boolean, quickMsg: QuickMsgBean?) {
        if (success) {
            StorageInitializer.cache.putString("save_quick_msg", JsonUtils.toJson(quickMsg))
            applyQuickMessages(quickMsg)
        } else {
            // On failure only the flags change, so the list from the last success stays in the
            // state.
            _contentState.setValue(_contentState.value?.copy(loaded = false, loading = false, isEmpty = false, error = true))
        }
    }


    fun orderMessages(ids: List<Int?>?) {
        loading().postValue(true)
        // Null entries are dropped, so [3, null, 5] is sent as [3, 5]. A null list is sent as
        // null.
        val request = MsgQuickRequest(ids = ids?.filterNotNull())
        MessageRepository().fetchQuickMsgPoll(request) { success -> handleOrderResult(success) }
    }


    private fun handleOrderResult(success: Boolean) {
        loading().postValue(false)
        this.orderResult.postValue(success)
    }


    /**
     * Picks the first tab whose title equals tabTitle. If none matches or its list is empty, the
     * state gets an empty list with isEmpty true.
     */
    fun applyQuickMessages(quickMsg: QuickMsgBean?) {
        val messages = quickMsg?.msg_tabs?.firstOrNull {
            it.title == tabTitle
        }?.list

        if (messages.isNullOrEmpty()) {
            _contentState.setValue(_contentState.value?.copy(list = ArrayList(), loaded = false, loading = false, isEmpty = true))
        } else {
            _contentState.setValue(_contentState.value?.copy(list = CollectionUtils.copyList(messages), loaded = true, loading = false, isEmpty = false))
        }
        // This is null when no tab matched and 0 when the matched tab is empty. For example, a
        // three-item tab posts Pair(3, limit).
        val totalCount = messages?.size
        val limitCount = quickMsg?.msg_tabs?.firstOrNull {
            it.isCustomMessage()
        }?.custom_limit
        messageCounts.postValue(Pair(totalCount, limitCount))
    }

    fun addMessage(content: String?) {
        loading().postValue(true)
        val request = MsgQuickRequest(content = content)
        MessageRepository().sendQuickMsg(request) { success -> handleAddResult(success) }
    }

    private fun handleAddResult(success: Boolean) {
        loading().postValue(false)
        this.addResult.postValue(success)
    }


    fun deleteMessage(position: Int, id: Int) {
        loading().postValue(true)
        val request = MsgQuickRequest(id = id)
        // The id goes to fetchQuickMsgHistory, and position is passed back with the result so the
        // outcome can be tied to its row.
        MessageRepository().fetchQuickMsgHistory(request) { success -> handleDeleteResult(position, success) }
    }

    private fun handleDeleteResult(position: Int, success: Boolean) {
        loading().postValue(false)
        deleteResult.postValue(Pair(position, success))
    }

    // dispatch +=============================+
    fun dispatch(intent: QuickMsgIntent) {
        this.lastIntent = intent
        when (intent) {
            is QuickMsgIntent.RefreshIntent -> loadQuickMessages(intent.readCache)

            is QuickMsgIntent.StartIntent -> {
                // Clears the list and marks loading, so progress shows during the 1000 ms wait.
                _contentState.setValue(_contentState.value?.copy(list = ArrayList(), loaded = false, loading = true, isEmpty = false, error = false))
                // 延时触发
                MainThread.runDelayedOnMain(1000) { reloadFromServer() }
            }

            is QuickMsgIntent.OrderMsgIntent -> {
                orderMessages(intent.ids)
            }

            is QuickMsgIntent.AddMsgIntent -> {
                addMessage(intent.content)
            }

            is QuickMsgIntent.DelMsgIntent -> {
                deleteMessage(intent.position, intent.id)
            }
        }
    }

    private fun reloadFromServer() {
        loadQuickMessages()
    }


    override fun onCleared() {
        super.onCleared()
        imageDisposables.dispose()
        // Replaces the state with a fresh ListState whose loading is true, which drops the old
        // list.
        _contentState.setValue(ListState(loading = true))
    }
}
