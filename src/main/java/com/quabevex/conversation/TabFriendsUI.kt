/*
 * Shows a conversation list ordered by intimacy level, highest first. The list is filled from the
 * view model's search results and then merged with JSON conversation batches pushed through
 * MessageSubscriber. onCreateView inflates the binding once and then runs initView and
 * initObserver; onResume does the first full load and later refreshes member statuses. The
 * adapter's item list is the shared state: LiveData observers, pushed batches and EventBus
 * handlers all rewrite or re-sort it and then notify the adapter. Member status and reward
 * requests go to the view model, and its LiveData observers write the results back into the list.
 */
package com.quabevex.conversation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.TabFriendsBinding
import eventbus.EventBusHelper
import message.util.ConversationFilter
import app.im2.MessageSubscriber
import app.im2.SyncMessageHelper
import app.util.JsonUtils
import logging.LogHolder
import text.StringUtils
import app.task.MainThread.runDelayedOnMain
import user.UserManager
import com.core.common.bean.member.Member
import com.core.uikit.containers.BaseFragment
import com.quabevex.conversation.adapter.ConversationNewAdapter
import com.quabevex.conversation.adapter.ScrollLinearLayoutManager
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.garsavo.bean.ConversationUIBean
import com.garsavo.database.bean.ConversationBean
import com.garsavo.event.EventDoubleClick
import com.garsavo.event.EventMsgItemClick
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.reflect.TypeToken

/**
 * Registers itself as the MessageSubscriber conversation observer in initObserver and removes
 * itself in onDestroy, so pushed batches reach conversations() for the fragment's whole lifetime.
 */
class TabFriendsUI : BaseFragment(), MessageSubscriber.ConversationObserver {

    companion object {
        private val TAG: String = TabFriendsUI::class.java.simpleName

        /**
         * The callback is only invoked with 1, when the user pulls to refresh.
         */
        fun create(callback: Function1<Int, Unit>?): TabFriendsUI {
            return TabFriendsUI().apply {
                this.callback = callback
            }
        }

        /** One page of TabFriendsNewUI: the page's type goes into the arguments (the root's tag). */
        fun newInstance(type: Int, callback: Function1<Int, Unit>? = null): TabFriendsUI {
            // initView passes the type stored under the "TabFriendsUI" key to the adapter, falling
            // back to 3 when no arguments exist.
            return create(callback).apply {
                arguments = Bundle().apply { putInt("TabFriendsUI", type) }
            }
        }
    }

    private var callback: Function1<Int, Unit>? = null
    private var mBinding: TabFriendsBinding? = null
    private var mIsVisibleToUser = false

    /**
     * Stays true until the first onResume starts the full load; later resumes only refresh member
     * statuses.
     */
    private var mFirstLoad = true
    private var mConversationAdapter: ConversationNewAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * The lazy delegate reads the member once, so every later anchor check reuses that first
     * value.
     */
    private val mCurrentMember: Member? by lazy {
        UserManager.getInstance().member
    }
    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment.
     */
    private val mViewModel: ConversationViewModel? by lazy {
        ViewModelProvider(this).get(ConversationViewModel::class.java)
    }

    /**
     * The empty stub is inflated only the first time the list is empty; after that only its
     * visibility is toggled.
     */
    private fun changeEmptyLayout() {
        if (mConversationAdapter != null) {
            val empty = mConversationAdapter?.items?.isEmpty() == true
            if (empty) {
                if (mBinding?.stubEmpty?.isInflated() == false) {
                    mBinding?.stubEmpty?.getViewStub()?.inflate()
                }
                mBinding?.stubEmpty?.root?.visibility = View.VISIBLE
            } else {
                mBinding?.stubEmpty?.root?.visibility = View.GONE
            }
        } else {
            mBinding?.stubEmpty?.root?.visibility = View.GONE
        }
    }

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun initObserver() {
        mViewModel?.searchResults?.observe(this) { value ->
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.finishRefresh()
            mConversationAdapter?.items?.clear()
            // The whole list is replaced, and a null result throws here.
            mConversationAdapter?.items?.addAll(value!!)
            mConversationAdapter?.notifyDataSetChanged()

            /**
             * 更新在线状态
             */
            updateMemberStatus(ConversationFilter.filterOutSpecialConversations(mConversationAdapter?.items))

            /**
             * 更新空布局状态
             */
            changeEmptyLayout()
        }

        /***
         * 在线状态
         */
        mViewModel?.memberStatuses?.observe(this) { mandatorys ->
            if (mandatorys != null) {
                // Each status is matched against every row by target_uid, and a missing intimacy
                // becomes level 0; the list is then re-sorted, for example levels [0, 3, 1] become
                // [3, 1, 0].
                for (mandatory in mandatorys) {
                    mConversationAdapter?.items?.forEach {
                        if (it.rawBean?.target_uid == mandatory.id) {
                            it.intimacy_level = mandatory.member_intimacy?.level ?: 0
                        }
                    }
                }
            }
            val conversations = mConversationAdapter?.items?.sortedWith(IntimacyLevelComparator())
            if (conversations != null) {
                // sortedWith is stable, so rows with equal levels keep their current relative
                // order in the new list assigned here.
                mConversationAdapter?.items = conversations.toMutableList()
                mConversationAdapter?.notifyDataSetChanged()
            }
        }

        // The reward payload is not read here; the adapter only rebinds its rows.
        mViewModel?.rewards?.observe(this) { _ ->
            mConversationAdapter?.notifyDataSetChanged()
        }

        MessageSubscriber.addObserver(this)
    }

    private fun initView() {
        EventBusHelper.register(this)
        // Calls to updateMemberStatus with no arguments depend on this layout manager to find the
        // visible rows.
        mLayoutManager = ScrollLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mConversationAdapter = ConversationNewAdapter(context, arguments?.getInt("TabFriendsUI") ?: 3)
        mBinding?.rvConversation?.let { rvMessage ->
            rvMessage.setHasFixedSize(true)
            rvMessage.adapter = mConversationAdapter
            rvMessage.layoutManager = mLayoutManager
            rvMessage.itemAnimator = null
            // Lets up to 15 recycled views of type 0 be pooled.
            rvMessage.recycledViewPool.setMaxRecycledViews(0, 15)
            rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // When scrolling stops, statuses are requested only for the rows now
                            // visible.
                            updateMemberStatus()
                        }
                    }
                }
            })
        }
        mBinding?.refreshLayout?.let {
            it.setRefreshEnable(true)
            it.setLoadMoreEnable(false)
            // The spinner is finished later, by the search results observer or by
            // conversations()/updateConversation when a batch arrives.
            it.setOnRefreshListener {
                updateMemberStatus()
                syncMsg()
                callback?.invoke(1)
            }
        }
    }

    private fun syncMsg() {
        lifecycleScope.launch {
            // startSync runs each time the lifecycle reaches CREATED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                SyncMessageHelper.startSync()
            }
        }
    }

    private fun updateMemberStatus(list: List<ConversationUIBean?>? = null) {
        // With no list given, the visible rows are used; an empty result sends no requests at all.
        val conversations: List<ConversationUIBean?> = list ?: ConversationFilter.getVisibleConversations(mLayoutManager, mConversationAdapter?.items)
        if (conversations.size > 0) {
            val targetUids = ArrayList<String?>(conversations.size)
            conversations.forEach { item: ConversationUIBean? ->
                targetUids.add(item?.rawBean?.target_uid)
            }
            mViewModel?.loadMemberStatuses(targetUids)
            // Rewards are requested only when the current member is an anchor.
            if (mCurrentMember != null && mCurrentMember!!.isAnchor()) {
                val conversationIds = ArrayList<String?>(conversations.size)
                conversations.forEach { item: ConversationUIBean? ->
                    conversationIds.add(item?.rawBean?.conversation_id)
                }
                mViewModel?.loadRewards(conversationIds)
            }
        }
    }

    override fun conversations(data: String?) {
        // Empty data only stops the refresh spinner; nothing in the list changes.
        if (StringUtils.isEmpty(data)) {
            runDelayedOnMain {
                mBinding?.refreshLayout?.finishRefresh()
            }
            return
        }
        // The TypeToken keeps the List<ConversationBean> element type, so the JSON becomes beans
        // rather than generic maps.
        val type = object : TypeToken<List<ConversationBean>>() {}.type
        val beans = JsonUtils.fromJson<List<ConversationBean>>(data, type)
        val conversations: List<ConversationBean>? = beans
        // If parsing yields null, nothing happens, and the spinner is left for other paths to
        // finish.
        conversations?.let {
            runDelayedOnMain {
                updateConversation(it)
            }
        }
    }

    override fun getCnTitle(): String {
        return "\u5bc6\u53cb\u6d88\u606f\u5217\u8868\u9875"
    }

    override fun getName(): String {
        return "intimates_msg_list_page"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so setup and observers run only once; the
        // root tag is reset on every call.
        if (mBinding == null) {
            mBinding = TabFriendsBinding.inflate(inflater)
            initView()
            initObserver()
        }
        mBinding?.root?.tag = arguments?.getInt("TabFriendsUI")
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy rather than onDestroyView, so events keep arriving
        // while the view is detached.
        EventBusHelper.unregister(this)
        MessageSubscriber.removeObserver(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsgItemClick(msgItemClick: EventMsgItemClick) {
        LogHolder.logger.d(
            TAG,
            "onEventMsgItemClick ::  EventMsgItemClick :: then clear unread count"
        )

        // Clears the unread count of the first matching row, then notifies every row that has the
        // same conversation_id.
        val find = mConversationAdapter?.items?.firstOrNull {
            it.rawBean?.conversation_id == msgItemClick.conversationId
        }
        find?.unreadCount = 0
        find?.rawBean?.unreadCount = 0
        mConversationAdapter?.items?.forEachIndexed { index, it ->
            if (find?.rawBean?.conversation_id == it.rawBean?.conversation_id) {
                mConversationAdapter?.notifyItemChanged(index)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogHolder.logger.e(TAG, "onResume")
        if (mFirstLoad) {
            mBinding?.loadingView?.show()
            mViewModel?.loadSearchResults()
            mFirstLoad = false
        } else {
            updateMemberStatus()
        }
    }

    /**
     * 双击滚动到第一个未读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollVisibleFirstUnread(click: EventDoubleClick) {
        // This check only logs; the method continues to the scroll below either way.
        if (!mIsVisibleToUser || !isResumed) {
            LogHolder.logger.i(
                TAG,
                "scrollVisibleFirstUnread :: currentPage is not visible." +
                        " mIsVisibleToUser:$mIsVisibleToUser,isResumed:$isResumed"
            )
            // 当前为另外一个界面
        }
        val layoutManager = mLayoutManager
        if (layoutManager != null) {
            val currentPosition: Int = ConversationFilter.findFirstUnreadPosition(layoutManager, mConversationAdapter?.items)
            // A position of -1 means no unread row was found, so nothing scrolls.
            if (currentPosition != -1) {
                mBinding?.rvConversation?.smoothScrollToPosition(currentPosition)
            }
        }
    }

    /**
     * 更新列表主要的逻辑
     * 1.判断当前消息是否已经在列表中, 存在就更新，不存在新增
     * 2.更新adapter的conversations列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateConversation(conversations: List<ConversationBean>) {
        LogHolder.logger.i(TAG, "updateConversation :: ${conversations.size}")
        mBinding?.refreshLayout?.finishRefresh()
        // An empty batch returns here, after the spinner has already been stopped above.
        if (conversations.isEmpty()) {
            return
        }
        /**
         * 当前呈现列表
         */
        val currentConversations: MutableList<ConversationUIBean>? = mConversationAdapter?.items
        /**
         * 收到的会话，转换成UI模型，包括新增和更新
         */
        val batchConversations = mViewModel?.convertAll(conversations.toMutableList())
        /**
         * 相比上一次接收的会话, 本次接收的新会话
         */
        val newConversations = ArrayList<ConversationUIBean>()

        // Only converted conversations with a level above 0 are merged; the rest of the batch is
        // dropped.
        val intimateList = ArrayList<ConversationUIBean>()
        batchConversations?.forEach {
            if (it.intimacy_level > 0) {
                intimateList.add(it)
            }
        }
        /**
         * 小的在后，大的在前
         */
        intimateList.sortedWith(IntimacyLevelComparator2()).forEach {
            var shouldAdd = false
            if (currentConversations != null) {
                // A linear search by conversation_id; a matching row is replaced in place at its
                // old index.
                outer@ for ((index, value) in currentConversations.withIndex()) {
                    /**
                     * 已经显示在列表中，直接更新
                     */
                    if (value.rawBean?.conversation_id == it.rawBean?.conversation_id) {
                        // Being set to true means an existing row was replaced, so only unmatched
                        // conversations are appended below.
                        shouldAdd = true
                        mConversationAdapter?.items?.set(index, it)
                        break@outer
                    }
                }
            }
            if (!shouldAdd) {
                /**
                 * 新来的密友
                 */
                currentConversations?.add(it)
                newConversations.add(it)
            }
        }

        /**
         * 小的在后大的在前
         */
        mConversationAdapter?.let {
            // Re-sorts the merged list by level, highest first; for example [5, 2] with a new 3
            // appended becomes [5, 3, 2].
            it.items?.sortedWith(IntimacyLevelComparator3())?.apply {
                it.items = this.toMutableList()
                it.notifyDataSetChanged()
            }
        }
        /**
         * 请求新会话的在线状态
         */
        if (newConversations.isNotEmpty()) {
            val targetUids = ArrayList<String?>(newConversations.size)
            newConversations.forEach { item ->
                targetUids.add(item.rawBean?.target_uid)
            }
            mViewModel?.loadMemberStatuses(targetUids)
            if (mCurrentMember != null && mCurrentMember!!.isAnchor()) {
                val conversationIds = ArrayList<String?>(newConversations.size)
                newConversations.forEach { item ->
                    conversationIds.add(item.rawBean?.conversation_id)
                }
                mViewModel?.loadRewards(conversationIds)
            }
        }
        changeEmptyLayout()
    }

    /**
     * Orders by intimacy_level, highest first; IntimacyLevelComparator2 and
     * IntimacyLevelComparator3 compare in exactly the same way.
     */
    class IntimacyLevelComparator : Comparator<ConversationUIBean> {
        override fun compare(a: ConversationUIBean, b: ConversationUIBean): Int {
            // 小的在后
            return b.intimacy_level.compareTo(a.intimacy_level)
        }
    }


    class IntimacyLevelComparator2 : Comparator<ConversationUIBean> {
        override fun compare(a: ConversationUIBean, b: ConversationUIBean): Int {
            // 小的在后
            return b.intimacy_level.compareTo(a.intimacy_level)
        }
    }


    class IntimacyLevelComparator3 : Comparator<ConversationUIBean> {
        override fun compare(a: ConversationUIBean, b: ConversationUIBean): Int {
            // 小的在后
            return b.intimacy_level.compareTo(a.intimacy_level)
        }
    }
}
