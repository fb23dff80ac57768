/*
 * Shows the message tab: a conversation list in a RecyclerView, a strip of online members, an
 * operation banner and a notification-permission guide. Rows arrive by three paths. The view
 * model's LiveData delivers page loads, pinned rows and visitor data. The Room observer on the
 * "conversation" table asks the view model to resubscribe. MessageSubscriber pushes JSON into
 * conversations(), which filters it and merges it through updateConversation. Member statuses, and
 * rewards for anchors, are loaded only for visible, first-page or newly added rows. onCreateView
 * builds the binding once and runs initView before initObserver; onResume drives the first load
 * and later refreshes, and onDestroy undoes each registration.
 */
package com.quabevex.conversation

import res.ColorRes
import image.ImageLoader
import logging.LogHolder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import binding.LivePreviewViewModel
import app.im2.MessageSubscriber
import app.im2.SyncMessageHelper
import app.permission.PermissionHelper
import app.permission.safeGetListItem
import app.task.MainThread
import app.util.JsonUtils
import text.StringUtils
import message.util.ConversationFilter
import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.member.Member
import com.core.common.event.member.EventSetTop
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.DateUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseFragment
import com.quabevex.conversation.adapter.ConversationAdapter
import com.quabevex.conversation.adapter.ConversationTopOnlineAdapter
import com.quabevex.conversation.adapter.ScrollLinearLayoutManager
import com.quabevex.conversation.dialog.PushGuideDialog
import com.quabevex.conversation.dialog.VisitorGuideDialog
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.garsavo.bean.ConversationUIBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.VisitorsBean
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.ConversationBean
import com.garsavo.event.EventMsgItemClick
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.launch
import eventbus.EventBusHelper
import notification.NotificationHelper
import analytics.AnalyticsReporter
import user.UserManager
import constant.SpecialUserIds
import dialog.NavigationDelegate
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type

/**
 * Implementing ConversationObserver lets MessageSubscriber call conversations() with a JSON
 * string. The observer is added at the end of initObserver and removed in onDestroy.
 */
class TabConversationUI : BaseFragment(), MessageSubscriber.ConversationObserver {

    /**
     * Null until the first onCreateView. Because that method only builds it when null, initView
     * and initObserver run once per fragment instance even if the view is requested again.
     */
    private var mBinding: LivePreviewViewModel? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var mConversationAdapter: ConversationAdapter? = null

    /**
     * Only the first onResume shows the loading view and loads a page; later resumes just refresh
     * member statuses.
     */
    private var mFirstLoad = true
    /**
     * Remote page counter. It is set from the lastPage LiveData and incremented by load-more once
     * local pages are exhausted.
     */
    private var mPage = 1
    /**
     * Local page index starting at 1. A page-1 result is sorted and replaces the adapter list,
     * while later pages are appended as they arrive.
     */
    private var offsetIndex = 1
    /**
     * Becomes false when a page returns fewer than 100 rows, which switches load-more from local
     * paging to the remote flag.
     */
    private var moreLocalData = true

    /**
     * Gate for the banner expose report in onPageSelected. setBanner sets it true and the first
     * selected page with an item clears it, so each banner setup reports at most one page
     * selection.
     */
    var mCanUpload = true


    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the adapter and every
     * observer below share the same instance.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(ConversationViewModel::class.java) }

    /**
     * Invoked with 1 on every pull-to-refresh. It can only be set through newInstance.
     */
    private var callback: ((Int) -> Unit)? = null

    // 观察者
    private val tableObserver: InvalidationTracker.Observer =
        object : InvalidationTracker.Observer(arrayOf("conversation")) {
            // Runs whenever Room reports a change to the "conversation" table. Only a member for
            // whom isUser() is true triggers a resubscribe; for anyone else, table changes are
            // ignored here.
            override fun onInvalidated(tables: Set<String>) {
                val user = mCurrentMember
                if (user?.isUser() == true) {
                    mViewModel?.subscribeConversations()
                }
            }
        }

    /**
     * The empty-state ViewStub is inflated lazily the first time the list is empty; the isInflated
     * check keeps it from being inflated twice. After that, only its visibility is toggled.
     */
    private fun changeEmptyLayout() {
        if (mConversationAdapter?.conversations?.isEmpty() == true) {
            if (mBinding?.stubEmpty?.isInflated != true) {
                val stub = mBinding?.stubEmpty?.getViewStub()
                stub?.inflate()
            }
            mBinding?.stubEmpty?.getRoot()?.setVisibility(View.VISIBLE)
        } else {
            mBinding?.stubEmpty?.getRoot()?.setVisibility(View.GONE)
        }
    }

    /**
     * Scans the adapter list in order and returns the first customer-service row, or null. The
     * return inside forEach exits the whole function.
     */
    private fun getCustomerServiceConversation(): ConversationUIBean? {
        mConversationAdapter?.conversations?.forEach { item ->
            if (ConversationFilter.isCustomerService(item.rawBean?.target_uid)) {
                return item
            }
        }
        return null
    }

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun initObserver() {
        // Each emission is one page of rows. Example: a first page of 40 rows is under 100, so
        // local paging stops and loadLastPage is requested. Because offsetIndex is 1, the list is
        // replaced by the sorted 40 rows, and the addAll just before is overwritten.
        mViewModel?.conversationList?.observe(this) { data ->
            mBinding?.loadingView?.hide()
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
            // A full page of exactly 100 rows keeps moreLocalData true, so the next load-more asks
            // for the following local page.
            if (data.size < 100) {
                moreLocalData = false
                mViewModel?.loadLastPage()
            }
            mConversationAdapter?.conversations?.addAll(data)
            if (offsetIndex == 1) {
                val sortConversations = mViewModel?.sortConversations(data)
                if (sortConversations != null) {
                    mConversationAdapter?.conversations = sortConversations.toMutableList()
                }
            }
            mConversationAdapter?.notifyDataSetChanged()
            // Statuses are requested for every row that is not a special conversation, not only
            // the visible ones, so a freshly loaded page gets statuses before any scroll.
            val conversations =
                ConversationFilter.filterOutSpecialConversations(mConversationAdapter?.conversations)
            updateMemberStatus(conversations)

            changeEmptyLayout()
        }

        // The adapter was built with mViewModel, and these two observers only trigger a full
        // redraw when statuses or rewards change.
        mViewModel?.memberStatuses?.observe(this) { data ->
            mConversationAdapter?.notifyDataSetChanged()
        }

        mViewModel?.rewards?.observe(this) { list ->
            mConversationAdapter?.notifyDataSetChanged()
        }

        // The value stored here is incremented before updateRemoteFlag on the next remote
        // load-more.
        mViewModel?.lastPage?.observe(this) { integer ->
            mPage = integer
        }
        // Once overFlag is true, load-more is disabled entirely.
        mViewModel?.overFlag?.observe(this) { overFlag ->
            mBinding?.refreshLayout?.setLoadMoreEnable(!overFlag)
        }

        mViewModel?.operationPosition?.observe(this) { bean ->
            setBanner(bean)
        }
        mViewModel?.pinnedConversations?.observe(this) { it ->
            updateSpecialConversation(it)
        }
        // Refreshes the visitors row on each emission. The guide dialog needs all three
        // conditions: SVIP enabled, member not SVIP, unread visitors above 0. It appears at most
        // once per day through the "startAppTime_visitor_guide" check.
        mViewModel?.visitors?.observe(this) {
            updateVisitors(it)

            // 非尊贵会员
            if (mCurrentMember?.isSVipEnable() == true && mCurrentMember?.isSVip() == false && it.visitor_unread_count > 0) {
                if (DateUtils.isFirstCheckToday("startAppTime_visitor_guide")) {
                    NavigationDelegate.showDialog(VisitorGuideDialog.newInstance(it.visitor_unread_count) {})
                }
            }
        }
        // An empty list hides the strip but leaves mTopOnlineList at its previous value. A
        // non-empty list replaces it, and an expose is reported each time.
        mViewModel?.onlineList?.observe(this) { data ->
            if (data.isEmpty()) {
                mBinding?.rvTopOnline?.visibility = View.GONE
            } else {
                mTopOnlineList = data
                mConversationTopOnlineAdapter.members = data
                mBinding?.rvTopOnline?.visibility = View.VISIBLE
                // 埋点
                AnalyticsReporter.reportTopOnlineExpose()
            }
        }
        MessageSubscriber.addObserver(this)
    }


    /**
     * Wires adapters, scrolling, refresh, load-more and the notification guide. It must run before
     * initObserver, because the observers write into mConversationAdapter.
     */
    private fun initView() {
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        EventBusHelper.register(this)

        mLayoutManager = ScrollLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        mConversationAdapter = ConversationAdapter(getContext(), mViewModel, 1)
        mBinding?.rvTopOnline?.adapter = mConversationTopOnlineAdapter
        mBinding?.rvConversation?.apply {
            setHasFixedSize(true)
            adapter = mConversationAdapter
            layoutManager = mLayoutManager
            // With no item animator, the frequent notifyItemChanged calls redraw rows without
            // change animations.
            itemAnimator = null
            // Keeps up to 15 recycled views of view type 0.
            recycledViewPool.setMaxRecycledViews(0, 15)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Member statuses are reloaded for the rows visible after a scroll settles,
                    // not during it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateMemberStatus()
                    }
                }
            })
        }

        // Pull-to-refresh reloads statuses for visible rows and visitors. It also requests the
        // banner (at most once per 60 s) and the online strip (at most once per 5 s), starts a
        // message sync and reports 1 through callback. Each refresh launches a new coroutine, and
        // repeatOnLifecycle cancels it once the lifecycle falls below CREATED.
        mBinding?.refreshLayout?.let {
            it.setOnRefreshListener {
                updateMemberStatus()
                requestVisitors()
                requestOperationBanner()
                requestTopOnlineIntimacy()

                lifecycleScope.launch {
                    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        SyncMessageHelper.startSync()
                    }
                }
                callback?.invoke(1)
            }
            // Example: after page 2 returns 100 rows, offsetIndex goes to 3 and page 3 is loaded
            // locally. After a short page, mPage comes from lastPage, and the next call increments
            // it and passes it to updateRemoteFlag.
            it.setOnLoadMoreListener {
                if (moreLocalData) {
                    offsetIndex++
                    mViewModel?.loadPageList(offsetIndex)
                } else {
                    mPage++
                    mViewModel?.updateRemoteFlag(mPage)
                }
            }
        }

        // 通知
        mBinding?.notificationGuide?.setOnClickListener(object : NoDoubleClickListener() {
            // On Android 13 and later, the runtime POST_NOTIFICATIONS permission is requested
            // first, and the settings screen opens only if it is not granted. Older versions have
            // no such runtime permission, so the settings screen opens directly.
            override fun onNoDoubleClick(view: View?) {
                AnalyticsReporter.reportEvent("AppClickEvent")
                (getContext())?.let { context ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PermissionHelper.requestPermissions(
                            context,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            null,
                            false,
                        ) { allGranted, _ ->
                            if (!allGranted) {
                                NotificationHelper.openNotificationSettings(context)
                            }
                        }
                    } else {
                        NotificationHelper.openNotificationSettings(context)
                    }
                }
            }
        })

        // Hiding sets isUserCloseNotificationGuide, which onResume checks. The flag lives only in
        // this fragment instance.
        mBinding?.ivCloseNotification?.setOnNoDoubleClickListener {
            mBinding?.ivCloseNotification?.visibility = View.GONE
            mBinding?.notificationGuide?.visibility = View.GONE
            isUserCloseNotificationGuide = true
        }
    }

    /**
     * The first call always fires because the timestamp starts at 0. After that, a new request
     * needs more than 60,000 ms since the last one.
     */
    private var lastRequestBannerTime = 0L
    private fun requestOperationBanner() {
        if ((System.currentTimeMillis() - lastRequestBannerTime) > 60 * 1000) {
            mViewModel?.observeOperationPosition()
            lastRequestBannerTime = System.currentTimeMillis()
        }
    }

    private var lastRequestTopOnlineTime = 0L
    /**
     * Anchors never see this strip's refresh. For others, an already loaded strip is redrawn on
     * every call, while the network load is throttled to once per 5,000 ms.
     */
    private fun requestTopOnlineIntimacy() {

        if (mCurrentMember?.isAnchor() == true) {
            return
        }

        if (mTopOnlineList?.isNotEmpty() == true) {
            mConversationTopOnlineAdapter.notifyDataSetChanged()
        }

        if ((System.currentTimeMillis() - lastRequestTopOnlineTime) > 5 * 1000) {
            mViewModel?.loadOnlineList()
            lastRequestTopOnlineTime = System.currentTimeMillis()
        }
    }

    private fun requestVisitors() {
        mViewModel?.loadVisitors()
    }

    /**
     * The banner is hidden when banner_list is null or empty. The first item's expose is reported
     * right away, and later page selections report only while mCanUpload is still true.
     */
    private fun setBanner(bean: OperationPositionBean?) {
        mCanUpload = true
        mBinding?.banner?.let { binding ->
            binding.visibility =
                if (bean?.banner_list.isNullOrEmpty()) View.GONE else View.VISIBLE

            bean?.banner_list?.let { list ->
                list.firstOrNull()?.let { bean ->
                    AnalyticsReporter.reportEventWithParams(
                        "banner_expose",
                        "${bean.banner_id}",
                        bean.checkRecharge(),
                    )
                }
            }


            // Each page gets the placeholder background colour before ImageLoader loads
            // preview_url, so the slot is coloured while the image loads or if it has no URL.
            binding.setAdapter(object : BannerImageAdapter<OperationPositionBean.OperationBean>(
                bean?.banner_list
            ) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: OperationPositionBean.OperationBean?,
                    position: Int,
                    size: Int
                ) {
                    holder?.imageView?.let { imageView ->
                        imageView.setBackgroundColor(
                            ContextCompat.getColor(
                                imageView.context,
                                ColorRes.placeholder_background
                            )
                        )
                        ImageLoader.loadImage(imageView, data?.preview_url)
                    }
                }
            }).setIndicator(CircleIndicator(binding.context))
                .setOnBannerListener { data, position ->
                    val item = (data as? OperationPositionBean.OperationBean)
                    CommonUtils.handleUrlAction(
                        binding.context,
                        item?.jump_type,
                        item?.jump_url,
                        item?.half_or_full,
                        item?.checkRecharge(),
                        "消息标签Banner",
                    )
                    AnalyticsReporter.reportEventWithParams(
                        "AppClickEvent",
                        "${item?.banner_id}",
                        item?.checkRecharge()
                    )
                }.addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {

                    }

                    // Looks the selected position up in the current banner_list. A null item skips
                    // reporting without touching mCanUpload.
                    override fun onPageSelected(position: Int) {
                        val bean = bean?.banner_list?.safeGetListItem(position)
                        if (bean !== null) {
                            if (mCanUpload) {
                                mCanUpload = false
                                AnalyticsReporter.reportEventWithParams(
                                    "banner_expose",
                                    "${bean.banner_id}",
                                    bean.checkRecharge()
                                )
                            }
                        }

                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
        }
    }

    /**
     * With no argument, the rows currently on screen are used. Statuses are requested by
     * target_uid for everyone, rewards by conversation_id only for anchors, and an empty list
     * requests nothing.
     */
    private fun updateMemberStatus(inFlightConversations: List<ConversationUIBean?>? = null) {
        val conversations =
            inFlightConversations ?: ConversationFilter.getVisibleConversations(
                mLayoutManager,
                mConversationAdapter?.conversations
            )
        if (conversations.size > 0) {
            mViewModel?.let { vm ->
                vm.loadMemberStatuses(conversations.map { it?.rawBean?.target_uid })
            }
            val user = mCurrentMember
            if (user?.isAnchor() == true) {
                mViewModel?.let { vm ->
                    vm.loadRewards(
                        conversations.map { it?.rawBean?.conversation_id }
                    )
                }
            }
        }
    }

    /**
     * Rows with a blank target_uid are dropped first. If no pinned rows remain and a row with
     * viewType 7 exists, that row is removed. Otherwise each pinned row either updates the adapter
     * row with the same target_uid or is inserted at the top. If both of two new pinned rows A and
     * B are inserted, the list starts B, A.
     */
    private fun updateSpecialConversation(data: List<ConversationUIBean>?) {
        LogHolder.getLogger()
            .info(TAG, "updateSpecialConversation :: data = ${data?.size},${JsonUtils.toJson(data)}")
        val conversations = data?.let {
            val list = arrayListOf<ConversationUIBean>()
            it.forEach { bean ->
                if (!StringUtils.isBlank(bean.rawBean?.target_uid)) {
                    list.add(bean)
                }
            }
            list
        }
        // Finds the first row with viewType 7, the one removed when no pinned rows remain; -1
        // means there is none.
        val index = mConversationAdapter?.conversations?.indexOfFirst { it.viewType == 7 } ?: -1

        if (conversations.isNullOrEmpty() && index != -1) {
            // 置顶删除
            mConversationAdapter?.conversations?.removeAt(index)
            mConversationAdapter?.notifyItemRemoved(index)
        } else {
            conversations?.forEach { bean ->
                // 已存在列表中则更新
                mConversationAdapter?.conversations?.forEachIndexed { idx, it ->
                    if (bean.rawBean?.target_uid == it.rawBean?.target_uid) {
                        it.preview = bean.preview
                        it.unreadCount = bean.unreadCount
                        it.dateStr = bean.dateStr
                        it.dateTime = bean.dateTime
                        mConversationAdapter?.notifyItemChanged(idx)
                        // This label refers to the outer forEach, so a matched row skips the
                        // insert below and moves on to the next pinned bean.
                        return@forEach
                    }
                }
                // 将特殊消息插入到顶部
                mConversationAdapter?.conversations?.add(0, bean)
                mConversationAdapter?.notifyItemInserted(0)
            }
        }
    }

    /**
     * Only the first row whose target_uid equals the encrypted visitors id is touched. A null bean
     * keeps its old visitorsBean but still redraws the row, and the function returns after the
     * first match.
     */
    private fun updateVisitors(bean: VisitorsBean?) {
        mConversationAdapter?.conversations?.forEachIndexed { index, it ->
            if (it.rawBean?.target_uid == SpecialUserIds.USER_ID_VISITORS.encryptUserId) {
                if (bean != null) {
                    it.visitorsBean = bean
                }
                mConversationAdapter?.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Refresh and load-more indicators are finished on the main thread even when data is blank or
     * unparsable. Parsed entries are kept if their last message is under 12 h old (43,200,000 ms),
     * or they are interaction, system, customer-service or say-hello chats, have target_role 2 or
     * have intimacy above 0. Example: an ordinary chat last active 13 h ago with intimacy 0 is
     * dropped.
     */
    override fun conversations(data: String?) {
        MainThread.runDelayedOnMain {
            mBinding?.refreshLayout?.finishRefresh()
            mBinding?.refreshLayout?.finishLoadMore()
        }

        if (StringUtils.isBlank(data)) {
            return
        }
        val type: Type = object : TypeToken<List<ConversationBean>>() {}.type
        val beans = JsonUtils.fromJson<List<ConversationBean>>(data, type)
        if (beans != null) {
            val conversationBeans = arrayListOf<ConversationBean>()
            for (bean in beans) {
                if (System.currentTimeMillis() - bean.last_msg_at < 12 * 60 * 60 * 1000 ||
                    ConversationFilter.isInteraction(bean.target_uid) ||
                    ConversationFilter.isSystem(bean.target_uid) ||
                    ConversationFilter.isCustomerService(bean.target_uid) ||
                    ConversationFilter.isSayHello(bean.target_uid) ||
                    bean.target_role == 2 || bean.intimacy_value > 0
                ) {
                    conversationBeans.add(bean)
                }
            }
            // The merge is posted to the main thread because it mutates the adapter list and
            // notifies the adapter.
            MainThread.runDelayedOnMain {
                updateConversation(conversationBeans)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateConversation(conversations: List<ConversationBean>) {
        LogHolder.getLogger().info(TAG, "updateConversation :: $conversations")

        if (conversations.isEmpty()) {
            return
        }

        val newConversations = mViewModel?.convertAll(conversations.toMutableList())
        val existConversationList = mConversationAdapter?.conversations
        val needUpdateMember = ArrayList<ConversationUIBean>()
        newConversations?.forEach { newCon ->
            // 判断客服会话
            if (ConversationFilter.isCustomerService(newCon.rawBean?.target_uid)) {
                mViewModel?.copyConversationFields(newCon, getCustomerServiceConversation())
                return@forEach
            }
            existConversationList?.let { list ->
                for ((index, oldCon) in list.withIndex()) {
                    if (oldCon.rawBean?.conversation_id == newCon.rawBean?.conversation_id) {
                        // 同步顶部在线列表的未读数
                        val findTop = mTopOnlineList?.find { it.id == oldCon.rawBean?.target_uid }
                        if (findTop != null) {
                            findTop.unreadCount = newCon.unreadCount
                            mConversationTopOnlineAdapter.notifyDataSetChanged()
                        }
                        mConversationAdapter?.conversations?.set(index, newCon)
                        return@forEach
                    }
                }
            }
            existConversationList?.add(newCon)
            needUpdateMember.add(newCon)
        }
        val sortConversations = mViewModel?.sortConversations(existConversationList)
        if (sortConversations != null) {
            // De-duplicates by target_uid after sorting. If two rows share a target_uid but have
            // different conversation_ids, only the one that sorts first survives.
            val set = HashSet<String?>()
            val result = ArrayList<ConversationUIBean>()
            sortConversations.forEach {
                if (set.add(it.rawBean?.target_uid)) {
                    result.add(it)
                }
            }
            mConversationAdapter?.conversations = result.toMutableList()
            mConversationAdapter?.notifyDataSetChanged()
        }
        // Statuses and rewards are fetched only for newly appended rows; replaced rows keep
        // whatever the view model already holds.
        if (needUpdateMember.isNotEmpty()) {
            mViewModel?.let { vm ->
                vm.loadMemberStatuses(
                    needUpdateMember.map { it.rawBean?.target_uid },
                )
            }
            val user = mCurrentMember
            if (user?.isAnchor() == true) {
                mViewModel?.let { vm ->
                    vm.loadRewards(
                        needUpdateMember.map { it.rawBean?.conversation_id },
                    )
                }
            }
        }
        changeEmptyLayout()
    }


    private var isNotificationShow = false
    private var isUserCloseNotificationGuide = false
    /**
     * The table observer is registered through MainThread.executeAsync, and onDestroy removes it
     * the same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainThread.executeAsync {
            AppDatabase.getDatabase(CommonUtils.getAppContext()).invalidationTracker.addObserver(tableObserver)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = LivePreviewViewModel.inflate(inflater, container, false)
            initView()
            initObserver()
        }
        return mBinding?.getRoot()
    }

    /**
     * Stops the view model timer and undoes the three registrations made in onCreate, initView and
     * initObserver.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.disposeTimer()
        EventBusHelper.unregister(this)
        MessageSubscriber.removeObserver(this)
        MainThread.executeAsync {
            AppDatabase.getDatabase(CommonUtils.getAppContext()).invalidationTracker.removeObserver(tableObserver)
        }
    }

    /**
     * Clears the unread count on both the row and its raw bean for the clicked conversation_id,
     * then redraws that row. The online-strip member matching event.id is cleared and redrawn the
     * same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsgItemClick(event: EventMsgItemClick) {
        val clickedItem =
            mConversationAdapter?.conversations?.firstOrNull { it.rawBean?.conversation_id == event.conversationId }
        clickedItem?.apply {
            unreadCount = 0
            rawBean?.unreadCount = 0
        }
        mConversationAdapter?.conversations?.forEachIndexed { index, data ->
            if (clickedItem?.rawBean?.conversation_id == data.rawBean?.conversation_id) {
                mConversationAdapter?.notifyItemChanged(index)
            }
        }
        val topMember = mTopOnlineList?.firstOrNull { it.id == event.id }
        topMember?.apply {
            unreadCount = 0
        }
        mTopOnlineList?.forEachIndexed { index, data ->
            if (topMember?.id == data.id) {
                mConversationTopOnlineAdapter.notifyItemChanged(index)
            }
        }
    }

    /** A conversation to pin (EventSetTop, IM BIND_PARTNER): pinned at the server, the synced list shows it first. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetTop(event: EventSetTop) {
        // A null conversationId ends the handler without any request; a sync starts only when the
        // view model reports the conversation as pinned.
        mViewModel.checkAndRequest(event.top, event.conversationId ?: return) { pinned ->
            if (pinned) SyncMessageHelper.startSync()
        }
    }

    /**
     * The timer stopped here is restarted on resume through startPolling, but only for male
     * regular users.
     */
    override fun onPause() {
        super.onPause()
        mViewModel?.disposeTimer()
    }

    /**
     * Visitors, banner and online strip are requested on every resume, subject to their own
     * throttles.
     */
    override fun onResume() {
        super.onResume()
        if (mFirstLoad) {
            mBinding?.loadingView?.show()
            mViewModel?.loadMergedPage(offsetIndex)
            mFirstLoad = false
        } else {
            updateMemberStatus()
        }
        requestVisitors()
        requestOperationBanner()
        requestTopOnlineIntimacy()


        if (mCurrentMember?.isUser() == true && mCurrentMember?.isMale() == true) {
            mViewModel?.startPolling()
        }
        // An anchor's message tab checks her say-hi switch (the view model leaves other members out).
        mViewModel?.checkAnchorAndNotify()
        // Notification state is read on every resume. The push guide dialog appears at most once
        // per day. The inline guide shows unless the user closed it in this instance, and its
        // expose is reported only once per instance.
        val isOpenGranted =
            NotificationManagerCompat.from(CommonUtils.getAppContext()).areNotificationsEnabled()
        if (!isOpenGranted && DateUtils.isFirstCheckToday("startAppTime_msg_push")) {
            NavigationDelegate.showDialog(PushGuideDialog.newInstance())
        }

        if (!isUserCloseNotificationGuide && !isOpenGranted) {
            mBinding?.ivCloseNotification?.visibility = View.VISIBLE
            mBinding?.notificationGuide?.visibility = View.VISIBLE
            if (!isNotificationShow) {
                isNotificationShow = true
                // 埋点
                AnalyticsReporter.reportEvent("app_element_expose")
            }
        } else {
            mBinding?.ivCloseNotification?.visibility = View.GONE
            mBinding?.notificationGuide?.visibility = View.GONE
        }

    }


    /**
     * Null until the first non-empty online list arrives. updateConversation and
     * onEventMsgItemClick read it to keep unread counts in the strip matching the rows.
     */
    private var mTopOnlineList: List<MemberExtendBean.MemberStatusBean>? = null

    private val mConversationTopOnlineAdapter: ConversationTopOnlineAdapter by lazy {
        ConversationTopOnlineAdapter()
    }

    /**
     * Read once on first access and cached, so this instance keeps the member that was current at
     * that moment.
     */
    private val mCurrentMember: Member? by lazy { UserManager.instance.getCurrentMember() }
    override fun getName(): String {
        return "Messages"
    }

    override fun getCnTitle(): String {
        return "消息tab"
    }

    companion object {

        private val TAG = TabConversationUI::class.java.simpleName

        /**
         * The only way to set callback, which pull-to-refresh calls with 1.
         */
        fun newInstance(callback: ((Int) -> Unit)?) =
            TabConversationUI().apply {
                this.callback = callback
            }
    }
}
