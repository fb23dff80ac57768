/*
 * Shows a paged, vertical list of anchors from VideoListViewModel and runs a random-match button
 * above it. A main-looper Handler drives three jobs: a full reload from page 1, a repeating
 * refresh of the status and price of the anchors on screen, and a 3-second loop that swaps the
 * match avatar. Adapter callbacks send card taps to the detail page, the profile or a video call;
 * exposure callbacks record analytics and can also load the next page early. A match starts only
 * after camera permission and a coin check. EventBus events then pause or stop the match, download
 * the peer's video while timing it, and open the live service; the fields room, isEnterRoom,
 * taskId, endDownReason and the duration events carry state between those callbacks.
 */
package com.quararo.iwee.live.ui.oioi

import user.UserManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.SvgaImageCache
import app.live.api.CallService
import app.anchor.CallCardManager
import com.ralnevan.core.ApmService
import com.base.network.legacy.auth.bean.AuthorizationBean
import com.core.common.bean.live.VideoRoom
import com.core.common.event.EventFreeCardChanged
import com.core.common.event.EventMatchCardChanged
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.SpannableUtils
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.common.data.bean.AvatarListItem
import com.quararo.common.data.event.MatchStateEvent
import com.quararo.config.bean.AppConfiguration
import com.core.common.bean.live.LiveRule
import com.quararo.iwee.live.data.VideoListItem
import com.quararo.iwee.live.data.event.EventLiveFinish
import com.quararo.iwee.live.ui.match.MatchLivePresenter
import com.quararo.iwee.live.ui.match.MatchLiveService
import com.google.gson.reflect.TypeToken
import com.member.common.base.MemberVMFragment
import com.garsavo.bean.InviteMember
import com.garsavo.event.EventEnterRoom
import app.config3.ConfigManager
import app.fragment.AnchorAvatarHost
import app.fragment.StateCallback
import databinding.OiOiVideoListBinding
import download.DownloadTask
import track.DownloadDurationEvent
import track.WaitDurationEvent
import analytics2.Event
import eventbus.EventBusHelper
import image.ImageLoader
import kotlinx.coroutines.launch
import app.live.DownloadManager
import app.live.LiveRoomHelper
import dialog.NavigationDelegate
import app.live.track.LiveRoomManager
import logging.LogHolder
import app.member2.MemberRepository
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.resources.ProfileRouter
import resources.R
import router.Router
import analytics.EventTracker
import app.storage.StorageInitializer
import app.navigation.TabType
import app.task.MainThread
import text.StringUtils
import app.util.DensityUtils
import app.util.JsonUtils
import app.liveroom.VideoRoomUtils
import java.io.File

class OiOiVideoListFragment : MemberVMFragment<OiOiVideoListBinding, VideoListViewModel>(false), AnchorAvatarHost {
    /**
     * Bound to the main looper, so every message runs on the UI thread and may touch mBinding.
     * GET_VIDEO_LIST_MSG reloads from page 1. UPDATE_ANCHOR_STATUS_MSG refreshes the visible
     * anchors, and updateAnchorStatus posts it again. UPDATE_MATCH_AVATAR shows a random cached
     * avatar and posts itself again 3 s later; onPause is what ends that loop.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                GET_VIDEO_LIST_MSG -> {
                    // Cleared together with the page reset, because the prefetch arithmetic in the
                    // exposure callback compares exposeList.size with the current page; leftover
                    // ids would shift that comparison.
                    exposeList.clear()
                    mViewModel?.also {
                        it.page = 1
                        it.loadPage(it.page)
                    }
                }
                UPDATE_ANCHOR_STATUS_MSG -> updateAnchorStatus(null)
                UPDATE_MATCH_AVATAR -> {
                    // Guard needed because shuffled().first() throws NoSuchElementException on an
                    // empty list.
                    if (SvgaImageCache.getAvatars().isNotEmpty()) {
                        ImageLoader.load(
                            mBinding?.ivMatchAvatar,
                            SvgaImageCache.getAvatars().shuffled().first()
                        )
                    }
                    // Re-arms the 3-second avatar loop even when the cache was empty this time.
                    updateMatchAvatar()
                }
            }
        }
    }

    companion object {
        const val TAG = "VideoListFragment"
        const val GET_VIDEO_LIST_MSG = 1
        const val UPDATE_ANCHOR_STATUS_MSG = 2
        const val UPDATE_MATCH_AVATAR = 3
        /**
         * The type string is stored in arguments and read in initViews as the ViewModel's
         * sortType, which falls back to "Hot" when it is absent.
         */
        fun newInstance(type: String) = OiOiVideoListFragment().apply {
            arguments = Bundle().apply {
                putString("type", type)
            }
        }
    }

    /**
     * Card most recently tapped for the detail page or a call; startVideoCall reads this field
     * rather than taking the item as a parameter.
     */
    private var videoListItem: VideoListItem? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Makes initViews run only once, so observers, listeners and the adapter are not attached
     * twice if the base class calls it again.
     */
    private var isInit: Boolean = false
    private var adapter: OiOiVideoListAdapter? = null
    /**
     * Timestamp of the last accepted call tap, used for the 2-second repeat-click guard in
     * startVideoCall.
     */
    private var lastVideoClick: Long = 0L
    /**
     * Room received in onEnterRoomEvent; startDuration clears it, stopDuration reports its live id
     * and peer, and onCompleted passes it to the live service.
     */
    private var room: VideoRoom? = null
    /**
     * True once a matched room arrived during the current wait; startDuration resets it and the
     * wait-duration event reports it.
     */
    private var isEnterRoom: Boolean = false
    /**
     * Set by the first setMatch call; onResume re-runs setMatch only after that, so the label is
     * not built before the rule fetch has started.
     */
    private var hasMatch: Boolean = false
    /**
     * Time of the last accepted refreshDataEvent, used for its 300 ms debounce.
     */
    private var clickRefreshTime: Long = 0
    /**
     * Stays null until fetchLiveRule answers; until then setMatch shows a match price of 12.
     */
    private var liveRule: LiveRule? = null
    /**
     * Member ids already reported as exposed since the last reload. Its size also decides when the
     * next page is loaded early.
     */
    private val exposeList = arrayListOf<String>()
    /**
     * Told onShow when a match starts and onDismiss when stopMatch runs with isManual false.
     */
    private val presenter: StateCallback =
        MatchLivePresenter(this)

    override fun getFragment(): Fragment {
        return this
    }

    override fun getComefrom(): Int {
        return 2
    }

    override fun getAnchorAvatars(list: ArrayList<AvatarListItem>?) {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OiOiVideoListBinding {
        return OiOiVideoListBinding.inflate(inflater, container, false)
    }

    override fun getName(): String {
        return "video_list_page"
    }

    override fun getCnTitle(): String {
        return "视频列表页"
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. The ViewModel is created in onAttach so
     * that it exists before initViews attaches observers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
        mViewModel = ViewModelProvider(this)[VideoListViewModel::class.java]
    }

    override fun initViews() {
        super.initViews()
        if (isInit) {
            return
        }
        isInit = true
        mBinding?.loadingView?.show()
        mViewModel?.sortType = arguments?.getString("type") ?: "Hot"
        LogHolder.getLogger().i(TAG, mViewModel?.sortType)
        // Any result hides the loading view and the empty-state tips; only an exact true shows the
        // error icon.
        mViewModel?.loadFinished?.observe(this) { result ->
            mBinding?.loadingView?.hide()
            if (result == true) {
                mBinding?.ivEmpty?.visibility = View.VISIBLE
                mBinding?.ivEmpty?.setImageResource(R.drawable.video_list_error_icon)
            } else {
                mBinding?.ivEmpty?.visibility = View.GONE
            }
            mBinding?.tvEmptyTip?.visibility = View.GONE
            mBinding?.tvEmptyAction?.visibility = View.GONE
        }
        // An exact true switches to the empty state, with the follow prompt and its action text;
        // false or null hides all three views.
        mViewModel?.hasData?.observe(this) { result ->
            mBinding?.loadingView?.hide()
            if (result == true) {
                mBinding?.ivEmpty?.visibility = View.VISIBLE
                mBinding?.tvEmptyTip?.visibility = View.VISIBLE
                mBinding?.tvEmptyAction?.visibility = View.VISIBLE
                mBinding?.ivEmpty?.setImageResource(R.drawable.video_list_empty_icon)
                mBinding?.tvEmptyTip?.text = resources.getString(R.string.toast_follow_empty)
                mBinding?.tvEmptyAction?.text = resources.getString(R.string.go_follow)
            } else {
                mBinding?.ivEmpty?.visibility = View.GONE
                mBinding?.tvEmptyTip?.visibility = View.GONE
                mBinding?.tvEmptyAction?.visibility = View.GONE
            }
        }
        // On a network error the only reaction is to end the refresh and load-more indicators; the
        // list content is left as it is.
        mViewModel?.networkError?.observe(this) { mBinding?.refreshLayout?.stopRefreshAndLoadMore() }
        // Load-more is enabled only when hasMore is exactly true; null disables it.
        mViewModel?.hasMore?.observe(this) { result -> mBinding?.refreshLayout?.setEnableLoadMore(result == true) }
        mViewModel?.emptyState
            ?.observe(this) { _ ->
                if (SvgaImageCache.getAvatars().isNotEmpty()) {
                    ImageLoader.load(
                        mBinding?.ivMatchAvatar,
                        SvgaImageCache.getAvatars().shuffled().first()
                    )
                }
            }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding?.recyclerView?.layoutManager = layoutManager
        // With no item animator, the frequent notifyDataSetChanged calls from updateAnchorStatus
        // redraw without change animations.
        mBinding?.recyclerView?.itemAnimator = null
        // Lets up to 10 recycled holders of view type 0 be kept for reuse.
        mBinding?.recyclerView?.recycledViewPool?.setMaxRecycledViews(0, 10)
        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs when scrolling settles: the cards now on screen get a status refresh, and
                // the ViewModel decides whether to show the random-match popup.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateAnchorStatus(null)
                    mViewModel?.showRandomMatchPopup(
                        getName(),
                        getCnTitle(
                        )
                    )
                }
            }
        })
        // The adapter reports an action code with each callback: 1 opens the member detail, 2 is a
        // card exposure, 3 starts a video call and 4 opens the profile.
        mViewModel?.items?.let { items ->
            context?.let {
                val adapter = OiOiVideoListAdapter(
                    it,
                    items
                ) { type, item, position ->
                    when (type) {
                        1 -> {
                            videoListItem = item
                            mViewModel?.trackCardClick(item, position, "member_detail")
                            Router.build("/member/detail")
                                .withParam("member_id", item.member_uid)
                                .withParam("jump_type", "video_list")
                                .go()
                            updateAnchorStatus(
                                null
                            )
                        }
                        2 -> {
                            // Cards without a member_id are neither de-duplicated nor tracked.
                            val localId = item.member_id ?: return@OiOiVideoListAdapter
                            var isExpose = false
                            exposeList.forEach {
                                if (it == localId) {
                                    isExpose = true
                                    return@forEach
                                }
                            }
                            // Only the first exposure of each id per reload is counted and
                            // tracked.
                            if (!isExpose) {
                                exposeList.add(localId)
                                // Prefetch check, traced: with page 1 loaded, the 6th distinct
                                // exposure gives 6/20 = 0, which equals page − 1 = 0, and 6 % 20 =
                                // 6, so page 2 loads. With page 2 loaded, the 26th exposure gives
                                // 1 == 1 and 26 % 20 = 6, so page 3 loads.
                                val page = exposeList.size / 20
                                if (page == (mViewModel?.page ?: 0) - 1 && exposeList.size % 20 == 6) {
                                    LogHolder.getLogger().i(TAG, "下拉刷新")
                                    // The page is increased before loading, in the same way as
                                    // onLoadMore, so a later onLoadMore asks for the page after
                                    // this one.
                                    mViewModel?.page = (mViewModel?.page ?: 0) + 1
                                    mViewModel?.loadPage(mViewModel?.page)
                                }

                                //埋点
                                CallCardManager.fetchCoinCount { count ->
                                    val point = Event("live_card_expose")
                                    if (count != null) {
                                        point.putString(
                                            "exp_card_surplus",
                                            if (!StringUtils.isEmpty(count.video_card_count)) count.video_card_count else "0"
                                        )
                                    }
                                    point.putString("target_member_id", item.member_id)
                                    point.putInt("target_user_age", item.age ?: 0)
                                    point.putString("target_user_country", item.nation)
                                    point.putString("target_user_language", item.system_language)
                                    point.putInt("target_user_charge", item.price ?: 0)
                                    point.putBoolean("target_exp_card_usable", item.free == 1)
                                    point.putString(
                                        "target_user_status",
                                        if (item.status == 1) "online" else (if (item.status == 4) "busy" else "offline")
                                    )
                                    point.putString("target_user_id", item.member_uid)
                                    point.putString("\$title", "video_list_page")
                                    point.putString("title_cn", "视频列表页")
                                    point.putString(
                                        "relationship_id",
                                        MemberPairKeys.buildPairKey(
                                            item.member_uid,
                                            UserManager.getInstance().getCurrentMember().id
                                        )
                                    )
                                    point.putString("mode", "default_mode")
                                    CustomEventTracker.track(point)
                                }
                            }
                        }
                        3 -> {
                            videoListItem = item
                            // The item is stored first because startVideoCall reads videoListItem,
                            // not the item that was tapped.
                            videoClick(position)
                            updateAnchorStatus(
                                null
                            )
                        }
                        4 -> ProfileRouter.openProfile(
                            item.member_uid,
                            source = "video_list"
                        )
                    }
                }
                mBinding?.recyclerView?.adapter = adapter
                // The local val shadows the field; assigning the field is what lets
                // updateAnchorStatus and onStart reach the adapter later.
                this.adapter = adapter
            }
        }
        mBinding?.refreshLayout?.setEnableFooterTranslationContent(true)
        mBinding?.refreshLayout?.setEnableAutoLoadMore(true)
        mBinding?.refreshLayout?.setFooterMaxDragRate(2f)
        mBinding?.refreshLayout?.setFooterHeight(70f)
        mBinding?.refreshLayout?.setOnRefreshListener(object :
            UiKitRefreshLayout.RefreshListener {
            // The pull indicator stops at once. The reload starts again from page 1 with a cleared
            // exposure list, and the observers update the list state.
            override fun onRefresh() {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                exposeList.clear()
                mViewModel?.page = 1
                mBinding?.loadingView?.hide()
                mViewModel?.loadPage(mViewModel?.page)
            }

            // If page is null, the count restarts at 1.
            override fun onLoadMore() {
                mViewModel?.page = (mViewModel?.page ?: 0) + 1
                mViewModel?.loadPage(mViewModel?.page)
            }
        })
        ImageLoader.load(
            mBinding?.ivUserAvatar,
            UserManager.getInstance().getCurrentMember().avatar
        )

        // A/B settings are parsed from stored JSON. When abBean or its match_button_ab does not
        // equal "videoListTab", the match button stays hidden.
        val abBean = JsonUtils.fromJson(
            StorageInitializer.getInstance().getString("pre_local_user_ab", ""),
            AuthorizationBean.AbBean::class.java
        )
        // index starts at 1 and goes up by one for the match button, the party tab and the moment
        // tab when each is shown. The final count picks the spacer width below.
        var index = 1
        if (abBean?.match_button_ab == "videoListTab") {
            mBinding?.matchButton?.visibility = View.VISIBLE
            index += 1
        } else {
            mBinding?.matchButton?.visibility = View.GONE
        }
        mBinding?.matchButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The visibility of ivMatching is the matching flag: GONE means idle, so a tap
                // starts a match; otherwise the tap stops the match service.
                if (mBinding?.ivMatching?.visibility == View.GONE) {
                    PermissionHelper.requestPermissions(
                        LiveRoomHelper.getActivity(),
                        PermissionGroups.getCameraPermissions(),
                        2
                    ) { granted, _ ->
                        if (granted) {
                            // The match starts only after camera permission is granted, but the
                            // click is tracked whether or not it is.
                            showVideoCall()
                        }
                    }

                    EventTracker.trackAppClick(
                        "video_list_page", "视频列表页", "matches",
                        "开始匹配"
                    )
                } else {
                    Router.navigate("/live/match_service/stop")
                    EventTracker.trackAppClick(
                        "video_list_page", "视频列表页", "cancel_matches",
                        "取消匹配"
                    )
                }
            }
        })
        // The stored tab list is a JSON array of strings. Entries other than the party and moment
        // tab values are ignored.
        val tabType = StorageInitializer.getInstance().get("pre_local_user_tab_list")
        val type = object : TypeToken<List<String>>() {}.type
        JsonUtils.fromJson<List<String>>(tabType, type)?.let {
            for (value in it) {
                if (value == TabType.PARTY_LIST_TAB.value) {
                    index += 1
                    mBinding?.partyTab?.visibility = View.VISIBLE
                }else if (value == TabType.MOMENT_LIST_TAB.value) {
                    // The same stored A/B JSON is parsed again into a local that shadows the outer
                    // abBean. The moment tab is shown unless moment_button_ab equals
                    // "videoListTab".
                    val abBean = JsonUtils.fromJson(
                        StorageInitializer.getInstance().getString("pre_local_user_ab", ""),
                        AuthorizationBean.AbBean::class.java
                    )
                    if (abBean?.moment_button_ab != "videoListTab") {
                        index += 1
                        mBinding?.momentTab?.visibility = View.VISIBLE
                    }
                }

            }
        }
        // Traced: match button and party tab shown gives index 3 and 58 dp; party tab alone gives
        // index 2 and 188 dp; nothing extra gives index 1 and hides the whole tab layout. An index
        // of 4 or more yields 0.
        val width = when (index) {
            1 -> {
                mBinding?.tabLayout?.visibility = View.GONE
                0
            }
            2 -> {
                if (abBean?.match_button_ab == "videoListTab") {
                    DensityUtils.dp2px(116)
                } else {
                    DensityUtils.dp2px(188)
                }
            }
            3 -> {
                if (abBean?.match_button_ab == "videoListTab") {
                    DensityUtils.dp2px(58)
                } else {
                    DensityUtils.dp2px(130)
                }
            }
            4 -> {
                0
            }
            else -> {
                0
            }
        }
        // A width of 0 leaves the spacer with the visibility and width set in the layout.
        if (width != 0) {
            mBinding?.tabSpacer?.visibility = View.VISIBLE
            mBinding?.tabSpacer?.layoutParams?.width = width
        }
        mBinding?.partyTab?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })
        mBinding?.momentTab?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })
        mBinding?.actionButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
            }
        })
        // The text set first uses a default of 9. setMatch then replaces it with text that depends
        // on cards, using a default of 12 when liveRule is absent.
        mViewModel?.fetchLiveRule {
            this.liveRule = it
            mBinding?.tvMatch?.text = String.format(
                "%s/time",
                it?.live_rule?.match_female ?: 9
            )
            setMatch()
        }
    }

    /**
     * Runs only when the current screen is not a live fragment; otherwise it just reports a
     * video_call_error monitor event. A room with join_directly == 1 goes straight to the live
     * service with its waiting view; any other case opens the waiting page with member and room.
     */
    fun jumpToLiveWaiting(pair: Pair<InviteMember?, VideoRoom?>) {
        if (LiveRoomManager.isNotLiveFragment()) {
            if (pair.second != null) {
                val roomInfo = pair.second
                if (roomInfo?.join_directly == 1) {
                    LiveRoomHelper.saveRoomExtInfo(0, 8, 0)
                    Router.navigate(
                        "/live/live_service/start",
                        "videoroom" to pair.second,
                        "showWaiting" to true
                    )
                    return
                }
            }
            Router.build("/live/waiting")
                .withParam("source", 0)
                .withParam("member", pair.first)
                .withParam("comefrom", 8)
                .withParam("userType", 0)
                .withParam("roomInfo", pair.second)
                .go()
        } else {
            LiveRoomManager.reportLiveMonitor(
                "video_call_error",
                pair.second?.live_id,
                pair.first?.member_id,
                8
            )
        }
    }

    /**
     * Tracks the random-video scene first, then checks coins. Only a success whose code is not
     * 10004 saves the room extra info and, on the main thread, switches the UI to matching, calls
     * presenter.onShow and starts the wait timer. Any other result leaves the button idle.
     */
    private fun showVideoCall() {
        Router.navigate("/pay/sensors_scene/random_video") {
            withParam(
                "title",
                "1v1_match_page"
            )
            withParam(
                "titleCn",
                "1v1匹配页"
            )
        }
        CallService.queryCoinEnough { success, code, _ ->
            if (success && code != 10004) {
                LiveRoomHelper.saveRoomExtInfo(0, MatchLiveService.getComeFrom(), 0)
                MainThread.runDelayedOnMain {
                    updateMatch(true)
                    presenter.onShow()
                    startDuration()

                }
            }
        }
    }

    /**
     * Taps less than 2000 ms after the last accepted one are logged and reported as
     * video_repeat_click and go no further. lastVideoClick is updated before the permission
     * request, so a denied request still starts a new 2-second window.
     */
    private fun startVideoCall(position: Int? = null) {
        if (System.currentTimeMillis() - lastVideoClick < 2000) {
            LogHolder.getLogger().i(TAG, "videoClick :: repeat")
            LiveRoomManager.reportLiveMonitor("video_repeat_click", null, videoListItem?.member_id)
            return
        }
        lastVideoClick = System.currentTimeMillis()
        Router.navigate("/pay/sensors_scene/video_list") {
            withParam(
                "targetId",
                videoListItem?.member_uid
            )
            withParam("title", "video_list_page")
            withParam("titleCn", "视频列表页")
        }
        PermissionHelper.requestPermissions(
            activity,
            PermissionGroups.getCameraPermissions(),
            8
        ) { granted, _ ->
            if (granted) {
                // The call uses the last tapped item and its adapter position, and starts only
                // once camera permission is granted.
                mViewModel?.startCall(videoListItem, position)
            }
        }
    }

    private fun videoClick(position: Int) {
        startVideoCall(position)
    }

    fun finish() {
    }

    /**
     * The first status refresh waits video_list_online_interval seconds from config (default 10,
     * so 10 000 ms). The avatar loop restarts here because onPause removed its message.
     */
    override fun onResume() {
        super.onResume()
        handler.sendEmptyMessageDelayed(
            UPDATE_ANCHOR_STATUS_MSG,
            ((ConfigManager.getConfiguration().get() as AppConfiguration?)?.online_status_config?.video_list_online_interval?.toLong() ?: 10L) * 1000
        )
        if (this.hasMatch) {
            setMatch()
        }
        updateMatchAvatar()
    }

    /**
     * Stops the status and avatar loops while hidden; a pending GET_VIDEO_LIST_MSG is kept.
     */
    override fun onPause() {
        super.onPause()
        handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
        handler.removeMessages(UPDATE_MATCH_AVATAR)
    }

    /**
     * Removes the pending list and status messages and drops the EventBus registration made in
     * onAttach.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(GET_VIDEO_LIST_MSG)
        handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
        EventBusHelper.unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        LogHolder.getLogger().i(TAG, "onStart :: ")
        EventTracker.trackPageView("video_list_page", "视频列表页")
        // Rebinds every row so that any change to the items while the fragment was stopped is
        // redrawn.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchCardChangedEvent(event: EventMatchCardChanged) {
        // A change in match cards only needs the button label rebuilt, because setMatch fetches
        // the current count.
        setMatch()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun freeCardChangedEvent(event: EventFreeCardChanged?) {
        // The free flag comes from the status query, so a free-card change is handled by
        // refreshing the visible anchors.
        updateAnchorStatus(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterRoomEvent(event: EventEnterRoom) {
        // The event is ignored while the current fragment's tag contains the MatchLiveFragment
        // class name; onMatchState applies the same check.
        val manager = NavigationDelegate.getCurrentFragment()
        val tagClassName: String? = manager?.tag
        if (tagClassName != null && tagClassName.contains("com.quararo.iwee.live.ui.match.MatchLiveFragment")) {
            return
        }

        // Only rooms whose comFrom counts as a match are handled. They are reported first, then
        // any running video download is paused.
        if (LiveRoomManager.isMatchComeFrom(event.comFrom)) {
            LiveRoomManager.reportLiveMonitor(
                "enter_room_video_list",
                event.room.live_id,
                VideoRoomUtils.findOtherMember(event.room)?.member_id,
                event.comFrom
            )
            pauseDown()

            isEnterRoom = true
            room = event.room
            // The match service is paused while the peer's video downloads. With a video URL,
            // navigation waits for onCompleted; without one, the code goes back, starts the live
            // service at once and stops the match with a presenter dismiss.
            Router.navigate("/live/match_service/pause")
            val videoUrl = VideoRoomUtils.findOtherMember(event.room)?.video_url
            if (!TextUtils.isEmpty(videoUrl)) {
                downloadVideos(videoUrl, event.room)
            } else {
                NavigationDelegate.goBack()
                Router.navigate(
                    "/live/live_service/start",
                    "videoroom" to room
                )
                stopMatch(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMatchState(state: MatchStateEvent) {

        val manager = NavigationDelegate.getCurrentFragment()
        val tagClassName: String? = manager?.tag
        if (tagClassName != null && tagClassName.contains("com.quararo.iwee.live.ui.match.MatchLiveFragment")) {
            return
        }

        // An external stop passes isManual = true, which skips presenter.onDismiss().
        if (state.state == MatchStateEvent.MatchState.MATCH_STATE_STOP) {
            stopMatch(true)
        }
    }

    /**
     * Ordered teardown: reset the button UI, report the wait duration (still holding room and
     * isEnterRoom), pause any download, then rebuild the label through setMatch.
     */
    private fun stopMatch(isManual: Boolean = false) {
        updateMatch(false)
        stopDuration()
        pauseDown()
        if (!isManual) {
            presenter.onDismiss()
        }
        setMatch()
    }

    private var waitDurationEvent: WaitDurationEvent? = null

    private var downloadDurationEvent: DownloadDurationEvent? = null

    /**
     * Clears the room state left by a previous match so the new wait reports fresh values. The
     * event object is created once and reused until stopDuration discards it.
     */
    private fun startDuration() {
        isEnterRoom = false
        room = null
        if (waitDurationEvent == null) {
            waitDurationEvent =
                WaitDurationEvent(
                    "window_wait_duration",
                    "random_match"
                )
        }
        waitDurationEvent?.start()
    }

    /**
     * Does nothing if no wait was started. Otherwise it sends the come-from, whether a room was
     * entered, and the peer and live ids, then drops the event so the next start creates a new
     * one.
     */
    private fun stopDuration() {
        waitDurationEvent?.let {
            CustomEventTracker.track(
                it.withComeFrom(
                    MatchLiveService.getComeFrom()
                ).withEnterRoom(isEnterRoom)
                    .withMemberId(room?.let { room -> VideoRoomUtils.findOtherMember(room) }?.id)
                    .withLiveId(room?.live_id)
                    .build()
            )
        }
        waitDurationEvent = null
    }

    /**
     * Both 0 and null mean there is no download to pause; onStarted sets the real id.
     */
    private var taskId: Int? = 0

    /**
     * Holds the result that onPaused reports: "stop" from pauseDown and "timeOut" from the
     * progress limit. stopDownDuration resets it to empty.
     */
    private var endDownReason: String = ""

    private fun pauseDown() {
        // Zeroing taskId means a second pauseDown call does nothing.
        if (taskId != null && taskId != 0) {
            endDownReason = "stop"
            DownloadManager.pause(taskId!!)
            taskId = 0
        }
    }

    private fun startDownDuration() {
        if (downloadDurationEvent == null) {
            downloadDurationEvent = DownloadDurationEvent(
                "download_duration"
            )
        }
        downloadDurationEvent?.start()
    }

    /**
     * Reports only if startDownDuration created an event. It sends to the custom tracker, the log
     * and the APM service, and every missing value is written as an empty string.
     */
    private fun stopDownDuration(
        result: String,
        room: VideoRoom?,
        videoSize: String? = "",
        speed: String? = "",
        duration: String? = ""
    ) {
        endDownReason = ""
        downloadDurationEvent?.let { event ->
            CustomEventTracker.track(
                event.withResult(result)
                    .withLiveId(room?.live_id)
                    .withMemberId(room?.let { VideoRoomUtils.findOtherMember(it) }?.id)
                    .build()
            )
            LogHolder.getLogger().i(
                "TabVideoLIstFragment",
                "download info :: result =" + " " + result + ", speed = " + speed + "  duration = " + duration + "  videoSize = " + videoSize
            )
            ApmService.getEventService()
                .track("download_video") {
                    this["type"] = "match_live"
                    this["liveId"] = room?.live_id ?: ""
                    this["result"] = result
                    this["targetUserId"] = room?.let { it ->
                        VideoRoomUtils.findOtherMember(
                            it
                        )?.member_id
                    } ?: ""
                    this["videoUrl"] = room?.let { it ->
                        VideoRoomUtils.findOtherMember(
                            it
                        )?.video_url
                    } ?: ""
                    this["videoSize"] = videoSize ?: ""
                    this["speed"] = speed ?: ""
                    this["duration"] = duration ?: ""
                }
        }
    }

    /**
     * Returns early, with a log line, for an empty URL or a null room; no duration event is
     * started in that case.
     */
    private fun downloadVideos(targetUrl: String?, videoRoom: VideoRoom?) {
        if (TextUtils.isEmpty(targetUrl)) {
            LogHolder.getLogger().e(TAG, "downloadVideos :: targetUrl is empty")
            return
        }
        if (videoRoom == null) {
            LogHolder.getLogger().e(TAG, "downloadVideos :: videoRoom is null")
            return
        }
        // Example: ".../v/clip.mp4" gives the name "clip.mp4" and the type "mp4", which is passed
        // to the download as the file type.
        val fileName = getFileName(targetUrl)
        val fileType = getFileType(fileName)
        val startTime = System.currentTimeMillis()

        startDownDuration()

        DownloadManager.download(
            targetUrl,
            DownloadManager.getDownloadDir(), fileType, object :
                DownloadManager.DownloadListener {
                override fun onStarted(
                    task: DownloadTask?,
                    url: String?,
                    savedFile: File?
                ) {
                    // Stored so that pauseDown can pause this task later.
                    taskId = task?.id
                }

                override fun onProgress(
                    task: DownloadTask?,
                    url: String?,
                    totalBytes: Int,
                    soFarBytes: Int
                ) {
                    // Elapsed time in seconds. With download_video_duration 5 and 5.3 s elapsed,
                    // the task is paused with reason "timeOut" and EventLiveFinish is posted. A
                    // limit of 0 or null turns the check off.
                    val time = (System.currentTimeMillis() - startTime).toFloat() / 1000
                    val limitTime: Int = videoRoom.download_video_duration ?: 0
                    if (limitTime != 0 && time > limitTime) {
                        // taskId is zeroed before task.pause(), so a later pauseDown will not
                        // pause the same task again.
                        taskId = 0
                        endDownReason = "timeOut"
                        task?.pause()
                        EventBusHelper.post(EventLiveFinish())
                    }
                }

                override fun onPaused(
                    task: DownloadTask?,
                    url: String?,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                    // Size is given as totalBytes/1000, for example 2 500 000 bytes becomes
                    // "2500.0kb". The result is whatever endDownReason holds at this point.
                    stopDownDuration(
                        endDownReason,
                        videoRoom,
                        "${
                            task?.totalBytes?.times(
                                1.0f
                            )
                                ?.div(1000) ?: "null"
                        }kb",
                        "${task?.speed ?: "null"}kbs",
                        ""
                    )
                }

                override fun onCompleted(
                    task: DownloadTask?,
                    url: String?,
                    file: File
                ) {
                    // Milliseconds since the download began, reported later as seconds, for
                    // example 3400 ms becomes "3.4s".
                    val time = (System.currentTimeMillis() - startTime) * 1.0f
                    taskId = 0
                    endDownReason = "true"
                    stopDownDuration(
                        endDownReason,
                        videoRoom,
                        "${
                            task?.totalBytes?.times(
                                1.0f
                            )
                                ?.div(1000) ?: "null"
                        }kb",
                        "${task?.speed ?: "null"}kbs",
                        "${time / 1000}s"
                    )
                    val videoNode = VideoRoomUtils.findOtherMember(videoRoom)
                    // The local file path is written onto the peer's node of videoRoom. The
                    // navigation that follows passes the room field set in onEnterRoomEvent.
                    videoNode?.video_file = file.absolutePath
                    NavigationDelegate.goBack()
                    Router.navigate(
                        "/live/live_service/start",
                        "videoroom" to room
                    )
                    // isManual is false, so presenter.onDismiss runs as part of the stop.
                    stopMatch(false)
                }

                override fun onError(
                    task: DownloadTask?,
                    url: String?,
                    code: Int,
                    err: Throwable?
                ) {
                    LogHolder.getLogger().d(
                        TAG,
                        "downloadVideos :: onError :: url = $url, code = $code, err = ${err?.message}"
                    )
                    // On error the result is "false", with no speed or duration, and
                    // EventLiveFinish is posted, just as on a timeout.
                    taskId = 0
                    endDownReason = "false"
                    stopDownDuration(
                        endDownReason,
                        videoRoom,
                        "${
                            task?.totalBytes?.times(
                                1.0f
                            )
                                ?.div(1000) ?: "null"
                        }kb",
                        "",
                        ""
                    )
                    EventBusHelper.post(EventLiveFinish())
                }
            })
    }

    /**
     * Returns the part after the last "/". A URL with no slash gives the whole string back,
     * because lastIndexOf returns -1.
     */
    private fun getFileName(fileUrl: String?): String {
        return if (fileUrl != null && !TextUtils.isEmpty(fileUrl)) {
            fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
        } else ""
    }

    /**
     * Returns the part after the last ".". A name with no dot gives the whole name back.
     */
    private fun getFileType(fileName: String?): String {
        return if (TextUtils.isEmpty(fileName)) {
            ""
        } else {
            fileName!!.substring(fileName.lastIndexOf(".") + 1)
        }
    }

    /**
     * true shows the pressed background, the "matching..." text in pink and the looping call
     * animation, plus an extra animation for SVIP members. stopEffect runs before each show so the
     * animation starts over. false restores the visuals but not the text, which setMatch rebuilds
     * afterwards in stopMatch.
     */
    private fun updateMatch(isMatch: Boolean) {
        if (isMatch) {
            mBinding?.matchButtonBg?.setBackgroundResource(R.drawable.bg_live_match_btn_press)
            val match =
                SpannableStringBuilder()
            match.append(
                CommonUtils.getContext().getString(
                    R.string.live_matching
                )
            )
            match.append("...")
            mBinding?.tvMatch?.text = match
            mBinding?.tvMatch?.setTextColor(Color.parseColor("#FF0064"))
            val bean = UserManager.getInstance().getCurrentMember()
            if (bean.isSVip()) {
                mBinding?.svipMatchingBg?.visibility = View.VISIBLE
                mBinding?.svgaSvipMatching?.apply {
                    stopEffect()
                    setmLoops(0)
                    showEffectTo("liveSvipMatching.svga", null, null, null)
                }
            }
            mBinding?.ivMatching?.visibility = View.VISIBLE
            mBinding?.svgaMatchCall?.apply {
                visibility = View.VISIBLE
                stopEffect()
                setmLoops(0)
                showEffectTo("live_match_call_play.svga", null, null, null)
            }
        } else {
            mBinding?.matchButtonBg?.setBackgroundResource(R.drawable.bg_live_match_btn)
            mBinding?.tvMatch?.setTextColor(Color.parseColor("#3B374E"))
            mBinding?.svgaSvipMatching?.stopEffect()
            mBinding?.svipMatchingBg?.visibility = View.GONE
            mBinding?.ivMatching?.visibility = View.GONE
            mBinding?.svgaMatchCall?.apply {
                visibility = View.GONE
                stopEffect()
            }
        }
    }

    /**
     * Only schedules the next avatar message; the handler repeats the cycle.
     */
    private fun updateMatchAvatar() {
        handler.sendEmptyMessageDelayed(
            UPDATE_MATCH_AVATAR,
            3000
        )
    }

    /**
     * With cards left (e.g. "3") the label reads use-match and a count badge appears, in 11sp
     * below 100 and 10sp from 100 up. With none it reads use-match, an icon, the price
     * (match_female, default 12), "/" and the time unit, and the badge is hidden.
     */
    private fun setMatch() {
        hasMatch = true
        CallCardManager.fetchCoinCount {
            var cardNum = 0
            val randomMatchCard = it?.random_match_card
            if (!StringUtils.isEmpty(randomMatchCard) && randomMatchCard != null) {
                cardNum = Integer.parseInt(randomMatchCard)
            }
            if (cardNum > 0) {
                //使用1v1匹配次数
                mBinding?.tvMatch?.text =
                    CommonUtils.getContext().getText(R.string.use_match)
                mBinding?.groupMatchCard?.visibility = View.VISIBLE
                mBinding?.tvMatchCardCount?.textSize = if (cardNum < 100) {
                    11f
                } else {
                    10f
                }
                mBinding?.tvMatchCardCount?.text = cardNum.toString()
            } else {
                val builder =
                    SpannableStringBuilder()
                builder.append(CommonUtils.getContext().getText(R.string.use_match))
                builder.append(" ")
                builder.append(
                    SpannableUtils.createSpacedIcon(
                        CommonUtils.getContext(),
                        SpannableUtils.getLevelResId(72),
                        11,
                        11
                    )
                )
                builder.append(
                    (liveRule?.live_rule?.match_female ?: 12).toString()
                )
                builder.append("/")
                builder.append(
                    CommonUtils.getContext().getString(R.string.time)
                )
                mBinding?.tvMatch?.text = builder
                mBinding?.groupMatchCard?.visibility = View.GONE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateAnchorStatus(items: List<VideoListItem?>? = null) {
        var localItems = items
        if (localItems == null) localItems = findOnUiItem(layoutManager, adapter?.dataList)
        if (localItems.size > 0) {
            val ids = localItems.map { it?.member_uid }.toMutableList()
            MemberRepository.queryAnchorStatus(
                ids,
                source = "anchor_list"
            ) { success, anchor ->
                if (success) {
                    adapter?.dataList?.forEach {
                        anchor?.forEach { next ->
                            if (it.member_uid == next.member_uid) {
                                it.price = next.price
                                it.status = next.online_status
                                it.free = next.free
                                it.item_type = next.item_type
                                it.party_info = next.party_info
                                it.show_live = next.show_live
                            }
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
            handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
            handler.sendEmptyMessageDelayed(
                UPDATE_ANCHOR_STATUS_MSG,
                ((ConfigManager.getConfiguration().get() as AppConfiguration?)?.online_status_config?.video_list_online_interval?.toLong() ?: 10L) * 1000
            )
        }
    }

    /**
     * Walks from the first to the last visible position within the bounds of the data list and
     * keeps at most the first 10 items. Example: visible 3..15 over 40 items gives positions
     * 3..12. A position of -1 (nothing laid out) breaks the loop at once and returns an empty
     * list.
     */
    private fun findOnUiItem(
        layoutManager: LinearLayoutManager?,
        dataItems: List<VideoListItem>?
    ): List<VideoListItem?> {
        val firstPos: Int = layoutManager?.findFirstVisibleItemPosition() ?: -1
        val lastPos: Int = layoutManager?.findLastVisibleItemPosition() ?: -1
        var items: MutableList<VideoListItem?> = arrayListOf()
        if (firstPos <= lastPos) {
            var pos = firstPos
            loop@ while (true) {
                if (pos >= 0 && pos < (dataItems?.size ?: 0)) {
                    items.add(dataItems?.get(pos))

                    if (items.size > 10) {
                        items = items.subList(0, 10)
                    }

                    if (pos == lastPos) break@loop
                    pos++
                    continue
                }
                break
            }
        }
        return items
    }

    /**
     * Taps within 300 ms of the last one are ignored. The list scrolls to the top and reloads only
     * if the fragment is visible.
     */
    fun refreshDataEvent() {
        if (System.currentTimeMillis() - clickRefreshTime < 300) {
            return
        }
        clickRefreshTime = System.currentTimeMillis()
        if (isFragmentVisible(this)) {
            mBinding?.recyclerView?.scrollToPosition(0)
            handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
        }
    }

    /**
     * Each time the fragment becomes visible to the user, the list reloads from page 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
        }
    }

    fun showSvga() {
    }
}
