/*
 * Shows either the members this user follows or the user's followers, paged through
 * FollowListViewModel, with a search box that filters only the members already loaded.
 * getIntentData reads the fragment arguments and passes the list type to the view model, which is
 * created in onAttach. initViews sets the title, the search watcher, the pull-to-refresh and
 * load-more callbacks, and the RecyclerView, then observes memberState. Each successful state
 * replaces mList, and the search filter always works from that list. While the query is non-empty,
 * refresh and load-more stay off so that paging cannot replace the filtered results.
 */
package com.member.ui.normaluser

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FollowListBinding
import app.log.StringRes
import app.member.viewmodel.FollowListViewModel
import app.state.BlankStateProvider
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import app.task.MainThread
import app.util.KeyboardUtils
import analytics.EventTracker
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.uikit.view.UiKitRefreshLayout
import com.member.adapter.FollowListAdapter
import com.member.common.base.MemberVMFragment

/**
 * 显示关注列表还是粉丝列表
 */
class FollowListFragment : MemberVMFragment<FollowListBinding, FollowListViewModel>(true) {

    /**
     * 关注列表 0
     * 粉丝列表 1
     */
    private var mFollowType = 0
    /**
     * Used only in the title; it is 0 when the argument is missing.
     */
    private var mFollowNum = 0
    /**
     * The full list from the last successful state, or null before the first success; both search
     * paths filter this list.
     */
    private var mList: List<Member>? = null
    /**
     * The filtered subset shown while a query is active.
     */
    private var mSearchList: List<Member>? = null

    private var mAdapter: FollowListAdapter? = null

    /**
     * Both flags default to false, so a call with no arguments turns off refresh and load-more;
     * loading, error and search use it that way.
     */
    private fun enableLoadOrRefresh(refreshEnable: Boolean = false, loadMoreEnable: Boolean = false) {
        mBinding?.refreshLayout?.let {
            it.setRefreshEnable(refreshEnable)
            it.setLoadMoreEnable(loadMoreEnable)
        }
    }

    /**
     * Any type other than 0 gets the followers title.
     */
    override fun getCnTitle(): String {
        return if (mFollowType == FOLLOW_TYPE_FOLLOWING) "关注列表" else "粉丝列表"
    }

    override fun getIntentData() {
        super.getIntentData()

        // getInt returns 0 for a missing key, which equals FOLLOW_TYPE_FOLLOWING; the elvis only
        // applies when arguments is null.
        mFollowType = arguments?.getInt(FOLLOW_TYPE) ?: FOLLOW_TYPE_FOLLOWING
        mFollowNum = arguments?.getInt(FOLLOW_NUM) ?: 0
        // The view model needs this type before it loads, so it can tell which list to fetch.
        mViewModel?.type = mFollowType
    }

    override fun getName(): String {
        return if (mFollowType == FOLLOW_TYPE_FOLLOWING)
            "following_list_page"
        else
            "followers_list_page"
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        super.initViews()
        if (mFollowType == FOLLOW_TYPE_FOLLOWING) {
            // The count is added in parentheses, so with mFollowNum 12 the title ends in "(12)".
            mBinding?.titleView?.text = CommonUtils.getAppContext().getString(StringRes.followingTitle) + "(" + mFollowNum + ")"
        } else {
            mBinding?.titleView?.text =
                CommonUtils.getAppContext().getString(StringRes.followersTitle) + "(" + mFollowNum + ")"
        }
        mBinding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the query turns paging back on, because the full list is shown again.
                if (s == null || s.isEmpty()) {
                    mBinding?.clearButton?.visibility = View.GONE
                    enableLoadOrRefresh(true, true)
                } else {
                    mBinding?.clearButton?.visibility = View.VISIBLE
                    enableLoadOrRefresh()
                    // Runs on every non-empty text change, so each keystroke logs one search
                    // event.
                    EventTracker.trackAppClick(
                        getName(),
                        getCnTitle(),
                        "select",
                        "搜索"
                    )
                }
                // Filters only the pages already loaded; nothing is fetched. An empty query
                // matches every member. A null mList yields null, which shows the empty
                // state.
                mSearchList = mList?.filter {
                    // Matching ignores case; a member with a null nickname never matches a
                    // non-empty query.
                    s.isNullOrEmpty() || it.nickname?.contains(s.toString(), ignoreCase = true) == true
                }
                mAdapter?.setMembers(mSearchList?.toMutableList())
                // Shows the search-empty message when nothing matches; otherwise the blank state
                // uncovers the list.
                if (mSearchList.isNullOrEmpty()) {
                    mBinding?.multiStateContainer?.show(EmptyStateProvider::class.java, true) { emptyState ->
                        emptyState.setEmptyMessage(
                            CommonUtils.getAppContext().getString(StringRes.searchResultEmpty))
                    }
                } else {
                    mBinding?.multiStateContainer?.show(BlankStateProvider::class.java, false)
                }
            }
        })

        mBinding?.clearButton?.setOnClickListener {
            // Setting empty text fires afterTextChanged, which restores the full list and paging.
            mBinding?.searchInput?.setText("")
        }
        mBinding?.cancelView?.setOnClickListener {
            KeyboardUtils.hideKeyboardAndClearFocus(activity, mBinding?.searchInput)
        }

        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                super.onRefresh()

                // The success branch checks for this intent to scroll back to the top.
                mViewModel?.dispatch(FollowListViewModel.FollowIntent.ResetPaging)
            }

            override fun onLoadMore() {
                super.onLoadMore()
                mViewModel?.dispatch(FollowListViewModel.FollowIntent.LoadMore)
            }
        })

        mBinding?.recyclerView?.let { recyclerView ->
            recyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
            // With no animator, replacing the whole list through setMembers updates rows without
            // item animations.
            recyclerView.itemAnimator = null
            // If mContext is null, no adapter is created and later setMembers calls do nothing.
            mContext?.let { context ->
                recyclerView.layoutManager = LinearLayoutManager(context)
                // The callback hides the keyboard when the adapter invokes it.
                mAdapter = FollowListAdapter(context, mFollowType) {
                    KeyboardUtils.hideKeyboardAndClearFocus(activity, mBinding?.searchInput)
                }
                recyclerView.adapter = mAdapter
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Starting a drag hides the keyboard so it does not cover the list.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            KeyboardUtils.hideKeyboardAndClearFocus(
                                activity,
                                mBinding?.searchInput
                            )
                        }
                    }
                }
            })
        }
        // Observing with the fragment as owner ties updates to its lifecycle. Null states are
        // ignored, and every other state first stops any refresh or load-more spinner.
        mViewModel?.memberState?.observe(this) { listState ->
            if (listState != null) {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                // Only the first true flag acts, checked in the order loading, success, empty,
                // error.
                when {
                    listState.isLoading -> {
                        enableLoadOrRefresh()
                        mBinding?.multiStateContainer?.show(LoadingStateProvider::class.java, true)
                    }

                    listState.isSuccess -> {
                        // The unfiltered list is kept even when a query is active, so clearing the
                        // query can restore it.
                        mList = listState.list
                        val query = mBinding?.searchInput?.text?.toString()
                        if (query.isNullOrEmpty()) {
                            enableLoadOrRefresh(true, true)
                            mBinding?.multiStateContainer?.show(BlankStateProvider::class.java, false)
                            // With no query the unfiltered list goes straight to the adapter.
                            mAdapter?.setMembers(listState.list)
                        } else {
                            // A query typed during the load keeps paging off and filters the new list.
                            enableLoadOrRefresh()
                            mSearchList = mList?.filter {
                                it.nickname?.contains(query, ignoreCase = true) == true
                            }
                            mAdapter?.setMembers(mSearchList?.toMutableList())
                            if (mSearchList.isNullOrEmpty()) {
                                mBinding?.multiStateContainer?.show(EmptyStateProvider::class.java, true) { emptyState ->
                                    emptyState.setEmptyMessage(
                                        CommonUtils.getAppContext().getString(StringRes.searchResultEmpty))
                                }
                            } else {
                                mBinding?.multiStateContainer?.show(BlankStateProvider::class.java, false)
                            }
                        }
                        // After a pull-to-refresh the list jumps to the top, waiting 500 ms before
                        // it scrolls.
                        if (mViewModel?.intent == FollowListViewModel.FollowIntent.ResetPaging) {
                            MainThread.runDelayedOnMain(500) {
                                mBinding?.recyclerView?.scrollToPosition(0)
                            }
                        }
                    }

                    listState.isEmpty -> {
                        // Refresh stays on so the user can reload; load-more is off because there
                        // is nothing to page.
                        enableLoadOrRefresh(true, false)
                        mBinding?.multiStateContainer?.show(EmptyStateProvider::class.java, true) { emptyState ->
                            emptyState.setEmptyMessage(
                                CommonUtils.getAppContext().getString(StringRes.followListEmpty))
                        }
                    }

                    listState.isError -> {
                        // Paging stays off while the error is shown; the retry listener is the way
                        // to reload.
                        enableLoadOrRefresh()
                        mBinding?.multiStateContainer?.show(ErrorStateProvider::class.java, true) {
                            it.setRetryListener(object : ErrorStateProvider.OnRetryListener {
                                override fun onRetry() {
                                    // Retry sends RefreshFollows, not ResetPaging, so the
                                    // scroll-to-top step is not triggered by this intent.
                                    mViewModel?.dispatch(FollowListViewModel.FollowIntent.RefreshFollows)
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so each instance gets its own view model and list state.
        mViewModel = ViewModelProvider(this).get(FollowListViewModel::class.java)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // A page view is logged each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            EventTracker.trackPageView(getName(), getCnTitle())
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FollowListBinding {
        return FollowListBinding.inflate(layoutInflater)
    }

    companion object {
        const val FOLLOW_TYPE_FOLLOWING = 0 //关注列表
        const val FOLLOW_TYPE_FOLLOWERS = 1 //粉丝列表

        private const val FOLLOW_TYPE = "follow_type"
        private const val FOLLOW_NUM = "follow_num"

        /**
         * For example, createInstance(FOLLOW_TYPE_FOLLOWERS, 30) opens the followers list with
         * "(30)" in its title.
         */
        fun createInstance(followType: Int, followNum: Int): FollowListFragment {
            val fragment = FollowListFragment()
            val bundle = Bundle()
            bundle.putInt(FOLLOW_TYPE, followType)
            bundle.putInt(FOLLOW_NUM, followNum)
            fragment.arguments = bundle
            return fragment
        }
    }
}
