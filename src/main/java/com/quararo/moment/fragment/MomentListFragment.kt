/*
 * Shows a scrollable feed of moments, either the recommended feed or the followed feed depending
 * on the "type" argument, and turns view-model state into loading, empty, error and paging UI. The
 * view model is created on attach, and initViews then binds all observers, builds the RecyclerView
 * and connects refresh and load-more to its loading calls; the first data load waits for the first
 * onResume. A ConcatAdapter joins an optional notification header in front of the moment list, and
 * the header's presence shifts item positions by one. Event-bus subscriptions keep comment, like
 * and follow counts in step with other screens, and visible items drive video autoplay.
 */
package com.quararo.moment.fragment

import binding.MomentListBinding
import analytics.EventTracker
import moment.MomentDrawables
import app.moment.StringResources
import app.moment.comment.MomentListViewModel
import app.resources.ProfileRouter
import app.task.MainThread
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.core.common.bean.commom.EventFollowBean
import com.core.common.event.EventClearMomentNotification
import com.core.common.event.EventMomentNotification
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils
import com.core.common.utils.MemberPairKeys
import com.core.uikit.view.ConfirmQuitDialog
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.moment.adapter.MomentListAdapter
import com.quararo.moment.adapter.MomentListHeaderAdapter
import com.quararo.moment.data.EventRefreshComment
import com.quararo.moment.data.MomentListItem
import com.quararo.moment.dialog.BottomSelectDialog
import com.quararo.moment.dialog.MomentCommentDialog
import com.member.common.base.MemberVMFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.util.NetworkUtils
import app.moment.MomentFeatures
import dialog.NavigationDelegate
import kotlin.jvm.internal.FunctionAdapter
import eventbus.EventBusHelper
import org.greenrobot.eventbus.ThreadMode
import router.Router
import user.UserManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class MomentListFragment : MemberVMFragment<MomentListBinding, MomentListViewModel>() {
    /**
     * Any type other than the recommend value, including null or the initial empty string, yields
     * the follow-page title; analytics calls pair this with getName.
     */
    override fun getCnTitle(): String =
        if (type == MOMENT_LIST_RECOMMEND) {
            "动态首页"
        } else {
            "动态关注页"
        }
    override fun getName(): String =
        if (type == MOMENT_LIST_RECOMMEND) {
            "moments_front_page"
        } else {
            "moments_follow_page"
        }
    companion object {
        const val TAG = "MomentListFragment"
        const val MOMENT_LIST_RECOMMEND = "recommend"
        const val MOMENT_LIST_FOLLOW = "follow"
        /**
         * The type is stored in the arguments bundle and read back in initViews, while the
         * callback is assigned straight to the instance field.
         */
        fun newInstance(type: String, callback: (Int) -> Unit): MomentListFragment {
            return MomentListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
                this.callback = callback
            }
        }
    }

    /**
     * Stays an empty string until initViews copies it from the arguments, so any check that runs
     * before then takes the follow-page branch.
     */
    private var type: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MomentListBinding {
        return MomentListBinding.inflate(inflater, container, false)
    }

    /**
     * Delivered on the main thread because this fragment registers itself with the event bus in
     * onAttach.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshComment(event: EventRefreshComment) {
        mViewModel?.items?.forEachIndexed { index, momentListItem ->
            if (event.momentId == momentListItem.moment_id) {
                momentListItem.comment_count = event.commentCount
                // Notifies the inner list adapter rather than the ConcatAdapter, so the index is
                // list-relative and the ConcatAdapter adds the header offset itself.
                adapter?.notifyItemChanged(index)
                return@eventRefreshComment
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration here is paired with unregistration in onDestroy, so event-bus callbacks can
        // reach this fragment across the whole span from attach to destroy.
        EventBusHelper.register(this)
        // Scoped to this fragment, so the same view model instance and its paging cursors survive
        // view recreation while the fragment lives.
        mViewModel = ViewModelProvider(this).get(MomentListViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    private val mConcatAdapter by lazy {
        ConcatAdapter()
    }
    private var headerAdapter: MomentListHeaderAdapter? = null
    private var callback: ((Int) -> Unit)? = null
    private var adapter: MomentListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Moment ids already reported as exposed; refreshList clears it so cards are reported again
     * after a reload.
     */
    private val exposeList = arrayListOf<Int?>()
    override fun initViews() {
        super.initViews()
        type = arguments?.getString("type")
        // Passes the list type into the view model's userId field before any load runs.
        mViewModel?.userId = type
        EventTracker.trackPageView(getName(), getCnTitle())
        // Observers use the fragment itself as lifecycle owner, so they stay active until the
        // fragment is destroyed.
        mViewModel?.loadingState?.observe(this, ObserverCallbackWrapper<Boolean> {
            if (it) {
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
            }
        })
        mViewModel?.emptyState?.observe(this, ObserverCallbackWrapper { it ->
            if (it == true) {
                mBinding?.emptyImage?.visibility = View.VISIBLE
                mBinding?.emptyImage?.setImageResource(MomentDrawables.noDataIcon)
                mBinding?.emptyText?.visibility = View.VISIBLE
                mBinding?.emptyText?.text = CommonUtils.appContext.getString(StringResources.noDataText)
                if (type == MOMENT_LIST_RECOMMEND) {
                    EventTracker.appElementExpose(getName(), getCnTitle(), "no_data", "无数据")
                }
            } else {
                mBinding?.emptyImage?.visibility = View.GONE
                mBinding?.emptyText?.visibility = View.GONE
            }
            // The error line is hidden in both branches, so an empty result replaces any earlier
            // network-error text.
            mBinding?.errorText?.visibility = View.GONE
        })
        // A true value switches the placeholder to the network-error image with both error texts,
        // and any other value hides all three views.
        mViewModel?.loading?.observe(this, ObserverCallbackWrapper<Boolean?> {
            if (it == true) {
                mBinding?.emptyImage?.visibility = View.VISIBLE
                mBinding?.errorText?.visibility = View.VISIBLE
                mBinding?.emptyText?.visibility = View.VISIBLE
                mBinding?.emptyImage?.setImageResource(MomentDrawables.networkErrorIcon)
                mBinding?.errorText?.setText(resources.getString(StringResources.networkErrorText))
                mBinding?.emptyText?.setText(resources.getString(StringResources.loadFailedText))
            } else {
                mBinding?.emptyImage?.visibility = View.GONE
                mBinding?.errorText?.visibility = View.GONE
                mBinding?.emptyText?.visibility = View.GONE
            }
        })
        mViewModel?.requestDone?.observe(this, ObserverCallbackWrapper {
            // Ends both the pull-to-refresh and load-more indicators once a request finishes,
            // whether it succeeded or not.
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        })
        mViewModel?.hasMore?.observe(this, ObserverCallbackWrapper {
            // Null counts as no more data, so load-more stays disabled until the view model
            // reports true.
            mBinding?.refreshLayout?.setEnableLoadMore(it == true)
            if (type == MOMENT_LIST_RECOMMEND && it == false) {
                EventTracker.appElementExpose(getName(), getCnTitle(), "no_more_targets", "无其他对象")
            }
        })
        mViewModel?.likePosition?.observe(this, ObserverCallbackWrapper {
            // A position of -1 means reload the whole list from the first page; any other position
            // is bounds-checked, so with 5 items position 5 is ignored.
            if (it == -1) {
                refreshList()
            } else if (it != null && it < (mViewModel?.items?.size ?: 0)) {
                adapter?.notifyItemChanged(it)
            }
        })
        mViewModel?.dataLoaded?.observe(this, ObserverCallbackWrapper<Boolean?> {
            if (it == true) {
                // Runs the autoplay check once new data is in, without waiting for a scroll to
                // settle.
                findOnUiItem(layoutManager, mViewModel?.items)
            }
        })
        mViewModel?.deleted?.observe(this, ObserverCallbackWrapper<Boolean?> {
            if (it == true) {
                refreshList()
            }
        })
        mViewModel?.chatInfo?.observe(this, ObserverCallbackWrapper {
            if (it == null) {
                return@ObserverCallbackWrapper
            }
            MainThread.runOnMain {
                // Status 2 plays the adapter animation first and updates the rows 800 ms later;
                // status 3 opens the conversation; any other status does nothing.
                if (it.paid_list_status == 2) {
                    adapter?.startAnimation()
                    MainThread.runDelayedOnMain(800L) {
                        // Every item from the target member is marked, since one member can have
                        // several moments in the feed.
                        mViewModel?.items?.forEachIndexed { index, momentListItem ->
                            if (momentListItem.member_info?.id == it.targetId) {
                                momentListItem.chat_info?.paid_list_status = 2
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                } else if (it.paid_list_status == 3) {
                    Router.build("/msg/conversation_detail")
                        .withParam("conversation_id", it.conversation_id)
                        .navigate()
                }
            }
        })
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding?.recyclerView?.layoutManager = layoutManager
        // With no item animator, the many notifyItemChanged calls redraw rows in place instead of
        // animating them.
        mBinding?.recyclerView?.itemAnimator = null
        // Lets the pool keep up to 10 spare views of view type 0.
        mBinding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(0, 10)
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The visible-video check and the match invite only run once scrolling has
                // stopped, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    findOnUiItem(layoutManager, mViewModel?.items)
                    mViewModel?.showRandomMatchInvite(getName(), getCnTitle())
                }
            }
        })
        // Tapping the header opens the notification list without a back-stack entry and posts the
        // clear event, which this fragment receives itself and uses to drop the header.
        headerAdapter = MomentListHeaderAdapter(context) {
            NavigationDelegate.navigate {
                setFragment(NotificationListFragment.newInstance())
                setAddToBackStack(false)
            }
            EventBusHelper.post(EventClearMomentNotification())
        }
        // The list adapter is only built when both the view model's items and a context exist;
        // otherwise the RecyclerView gets no adapter.
        mViewModel?.items?.let {
            context?.let { it1 ->
                val listAdapter = MomentListAdapter(it1, it, getName(), getCnTitle()) { type, item, position ->
                    when (type) {
                        1 -> {
                            mViewModel?.likeMoment(item, position)
                        }
                        2 -> {
                            NavigationDelegate.showDialog(MomentCommentDialog.newInstance(
                                item.moment_id,
                                getName(),
                                getCnTitle()
                            ) {

                            })
                        }
                        3 -> {
                            val list = arrayListOf<String>()
                            // Compares the moment author's id with the logged-in member's id, so
                            // the sheet offers delete for one's own moments and report for
                            // everyone else's.
                            val isSelf = item.member_info?.id == UserManager.getInstance().getMember().id
                            if (isSelf) {
                                list.add(CommonUtils.appContext.getString(StringResources.deleteText))
                            } else {
                                list.add(CommonUtils.appContext.getString(StringResources.reportText))
                            }
                            NavigationDelegate.showDialog(
                                BottomSelectDialog.newInstance(
                                    list
                                ) {
                                    MomentFeatures.momentFeature.i(TAG, "BottomSelectDialog :: $isSelf")
                                    if (isSelf) {
                                        NavigationDelegate.showDialog(
                                            ConfirmQuitDialog.newInstance(
                                                contentText = CommonUtils.appContext.getString(
                                                    StringResources.deleteConfirmText
                                                )
                                            ) {
                                                // Deletion only starts after the confirm dialog
                                                // returns true; the deleted observer then reloads
                                                // the list.
                                                if (it) {
                                                    mViewModel?.deleteMoment(item)
                                                }
                                            }
                                        )
                                    } else {
                                        Router.build("/feedback/report_center")
                                            .withParam("member_id", item.member_info?.id)
                                            .withParam("report_source", "1")
                                            .withParam("nick_name", item.member_info?.nickname)
                                            .withParam("report_source_id", item.moment_id.toString())
                                            .navigate()
                                    }
                                }
                            )
                        }
                        4 -> {
                            mViewModel?.followUser(item, position)
                        }
                        6 -> {
                            EventTracker.trackAppClick(getName(), getCnTitle(), "card_avatar", "资料卡头像")
                            ProfileRouter.openProfile(item.member_info?.id, source = "moment_list")
                        }
                        10 -> {
                            // Status 1 means the button sends a greeting through the view model;
                            // otherwise it opens the conversation with an id built from the
                            // current member's id and the target member's id.
                            val isPaidOne = adapter?.dataList
                                ?.get(position)?.chat_info?.paid_list_status == 1
                            if (isPaidOne) {
                                mViewModel?.sayHi(
                                    position,
                                    adapter?.dataList
                                        ?.get(position)?.member_info?.id ?: ""
                                )
                            } else {
                                Router.build("/msg/conversation_detail")
                                    .withParam(
                                        "conversation_id",
                                        NetworkUtils.buildConversationId(
                                            UserManager.getInstance().getMember().id,
                                            adapter?.dataList?.get(position)?.member_info?.id
                                        )
                                    )
                                    .navigate()
                            }
                            // The tracked element name and label follow the same isPaidOne choice
                            // as the action above, so each click is reported under the action that
                            // actually ran.
                            EventTracker.trackAppClick(
                                getName(),
                                getCnTitle(),
                                if (isPaidOne) "say_hi" else "send_msg",
                                if (isPaidOne) "打招呼" else "发消息",
                                targetUserId = item.member_info?.id,
                                targetMemberId = item.member_info?.member_id,
                                relationshipId = MemberPairKeys.buildPairKey(
                                    item.member_info?.id,
                                    UserManager.getInstance().getMember().id
                                ),
                                extraParams = {
                                    it["moment_id"] = item.moment_id.toString()
                                }
                            )
                        }
                        11 -> {
                            // Moments without an id are never reported, and each id is reported
                            // once per load cycle.
                            if (item.moment_id != null && !exposeList.contains(item.moment_id)) {
                                exposeList.add(item.moment_id)
                                EventTracker.appElementExpose(
                                    getName(),
                                    getCnTitle(),
                                    "moment_card",
                                    "动态卡片",
                                    targetUserId = item.member_info?.id,
                                    targetMemberId = item.member_info?.member_id,
                                    relationshipId = MemberPairKeys.buildPairKey(
                                        item.member_info?.id,
                                        UserManager.getInstance().getMember().id
                                    ),
                                    extraParams = {
                                        this["moment_id"] = item.moment_id.toString()
                                    }
                                )
                            }
                        }
                        12 -> {
                            mViewModel?.requestRecommendRoom()
                        }
                    }
                }
                // The list adapter goes in with no index, so it sits after the header whenever the
                // header is present.
                mConcatAdapter.addAdapter(listAdapter)
                adapter = listAdapter
                mBinding?.recyclerView?.adapter = mConcatAdapter
            }
        }
        mBinding?.refreshLayout?.setEnableFooterTranslationContent(true)
        mBinding?.refreshLayout?.setEnableAutoLoadMore(true)
        mBinding?.refreshLayout?.setFooterMaxDragRate(2f)
        mBinding?.refreshLayout?.setFooterHeight(70f)
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                // Load-more resumes from the two cursors the view model holds, while refreshList
                // sets them to null.
                mViewModel?.loadMoments(
                    mViewModel?.lastPremiumId,
                    mViewModel?.lastNormalId,
                    false
                )
            }

            override fun onRefresh() {
                // Stops the pull indicator at once; the requestDone observer handles the end of
                // the reload itself.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                refreshList(true)
            }

        })
    }

    private fun findOnUiItem(
        manager: LinearLayoutManager?,
        list: List<MomentListItem>?
    ) {
        // Without a layout manager both ends become NO_POSITION, so the loop covers only index -1,
        // which the bounds check rejects, and all videos are released.
        val firstCompletelyVisibleItemPosition = manager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val lastCompletelyVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION
        val items = arrayListOf<MomentListItem>()
        // The header is only present while the ConcatAdapter holds it, so this check decides
        // whether visible positions must shift by one.
        val hasHeader = mConcatAdapter.adapters.contains(headerAdapter)
        for (i in firstCompletelyVisibleItemPosition..lastCompletelyVisibleItemPosition) {
            // the header row shifts list positions by one
            val finalIndex = if (hasHeader) i - 1 else i
            // Example: with the header present and positions 0..3 visible, indices -1..2 are
            // checked; -1 is skipped and items 0 to 2 are kept.
            if (finalIndex in 0 until (list?.size ?: 0)) {
                val item: MomentListItem? = list?.let { ListUtils.safeGet(it, finalIndex) }
                // Only items with a video are collected, because the result is used solely to
                // start or stop playback.
                if (item?.moment_video != null && item != null) {
                    items.add(item)
                }
            }
        }
        MomentFeatures.momentFeature.i(
            TAG,
            "checkVideo :: findOnUiItem size = ${items.size} hasHeader=$hasHeader type = $type"
        )
        // With no video on screen every player is released, so nothing keeps playing off-screen.
        if (items.size > 0) {
            adapter?.autoPlayVisibleVideo(items)
        } else {
            GSYVideoManager.releaseAllVideos()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClearNotification(event: EventClearMomentNotification) {
        headerAdapter?.let {
            // Removing the header shifts list rows back to their own indices, and findOnUiItem
            // picks this up through its hasHeader check.
            if (mConcatAdapter.adapters.contains(it)) {
                mConcatAdapter.removeAdapter(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFollow(event: EventFollowBean) {
        // Unlike the comment handler, this loop goes on after a match, so every moment by the
        // followed or unfollowed member is updated.
        mViewModel?.items?.forEachIndexed { index, momentListItem ->
            if (momentListItem.member_info?.id == event.id) {
                momentListItem.is_follow = event.isFollow
                adapter?.notifyItemChanged(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNotification(event: EventMomentNotification) {
        // The follow feed never shows the interaction header or its exposure event.
        if (type == MOMENT_LIST_FOLLOW) return
        EventTracker.appElementExpose(getName(), getCnTitle(), "new_message_notification", "新互动提醒")
        headerAdapter?.let {
            if (!mConcatAdapter.adapters.contains(it)) {
                //小红点还没加
                mConcatAdapter.addAdapter(0, it)
                //如果在第一页就更新一下
                if (layoutManager?.findFirstVisibleItemPosition() == 0) {
                    mBinding?.recyclerView?.smoothScrollToPosition(0)
                }
            }
            // The content is updated every time, while the adapter is inserted only on the first
            // event.
            it.updateContent(event.msgContent)
        }
        // Only the first moment with a matching id gets the new like and comment counts, and the
        // labelled return ends the handler there.
        event.msgContent.moment_detail?.let { moment ->
            mViewModel?.items?.forEachIndexed { index, momentListItem ->
                if (momentListItem.moment_id == moment.moment_id) {
                    momentListItem.liked_count = moment.liked_count
                    momentListItem.comment_count = moment.comment_count
                    adapter?.notifyItemChanged(index)
                    return@eventNotification
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MomentFeatures.momentFeature.i(TAG, "GSYVideoManager :: Pause $type")
        // Pauses shared video playback so that none runs while this fragment is paused.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The 500 ms delay gives the list time to lay out before the visible-video check runs.
        GSYVideoManager.onResume(false)
        MainThread.runDelayedOnMain(500L) {
            findOnUiItem(layoutManager, mViewModel?.items)
        }
        // Defers the first data load to the first resume; later resumes only repeat the video
        // check.
        if (!hasInit) {
            hasInit = true
            refreshList()
        }
    }

    private var hasInit = false //是否已经初始化过数据

    fun refreshList(isRefresh: Boolean = false) {
        // Existing players are cleared before the list is reloaded.
        adapter?.clearVideoPlayers()
        // Setting both cursors to null makes the next load start from the first page, unlike
        // onLoadMore, which passes them on.
        mViewModel?.lastNormalId = null
        mViewModel?.lastPremiumId = null
        exposeList.clear()
        // Only the pull-to-refresh path passes true; the like, delete and first-load paths use the
        // default false.
        mViewModel?.loadMoments(isRTL = isRefresh)
    }

    /**
     * Lets LiveData observers be compared by the wrapped lambda, so two wrappers around the same
     * function count as equal.
     */
    class ObserverCallbackWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(callback: T) {
            function(callback)
        }

        override fun equals(other: Any?): Boolean {
            // Equality follows the wrapped function alone, and hashCode below uses the same
            // delegate so the two stay consistent.
            return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}
