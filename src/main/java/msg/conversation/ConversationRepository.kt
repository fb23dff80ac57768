package msg.conversation

import api.ConversationApi
import app.im2.MessageSubscriber
import app.im2.MessageSyncHelper
import app.member2.MemberApi
import app.member2.MemberRepository
import network.RetrofitClient
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.msg.request.MsgInsteadRequest
import com.core.common.bean.msg.request.MsgRewardRequest
import com.core.common.bean.msg.request.MsgSetTopRequest
import com.core.common.bean.msg.response.InsteadMsgBean
import com.garsavo.bean.net.CallRecordBean
import com.garsavo.bean.net.CallRecordUnread
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.RewardBean
import com.garsavo.bean.net.VisitorsBean
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.ConversationBean
import com.garsavo.database.bean.LastPageBean
import com.garsavo.event.EventPush
import eventbus.EventBusHelper
import io.reactivex.Observable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.base.AppScope
import request.enqueue
import retrofit2.Response
import user.UserManager
import java.util.concurrent.Executors

/**
 * As a Kotlin object there is one shared instance. Its state is TAG and the single-thread ioScope
 * dispatcher; every other member builds a new Retrofit service or database call on each use.
 * Methods come in three shapes: cold Observables that emit once and complete, callback methods
 * using the enqueue DSL, and syncConversations, which also writes to local storage.
 */
object ConversationRepository {
    private val TAG = javaClass.simpleName

    /**
     * 消息列表
     *
     * 43200000 ms = 12 小时
     */
    fun observeRecentConversations(tabType: Int): Observable<List<ConversationBean>> {
        // Observable.create runs this block again on every subscription, so each subscriber
        // triggers a fresh query. The value is emitted from inside the runWithDatabase callback,
        // and completion follows it there.
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                emitter.onNext(
                    dataBase.conversationDao.getRecentConversations(
                        System.currentTimeMillis(), 43200000L, tabType, 100
                    )
                )
                // Completion is signalled only after onNext, so a subscriber always gets the list
                // first. An empty table yields an empty list, not a missing emission.
                emitter.onComplete()
            }
        }
    }

    fun observeConversation(userId: String): Observable<ConversationBean> {
        // A missing row is replaced by an empty ConversationBean, because RxJava 2 rejects null in
        // onNext. Callers must therefore detect an absent conversation by its empty fields, not by
        // null.
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                emitter.onNext(dataBase.conversationDao.getConversationByTargetUid(userId) ?: ConversationBean())
                emitter.onComplete()
            }
        }
    }

    /**
     * 观察是否有礼物
     */
    fun observeRewardList(data: String): Observable<List<RewardBean>> {
        // The request is made synchronously with execute on the subscribing thread. If execute
        // throws, Observable.create routes the exception to onError.
        return Observable.create { emitter ->
            val response = RetrofitClient.retrofit.create(ConversationApi::class.java)
                .getRewardList(MsgRewardRequest(data))
                .execute()

            if (response.isSuccessful) {
                val body = response.body()
                // A successful HTTP response with no body, or with null data, becomes an empty
                // list.
                val data = body?.data ?: arrayListOf()
                emitter.onNext(data)
            } else {
                // An HTTP error status ends the stream with a bare Throwable that carries no
                // message or code.
                emitter.onError(Throwable())
            }
            emitter.onComplete()
        }
    }

    /**
     * Reads every stored conversation, with no time window, tab filter or 100-row limit.
     */
    fun observeAllConversations(): Observable<List<ConversationBean>> {
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                emitter.onNext(dataBase.conversationDao.getAllConversations())
                emitter.onComplete()
            }
        }
    }

    /**
     * 观察所有有效消息
     *
     * 43200000 ms = 12 小时
     */
    fun observeActiveConversations(): Observable<List<ConversationBean>> {
        // Unlike observeRecentConversations, this passes only the current time and the window,
        // with no tab type or row limit.
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                emitter.onNext(
                    dataBase.conversationDao.getActiveConversations(System.currentTimeMillis(), 43200000L)
                )
                emitter.onComplete()
            }
        }
    }

    /**
     * 观察用户关系
     */
    fun observeMemberDetails(userIdList: List<String>?): Observable<List<MemberExtendBean.MemberStatusBean>> {
        // The four module names ask the server for extended data on each id in userIdList. A null
        // list is forwarded to the API as it is.
        return Observable.create { emitter ->
            val response = RetrofitClient.retrofit.create(ConversationApi::class.java)
                .getMemberExtend(userIdList, listOf("OnlineMod", "VIPMod", "RelationTogether", "ConsumeMod"))
                .execute()

            if (response.isSuccessful) {
                val body = response.body()
                var memberList = body?.data?.member_list

                val relations = body?.data?.relations
                // Relations are merged only when the body has a non-empty relations list;
                // otherwise member_list is emitted unchanged.
                if (body != null && relations != null && relations.isNotEmpty()) {
                    // associateBy keeps the last relation for a repeated target_id. For example,
                    // with relations for "a" and "b", a member whose member_id is "c" gets
                    // relationBean null.
                    val map = relations.associateBy { it.target_id }
                    memberList = body.data?.member_list?.map {
                        it.copy(relationBean = map[it.member_id])
                    }
                }

                // toList hands out a new list. A null member_list becomes an empty list.
                emitter.onNext(memberList?.toList() ?: arrayListOf())
            } else {
                // HTTP errors yield an empty list instead of onError, so subscribers cannot tell a
                // failure from having no members.
                emitter.onNext(arrayListOf())
            }
            emitter.onComplete()
        }
    }

    /**
     * 数据库中最后的页数
     */
    fun observeLastPage(): Observable<LastPageBean> {
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                val lastPage = dataBase.familyMsgIdDao.getLastPage()
                // With no stored page the stream completes without a value, so subscribers must
                // handle completion alone.
                if (lastPage != null) {
                    emitter.onNext(lastPage)
                }
                emitter.onComplete()
            }
        }
    }

    /**
     *获取主播状态
     */
    fun observeAnchorFreeStatus(list: List<MemberExtendBean.MemberStatusBean>): Observable<List<MemberExtendBean.MemberStatusBean>> {
        // The stream stays open until queryAnchorStatus invokes its callback. The callback's
        // status entries are written into the caller's own objects, and that same list instance is
        // emitted.
        return Observable.create { emitter ->
            if (list.isNotEmpty()) {
                // The result is emitted from the queryAnchorStatus callback, so the stream finishes
                // only when that callback fires.
                MemberRepository.queryAnchorStatus(list.map { it.id }.toList()) { success, statusList ->
                    if (success) {
                        // This is a nested scan. When several statuses share a member_uid, the
                        // last one wins; members with no matching status keep their previous free
                        // value.
                        list.forEach { item ->
                            statusList?.forEach { status ->
                                if (item.id == status.member_uid) {
                                    // A null free from the server is stored as 0.
                                    item.free = status.free ?: 0
                                }
                            }
                        }
                        emitter.onNext(list)
                    } else {
                        // On failure the list is emitted untouched rather than ending in an error,
                        // so downstream code always receives the members.
                        emitter.onNext(list)
                    }
                    emitter.onComplete()
                }
            } else {
                // An empty input skips the network call and completes at once.
                emitter.onNext(list)
                emitter.onComplete()
            }
        }
    }

    /**
     * 按tab显示会话列表
     *
     * 43200000 ms = 12 小时
     */
    fun observeConversationsByRole(tabType: Int): Observable<List<ConversationBean>> {
        // The query is chosen by role at subscription time. Anchors get getConversations by tab
        // with a 100-row limit and no time window; everyone else gets getPrioritizedConversations
        // with the current time and the window.
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                emitter.onNext(
                    if (UserManager.getInstance().userInfo.isAnchor()) {
                        // anchor
                        dataBase.conversationDao.getConversations(tabType, 100)
                    } else {
                        //consumer
                        dataBase.conversationDao.getPrioritizedConversations(
                            System.currentTimeMillis(), 43200000L, tabType, 100
                        )
                    }
                )
                emitter.onComplete()
            }
        }
    }

    /**
     * 会话移除
     */
    fun observeConversationRemoval(conversationId: String): Observable<String> {
        // No value is ever emitted, so subscribers must react in onComplete. The
        // Observable<String> type carries nothing.
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                dataBase.conversationDao.deleteById(conversationId)
                // The user rows tied to the same conversation id are removed after the
                // conversation row, so both tables lose the entry together.
                dataBase.userDao.deleteByConversationId(conversationId)
                emitter.onComplete()
            }
        }
    }

    /**
     * 数据库中最后一条消息id
     */
    fun observeLastMsgId(): Observable<Int> {
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                val lastMsgIdBean = dataBase.lastMsgIdDao.getLastMsgId()
                // An empty last-id table is reported as 0, so callers cannot tell "no id stored"
                // from an id of 0.
                emitter.onNext(lastMsgIdBean?.lastId ?: 0)
                emitter.onComplete()
            }
        }
    }

    /**
     * 撤回单条消息
     *
     */
    fun observeRevokeMessage(
        targetId: String,
        conversationId: String,
        seqId: String
    ): Observable<Boolean> {
        return Observable.create { emitter ->
            val call = RetrofitClient.retrofit.create(ConversationApi::class.java)
                .revoke(
                    conversationId,
                    targetId,
                    seqId
                )
            // The safe call means a null Call, a null response or a non-2xx status all emit false.
            // An exception from execute still reaches onError through Observable.create.
            val response = call?.execute()

            if (response != null && response.isSuccessful) {
                emitter.onNext(true)
            } else {
                emitter.onNext(false)
            }
            emitter.onComplete()
        }
    }

    /**
     * 43200000 ms = 12 小时
     */
    fun observeConversationsSince(tabType: Int): Observable<List<ConversationBean>> {
        // Uses the same arguments as observeRecentConversations, but queries getIdleConversations
        // instead.
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                emitter.onNext(
                    dataBase.conversationDao.getIdleConversations(
                        System.currentTimeMillis(),
                        43200000L,
                        tabType,
                        100
                    )
                )
                emitter.onComplete()
            }
        }
    }

    /**
     * 有效访客数量
     */
    fun observeVisitors(): Observable<VisitorsBean> {
        return Observable.create { emitter ->
            val response = RetrofitClient.retrofit.create(ConversationApi::class.java)
                .getVisitors().execute()

            if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data
                // A successful response without data completes with no emission.
                if (data != null) {
                    emitter.onNext(data)
                }
            } else {
                // Only an HTTP error status produces onError; a 2xx response never does.
                emitter.onError(Throwable())
            }
            emitter.onComplete()
        }
    }

    /**
     * 会话列表同步
     *
     * @param page 会话翻页的页码
     */
    fun syncConversations(page: Int, pageSize: Int = 20, callBack: ((Boolean) -> Unit)? = null) {
        // The callback-based enqueue DSL is used here. Results go to MessageSubscriber and
        // MessageSyncHelper rather than a return value.
        RetrofitClient.retrofit.create(
            ConversationApi::class.java
        ).getConversationList(page, pageSize).enqueue {
            onResponse { _, response ->
                val body = response.body()
                // A body that is missing or not isSuccess is ignored. Neither callBack nor any
                // save runs, and subscribers receive nothing for this page.
                if (body != null && body.isSuccess()) {
                    // When AppScope.scope is null this block never runs, so callBack is not
                    // invoked and nothing is saved for this page.
                    AppScope.scope?.launch(ioScope) {
                        // The work runs on the single-thread ioScope dispatcher, so pages that
                        // return close together are saved one after another in launch order.
                        val data = response.body()?.data
                        val listBean = data?.list
                        val isOver = data?.is_over == true
                        // Before callBack fires, an empty submission tells subscribers the last
                        // page has been reached.
                        if (data?.is_over == true) {
                            // 没有数据了不在去失败页面
                            MessageSubscriber.submitConversations(emptyList())
                        }

                        // callBack runs before the page marker and conversations are saved, so a
                        // caller that reads storage inside callBack can see the previous state.
                        callBack?.invoke(isOver)
                        // Example: page 3 returns is_over true with an empty list. An empty list
                        // is submitted, callBack(true) runs, saveLastPage(3, true) is stored, and
                        // no EventPush is posted because the page is not 1.
                        MessageSyncHelper.saveLastPage(page, isOver)

                        // Each non-empty page is written to storage before it is pushed to
                        // subscribers.
                        if (listBean != null && listBean.isNotEmpty()) {
                            MessageSyncHelper.saveConversations(listBean)
                            MessageSubscriber.submitConversations(listBean)
                        } else if (page == 1) {
                            // An empty first page posts EventPush instead of submitting
                            // conversations.
                            EventBusHelper.post(EventPush())
                        }
                    }
                }
            }

            // A transport failure submits an empty list but does not invoke callBack, so callers
            // waiting on callBack get no signal.
            onFailure { _, _ ->
                MessageSubscriber.submitConversations(emptyList())
            }
        }
    }

    /**
     * 代打招呼 发送
     */
    fun requestInsteadMessage(targetUid: Long, sourceTitle: String?, cb: (InsteadMsgBean?) -> Unit) {
        RetrofitClient.retrofit.create(MemberApi::class.java)
            .sendInstead(
                MsgInsteadRequest(
                    "InsteadSourcePageStay",
                    "message_tab",
                    sourceTitle,
                    targetUid.toInt()
                )
            ).enqueue {
                // cb runs only on a successful HTTP response, and it may receive null data. No
                // onFailure handler is set, so a transport failure leaves cb uncalled.
                onResponse { _, response ->
                    if (response.isSuccessful) {
                        cb(response.body()?.data)
                    }
                }
            }
    }

    /**
     * This executor-backed dispatcher has one thread and lives as long as the object. Everything
     * syncConversations launches on it runs serially.
     */
    private val ioScope = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * 代打招呼 开关
     */
    fun requestInsteadSwitch(insteadType: Boolean = false, cb: (Boolean, data: InsteadMsgBean?, code: Int?, message: String?) -> Unit) {
        RetrofitClient.retrofit.create(MemberApi::class.java)
            .getSayHi(if (insteadType) 1 else 0).enqueue {
                onResponse { _, response ->
                    val body = response.body()
                    if (body != null && body.isSuccess()) {
                        // On success, cb receives the data and code with a null message.
                        cb(true, response.body()?.data, response.body()?.code, null)
                    } else {
                        // A null body also lands here, and cb then receives false with null data,
                        // code and message.
                        cb(false, response.body()?.data, response.body()?.code, response.body()?.error)
                    }
                }
            }
    }

    fun requestOperationPosition(p: ((Boolean, OperationPositionBean?) -> Unit)?) {
        RetrofitClient.retrofit.create(ConversationApi::class.java).getOperationPosition().enqueue {
            onResponse { _, bean: Response<ResponseBaseBean<OperationPositionBean>> ->
                if (bean.isSuccessful && bean.body()?.isSuccess() == true) {
                    p?.invoke(true, bean.body()?.data)
                } else {
                    p?.invoke(false, null)
                }
            }
            // Transport failures report false in the same way, so p sees one outcome shape for
            // every failure.
            onFailure { _, _ ->
                p?.invoke(false, null)
            }
        }
    }

    /**
     * 对会话置顶
     */
    fun observeConversationTop(topType: Int, targetId: String?): Observable<Boolean> {
        return Observable.create { emitter ->

            val call = RetrofitClient.retrofit.create(ConversationApi::class.java)
                .setConversationTop(MsgSetTopRequest(topType, targetId))

            val response = call?.execute()
            if (response != null && response.isSuccessful) {
                emitter.onNext(true)
            } else {
                // Unlike observeRevokeMessage, a failed or null response ends the stream with
                // onError instead of emitting false.
                emitter.onError(Throwable())
            }
            emitter.onComplete()
        }
    }

    /**
     * 改变消息状态 已读/未读
     *
     */
    fun observeConversationStatus(status: Int, target_uid: String?): Observable<Boolean> {
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                dataBase.conversationDao.updateStatus(target_uid, status)
                // true is emitted unconditionally after updateStatus returns, whatever that update
                // changed. A null target_uid is passed through to the DAO.
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }

    /**
     * userId defaults to null, and that null is sent to getMemberList as it is.
     */
    fun observeMemberList(userId: String? = null): Observable<List<MemberExtendBean.MemberStatusBean>> {
        return Observable.create { emitter ->
            val response = RetrofitClient.retrofit.create(ConversationApi::class.java)
                .getMemberList(userId = userId)
                .execute()

            if (response.isSuccessful) {
                val body = response.body()
                val memberList = body?.data?.member_list
                // A missing body or member_list gives an empty list, and so does an HTTP error on
                // the line after. This method never calls onError for a non-2xx status.
                emitter.onNext(memberList?.toList() ?: arrayListOf())
            } else {
                emitter.onNext(arrayListOf())
            }
            emitter.onComplete()
        }
    }


    /**
     * 会话列表添加未读消息
     */
    fun observeMemberUnreadCounts(list: List<MemberExtendBean.MemberStatusBean>): Observable<List<MemberExtendBean.MemberStatusBean>> {
        // Unread counts are copied from local conversations onto the caller's own objects, and the
        // same list instance is emitted.
        return Observable.create { emitter ->
            AppDatabase.runWithDatabase { dataBase ->
                val conversations = dataBase.conversationDao.getConversationsByTargetUids(list.map { it.id })

                list.forEach { item1 ->
                    conversations.forEach { item2 ->
                        if (item1.id == item2.target_uid) {
                            // When several conversations share a target_uid, the last one wins.
                            // Members with no stored conversation keep their existing unreadCount.
                            item1.unreadCount = item2.unreadCount
                        }
                    }
                }
                emitter.onNext(list)
                emitter.onComplete()
            }
        }
    }

    /**
     * 通话记录
     *
     */
    fun observeCallRecord(
        chatType: Int,
        targetId: Int,
        onSuccess: ((CallRecordBean) -> Unit),
        onFailure: (() -> Unit)
    ) {
        // Although named like the Observable methods, this one reports results through the two
        // callbacks.
        RetrofitClient.retrofit.create(
            ConversationApi::class.java
        ).getCallRecord(chatType, targetId).enqueue {
            onResponse { _, response: Response<ResponseBaseBean<CallRecordBean>> ->
                if (response.isSuccessful) {
                    val data = response.body()?.data
                    // A successful status with null data is treated as failure.
                    if (data != null) {
                        onSuccess.invoke(data)
                    } else {
                        onFailure.invoke()
                    }
                } else {
                    onFailure.invoke()
                }
            }

            // Transport failures also go to onFailure, so an HTTP error, missing data and a
            // network error look the same to the caller.
            onFailure { _, _ ->
                onFailure.invoke()
            }
        }
    }

    /**
     * 通话记录
     */
    fun observeCallRecordUnread(): Observable<CallRecordUnread> {
        // This follows the same pattern as observeVisitors: a successful response without data
        // completes with no value, and only an HTTP error status calls onError.
        return Observable.create { emitter ->
            val response = RetrofitClient.retrofit.create(ConversationApi::class.java)
                .getCallRecordUnread().execute()

            if (response.isSuccessful) {
                val body = response.body()
                val data = body?.data
                if (data != null) {
                    emitter.onNext(data)
                }
            } else {
                emitter.onError(Throwable())
            }
            emitter.onComplete()
        }
    }

}
