/*
 * Shows a video feed whose page data arrives grouped into rows of cards, with a horizontal strip
 * of party rooms above it. The view model is fetched on attach, and `initViews` wires it to the
 * screen. Its flows and LiveData drive the loading view, the empty and error states, the load-more
 * switch, the rows and the party strip. The refresh layout, the tab refresh event and the error
 * retry all go through `loadPage`, which records the page on the view model before loading it. A
 * card tap either opens the member's detail or starts a video call. When that call's invitation
 * result arrives, the screen navigates to the live room or to the waiting page.
 */
package com.quararo.iwee.live.ui.oioi

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import binding.OiOiVideoListNewBinding
import com.core.common.bean.live.VideoRoom
import com.core.uikit.view.UiKitRefreshLayout
import com.garsavo.bean.InviteMember
import com.member.common.base.MemberVMFragment
import com.quararo.iwee.live.data.VideoListItem
import kotlinx.coroutines.launch
import router.Router

/**
 * The OiOi video tab when the saved tab list names the new list: rows of four cards
 * ([OiOiVideoListNewAdapter]) fed by [VideoListViewModel.loadGroupedPage], with the live party
 * rooms of the same page above them ([OiOiVideoListNewPartyAdapter]).
 */
class OiOiVideoListNewFragment : MemberVMFragment<OiOiVideoListNewBinding, VideoListViewModel>() {

    companion object {
        fun newInstance(type: String): OiOiVideoListNewFragment {
            return OiOiVideoListNewFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    private var mVideoListAdapter: OiOiVideoListNewAdapter? = null
    private var clickRefreshTime: Long = 0
    private var lastVideoClick: Long = 0
    private var videoListItem: VideoListItem? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OiOiVideoListNewBinding {
        return OiOiVideoListNewBinding.inflate(inflater, container, false)
    }

    override fun getName(): String = "video_list_page"

    override fun getCnTitle(): String = "视频列表页"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here, scoped to this fragment, so that `initViews` and the click handlers can
        // already reach it.
        mViewModel = ViewModelProvider(this).get(VideoListViewModel::class.java)
    }

    override fun initViews() {
        super.initViews()
        // Falls back to "Hot" when the fragment was built without a "type" argument.
        mViewModel?.sortType = arguments?.getString("type") ?: "Hot"

        lifecycleScope.launch {
            // The collectors run while the fragment is at least CREATED, and are cancelled and
            // restarted as the lifecycle falls below and returns to that state.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    mViewModel?.inviteResult?.collect { pair ->
                        if (pair != null) {
                            jumpToLiveWaiting(pair)
                            // Clears the result after acting on it, so the same pair is not
                            // handled a second time.
                            mViewModel?.inviteResult?.value = null
                        }
                    }
                }
                launch {
                    mViewModel?.loading?.collect { loading ->
                        if (loading) mBinding?.loadingView?.show() else mBinding?.loadingView?.hide()
                    }
                }
            }
        }

        // Any emitted value shows the empty state, whatever it holds.
        mViewModel?.emptyState?.observe(this) {
            mBinding?.stateContainer?.show(EmptyStateProvider::class.java, false, null) {}
        }
        mViewModel?.networkError?.observe(this) { error ->
            if (error == true) {
                mBinding?.stateContainer?.show(ErrorStateProvider::class.java, false, null) { errorState ->
                    errorState.setRetryListener { loadPage(1) }
                }
            }
        }
        // Load-more stays off unless the value is exactly true; null disables it too.
        mViewModel?.hasMore?.observe(this) { hasMore ->
            mBinding?.refreshLayout?.setEnableLoadMore(hasMore == true)
        }
        mViewModel?.loadFinished?.observe(this) {
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
        mViewModel?.groupedItems?.observe(this) { rows ->
            mVideoListAdapter?.submitList(rows ?: emptyList())
            mVideoListAdapter?.notifyDataSetChanged()
        }
        mViewModel?.partyRooms?.observe(this) { rooms ->
            mBinding?.partyRecycler?.visibility = if (rooms.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.partyRecycler?.adapter = OiOiVideoListNewPartyAdapter(rooms) {}
        }

        context?.let { ctx ->
            mVideoListAdapter = OiOiVideoListNewAdapter(ctx) { code, item ->
                val position = mVideoListAdapter?.dataList?.indexOfFirst { it.contains(item) } ?: -1
                when (code) {
                    1 -> {
                        mViewModel?.trackCardClick(item, position, "member_detail")
                        Router.route("/member/detail")
                            .withParam("member_id", item.member_uid)
                            .withParam("jump_type", "video_list")
                            .navigate()
                    }
                    3 -> {
                        videoListItem = item
                        // The item goes into a field first, because the call starts later, from
                        // the permission callback.
                        startVideoCall(position)
                    }
                }
            }
        }
        mBinding?.partyRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recyclerView?.apply {
            // No change animations run when the whole row list is swapped.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = mVideoListAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Asked again each time scrolling comes to rest, with this page's names.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        mViewModel?.showRandomMatchPopup(getName(), getCnTitle())
                    }
                }
            })
        }
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                // Requests the page after the last one asked for; after `loadPage(2)` this asks
                // for 3, and with no view model it asks for 1.
                loadPage((mViewModel?.page ?: 0) + 1)
            }

            override fun onRefresh() {
                loadPage(1)
            }
        })
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        // Stored before loading, so `onLoadMore` counts from the page just requested even before
        // it arrives.
        mViewModel?.page = page
        mViewModel?.loadGroupedPage(page)
    }

    fun refreshDataEvent() {
        // Calls within 300 ms of the last accepted one are ignored.
        if (System.currentTimeMillis() - clickRefreshTime < 300) {
            return
        }
        // The timestamp moves on even when the fragment is hidden: a call at 0 ms is accepted, 200
        // ms is ignored and 350 ms is accepted.
        clickRefreshTime = System.currentTimeMillis()
        if (isFragmentVisible(this)) {
            mBinding?.recyclerView?.scrollToPosition(0)
            loadPage(1)
        }
    }

    private fun startVideoCall(position: Int) {
        // Taps within 2 s of the last accepted one are reported and dropped.
        if (System.currentTimeMillis() - lastVideoClick < 2000) {
            LiveRoomManager.reportLiveMonitor("video_repeat_click", null, videoListItem?.member_id)
            return
        }
        // Set before the permission prompt, so a denied request still blocks a second tap for 2 s;
        // taps at 0 ms and 1500 ms make one call, and a tap at 2100 ms makes another.
        lastVideoClick = System.currentTimeMillis()
        PermissionHelper.requestPermissions(activity, PermissionGroups.cameraPermissions, 8) { isSuccess, _ ->
            if (isSuccess) {
                // Starts only if the camera permissions are granted; the position is the row index
                // worked out in the click handler.
                mViewModel?.startCall(videoListItem, position)
            }
        }
    }

    private fun jumpToLiveWaiting(pair: Pair<InviteMember?, VideoRoom?>) {
        // Nothing is opened while a live room screen is already showing; the call failure is
        // reported instead.
        if (LiveRoomManager.isNotLiveFragment()) {
            if (pair.second?.join_directly == 1) {
                // Stores source 0, come-from 8 and user type 0, the same values the waiting page
                // receives below as parameters.
                LiveRoomHelper.saveRoomExtInfo(0, 8, 0)
                // A room that is joined directly skips the waiting page and starts the live
                // service, asking it to show its own waiting state.
                Router.navigate("/live/live_service/start", "videoroom" to pair.second, "showWaiting" to true)
                return
            }
            Router.route("/live/waiting")
                .withParam("source", 0)
                .withParam("member", pair.first)
                .withParam("comefrom", 8)
                .withParam("userType", 0)
                .withParam("roomInfo", pair.second)
                .navigate()
        } else {
            LiveRoomManager.reportLiveMonitor("video_call_error", pair.second?.live_id, pair.first?.member_id, 8)
        }
    }
}
