/*
 * Shows one member's moments in a vertical list, plays the visible videos once scrolling stops,
 * loads more pages from the footer, and turns each card action into a view-model call, a dialog or
 * a route. initViews connects the view model's LiveData to the status views and the refresh
 * footer, then builds the adapter over the view model's item list. The EventBus handlers edit
 * items in that same list and redraw single rows. The first onResume starts the load through
 * refreshList. Later resumes only resume playback and check again which videos are visible.
 */
package com.quararo.moment.fragment

import user.UserManager
import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.commom.EventFollowBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.MemberPairKeys
import com.core.uikit.view.ConfirmQuitDialog
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.moment.adapter.MomentListAdapter
import com.quararo.moment.data.EventRefreshComment
import com.quararo.moment.data.EventRefreshMoment
import com.quararo.moment.data.MomentListItem
import com.quararo.moment.dialog.BottomSelectDialog
import com.quararo.moment.dialog.MomentCommentDialog
import com.member.common.base.MemberVMFragment
import com.shuyu.gsyvideoplayer.GSYVideoManager
import databinding.MomentPersonalListBinding
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import moment.ColorResources
import moment.DrawableResources
import app.moment.MomentFeatures
import app.moment.StringResources
import app.fragment2.FragmentPopHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import app.task.MainThread
import app.moment.comment.MomentListViewModel

/**
 * @PackageName: com.quararo.moment.fragment
 * @Description: 我的动态页面
 */
class MomentPersonalListFragment :
    MemberVMFragment<MomentPersonalListBinding, MomentListViewModel>(true) {

    /**
     * Passed to every refreshMoments call as it is; stays null if the arguments lack the key.
     */
    private var memberId: String? = null
    /**
     * Also handed to the adapter. When arguments is null it keeps true, so the title bar is
     * hidden.
     */
    private var noTitle = true
    /**
     * title and titleCn form the page identifier that the adapter, the comment dialog and the
     * expose tracking all receive.
     */
    private val title = "moments_personal_page"
    private val titleCn = "动态个人列表页"
    private var adapter: MomentListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Moment ids already reported as exposed, searched linearly. refreshList clears it, so cards
     * are reported again after every full reload.
     */
    private val exposeList = ArrayList<Int>()

    /**
     * Takes the rows between the first and last visible positions, keeps only those with a video,
     * and either asks the adapter to autoplay them or releases every video. With no layout manager
     * or an empty list both positions are -1, so the loop breaks at once and playback stops.
     */
    private fun findOnUiItem(
        layoutManager: LinearLayoutManager?,
        items: MutableList<MomentListItem>?
    ) {
        val firstItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastItemPosition = layoutManager?.findLastVisibleItemPosition() ?: -1

        val currentItems = mutableListOf<MomentListItem>()
        for (index in firstItemPosition..lastItemPosition) {
            // Stops at the list end. For example, if positions 3..6 are visible but the list has 5
            // items, indices 3 and 4 are checked and the loop breaks at 5.
            if (index < 0 || index >= (items?.size ?: 0)) break
            val item = items?.get(index)
            if (item?.moment_video != null) {
                currentItems.add(item)
            }
        }
        MomentFeatures.momentFeature.i(TAG, "checkVideo :: findOnUiItem size = ${currentItems.size}")

        // 有可见的视频则开始播放，否则结束视频
        if (currentItems.size > 0) {
            adapter?.autoPlayVisibleVideo(currentItems)
        } else {
            GSYVideoManager.releaseAllVideos()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MomentPersonalListBinding {
        // attachToParent is false; the fragment framework adds the returned root to the container.
        return MomentPersonalListBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on every onStart, so the title text, the close button and the bold title colour are
     * applied again each time the fragment starts. If any call in the chain yields null, the close
     * button is left unset.
     */
    private fun initTitleBar() {
        mBinding?.titleBar?.setMiddleTitle(CommonUtils.getAppContext().getResources().getString(StringResources.PAGE_TITLE))
            ?.setBottomDivideWithVisibility(View.GONE)?.leftImg?.let {
                FragmentPopHelper.setupCloseButton(
                    it,
                    this
                )
            }
        context?.let {
            val titleColor = ContextCompat.getColor(it, ColorResources.TITLE_COLOR)
            mBinding?.titleBar?.middleTxt?.setTextColor(titleColor)
            mBinding?.titleBar?.middleTxt?.setTypeface(Typeface.DEFAULT_BOLD)
        }
    }

    override fun initViews() {
        super.initViews()
        memberId = arguments?.getString("memberId")
        // Bundle.getBoolean returns false for a missing key, so the `?: true` fallback applies
        // only when arguments itself is null.
        noTitle = arguments?.getBoolean("noTitle") ?: true
        if (noTitle) {
            mBinding?.titleBar?.setVisibility(View.GONE)
        } else {
            mBinding?.titleBar?.setVisibility(View.VISIBLE)
        }
        mViewModel?.loadingState?.observe(this, Observer<Boolean> { showLoading ->
            if (showLoading) {
                mBinding?.loadingView?.show()
            } else {
                mBinding?.loadingView?.hide()
            }
        })

        // The empty state shows just the icon and the description, so the status title is always
        // hidden here.
        mViewModel?.emptyState?.observe(
            this,
            Observer<Boolean?> { showEmpty ->
                if (showEmpty == true) {
                    mBinding?.ivStatus?.setVisibility(View.VISIBLE)
                    mBinding?.ivStatus?.setImageResource(DrawableResources.EMPTY_ICON)
                    mBinding?.tvStatusDesc?.setVisibility(View.VISIBLE)
                    mBinding?.tvStatusDesc?.setText(CommonUtils.getAppContext().getString(StringResources.EMPTY_MESSAGE))
                } else {
                    mBinding?.ivStatus?.setVisibility(View.GONE)
                    mBinding?.tvStatusDesc?.setVisibility(View.GONE)
                }
                mBinding?.tvStatusTitle?.setVisibility(View.GONE)
            })

        // The `loading` LiveData drives the network-error state, not a spinner. This observer and
        // the empty-state one share the same three views, so whichever fires last decides what is
        // shown.
        mViewModel?.loading?.observe(this, Observer<Boolean?> { showError ->
            if (showError == true) {
                mBinding?.ivStatus?.setVisibility(View.VISIBLE)
                mBinding?.tvStatusTitle?.setVisibility(View.VISIBLE)
                mBinding?.tvStatusDesc?.setVisibility(View.VISIBLE)
                mBinding?.ivStatus?.setImageResource(DrawableResources.NETWORK_ERROR_ICON)
                mBinding?.tvStatusTitle?.setText(getResources().getString(StringResources.NETWORK_ERROR_TEXT))
                mBinding?.tvStatusDesc?.setText(getResources().getString(StringResources.RETRY_TEXT))
            } else {
                mBinding?.ivStatus?.setVisibility(View.GONE)
                mBinding?.tvStatusTitle?.setVisibility(View.GONE)
                mBinding?.tvStatusDesc?.setVisibility(View.GONE)
            }
        })

        // Stops both the refresh and the load-more animation whatever the value, including null.
        mViewModel?.requestDone?.observe(this, Observer<Boolean?> { done ->
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        })

        mViewModel?.hasMore?.observe(this, Observer<Boolean?> {
            // A null value counts as false and turns load-more off.
            mBinding?.refreshLayout?.setEnableLoadMore(it == true)
        })
        // -1 means the whole list must reload. A valid index redraws only that row. A null or
        // out-of-range index is ignored, for example position 7 when the list holds 5 items.
        mViewModel?.likePosition?.observe(this, Observer<Int?> { position ->
            if (position != -1) {
                val size = mViewModel?.items?.size ?: 0
                if (position != null && position < size) {
                    adapter?.notifyItemChanged(position)
                }
            } else {
                refreshList()
            }
        })

        // After new data arrives, checks once for visible videos without waiting for a scroll.
        mViewModel?.dataLoaded?.observe(this, Observer<Boolean?> { items ->
            if (items == true) {
                findOnUiItem(layoutManager, mViewModel?.items)
            }
        })

        // A confirmed delete reloads the list from the first page and does not remove the row
        // locally.
        mViewModel?.deleted?.observe(this, Observer<Boolean?> { deleted ->
            if (deleted == true) {
                refreshList()
            }
        })

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding?.recyclerView?.setLayoutManager(layoutManager)
        // With no item animator, notifyItemChanged for likes, comments and follows rebinds the row
        // in place with no change animation.
        mBinding?.recyclerView?.setItemAnimator(null)
        // Keeps up to 10 recycled views of view type 0.
        mBinding?.recyclerView?.getRecycledViewPool()?.setMaxRecycledViews(0, 10)

        // 列表滚动监听
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only the idle state triggers the video check, so the playing video does not change
            // during a drag or fling.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 强制处理一次
                        findOnUiItem(layoutManager, mViewModel?.items)
                    }
                }
            }
        })

        // The adapter and its action callback are created only when both the item list and the
        // context are present; otherwise the RecyclerView gets no adapter. The callback switches
        // on an action code from the adapter.
        mViewModel?.items?.let { items ->
            context?.let {
                adapter = MomentListAdapter(
                    it,
                    items, title, titleCn,
                    noTitle
                ) { actionType: Int,
                    item: MomentListItem, position: Int ->
                    when (actionType) {
                        // 点赞
                        1 -> {
                            // The position is passed along so the view model can report it back
                            // through likePosition.
                            mViewModel?.likeMoment(item, position)
                        }

                        // The dialog's Boolean result is ignored. Comment counts on this screen
                        // change only in eventRefreshComment.
                        2 -> {
                            // 弹出评论框
                            NavigationDelegate.showDialog(
                                MomentCommentDialog.newInstance(
                                    item.moment_id,
                                    title, titleCn
                                ) { _: Boolean ->
                                })
                        }

                        // 更多操作
                        3 -> {
                            // A card counts as the user's own when its member_info id equals the
                            // logged-in user's id. The sheet then offers exactly one option:
                            // Delete for own cards, Report for others.
                            val isSelfMoment =
                                item.member_info?.id == UserManager.getInstance().user.id
                            var options = ArrayList<String>()
                            if (isSelfMoment) {
                                options.add(CommonUtils.getAppContext().getString(StringResources.DELETE))
                            } else {
                                options.add(CommonUtils.getAppContext().getString(StringResources.REPORT))
                            }

                            NavigationDelegate.showDialog(
                                BottomSelectDialog.newInstance(
                                    options
                                ) { position: Int ->
                                    MomentFeatures.momentFeature.i(
                                        TAG,
                                        "BottomSelectDialog :: ${isSelfMoment}"
                                    )
                                    // The tapped index is not read, because the single option is
                                    // fixed by isSelfMoment.
                                    if (isSelfMoment) {
                                        // 删除
                                        NavigationDelegate.showDialog(
                                            ConfirmQuitDialog.newInstance(
                                                null,
                                                CommonUtils.getAppContext().getString(StringResources.DELETE_CONFIRM),
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null
                                            ) {
                                                // Only a confirmed dialog calls deleteMoment; a
                                                // cancel does nothing.
                                                if (it) {
                                                    mViewModel?.deleteMoment(item)
                                                }
                                            }
                                        )
                                    } else {
                                        // 举报
                                        Router.build("/feedback/report_center")
                                            .withParam("member_id", item.member_info?.id)
                                            .withParam("report_source", "1")
                                            .withParam("nick_name", item.member_info?.nickname)
                                            .withParam("report_source_id", item.moment_id.toString())
                                            .navigate()
                                    }
                                })
                        }

                        // 关注
                        4 -> {
                            // Follow results for other screens arrive through eventFollow.
                            mViewModel?.followUser(item, position)
                        }

                        // 曝光
                        11 -> {
                            // A card without a moment id is never reported; a card whose id is
                            // already in exposeList returns without tracking.
                            item.moment_id ?: return@MomentListAdapter
                            // 判断是否处理过
                            exposeList.forEach {
                                if (it == item.moment_id) {
                                    return@MomentListAdapter
                                }
                            }
                            // The id is recorded before tracking, so a repeated expose callback
                            // for the same card returns early.
                            exposeList.add(item.moment_id!!)

                            EventTracker.appElementExpose(
                                title,
                                titleCn,
                                "moment_card",
                                "动态卡片",
                                item.member_info?.id,
                                item.member_info?.member_id,
                                MemberPairKeys.buildPairKey(
                                    item.member_info?.id,
                                    UserManager.getInstance().user.id
                                )
                            ) {
                                // Adds the moment id as an extra tracking parameter next to the
                                // pair key built from the author and the current user.
                                this["moment_id"] = item.moment_id.toString()
                            }
                        }

                        // 重新加载推荐
                        12 -> {
                            // Code 12 asks the view model to reload the recommendation content.
                            mViewModel?.requestRecommendRoom()
                        }
                    }
                }
                mBinding?.recyclerView?.setAdapter(adapter)
            }

        }


        // Pull-to-refresh is disabled, so the footer is the only gesture here. It auto-loads, can
        // be dragged to twice its height, and is 70 high.
        mBinding?.refreshLayout?.setRefreshEnable(false)
        mBinding?.refreshLayout?.setEnableFooterTranslationContent(true)
        mBinding?.refreshLayout?.setEnableAutoLoadMore(true)
        mBinding?.refreshLayout?.setFooterMaxDragRate(2.0f)
        mBinding?.refreshLayout?.setFooterHeight(70.0f)
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                // lastNormalId acts as the paging cursor; refreshList resets it to null so the
                // next request starts from the first page.
                mViewModel?.refreshMoments(memberId, mViewModel?.lastNormalId)
            }

            override fun onRefresh() {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                refreshList()
            }
        })
    }

    /**
     * Clears the players and the exposure record and resets the cursor before requesting, so the
     * reload starts from a clean first page. The first resume, likePosition -1, a delete and
     * EventRefreshMoment all reuse it.
     */
    private fun refreshList() {
        adapter?.clearVideoPlayers()
        mViewModel?.lastNormalId = null
        exposeList.clear()
        mViewModel?.refreshMoments(memberId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
        // mViewModel is assigned here. Every use elsewhere goes through safe calls, so code that
        // runs before this does nothing.
        mViewModel = ViewModelProvider(this).get(MomentListViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registered in onAttach and unregistered only here, so events still reach this fragment
        // while its view is torn down.
        EventBusHelper.unregister(this)
    }

    /**
     * Lets the first onResume run the initial load; every later resume takes the playback-resume
     * branch.
     */
    private var hasInit = false

    override fun onPause() {
        super.onPause()
        // pause视频
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)

        if (!hasInit) {
            hasInit = true
            refreshList()
        } else {
            // resume
            GSYVideoManager.onResume(false)
            // Waits 500 ms, then checks video visibility again against the current scroll
            // position.
            MainThread.runDelayedOnMain(500) {
                // resume, 重新检查一次视频的可见性
                findOnUiItem(layoutManager, mViewModel?.items)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        // Rebinds every row on each start, then applies the title bar again.
        adapter?.notifyDataSetChanged()
        initTitleBar()
    }

    companion object {
        const val TAG = "MomentPersonalListFragment"
        const val GET_MOMENT_LIST_MSG = 1

        /**
         * Always puts both keys in the arguments, so noTitle is read back exactly as passed (true
         * unless given).
         */
        fun newInstance(
            memberId: String?,
            noTitle: Boolean = true
        ): MomentPersonalListFragment {
            val fragment = MomentPersonalListFragment()
            val args = Bundle()
            args.putString("memberId", memberId)
            args.putBoolean("noTitle", noTitle)
            fragment.arguments = args
            return fragment
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMoment(event: EventRefreshMoment) {
        refreshList()
    }

    /**
     * The return inside forEachIndexed leaves the whole handler after the first match, so only the
     * first card with that moment id gets the new comment count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventRefreshComment(event: EventRefreshComment) {
        val items = mViewModel?.items
        items?.forEachIndexed { index, momentListItem ->
            if (event.momentId == momentListItem.moment_id) {
                momentListItem.comment_count = event.commentCount
                adapter?.notifyItemChanged(index)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFollow(event: EventFollowBean) {
        // There is no early exit, so every card by the followed member is updated and redrawn,
        // since one member can have several moments in the list.
        mViewModel?.items?.forEachIndexed { index, momentListItem ->
            if (momentListItem.member_info?.id == event.id) {
                momentListItem.is_follow = event.isFollow
                adapter?.notifyItemChanged(index)
            }
        }
    }
}
