/*
 * Shows a paged list of video cards grouped in rows, loading pages through the ViewModel and
 * keeping the online status of the rows on screen current with a repeating poll. initViews wires
 * the ViewModel's flows and LiveData to the state container, loading view, refresh layout and
 * adapter, and turns adapter callbacks into navigation, party join or leave, exposure tracking and
 * paging. The page number lives in the ViewModel, and together with exposeList it decides when the
 * next page loads, so every reload to page 1 clears exposeList as well. All reloads and status
 * polls go through one main-looper handler, started and stopped from onResume, onPause and
 * onDestroy.
 */
package com.quararo.iwee.live.ui.comlive

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anchor.CallCardManager
import app.config3.ConfigManager
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import app.member2.MemberRepository
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.task.MainThread
import analytics.EventTracker
import analytics2.Event
import binding.ComLiveVideoListBinding
import org.greenrobot.eventbus.Subscribe
import com.core.common.bean.live.VideoRoom
import com.core.common.event.EventFreeCardChanged
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.config.bean.AppConfiguration
import com.quararo.iwee.live.data.VideoListItem
import com.member.common.base.MemberVMFragment
import com.garsavo.bean.InviteMember
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import eventbus.EventBusHelper
import app.state.BlankStateProvider
import app.state.EmptyStateProvider
import app.state.ErrorStateProvider
import app.state.LoadingStateProvider
import org.greenrobot.eventbus.ThreadMode
import logging.LogHolder
import router.Router
import text.StringUtils
import java.util.concurrent.TimeUnit

class ComLiveVideoListFragment : MemberVMFragment<ComLiveVideoListBinding, ComLiveVideoListViewModel>() {

    companion object {
        private val TAG = ComLiveVideoListFragment::class.java.simpleName
        /**
         * Message codes for the handler: a reload from page 1 and one round of status polling.
         */
        const val GET_VIDEO_LIST_MSG = 1
        const val UPDATE_ANCHOR_STATUS_MSG = 2

        /**
         * The type string is read back in initViews as the ViewModel tab type, and a missing
         * argument falls back to "Hot".
         */
        fun newInstance(type: String): ComLiveVideoListFragment {
            return ComLiveVideoListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    /**
     * Runs on the main looper, so a reload or a poll always runs on the UI thread, and
     * removeMessages can cancel any that is still queued.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                UPDATE_ANCHOR_STATUS_MSG -> {
                    updateAnchorStatus()
                }
                GET_VIDEO_LIST_MSG -> {
                    // Clears exposures before resetting to page 1, because the paging rule in the
                    // exposure callback counts exposeList entries per page of 20.
                    exposeList.clear()
                    mViewModel?.page = 1
                    mViewModel?.loadVideoList(mViewModel?.page)
                }
            }
        }
    }

    private var mVideoListAdapter: ComLiveVideoListAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Time of the last accepted refreshDataEvent, used for its 300 ms guard.
     */
    private var clickRefreshTime: Long = 0
    /**
     * Time of the last accepted video call attempt, used for the 2000 ms guard in startVideoCall.
     */
    private var lastVideoClick: Long = 0
    /**
     * Member ids already exposed since the last reload. Each id is counted once, and its size
     * decides when the next page is requested.
     */
    private val exposeList = java.util.ArrayList<String?>()
    /**
     * Card last acted on by a detail or video click. startVideoCall and its permission callback
     * read it later.
     */
    private var videoListItem: VideoListItem? = null
    /**
     * Member uid of the first party or show-room anchor on screen. findOnUiItem sets it, and it is
     * passed to the status request.
     */
    private var showAnchorId: String? = null
    private var disposable: io.reactivex.disposables.Disposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ComLiveVideoListBinding {
        return ComLiveVideoListBinding.inflate(inflater, container, false)
    }

    override fun getName(): String = "video_list_page"

    override fun getCnTitle(): String = "视频列表页"

    override fun initViews() {
        super.initViews()
        // Must be set before the first load below so that the request uses the right tab.
        mViewModel?.tabType = arguments?.getString("type") ?: "Hot"
        // Shows the loading state until one of the empty, error or loading events replaces it.
        mBinding?.stateContainer?.show(LoadingStateProvider::class.java, true, null) {}
        mViewModel?.loadVideoList(1)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // After a pair is handled, the flow value is set back to null, so a pair that
                    // is still held is not acted on again when collection restarts.
                    mViewModel?.inviteRoomFlow?.collect { pair ->
                        if (pair != null) {
                            jumpToLiveWaiting(pair)
                            mViewModel?.inviteRoomFlow?.value = null
                        }
                    }
                }
                launch {
                    mViewModel?.loadingFlow?.collect { loading ->
                        if (loading) {
                            mBinding?.loadingView?.show()
                        } else {
                            mBinding?.loadingView?.hide()
                        }
                    }
                }
            }
        }

        // Each of these events swaps the state container to a different view, and only the most
        // recent call is visible.
        mViewModel?.emptyEvent?.observe(this) {
            mBinding?.stateContainer?.show(EmptyStateProvider::class.java, false, null) {}
        }
        mViewModel?.networkErrorEvent?.observe(this) {
            mBinding?.stateContainer?.show(ErrorStateProvider::class.java, false, null) { errorState ->
                errorState.setRetryListener {
                    // Retry shows loading again and waits one second before asking for page 1.
                    mBinding?.stateContainer?.show(LoadingStateProvider::class.java, true, null) {}
                    MainThread.runDelayedOnMain(1000) {
                        mViewModel?.loadVideoList(1)
                    }
                }
            }
        }
        mViewModel?.loadingEvent?.observe(this) {
            // A finished load hides the state overlay and stops both the pull-to-refresh and
            // load-more spinners.
            mBinding?.stateContainer?.show(BlankStateProvider::class.java, false, null) {}
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
        mViewModel?.hasMoreEvent?.observe(this) { hasMore ->
            mBinding?.refreshLayout?.setEnableLoadMore(hasMore == true)
        }
        mViewModel?.groupedVideoList?.observe(this) { list ->
            mVideoListAdapter?.setItems(list)
            // Rows are replaced as a whole, so a full rebind follows instead of per-item changes.
            mVideoListAdapter?.notifyDataSetChanged()
        }

        // Kept in a field because findOnUiItem reads the visible positions from it.
        mLayoutManager = LinearLayoutManager(CommonUtils.getAppContext())
        context?.let { ctx ->
            mVideoListAdapter = ComLiveVideoListAdapter(ctx) { pos, pos1 ->
                when (pos) {
                    // Code 1 opens the member detail page and then polls status at once.
                    1 -> {
                        videoListItem = pos1
                        mViewModel?.trackCardClick(pos1, "member_detail")
                        Router.route("/member/detail")
                            .withParam("member_id", pos1.member_uid)
                            .withParam("jump_type", "video_list")
                            .navigate()
                        updateAnchorStatus()
                    }
                    // Code 3 starts a video call for the card through the 2000 ms guard in
                    // startVideoCall.
                    3 -> {
                        videoListItem = pos1
                        videoClick()
                        updateAnchorStatus()
                    }
                    // Code 2 joins a party or show room and attaches its video texture. It then
                    // records the card's first exposure, which may trigger the next page and sends
                    // an exposure event with the current card balance.
                    2 -> {
                        if (pos1.member_id == null) return@ComLiveVideoListAdapter
                        if (checkParty(pos1.item_type)) {
                            mViewModel?.joinEvbeRo(pos1.party_info)
                            mVideoListAdapter?.attachRtcTexture(pos1)
                        }
                        var isExpose = false
                        // A linear scan for duplicates. An id that is already listed adds no event
                        // and no paging.
                        for (id in exposeList) {
                            if (id == pos1.member_id) {
                                isExpose = true
                                break
                            }
                        }
                        if (!isExpose) {
                            exposeList.add(pos1.member_id)
                            // Load the next page once six items of the current page have been exposed
                            if (exposeList.size / 20 == (mViewModel?.page ?: 0) - 1 && exposeList.size % 20 == 6) {
                                LogHolder.logger.info(TAG, "下拉刷新")
                                mViewModel?.page = (mViewModel?.page ?: 0) + 1
                                mViewModel?.loadVideoList(mViewModel?.page)
                            }
                            CallCardManager.fetchCoinCount { coinInfo ->
                                val event = Event("live_card_expose")
                                if (coinInfo != null) {
                                    event.putString("exp_card_surplus", if (!StringUtils.isEmpty(coinInfo.video_card_count)) coinInfo.video_card_count else "0")
                                }
                                event.putString("target_member_id", pos1.member_id)
                                event.putInt("target_user_age", pos1.age ?: 0)
                                event.putString("target_user_country", pos1.nation)
                                event.putString("target_user_language", pos1.system_language)
                                event.putInt("target_user_charge", pos1.price ?: 0)
                                event.putBoolean("target_exp_card_usable", pos1.free == 1)
                                val status = pos1.status
                                // Status 1 maps to online, 4 to busy, and any other value,
                                // including null, to offline.
                                event.putString("target_user_status", if (status == 1) "online" else if (status == 4) "busy" else "offline")
                                event.putString("target_user_id", pos1.member_uid)
                                event.putString("\$title", "video_list_page")
                                event.putString("title_cn", "视频列表页")
                                CustomEventTracker.trackEventFromJson(event)
                            }
                        }
                    }
                    // Code 4 leaves the party of a party or show-room card and does nothing for
                    // other card types.
                    4 -> {
                        if (pos1.member_id == null) return@ComLiveVideoListAdapter
                        if (checkParty(pos1.item_type)) {
                            mViewModel?.leaveParty(pos1.party_info)
                        }
                    }
                }
            }
        }
        mBinding?.recyclerView?.apply {
            // With animations off, the notifyItemChanged calls from status polling redraw rows in
            // place without flicker.
            itemAnimator = null
            setLayoutManager(mLayoutManager)
            adapter = mVideoListAdapter
            // Holds up to 10 recycled views of view type 0.
            recycledViewPool.setMaxRecycledViews(0, 10)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the poll and the match invite
                    // run once scrolling settles, not during it.
                    if (newState == 0) {
                        updateAnchorStatus()
                        mViewModel?.showMatchInvite(getName(), getCnTitle())
                    }
                }
            })
        }
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                // Load-more only advances the page, and exposeList keeps growing across pages so
                // the per-page count in the exposure callback stays aligned.
                mViewModel?.page = (mViewModel?.page ?: 0) + 1
                mViewModel?.loadVideoList(mViewModel?.page)
            }

            override fun onRefresh() {
                // Same reset as the GET_VIDEO_LIST_MSG handler: clear exposures, then go back to
                // page 1.
                exposeList.clear()
                mViewModel?.page = 1
                mViewModel?.loadVideoList(mViewModel?.page)
            }
        })
        // RTC is set up after the adapter exists, so exposure callbacks that join parties can
        // attach textures.
        context?.let { mViewModel?.initRtc(it) }
    }

    private fun checkParty(type: String?): Boolean {
        // Only these two item types count as party cards for joining, leaving and choosing
        // showAnchorId.
        return type == "party_room" || type == "show_room"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is paired with the unregister in onDestroy, and freeCardChangedEvent
        // depends on it.
        EventBusHelper.register(this)
        // The ViewModel is fetched on attach, and every later use goes through the nullable
        // mViewModel.
        mViewModel = ViewModelProvider(this).get(ComLiveVideoListViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A status poll can be posted again after onPause, so both messages are removed here.
        handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
        handler.removeMessages(GET_VIDEO_LIST_MSG)
        EventBusHelper.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
        // Leaves every party shown in the adapter and stops the timer, so nothing keeps running
        // while the page is paused.
        leaveAllChanel()
        cancelTimeTask()
    }

    override fun onResume() {
        super.onResume()
        startTimeTask()
        // The status poll interval is given in seconds and defaults to 10. For example, an
        // interval of 15 gives a first poll 15000 ms after resume.
        val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
        var delayTime = 10L
        if (config?.online_status_config?.video_list_online_interval != null) {
            delayTime = (config.online_status_config?.video_list_online_interval ?: 10).toLong()
        }
        handler.sendEmptyMessageDelayed(UPDATE_ANCHOR_STATUS_MSG, delayTime * 1000)
    }

    private fun cancelTimeTask() {
        // Disposes the current subscription if it is still live, then drops the reference either
        // way.
        if (disposable == null || disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        disposable = null
    }

    // Ticks every second: at second 5 the stay points are fetched, later ticks request again at each of them
    private fun startTimeTask() {
        // Local to each start, so every resume begins again with no stay points and a tick count
        // from 0.
        var onLiveTime: List<Int> = java.util.ArrayList<Int>()
        if (disposable == null || disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        // Emits 0, 1, 2 and so on once per second, starting at once. For example, stays of [10,
        // 30] give requests at ticks 5, 10 and 30, and the timer is cancelled at tick 31.
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(aLong: Long) {
                    when (aLong.toInt()) {
                        5 -> {
                            mViewModel?.fetchInsteadMessage(aLong) { result ->
                                if (result != null) {
                                    val res = result.page_stays
                                    if (res != null) {
                                        onLiveTime = res
                                        // An empty stay list means no further requests, so the
                                        // timer stops right away.
                                        if (res.isEmpty()) {
                                            cancelTimeTask()
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            if (onLiveTime.contains(aLong.toInt())) {
                                mViewModel?.fetchInsteadMessage(aLong) {}
                            } else if (onLiveTime.isNotEmpty() && aLong.toInt() > onLiveTime.last()) {
                                cancelTimeTask()
                            }
                        }
                    }
                }
            })
    }

    private fun leaveAllChanel() {
        // Does nothing if the adapter has not been created.
        val items = mVideoListAdapter?.items ?: return
        for (row in items) {
            // Party cards are collected per row first and left afterwards.
            val videoListItems = java.util.ArrayList<VideoListItem>()
            for (item in row) {
                if (checkParty(item.item_type)) {
                    videoListItems.add(item)
                }
            }
            for (item in videoListItems) {
                mViewModel?.leaveParty(item.party_info)
            }
        }
    }

    private fun updateAnchorStatus() {
        // Reset before each poll, so findOnUiItem picks the first party anchor among the rows
        // visible now.
        showAnchorId = null
        val allItems = mVideoListAdapter?.items?.toMutableList()
        val items = findOnUiItem(allItems)
        // With no visible rows, neither the request nor the next poll is scheduled. The poll chain
        // then waits for a scroll, a click, a resume or a free-card event.
        if (items.size > 0) {
            val member = java.util.ArrayList<String?>()
            for (row in items) {
                if (row != null) {
                    val mList = row.map { it.member_uid }
                    member.addAll(mList)
                }
            }
            // Only uids of visible rows are requested, and null uids are filtered out.
            MemberRepository.getLiveAnchorStatus(member.filterNotNull(), null, "anchor_list", null, showAnchorId) { success, list ->
                if (success) {
                    val innerItems = mVideoListAdapter?.items
                    if (innerItems != null) {
                        // The reply is applied to every adapter row, not only the visible ones.
                        // Each matching item gets its price, status, free flag, type, party info
                        // and show_live, and every row index is then notified.
                        for ((pos, row) in innerItems.withIndex()) {
                            list?.let { statuses ->
                                for (anchorStatusItem in statuses) {
                                    for (item in row) {
                                        if (item.member_uid == anchorStatusItem.member_uid) {
                                            item.price = anchorStatusItem.price
                                            item.status = anchorStatusItem.online_status
                                            item.free = anchorStatusItem.free
                                            item.item_type = anchorStatusItem.item_type
                                            item.party_info = anchorStatusItem.party_info
                                            item.show_live = anchorStatusItem.show_live
                                        }
                                    }
                                }
                            }
                            mVideoListAdapter?.notifyItemChanged(pos)
                        }
                    }
                }
            }
            // Any pending poll is removed before the next is queued, so repeated calls from
            // scrolls or clicks leave only one poll pending.
            handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
            val config = ConfigManager.getModuleConfig().get() as AppConfiguration?
            val delayTime = config?.online_status_config?.video_list_online_interval?.toLong() ?: 10L
            handler.sendEmptyMessageDelayed(UPDATE_ANCHOR_STATUS_MSG, delayTime * 1000)
        }
    }

    // Collects the visible rows (at most 10) and remembers the first party anchor among them
    private fun findOnUiItem(items: List<List<VideoListItem>>?): List<List<VideoListItem>?> {
        var list: MutableList<List<VideoListItem>?> = java.util.ArrayList()
        // Both positions default to -1 when there is no layout manager, and the i >= 0 check then
        // skips the loop.
        val startPos = mLayoutManager?.findFirstVisibleItemPosition() ?: -1
        val endPos = mLayoutManager?.findLastVisibleItemPosition() ?: -1
        if (startPos <= endPos) {
            var i = startPos
            while (i >= 0) {
                // Stops at the end of the item list. For example, visible positions 3 to 6 over 5
                // rows return rows 3 and 4.
                if (i < (items?.size ?: 0)) {
                    val row = items?.get(i)
                    list.add(row)
                    // Once an id is set, later rows are not searched. Within one row, the last
                    // party item found wins.
                    if (showAnchorId == null) {
                        row?.forEach { item ->
                            if (checkParty(item.item_type)) {
                                showAnchorId = item.member_uid
                            }
                        }
                    }
                    if (list.size > 10) {
                        list = list.subList(0, 10)
                    }
                    if (i != endPos) {
                        i++
                        continue
                    } else {
                        return list
                    }
                } else {
                    return list
                }
            }
        }
        return list
    }

    override fun onStart() {
        super.onStart()
        LogHolder.logger.info(TAG, "onStart :: ")
        EventTracker.trackPageView("video_list_page", "视频列表页")
        // Rebinds all rows when the page becomes visible again, for example after returning from
        // the detail page.
        mVideoListAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freeCardChangedEvent(event: EventFreeCardChanged) {
        // A change in free cards can change the free flag and price on cards, so a poll is run at
        // once.
        updateAnchorStatus()
    }

    fun refreshDataEvent() {
        // Calls within 300 ms of the last accepted one are dropped.
        if (System.currentTimeMillis() - clickRefreshTime < 300) {
            return
        }
        clickRefreshTime = System.currentTimeMillis()
        if (isFragmentVisible(this)) {
            // Scrolls to the top before the reload so that page 1 starts from the first row.
            mBinding?.recyclerView?.scrollToPosition(0)
            handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Each time the page becomes visible to the user, it reloads from page 1 through the
            // handler.
            handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
        }
    }

    private fun videoClick() {
        startVideoCall()
    }

    private fun startVideoCall() {
        // A second click within 2000 ms is logged and reported instead of starting another call.
        if (System.currentTimeMillis() - lastVideoClick < 2000) {
            LogHolder.logger.info(TAG, "videoClick :: repeat")
            LiveRoomManager.reportLiveMonitor("video_repeat_click", null, videoListItem?.member_id)
            return
        }
        lastVideoClick = System.currentTimeMillis()
        Router.navigate("/pay/sensors_scene/video_list") {
            withParam("targetId", videoListItem?.member_uid)
            withParam("title", "video_list_page")
            withParam("titleCn", "视频列表页")
        }
        // The card is passed to clickCard only when the camera permission request succeeds.
        // Request code 8 identifies this request.
        PermissionHelper.requestPermissions(activity, PermissionGroups.cameraPermissions, 8) { isSuccess, allIsAllowed ->
            if (isSuccess) {
                mViewModel?.clickCard(videoListItem)
            }
        }
    }

    fun jumpToLiveWaiting(pair: Pair<InviteMember?, VideoRoom?>) {
        // Opens a room only when no live fragment is showing; otherwise the failed call is
        // reported.
        if (LiveRoomManager.isNotLiveFragment()) {
            // With join_directly set to 1, the waiting page is skipped and the live service starts
            // at once with showWaiting.
            if (pair.second?.join_directly == 1) {
                LiveRoomHelper.saveRoomExtInfo(0, 8, 0)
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
