/*
 * Backs the conversation list screen by pulling data from ConversationRepository through RxJava
 * streams, mostly subscribed on the io scheduler, and publishing the results into the
 * MutableLiveData fields the UI observes. Raw ConversationBean rows become ConversationUIBean
 * items through convertToUiBean. Synthetic entries for customer service, say-hello and visitors
 * are appended by loadMergedPage, and sortConversations pushes them to the top. A one-second
 * polling timer, held in disposable, drives requestInsteadMsg until disposeTimer stops it. Apart
 * from the timer, subscriptions are not stored, so each load call starts an independent stream.
 */
package com.quabevex.conversation.viewmodel

import user.UserManager
import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import com.core.common.bean.msg.response.InsteadMsgBean
import com.core.common.event.msg.EventUnreadCount
import com.core.common.utils.CommonUtils
import com.core.common.utils.StringResourceHelper
import com.core.uikit.view.ConfirmQuitDialog
import com.garsavo.bean.ConversationUIBean
import com.garsavo.bean.net.CallRecordUnread
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.RewardBean
import com.garsavo.bean.net.VisitorsBean
import com.garsavo.database.bean.ConversationBean
import constant.SpecialUserIds
import time.TimeFormatter
import dialog.NavigationDelegate
import dialog.Navigator
import dialog.show
import eventbus.EventBusHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.im2.ConversationCache
import app.im2.MessageCrypto
import msg.conversation.ConversationRepository
import res.StringRes
import app.storage.StorageInitializer
import text.StringUtils
import app.util.NetworkUtils
import java.util.Comparator
import java.util.concurrent.TimeUnit

/**
 * Suppresses the lint warning for ignoring the Disposable returned by subscribe, which almost
 * every method here does.
 */
@SuppressLint("CheckResult")
class ConversationViewModel : ViewModel() {

    // ==================== LiveData 响应式数据 ====================
    
    /** 会话列表 */
    val conversationList = MutableLiveData<List<ConversationUIBean>>()

    /** 全部会话及搜索结果 */
    val searchResults = MutableLiveData<List<ConversationUIBean>>()

    /** 分页会话列表 */
    val pageList = MutableLiveData<List<ConversationUIBean>>()

    /**
     * Filled by loadFollowList from the recent-conversation query at offset zero.
     */
    val followList = MutableLiveData<List<ConversationUIBean>>()

    /** 成员状态列表 */
    val memberStatuses = MutableLiveData<List<MemberExtendBean.MemberStatusBean>>()

    /** 打赏列表 */
    val rewards = MutableLiveData<List<RewardBean>>()

    /** 通话记录（主播端） */
    val callRecord = MutableLiveData<CallRecordUnread>()

    /** 访客信息 */
    val visitors = MutableLiveData<VisitorsBean>()

    /** 打招呼会话项 */
    val pinnedConversations = MutableLiveData<List<ConversationUIBean>>()

    /** 最后一页标记 */
    val lastPage = MutableLiveData<Int>()

    /** 是否结束 */
    val overFlag = MutableLiveData<Boolean>()

    /** 操作位置信息 */
    val operationPosition = MutableLiveData<OperationPositionBean>()

    /** 在线会话列表 */
    val onlineList = MutableLiveData<List<MemberExtendBean.MemberStatusBean>>()

    // ==================== 本地对象 ====================
    
    private val tag = ConversationViewModel::class.java.simpleName

    /**
     * Lazy, so the member is read from UserManager once on first access and kept for the life of
     * this ViewModel.
     */
    private val currentMemberProvider = lazy {
        UserManager.getInstance().getCurrentMember()
    }

    /**
     * Can be null, and callers test it with "== true" or "== false", so a null member counts as
     * neither anchor nor non-anchor: checkAnchorAndNotify and loadCallRecord do not return early
     * for it.
     */
    val currentMember: Member?
        get() = currentMemberProvider.value

    /**
     * Handle of the polling timer; assigned in onSubscribe and reset to null by disposeTimer.
     */
    private var disposable: Disposable? = null

    // ==================== 查询和加载方法 ====================

    /**
     * 加载全部会话
     */
    fun loadSearchResults() {
        // Each emission is converted to UI items on the io thread, so the result is delivered with
        // postValue rather than setValue.
        ConversationRepository.observeAllConversations()
            .subscribeOn(Schedulers.io())
            .map {
                convertAll(it)
            }
            .subscribe(
                {
                    searchResults.postValue(it)
                },
                {
                    Log.e(tag, "observeAllConversations failed", it)
                }
            )
    }

    /**
     * 请求代发消息配置
     */
    fun requestInsteadMsg(l: Long, block: (InsteadMsgBean?) -> Unit) {
        // Forwards the tick value together with the string cached under that storage key, which
        // defaults to empty when nothing is stored.
        ConversationRepository.requestInsteadMessage(
            l,
            StorageInitializer.cache.getString("pre_local_user_s_a", "")
        ) {
            block(it)
        }
    }

    /**
     * 观察操作位置信息
     */
    fun observeOperationPosition() {
        // The load type reported by the repository is ignored; only the bean is published.
        ConversationRepository.requestOperationPosition { loadType, bean ->
            // 更新 operationPosition LiveData
            operationPosition.postValue(bean)
        }
    }

    /**
     * 加载最后一页标记及是否结束
     */
    fun loadLastPage() {
        // Each emission updates both lastPage and overFlag; errors are swallowed.
        ConversationRepository.observeLastPage()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    lastPage.postValue(it.lastPage)
                    overFlag.postValue(it.isOver)
                },
                {

                }
            )
    }

    /**
     * 加载成员状态列表
     */
    fun loadMemberStatuses(ids: List<String?>?) {
        // An empty list returns early, but a null list is passed on as null to
        // observeMemberDetails.
        if (ids != null && ids.isEmpty()) return
        ConversationRepository.observeMemberDetails(ids?.filterNotNull())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The statuses are written to ConversationCache before observers are notified,
                    // so anything reacting to memberStatuses can already read the cache.
                    ConversationCache.cacheMemberStatuses(it)
                    memberStatuses.postValue(it)
                },
                {

                }
            )
    }

    /** 创建客服聊天项 */
    fun createCustomerServiceItem(): ConversationUIBean {
        // viewType 3 marks the customer-service row; a dateTime of Long.MAX_VALUE - 2 sorts it
        // ahead of every real timestamp under DateComparator.
        val item = ConversationUIBean().apply {
            viewType = 3
            nickname = StringResourceHelper.getResourceString(StringRes.customerServiceTitle)
            dateTime = Long.MAX_VALUE -2
        }
        val bean = ConversationBean().apply {
            conversation_type = "Normal"
            target_uid = SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId
            preview = StringResourceHelper.getResourceString(StringRes.conversation_default_preview)
        }
        item.rawBean = bean
        item.preview = StringResourceHelper.getResourceString(StringRes.conversation_default_preview)
        return item
    }

    /** 转换单条 */
    fun convertToUiBean(item: ConversationBean): ConversationUIBean {
        // Decrypts the preview in place on the passed bean, so the caller's object is changed as
        // well as copied.
        MessageCrypto.decryptConversationPreview(item)
        val temp = ConversationUIBean()
        temp.rawBean = item
        temp.headUrl = item.target_avatar_url
        // 处理特殊会话的名称
        when {
            // The system-notify check comes first, so a bean flagged as both system notify and
            // team gets the system name.
            item.isSystemNotify -> temp.nickname = StringResourceHelper.getResourceString(StringRes.system_notify_name)
            item.isTeam -> temp.nickname = StringResourceHelper.getResourceString(StringRes.team_name)
            else -> temp.nickname = item.target_nick_name
        }
        temp.rank = item.rank
        temp.id = item.target_uid
        temp.preview = item.preview
        temp.dateTime = item.last_msg_at
        temp.dateStr = item.lastTime
        temp.unreadCount = item.unreadCount
        temp.intimacy_level = item.intimacy_level
        temp.conversation_id = item.conversation_id
        return temp
    }

    /** 转换列表 */
    fun convertAll(data: List<ConversationBean>): MutableList<ConversationUIBean> {
        // Returns a mutable list so that loadMergedPage can append synthetic items to it.
        return data.map { convertToUiBean(it) }.toMutableList()
    }

    /** 创建打招呼会话项 */
    private fun createSayHelloItem(bean: List<ConversationBean>): ConversationUIBean {
        // Placeholder row used as is when there are no say-hello conversations.
        val defaultBeanItem = ConversationBean()
        defaultBeanItem.target_uid = SpecialUserIds.USER_ID_SAY_HELLO.encryptUserId
        defaultBeanItem.conversation_type = "Normal"
        defaultBeanItem.preview = StringResourceHelper.getResourceString(StringRes.say_hello_preview)
        val defaultItem = ConversationUIBean().apply {
            viewType = 7
            nickname = StringResourceHelper.getResourceString(StringRes.say_hello_title)
            preview = CommonUtils.getAppContext().getString(StringRes.conversation_default_preview)
            rawBean = defaultBeanItem
        }
        // Only the first bean supplies the time and preview text; an empty list returns the
        // placeholder unchanged.
        val tempSay = bean.firstOrNull() ?: return defaultItem
        // Overwrites the first bean's target_uid with the say-hello id before conversion, which
        // mutates the repository's object.
        tempSay.target_uid = SpecialUserIds.USER_ID_SAY_HELLO.encryptUserId
        val temp = convertToUiBean(tempSay)
        defaultItem.dateStr = temp.dateStr
        // Joins nickname and preview with a colon, e.g. "Ann" and "hi" give "Ann:hi"; an empty
        // preview falls back to the default text.
        defaultItem.preview = if (StringUtils.isEmpty(temp.preview)) CommonUtils.getAppContext().getString(StringRes.conversation_default_preview) else "${temp.nickname}:${temp.preview}"
        defaultItem.dateTime = temp.dateTime
        var unreadCount = 0
        // Unread counts are summed over every bean, e.g. 2 and 3 give 5 on the merged row.
        for (item in bean) {
            unreadCount += item.unreadCount
        }
        defaultItem.unreadCount = unreadCount
        return defaultItem
    }

    // ==================== 定时任务 ====================

    /**
     * 开启定时器
     * 每隔 1 秒执行一次回调
     * 在第 5 秒时请求代发配置
     */
    fun startPolling() {
        // Captured by the observer below and replaced once the response at tick 5 arrives; until
        // then only the tick-5 branch can act.
        var stays = listOf<Int>()
        // Disposes any still-running previous timer; a null handle makes the safe call a no-op.
        if (disposable == null || !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        // Emits 0, 1, 2, … starting immediately and then once per second, effectively without end,
        // on the main thread.
        Observable.intervalRange(
            0,
            Long.MAX_VALUE,
            0L,
            1L,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                @SuppressLint("CheckResult")
                override fun onNext(l: Long) {
                    // Branches are tried in order, so tick 5 always takes the first one even if
                    // stays contains 5. With stays [10, 30], requests go out at 5, 10 and 30, and
                    // the timer is disposed at tick 31 because 31 exceeds the list's last element.
                    when(l.toInt()) {
                        5 -> {
                            requestInsteadMsg(l) {
                                // A null response or null page_stays leaves stays empty, so
                                // neither later branch acts and the timer keeps ticking until
                                // disposeTimer is called elsewhere.
                                it?.page_stays?.let {
                                    stays = it
                                    // An empty stays list from the server ends polling right after
                                    // tick 5.
                                    if (stays.isEmpty()) {
                                        disposeTimer()
                                    }
                                }
                            }
                        }
                        in stays -> {
                            requestInsteadMsg(l) {
                            }
                        }
                        else -> {
                            // Compares against the last element of stays, not its maximum.
                            if (stays.isNotEmpty() && l.toInt() > stays.last()) {
                                disposeTimer()
                            }
                        }
                    }
                }

                // Errors are ignored; an error ends the interval stream, leaving the stored handle
                // disposed.
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * 检查并请求
     */
    fun checkAndRequest(
        conversationType: Int,
        targetId: String,
        block: ((Boolean) -> Unit)? = null,
    ) {
        // An empty target returns without invoking block.
        if (StringUtils.isEmpty(targetId)) return
        // The status request starts only after the top request emits; block receives true for each
        // emission and false on any error in either step.
        ConversationRepository.observeConversationTop(conversationType, targetId)
            .flatMap {
                ConversationRepository.observeConversationStatus(conversationType, targetId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    block?.invoke(true)
                },
                {
                    block?.invoke(false)
                }
            )
    }

    // ==================== 分页加载 ====================

    /**
     * 加载分页列表
     */
    fun loadPageList(page: Int) {
        // Page numbers start at 1 with 100 rows per page: page 1 reads from offset 0, page 3 from
        // offset 200.
        ConversationRepository.observeConversationsByRole(100 * (page - 1))
            .subscribeOn(Schedulers.io())
            .map {
                convertAll(it)
            }
            .subscribe(
                {
                    conversationList.postValue(it)
                },
                {
                    Log.e(tag, "loadPageList failed", it)
                }
            )
    }

    // ==================== 排序和私有方法 ====================

    /**
     * 按时间倒序排列会话
     */
    private class DateComparator : Comparator<ConversationUIBean> {
        /**
         * The parameters are declared in swapped order, so comparing o1 to o2 orders items newest
         * first: dateTimes 100 and 200 yield 200, then 100.
         */
        override fun compare(o2: ConversationUIBean, o1: ConversationUIBean): Int {
            return compareValues(o1.dateTime, o2.dateTime)
        }
    }

    /**
     * 排序会话列表，将置顶会话、问候会话、客服会话、访客会话移到列表顶部
     *
     * @param conversations 待排序的会话列表
     * @return 排序后的会话列表
     */
    fun sortConversations(conversations: List<ConversationUIBean>?): List<ConversationUIBean>? {
        // 按日期时间排序
        val tempList = conversations?.sortedWith(DateComparator())?.toMutableList()
        
        // 将置顶会话移到顶部
        tempList?.let { list ->
            val rankList = list.filter { it.rank != 0 }
            // Ranked items are moved to the front while keeping their newest-first order among
            // themselves.
            list.removeAll(rankList)
            list.addAll(0, rankList)
        }
        
        // 将问候会话移到顶部
        tempList?.let { list ->
            list.find { it.rawBean?.target_uid == SpecialUserIds.USER_ID_SAY_HELLO.encryptUserId }?.also {
                // Each special row is inserted at index 0 in turn, so the final head order is
                // visitors, customer service, say-hello, then ranked items, then the rest. Only
                // the first match of each id is moved.
                list.remove(it)
                list.add(0, it)
            }
        }
        
        // 将客服会话移到顶部
        tempList?.let { list ->
            list.find { it.rawBean?.target_uid == SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId }?.also {
                list.remove(it)
                list.add(0, it)
            }
        }
        
        // 将访客会话移到顶部
        tempList?.let { list ->
            list.find { it.rawBean?.target_uid == SpecialUserIds.USER_ID_VISITORS.encryptUserId }?.also {
                list.remove(it)
                list.add(0, it)
            }
        }
        
        // Returns null for null input; the input list itself is never modified because sortedWith
        // makes a copy.
        return tempList
    }

    /**
     * 检查主播信息并通知
     * 非主播直接返回；请求失败且错误码为 300101 时弹出提示
     *
     * @param openVideo 是否开启（默认true）
     * @param openVoice 未使用（默认false）
     */
    fun checkAnchorAndNotify(openVideo: Boolean = true, openVoice: Boolean = false) {
        // 如果不是主播，直接返回
        if (currentMember?.isAnchor() == false) return
        
        // The callback returns immediately when openVideo is true; a dialog is shown only when
        // switching off and the result code is 300101.
        ConversationRepository.requestInsteadSwitch(openVideo) { success, bean, code, msg ->
            // 开启时不弹窗
            if (openVideo) return@requestInsteadSwitch
            
            // 错误码 300101 时弹出提示
            if (code == 300101) {
                // A null message suppresses the dialog even for code 300101.
                msg?.let {
                    val confirmQuitDialog =
                        ConfirmQuitDialog.newInstance(
                            null, it, null, null, true, null, null, null
                        ) {

                        }
                    // The message text from the server becomes the dialog body; the dismiss
                    // callback does nothing.
                    Navigator.show(confirmQuitDialog)
                }
            }
        }
    }

    /**
     * 复制会话核心字段（时间、未读数、预览内容）
     *
     * @param from 源会话对象
     * @param to 目标会话对象
     */
    fun copyConversationFields(from: ConversationUIBean, to: ConversationUIBean?) {
        // A null target leaves nothing changed; only the date string, unread count and preview are
        // copied, not dateTime.
        to?.dateStr = from.dateStr
        to?.unreadCount = from.unreadCount
        to?.preview = from.preview
    }

    // ==================== 远程数据更新 ====================

    /**
     * 同步会话并更新结束标识
     */
    fun updateRemoteFlag(stamp: Int) {
        // The repository's completion flag is published to overFlag, the same field loadLastPage
        // writes.
        ConversationRepository.syncConversations(stamp) {
            overFlag.postValue(it)
        }
    }

    /**
     * 订阅打招呼会话项
     */
    fun subscribeConversations() {
        // Wraps the single merged say-hello row in a one-element list.
        observeSayHelloBeans().subscribe(
            {
                pinnedConversations.postValue(mutableListOf(it))
            },
            {

            }
        )
    }

    /**
     * 加载关注列表
     */
    fun loadFollowList() {
        // Always reads the first page, offset 0.
        ConversationRepository.observeRecentConversations(0)
            .subscribeOn(Schedulers.io())
            .map {
                convertAll(it)
            }
            .subscribe(
                {
                    followList.postValue(it)
                },
                {

                }
            )
    }

    /**
     * 加载在线列表
     */
    fun loadOnlineList() {
        // Each step feeds the next: the member list is enriched with anchor free status and then
        // with unread counts.
        ConversationRepository.observeMemberList()
            .flatMap { ConversationRepository.observeAnchorFreeStatus(it) }
            .flatMap { ConversationRepository.observeMemberUnreadCounts(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onlineList.postValue(it)
                },
                {

                }
            )
    }

    /**
     * 加载打赏列表
     */
    fun loadRewards(ids: List<String?>?) {
        // Same empty-versus-null rule as loadMemberStatuses; a null list yields an empty id
        // string.
        if (ids != null && ids.isEmpty()) return
        val builder = StringBuilder()
        // Drops null and empty ids and joins the rest with commas, e.g. ["a", null, "", "b"]
        // becomes "a,b".
        ids?.filter { !StringUtils.isEmpty(it) }?.let { filtered ->
            filtered.forEachIndexed { index, item ->
                builder.append(item)
                if (index != filtered.size - 1) {
                    builder.append(",")
                }
            }
        }
        val idsString = builder.toString()
        ConversationRepository.observeRewardList(idsString)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Cached before publishing, as in loadMemberStatuses.
                    ConversationCache.cacheRewards(it)
                    rewards.postValue(it)
                },
                {

                }
            )
    }

    // ==================== 辅助方法 ====================

    fun disposeTimer() {
        // Disposes a live timer and clears the handle, so a later startPolling begins from tick 0.
        if (disposable == null || !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        disposable = null
    }

    /**
     * 删除会话，完成后发送未读数更新事件
     *
     * @param targetId 目标用户ID
     * @param conversationId 会话ID
     */
    fun deleteConversation(targetId: String, conversationId: String) {
        // Both ids are required; either one empty means nothing is requested.
        if (StringUtils.isEmpty(targetId) || StringUtils.isEmpty(conversationId)) return
        
        // Runs in sequence: fetch the last message id, revoke messages up to it, then remove the
        // conversation.
        ConversationRepository.observeLastMsgId()
            .flatMap {
                ConversationRepository.observeRevokeMessage(
                    targetId,
                    conversationId,
                    it.toString()
                )
            }
            .flatMap {
                ConversationRepository.observeConversationRemoval(conversationId)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                },
                {
                },
                {
                    // The unread-count event is posted only on completion; an error anywhere in
                    // the chain posts nothing.
                    EventBusHelper.post(EventUnreadCount())
                }
            )
    }

    /**
     * 观察打招呼会话的数据变化
     * 获取所有打招呼会话数据，合并为一个显示项
     *
     * @return ConversationUIBean 对象的 Observable 流
     */
    private fun observeSayHelloBeans(): Observable<ConversationUIBean> {
        // Every emission of the conversations-since-zero list is collapsed into one say-hello row.
        return ConversationRepository.observeConversationsSince(0)
            .flatMap { beans ->
                Observable.just(createSayHelloItem(beans))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * 观察客服会话的数据变化
     *
     * @return ConversationUIBean 对象的 Observable 流
     */
    private fun observeCustomerService(): Observable<ConversationUIBean> {
        // A non-empty conversation id other than "0" means the conversation exists, so real data
        // is shown with dateTime Long.MAX_VALUE - 1; otherwise the placeholder built with
        // Long.MAX_VALUE - 2 is used.
        return ConversationRepository.observeConversation(SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId)
            .flatMap { bean ->
                if (!StringUtils.isEmpty(bean.conversation_id) && bean.conversation_id != "0") {
                    val result = convertToUiBean(bean)
                    result.dateTime = Long.MAX_VALUE -1
                    Observable.just(result)
                } else {
                    Observable.just(createCustomerServiceItem())
                }
            }
            .map { item ->
                item.viewType = 3
                // viewType is forced to 3 on both branches so the row renders as customer service.
                item
            }
            .subscribeOn(Schedulers.io())
    }

    // ==================== 分页模式加载 ====================

    /**
     * 加载未读消息分页数据
     *
     * @param page 页码（从1开始）
     */
    fun loadUnreadPage(page: Int) {
        // Same offset rule as loadPageList; results go to pageList instead of conversationList.
        ConversationRepository.observeRecentConversations(100 * (page - 1))
            .subscribeOn(Schedulers.io())
            .map {
                convertAll(it)
            }
            .subscribe(
                {
                    pageList.postValue(it)
                },
                {
                }
            )
    }

    /**
     * 加载合并分页数据
     * 合并加载多个数据源：会话列表 + 访客 + 打招呼 + 客服会话
     *
     * @param page 页码（从1开始）
     */
    fun loadMergedPage(page: Int) {
        // zipWith pairs the nth emission of each source, and the visitors source emits only once,
        // so this chain delivers at most one merged list per call.
        ConversationRepository.observeConversationsByRole(100 * (page - 1))
            .subscribeOn(Schedulers.io())
            .map {
                convertAll(it)
            }
            .zipWith(createVisitorsObservable()) { c, v ->
                if (currentMember?.isSVipEnable() == true) {
                    c.add(v)
                }
                c
            }
            .zipWith(observeSayHelloBeans()) { c, s ->
                if (currentMember?.isUser() == true) {
                    c.add(s)
                }
                c
            }
            .zipWith(observeCustomerService()) { c, s ->
                c.add(s)
                c
            }
            .subscribe(
                {
                    conversationList.postValue(it)
                },
                {
                    Log.e(tag, "loadMergedPage failed", it)
                }
            )
    }

    /**
     * 创建访客数据项的 Observable
     *
     * @return ConversationUIBean 对象的 Observable 流
     */
    private fun createVisitorsObservable(): Observable<ConversationUIBean> {
        // Observable.just builds the item at call time on the calling thread; subscribeOn only
        // moves the delivery.
        return Observable.just(createVisitorsItem())
            .subscribeOn(Schedulers.io())
    }

    /**
     * 创建访客数据项
     *
     * @return ConversationUIBean 访客会话项
     */
    private fun createVisitorsItem(): ConversationUIBean {
        val visitorsBeanItem = ConversationBean()
        visitorsBeanItem.target_uid = SpecialUserIds.USER_ID_VISITORS.encryptUserId
        val visitorsItem = ConversationUIBean()
        // viewType 1 marks the visitors row; its rawBean carries only the visitors id, which is
        // what sortConversations matches on.
        visitorsItem.viewType = 1
        visitorsItem.rawBean = visitorsBeanItem
        visitorsItem.visitorsBean = VisitorsBean(StringResourceHelper.getResourceString(StringRes.visitors_title))
        return visitorsItem
    }

    // ==================== 主播端功能 ====================

    /**
     * 加载通话记录
     * 仅主播端可用
     */
    fun loadCallRecord() {
        // 如果不是主播，直接返回
        if (currentMember?.isAnchor() == false) return
        
        // Non-anchor members return early; a null member still issues the request.
        ConversationRepository.observeCallRecordUnread()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    callRecord.postValue(it)
                },
                {

                }
            )
    }
    /**
     * Builds rows straight from member search results instead of from ConversationBean. The
     * conversation id is derived from the current member's id and the target id, missing wealth or
     * intimacy levels default to 0, and the date string is formatted from last_msg_at's text form.
     * Results share searchResults with loadSearchResults, so whichever call posts last replaces
     * the other's list.
     */
    fun searchConversations(keyword: String) {
        ConversationRepository.observeMemberList(keyword)
            .flatMap { beans ->
                ConversationRepository.observeMemberUnreadCounts(beans)
            }
            .map { member ->
                val list = arrayListOf<ConversationUIBean>()
                member.forEach { item ->
                    val itemTemp = ConversationUIBean()
                    itemTemp.id = item.id
                    itemTemp.headUrl = item.avatar
                    itemTemp.preview = item.msg_preview
                    itemTemp.is_online = item.is_online
                    itemTemp.unreadCount = item.unreadCount
                    itemTemp.nickname = item.nickname
                    itemTemp.wealth_level = item.wealth_level?.level ?: 0
                    itemTemp.intimacy_level = item.member_intimacy?.level ?: 0
                    itemTemp.conversation_id = NetworkUtils.buildConversationId(
                        currentMember?.id, item.id)
                    itemTemp.dateTime = item.last_msg_at
                    itemTemp.dateStr = TimeFormatter.format(item.last_msg_at.toString())
                    list.add(itemTemp)
                }
                list
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    searchResults.postValue(it)
                },
                {
                }
            )
    }

    /**
     * 加载访客信息
     */
    fun loadVisitors() {
        // Errors are ignored, leaving the previous visitors value in place.
        ConversationRepository.observeVisitors()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                visitors.postValue(it)
            }, {
            })
    }
}
