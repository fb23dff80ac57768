/*
 * Shows one category of member videos as a vertical ViewPager2 feed in which the selected page
 * plays, and lets the user open a member's detail page or start a video call. initViews wires
 * view-model observers for the empty, error, paging and loading states. It also sets a page
 * callback that moves playback, refreshes the current anchor's status and pre-downloads the next
 * videos. It installs an adapter callback whose type codes 1 to 4 route to the detail page,
 * exposure tracking, a video call and seek tracking. Reloads come from the refresh layout, from
 * exposure counts and from a main-thread handler message that restarts at page 1. onAttach must
 * create the view model before initViews runs, because every observer goes through mViewModel.
 */
package com.quararo.iwee.live.ui.amigo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import user.UserManager
import analytics.EventTracker
import binding.AmigoVideoListBinding
import app.anchor.CallCardManager
import com.ralnevan.core.ApmService
import com.core.common.bean.live.VideoRoom
import com.core.common.event.EventFreeCardChanged
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.common.view.MemberProductBannerView
import com.quararo.iwee.live.data.VideoListItem
import com.member.common.base.MemberVMFragment
import com.garsavo.bean.InviteMember
import com.shuyu.gsyvideoplayer.GSYVideoManager
import download.DownloadTask
import eventbus.EventBusHelper
import kotlinx.coroutines.launch
import app.live.DownloadManager
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import logging.LogHolder
import app.member2.MemberRepository
import app.pay2.PayApiClient
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.permission.SafeAccess
import resources.DrawableRes
import app.resources2.ResIdsPrimary
import router.Router
import app.storage.StorageInitializer
import text.StringUtils
import analytics2.Event
import java.io.File

class AmigoVideoListFragment : MemberVMFragment<AmigoVideoListBinding, VideoListViewModel>(false) {

    /**
     * Assigned only once both a context and the view model's items exist, so every use goes
     * through a null-safe call.
     */
    private var adapter: AmigoVideoListAdapter? = null
    /**
     * Uid and index of the selected page. updateAnchorStatus sends this uid and applies the reply
     * to this index.
     */
    private var currentUid: String? = null
    private var currentPosition = 0
    /**
     * Guards initViews so observers, collectors and the page callback are registered only once
     * even if the base class calls it again.
     */
    private var isInit = false
    /**
     * Last playback position reported by adapter callback type 4, used to restart the current
     * video when no player holds a position.
     */
    private var seekTime = 0L
    /**
     * Time of the last accepted call attempt; attempts within 2 seconds of it are dropped.
     */
    private var lastVideoClick: Long = 0L
    /**
     * Item from the most recent adapter callback of any type; startVideoCall reads it, so a call
     * targets the item whose callback just fired.
     */
    private var videoListItem: VideoListItem? = null
    /**
     * Member ids already sent as exposure events since the last reload. Its size also decides when
     * the next page is fetched early.
     */
    private val exposeList = ArrayList<String>()
    /**
     * Time of the last accepted refreshDataEvent, used for a 300 ms debounce.
     */
    private var clickRefreshTime: Long = 0L
    /**
     * Written by each download's start, complete and error callbacks: the started task's id, or 0
     * when one finishes.
     */
    private var taskId: Int? = 0

    override fun getCnTitle(): String {
        return "视频列表页"
    }

    override fun getName(): String {
        return "video_list_page"
    }

    override fun initViews() {
        super.initViews()
        if (isInit) return
        isInit = true
        // The spinner stays until the first emptyState or networkError emission hides it.
        mBinding?.loadingView?.show()

        // The list's banner shows the discount offer where the product answer has one.
        mBinding?.root?.findViewById<MemberProductBannerView>(com.zaldanor.R.id.productBanner)?.let { banner ->
            PayApiClient().loadProducts("default", "3", action = "coin_decoration") { success, _, data ->
                if (success) banner.setProductData(data)
            }
        }

        // Category comes from the argument set by newInstance, falling back to "Hot" when absent.
        mViewModel?.category = arguments?.getString("type") ?: "Hot"
        LogHolder.logger.info(
            TAG,
            mViewModel?.category
        )

        // An empty result only swaps the image. The title and description are hidden because only
        // the network-error state fills them.
        mViewModel?.emptyState?.observe(this) { isEmpty ->
            mBinding?.loadingView?.hide()
            if (isEmpty == true) {
                mBinding?.emptyImage?.visibility = View.VISIBLE
                mBinding?.emptyImage?.setImageResource(DrawableRes.imgEmptyState)
            } else {
                mBinding?.emptyImage?.visibility = View.GONE
            }
            mBinding?.emptyTitle?.visibility = View.GONE
            mBinding?.emptyDesc?.visibility = View.GONE
        }

        mViewModel?.networkError?.observe(this) { isError ->
            mBinding?.loadingView?.hide()
            if (isError == true) {
                mBinding?.emptyImage?.visibility = View.VISIBLE
                mBinding?.emptyTitle?.visibility = View.VISIBLE
                mBinding?.emptyDesc?.visibility = View.VISIBLE
                mBinding?.emptyImage?.setImageResource(DrawableRes.imgNetworkError)
                mBinding?.emptyTitle?.text = resources.getString(ResIdsPrimary.networkErrorTitle)
                mBinding?.emptyDesc?.text = resources.getString(ResIdsPrimary.networkErrorDesc)
            } else {
                mBinding?.emptyImage?.visibility = View.GONE
                mBinding?.emptyTitle?.visibility = View.GONE
                mBinding?.emptyDesc?.visibility = View.GONE
            }
        }

        // Any emission ends both the refresh and the load-more animations, whatever its value.
        mViewModel?.loadComplete?.observe(this) {
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }

        mViewModel?.hasMorePages?.observe(this) {
            // A null value disables load-more just like false.
            mBinding?.refreshLayout?.setEnableLoadMore(it == true)
        }

        lifecycleScope.launch {
            // Both collectors run while the fragment is at least CREATED and are restarted after
            // it drops below that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    mViewModel?.inviteResult?.collect {
                        if (it != null) {
                            jumpToLiveWaiting(it)
                            // Writing null back after navigating keeps a restarted collector from
                            // opening the waiting page again for the same result.
                            mViewModel?.inviteResult?.value = null
                        }
                    }
                }
                launch {
                    mViewModel?.loading?.collect { isLoading ->
                        if (isLoading) mBinding?.requestLoading?.show()
                        else mBinding?.requestLoading?.hide()
                    }
                }
            }
        }

        // Keeps three pages on each side bound, so neighbouring players are already laid out when
        // the user swipes.
        mBinding?.viewPager?.offscreenPageLimit = 3
        mBinding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Playback is replaced only if a player started by this adapter is active at
                // another index. If nothing plays (position below 0), this callback starts no
                // video.
                val playPosition = GSYVideoManager.instance().playPosition
                if (playPosition >= 0 && GSYVideoManager.instance().playTag == "AmigoVideoListAdapter"
                    && position != playPosition
                ) {
                    GSYVideoManager.releaseAllVideos()
                    adapter?.playVideo(position)
                }
                val item = adapter?.dataList?.let {
                    SafeAccess.safeGetListItem(it, position)
                }
                // A missing item gives an empty uid, which makes updateAnchorStatus return without
                // a request.
                currentUid = item?.member_uid ?: ""
                currentPosition = position
                updateAnchorStatus()

                //预下载当前位置之后的3个视频
                adapter?.dataList?.forEachIndexed { index, item ->
                    if (position < index && index <= position + DOWNLOAD_VIDEO_NUM) {
                        downloadVideos(item.video_url, item)
                    }
                }
            }
        })

        mViewModel?.items?.let { data ->
            context?.let {
                // Callback arguments are the action type, the item, its index and a seek position
                // that only type 4 uses.
                val adapter = AmigoVideoListAdapter(it, data) { type, item, index, seek ->
                    this.videoListItem = item
                    when (type) {
                        1 -> {
                            // Type 1 opens the member detail page and tracks the card click first.
                            mViewModel?.trackCardClick(item, index, "member_detail")
                            Router.build("/member/detail")
                                .withParam("member_id", item.member_uid)
                                .withParam("jump_type", "video_list")
                                .navigate()
                            updateAnchorStatus()
                        }
                        2 -> {
                            // Type 2 is an exposure: each member id is tracked once per reload,
                            // and items without a member id are skipped.
                            item.member_id?.let {
                                if (exposeList.contains(it).not()) {
                                    exposeList.add(it)
                                    // Every 20 exposures count as one page. With pageIndex 1, the
                                    // 6th exposure gives currentPage 0 = 1 - 1 and 6 % 20 = 6, so
                                    // page 2 loads. The 26th then gives currentPage 1 = 2 - 1, so
                                    // page 3 loads.
                                    val currentPage = exposeList.size / 20
                                    if (currentPage == (mViewModel?.pageIndex ?: 0) - 1 &&
                                        exposeList.size % 20 == 6){
                                        LogHolder.logger.info(
                                            TAG,
                                            "下拉刷新"
                                        )
                                        mViewModel?.pageIndex = (mViewModel?.pageIndex ?: 0) + 1
                                        mViewModel?.loadVideoList(mViewModel?.pageIndex)
                                    }

                                    // The event is built and sent only when the coin count
                                    // returns. A null count leaves exp_card_surplus out, while an
                                    // empty card count is reported as "0".
                                    CallCardManager.fetchCoinCount { coinCount ->
                                        val event = Event("live_card_expose")
                                        if (coinCount != null) {
                                            val cardSurplus =
                                                if (StringUtils.isEmpty(coinCount.video_card_count).not())
                                                    coinCount.video_card_count
                                                else "0"
                                            event.putString("exp_card_surplus", cardSurplus)
                                        }
                                        event.putString("target_member_id", item.member_id)
                                        event.putInt("target_user_age", item.age ?: 0)
                                        event.putString("target_user_country", item.nation)
                                        event.putString("target_user_language", item.system_language)
                                        event.putInt("target_user_charge", item.price ?: 0)
                                        event.putBoolean(
                                            "target_exp_card_usable",
                                            item.free == 1
                                        )
                                        // Status 1 maps to online and 4 to busy; every other
                                        // value, null included, is reported as offline.
                                        val userStatus =
                                            if (item.status == 1)
                                                "online"
                                            else if (item.status == 4)
                                            "busy" else "offline"
                                        event.putString("target_user_status", userStatus)
                                        event.putString("target_user_id", item.member_uid)
                                        event.putString("\$title", "video_list_page")
                                        event.putString("title_cn", "视频列表页")
                                        // relationship_id pairs the target member's uid with the
                                        // signed-in member's id.
                                        event.putString(
                                            "relationship_id",
                                            MemberPairKeys.buildPairKey(
                                                item.member_uid,
                                                UserManager.instance.currentMember.id
                                            )
                                        )
                                        event.putString("mode", "default_mode")
                                        CustomEventTracker.trackEventFromJson(event)
                                    }
                                }
                            }
                        }
                        3 -> {
                            // Type 3 starts a video call after a click event. The call target is
                            // videoListItem, already set to this item above.
                            EventTracker.trackAppClick(
                                "video_popular_page",
                                "视频瀑布流页",
                                "video_call",
                                "发起视频",
                                targetUserId = item.member_uid,
                                targetMemberId = item.member_id
                            )
                            videoClick(index)
                            updateAnchorStatus()
                        }
                        4 -> {
                            // Type 4 only stores the playback position for videoResume.
                            seekTime = seek
                        }
                    }
                }
                mBinding?.viewPager?.adapter = adapter
                // Pre-downloads indices 1 to DOWNLOAD_VIDEO_NUM, the same range the page callback
                // uses for position 0.
                adapter.dataList?.forEachIndexed { index, item ->
                    if (1 <= index && index < 1 + DOWNLOAD_VIDEO_NUM) {
                        downloadVideos(item.video_url, item)
                    }
                }

                showGuide()
                this.adapter = adapter
            }
        }

        // Pull-to-refresh leaves the pager in place, while the load-more footer pushes the content
        // up.
        mBinding?.refreshLayout?.setEnableHeaderTranslationContent(false)
        mBinding?.refreshLayout?.setEnableFooterTranslationContent(true)
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshListener {
            override fun onLoadMore() {
                // A null pageIndex counts as 0, so load-more then asks for page 1.
                mViewModel?.pageIndex = (mViewModel?.pageIndex ?: 0) + 1
                mViewModel?.loadVideoList(mViewModel?.pageIndex)
            }

            override fun onRefresh() {
                // The refresh animation stops at once and the loading view is hidden, so the feed
                // gives no progress indicator for a pull refresh.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                //清空曝光记录
                exposeList.clear()
                mViewModel?.pageIndex = 1
                mBinding?.loadingView?.hide()
                mViewModel?.loadVideoList(mViewModel?.pageIndex)
            }
        })

        mBinding?.guideLayout?.setOnClickListener {
            // Tapping the guide overlay stops its animation and hides it for this session.
            mBinding?.guideSvga?.stopEffect()
            it.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatus(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered here and unregistered in onDestroy. The view model is created here so that
        // initViews finds it.
        EventBusHelper.register(this)
        mViewModel = ViewModelProvider(this).get(
            VideoListViewModel::class.java
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all players, drops a queued reload and zeroes the shared load time, so the next
        // visible instance sees stale data and reloads.
        GSYVideoManager.releaseAllVideos()
        handler.removeMessages(GET_VIDEO_LIST_MSG)
        EventBusHelper.unregister(this)
        VideoListViewModel.lastLoadTime = 0L
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback and the guide animation; onResume restarts both.
        GSYVideoManager.onPause()
        mBinding?.guideSvga?.stopEffect()
    }

    override fun onResume() {
        super.onResume()
        videoResume()
        updateAnchorStatus()
        // The guide animation is restarted only while the overlay is still shown.
        if (mBinding?.guideLayout?.visibility == View.VISIBLE) showGuideSvga()
    }

    private fun showGuide() {
        //只在首次进入时展示引导
        if (StorageInitializer.cache.getBoolean("isFirstVideoList", true)) {
            //记录
            StorageInitializer.cache.put("isFirstVideoList", false)
            mBinding?.guideLayout?.visibility = View.VISIBLE
            showGuideSvga()
        } else {
            mBinding?.guideLayout?.visibility = View.GONE
        }
    }

    private fun showGuideSvga() {
        mBinding?.guideSvga?.let {
            // Stopping first makes a repeat call restart the effect instead of stacking it.
            it.stopEffect()
            it.setmLoops(0)
            it.showEffect("live_video_list_guide.svga")
        }
    }

    private fun videoResume() {
        // Only when visible: an existing player position is resumed, otherwise the adapter starts
        // the current page from seekTime.
        if (isFragmentVisible(this)) {
            if (GSYVideoManager.instance().playPosition >= 0) {
                GSYVideoManager.onResume(false)
            } else {
                adapter?.playVideo(currentPosition, seekTime)
            }
        }
    }

    /**
     * 下载视频，下载完成后把本地路径写入 video_file
     */
    private fun downloadVideos(url: String?, item: VideoListItem) {
        // File name and type are derived from the URL; a null type is passed as an empty string.
        val filename = DownloadManager.getFileName(url)
        val fileType = DownloadManager.getFileType(filename)
        LogHolder.logger.info(
            TAG,
            "fileName = $filename, fileType = $fileType"
        )
        val startDownloadTime = System.currentTimeMillis()
        DownloadManager.download(
            url,
            DownloadManager.getDownloadDir(),
            fileType?:"",
            object : DownloadManager.DownloadListener {
                override fun onPaused(task: DownloadTask?, url: String?, small: Int, large: Int) {
                    LogHolder.logger.debug(
                        TAG,
                        "downloadVideos :: onPaused :: url = $url, soFarBytes = $small, totalBytes = $large"
                    )
                    downloadVideoApm(
                        "stop",
                        item,
                        "${task?.totalBytes?.times(1F)?.div(1000)}kb"
                    )
                }

                override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
                    // Elapsed milliseconds as seconds; a download that took 1500 ms gives 1.5.
                    val downDuration =
                        (System.currentTimeMillis() - startDownloadTime) * 1F / 1000
                    taskId = 0
                    LogHolder.logger.debug(
                        TAG,
                        "downloadVideos :: onCompleted : url= $url, file = ${file.absolutePath}" +
                                " downDuration = $downDuration"
                    )
                    // The item is the object held in the adapter's list, so the local path is
                    // recorded on the list entry itself.
                    item.video_file = file.absolutePath
                    downloadVideoApm(
                        "true", item,
                        "${task?.totalBytes?.times(1F)?.div(1000)}kb",
                        "${task?.speed}kbs", "${downDuration}s"
                    )
                }

                override fun onStarted(task: DownloadTask?, url: String?, file: File?) {
                    taskId = task?.id
                    LogHolder.logger.debug(
                        TAG,
                        "downloadVideos :: url = $url , file = ${file?.absolutePath}"
                    )
                }

                override fun onProgress(task: DownloadTask?, url: String?, small: Int, large: Int) {

                }

                override fun onError(task: DownloadTask?, url: String?, code: Int, error: Throwable?) {
                    taskId = 0
                    LogHolder.logger.debug(
                        TAG,
                        "downloadVideos :: onError :: url = $url, code = $code, err = ${error?.message}"
                    )
                    downloadVideoApm(
                        "false", item,
                        "${task?.totalBytes?.times(1F)?.div(1000)}kb"
                    )
                }
            })
    }

    /**
     * Sends one download_video event per outcome: "true" for complete, "false" for error and
     * "stop" for pause. Null optional values are sent as empty strings, except duration, which is
     * turned into text directly.
     */
    private fun downloadVideoApm(
        result: String,
        item: VideoListItem?,
        videoSize: String? = "",
        speed: String? = "",
        duration: String? = ""
    ) {

        LogHolder.logger.info(
            TAG,
            "download info :: speed = $speed  duration = $duration  videoSize = $videoSize"
        )

        ApmService.getEventService().track("download_video") {
            put("type", "video_list")
            put("result", result)
            put("targetUserId", item?.member_uid ?: "")
            put("videoUrl", item?.video_url ?: "")
            put("videoSize", videoSize ?: "")
            put("speed", speed ?: "")
            put("duration", duration.toString())

        }
    }

    //===================================================================================
    // 多媒体通讯
    //===================================================================================
    /**
     * 跳转等待页
     */
    fun jumpToLiveWaiting(n: Pair<InviteMember, VideoRoom?>) {
        if (LiveRoomManager.isNotLiveFragment()) {
            if (n.second?.join_directly == 1) {//直接进房间
                LiveRoomHelper.saveRoomExtInfo(0, 23, 0)
                Router.open(
                    "/live/live_service/start",
                    "videoroom" to n.second,
                    "showWaiting" to true
                )
            } else {
                Router.build("/live/waiting")
                    .withParam("source", 0)
                    .withParam("member", n.first)
                    .withParam("comefrom", 23)
                    .withParam("userType", 0)
                    .withParam("roomInfo", n.second)
                    .navigate()
            }
        } else {
            LiveRoomManager.reportLiveMonitor(
                "video_call_error",
                n.second?.live_id, n.first?.member_id, 23
            )
        }
    }

    /**
     * 刷新当前主播的在线状态和体验卡状态
     */
    private fun updateAnchorStatus() {
        // Looks up the selected anchor and applies the reply only if its first entry is still for
        // currentUid, so a reply for an earlier page is ignored. The status is written to
        // currentPosition as it stands when the reply arrives.
        if (StringUtils.isEmpty(currentUid)) return
        MemberRepository.getLiveAnchorStatus(
            listOfNotNull(currentUid)) { ok, list ->
                if (ok && list?.firstOrNull()?.member_uid == currentUid) {
                    adapter?.updateOnlineStatus(currentPosition, list?.firstOrNull()?.online_status ?: 0)
                    adapter?.requestCoinCount(currentPosition, list?.firstOrNull()?.free ?: 0)
                }
            }
    }

    private fun videoClick(index: Int) {
        startVideoCall(index)
    }

    /**
     * 发起视频通话
     */
    private fun startVideoCall(index: Int? = null) {
        // Clicks within 2 seconds of the last accepted one are dropped and reported as repeats;
        // the time is updated only for accepted clicks.
        if (System.currentTimeMillis() - lastVideoClick < 2 * 1000) {
            LogHolder.logger.info(
                TAG,
                "videoClick :: repeat"
            )
            LiveRoomManager.reportLiveMonitor(
                "video_repeat_click",
                null, videoListItem?.member_id
            )
            return
        }
        lastVideoClick = System.currentTimeMillis()
        // Navigation to the invite route happens before the permission result, so it takes place
        // even if the camera permission is then denied.
        Router.navigate("/pay/sensors_scene/invite_video") {
            withParam("targetId", videoListItem?.member_uid)
            withParam("title", "video_popular_page")
            withParam("titleCn", "视频瀑布流页")
        }
        PermissionHelper.requestPermissions(
            activity,
            PermissionGroups.cameraPermissions, 23
        ) { allGranted, _ ->
            if (allGranted) {
                // The view model starts the call only when every camera permission is granted.
                mViewModel?.startVideoCall(videoListItem, index)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AmigoVideoListBinding {
        return AmigoVideoListBinding.inflate(inflater, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            EventTracker.trackPageView(
                "video_popular_page",
                "视频瀑布流页"
            )
            // Becoming visible reloads page 1 when the last load is over 15 minutes old; onDestroy
            // zeroes lastLoadTime, which makes this true for a new instance.
            if (System.currentTimeMillis() - VideoListViewModel.lastLoadTime > 15 * 60 * 1000) {
                handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
            }
            videoResume()
        } else {
            // Hiding the page pauses playback; videoResume restarts it when the page is visible
            // again.
            GSYVideoManager.onPause()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freeCardChangedEvent(e: EventFreeCardChanged) {
        updateAnchorStatus()
    }

    fun refreshDataEvent() {
        val time = System.currentTimeMillis()
        // Calls within 300 ms of the last accepted one are ignored, and a hidden fragment only
        // records the time.
        if (time - clickRefreshTime < 300) {
            return
        }
        clickRefreshTime = time
        if (isFragmentVisible(this)) {
            mBinding?.loadingView?.show()
            handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
        }
    }

    /**
     * Reloads run through the main-looper handler, so onDestroy can drop a queued request with
     * removeMessages.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                GET_VIDEO_LIST_MSG -> {
                    // A reload always restarts at page 1 and clears exposures, so the early-fetch
                    // count starts over.
                    exposeList.clear()
                    mViewModel?.pageIndex = 1
                    mViewModel?.loadVideoList(mViewModel?.pageIndex)
                }
            }
        }
    }

    companion object {

        const val TAG = "AmigoVideoListFragment"

        /**
         * Number of videos after the current one that are pre-downloaded.
         */
        const val DOWNLOAD_VIDEO_NUM = 3

        const val GET_VIDEO_LIST_MSG = 1

        /**
         * Puts the category under the "type" key that initViews reads.
         */
        fun newInstance(type: String): AmigoVideoListFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = AmigoVideoListFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
