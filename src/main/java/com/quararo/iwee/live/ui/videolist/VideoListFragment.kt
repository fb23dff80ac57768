/*
 * Shows a paged two-column grid of video cards from VideoListViewModel and keeps the online
 * status, price and busy countdown of the cards on screen up to date. A main-looper Handler drives
 * three loops: a full reload from page 1, a status poll whose interval comes from the app
 * configuration, and a one-second countdown tick. updateAnchorStatus restarts the poll and the
 * tick, and onDestroy clears all of them. Adapter callbacks send card clicks, exposures and status
 * checks back here; exposures also load the next page and join party room channels, which
 * leaveAllChanel later leaves. A collapsing header shows the daily sign-in strip built from the
 * view model's party user task.
 */
package com.quararo.iwee.live.ui.videolist

import analytics.EventTracker
import analytics2.Event
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.member2.MemberRepository
import binding.VideoListBinding
import eventbus.EventBusHelper
import app.anchor.CallCardManager
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.member.SignDataItem
import com.core.common.event.EventFreeCardChanged
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.MemberPairKeys
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.view.UiKitRefreshLayout
import com.quararo.common.ui.dialog.AppointmentCallDialog
import com.quararo.common.ui.dialog.CardIntroduceDialog
import com.quararo.config.bean.AppConfiguration
import com.quararo.iwee.live.data.VideoListItem
import com.google.android.material.appbar.AppBarLayout
import com.member.common.base.MemberVMFragment
import com.garsavo.bean.InviteMember
import app.config3.ConfigManager
import dialog.NavigationDelegate
import app.util.DensityUtils
import kotlin.math.abs
import kotlinx.coroutines.launch
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import logging.LogHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import res.DrawableRes
import app.resources2.ResIdsPrimary
import router.Router
import text.StringUtils
import app.task.MainThread
import user.UserManager

class VideoListFragment : MemberVMFragment<VideoListBinding, VideoListViewModel>(false) {

    /**
     * Guards initViews so observers, listeners and the adapter are set up only once per fragment
     * instance; later calls return early.
     */
    private var isInit = false
    /**
     * Time of the last accepted refreshDataEvent, in milliseconds; calls within 300 ms of it are
     * dropped.
     */
    private var clickRefreshTime: Long = 0
    /**
     * Item from the most recent detail or video-call click; startVideoCall reads it here rather
     * than taking the item as a parameter.
     */
    private var videoListItem: VideoListItem? = null
    /**
     * Time of the last accepted video-call click; startVideoCall rejects clicks within 2000 ms of
     * it.
     */
    private var lastVideoClick: Long = 0

    // 曝光列表
    private var exposeList: ArrayList<String> = arrayListOf()

    /**
     * Created in initViews once a context is available; until then every adapter?. call in this
     * class does nothing.
     */
    private var adapter: VideoListAdapter? = null
    /**
     * Two-column vertical grid; findOnUiItem and setUnExpose read the visible range from it.
     */
    private var gridLayout: GridLayoutManager? = null
    /**
     * member_uid of the first party or show room card on screen. findOnUiItem sets it as a side
     * effect, it is sent as sceneType with the status request, and updateAnchorStatus resets it to
     * null before each scan.
     */
    private var showAnchorId: String? = null
    /**
     * Backing list handed to SignDayAdapter; it is cleared and refilled in place on every
     * partyUserTask update.
     */
    private val signList: ArrayList<SignDataItem> = arrayListOf()

    companion object {
        // Stores type under the "type" key; initViews copies it into the view model's sortType and
        // uses "Hot" when it is absent.
        fun newInstance(type: String): VideoListFragment {
            return VideoListFragment().apply {
                val bundle = Bundle()
                bundle.putString("type", type)
                this.arguments = bundle
            }
        }

        // Message codes for handler: full reload from page 1, periodic status poll, and the
        // one-second countdown tick.
        const val GET_VIDEO_LIST_MSG = 1
        const val UPDATE_ANCHOR_STATUS_MSG = 2
        const val UPDATE_COUNTDOWN = 3

        const val TAG = "VideoListFragment"
    }

    /**
     * Runs on the main looper, so every message body can touch views and adapter items directly.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                GET_VIDEO_LIST_MSG -> {
                    // The exposure list must be cleared here because the next-page trigger in the
                    // exposure callback compares its size with the page number; leftover counts
                    // from the old list would fire that trigger at the wrong point once page is
                    // back at 1.
                    exposeList.clear()
                    mViewModel?.page = 1
                    mViewModel?.loadVideoList(mViewModel?.page)
                }

                UPDATE_ANCHOR_STATUS_MSG -> {
                    updateAnchorStatus(null)
                }

                // Ticks once per second. Each visible card that is not a party room, is busy and
                // has a positive countdown loses one and its row is redrawn. Example: a busy card
                // with countdown 3 shows 2 one second later and stops changing once it reaches 0.
                UPDATE_COUNTDOWN -> {
                    val onUiItem = findOnUiItem(gridLayout, this@VideoListFragment.adapter?.items)
                    adapter?.items?.forEachIndexed { index, videoListItem ->
                        onUiItem.forEach {
                            if (videoListItem.member_uid == it?.member_uid) {
                                if (!checkParty(videoListItem.item_type) &&
                                    OnlineStatus.codeToValue(videoListItem.status
                                            ?: 0
                                    ) == "busy" &&
                                    (videoListItem.countdown ?: 0) > 0
                                ) {
                                    videoListItem.countdown = videoListItem.countdown?.minus(1)
                                    adapter?.notifyItemChanged(index)
                                }
                            }
                        }
                    }
                    // Reschedules itself, so the tick keeps running. onPause does not remove this
                    // message; updateCountdown only replaces a pending tick, and onDestroy clears
                    // the handler.
                    updateCountdown()
                }
            }
        }
    }

    /**
     * Page identifiers passed to page-view and click tracking, to the appointment dialog and to
     * the invite dialog check.
     */
    override fun getName(): String = "video_list_page"

    override fun getCnTitle(): String = "视频列表页"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoListBinding {
        return VideoListBinding.inflate(inflater, container, false)
    }

    // Visible items, at most 10; also remembers the first party room anchor on screen
    private fun findOnUiItem(
        gridLayout: GridLayoutManager?,
        items: List<VideoListItem>?
    ): List<VideoListItem?> {
        // Both positions fall back to -1 when there is no layout manager. With -1..-1 the loop
        // runs once and breaks at once, giving an empty list. Example: first 2 and last 7 on a
        // 20-item list give items 2 to 7.
        val firstItem = gridLayout?.findFirstVisibleItemPosition() ?: -1
        val lastItem = gridLayout?.findLastVisibleItemPosition() ?: -1
        var onUiList: MutableList<VideoListItem?> = mutableListOf()

        for (onUiItem in firstItem..lastItem) {
            if (onUiItem < 0 || onUiItem >= (items?.size ?: 0)) break
            val item = items?.get(onUiItem)
            onUiList.add(item)
            // Only the first party or show room card in scan order is kept, because the field is
            // set only while it is null; a caller that wants a fresh value must reset it first, as
            // updateAnchorStatus does.
            if (checkParty(item?.item_type) && showAnchorId == null) {
                showAnchorId = item?.member_uid
            }

            // Caps the result: once more than ten items have been collected, the list is cut back
            // to its first ten.
            if (onUiList.size > 10) {
                onUiList = onUiList.subList(0, 10)
            }
        }
        return onUiList
    }

    override fun onResume() {
        super.onResume()
        // Starts the status poll when the page resumes. The delay is the configured interval in
        // seconds times 1000, or 10 000 ms when the configuration or field is missing; an interval
        // of 5 gives 5000 ms.
        handler.sendEmptyMessageDelayed(
            UPDATE_ANCHOR_STATUS_MSG,
            ((ConfigManager.getConfiguration().get() as AppConfiguration?)?.online_status_config?.video_list_online_interval?.toLong()
                ?: 10L) * 1000
        )
        // Refetches the task on every resume, so the sign-in header observed in initViews reflects
        // the latest state.
        mViewModel?.fetchPartyUserTask()
    }

    override fun onPause() {
        super.onPause()
        // Stops the poll while the page is hidden and leaves every joined party channel. onResume
        // restarts the poll, but channels are joined again only through the exposure callback
        // (type 2).
        handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
        // 离开房间
        leaveAllChanel()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        LogHolder.getLogger().i(TAG, "onStart :: ")
        EventTracker.trackPageView(getName(), getCnTitle())
        // Redraws every card each time the page starts again, so status fields changed while it
        // was stopped are shown.
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reload, poll and countdown messages so none run after destruction; the
        // EventBus registration made in onAttach is removed here as well.
        handler.removeCallbacksAndMessages(null)
        EventBusHelper.unregister(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers for freeCardChangedEvent before the view exists; the matching unregister is in
        // onDestroy, not onDetach.
        EventBusHelper.register(this)
        // Scoped to this fragment, so the view model instance survives configuration changes
        // together with it.
        mViewModel =
            ViewModelProvider(this).get(VideoListViewModel::class.java)
    }

    /**
     * 刷新数据
     */
    fun refreshDataEvent() {
        // Drops taps less than 300 ms apart and reloads only when the fragment is visible; the
        // list is scrolled to the top first so that page 1 is in view.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickRefreshTime < 300) return
        clickRefreshTime = currentTimeMillis
        if (isFragmentVisible(this)) {
            mBinding?.videoRecycler?.scrollToPosition(0)
            handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible to the user, the list is reloaded from page 1
        // through the handler.
        if (isVisibleToUser) {
            handler.sendEmptyMessage(GET_VIDEO_LIST_MSG)
        }
    }

    override fun initViews() {
        super.initViews()
        if (isInit) {
            return
        }
        isInit = true

        // 加载动画
        mBinding?.loadingView?.show()

        // Defaults to "Hot" when the fragment was created without arguments.
        mViewModel?.sortType = arguments?.getString("type") ?: "Hot"
        LogHolder.getLogger().i("VideoListFragment", mViewModel?.sortType)

        // Empty result: hides the loader and shows only the empty image, never the title or
        // subtitle.
        mViewModel?.emptyState?.observe(this) {
            mBinding?.loadingView?.hide()
            if (it == true) {
                mBinding?.emptyImage?.visibility = View.VISIBLE
                mBinding?.emptyImage?.setImageResource(DrawableRes.ic_empty)
            } else {
                mBinding?.emptyImage?.visibility = View.GONE
            }
            mBinding?.emptyTitle?.visibility = View.GONE
            mBinding?.emptySubtitle?.visibility = View.GONE
        }
        // Network error: uses the same views as the empty state, but with the tip image and both
        // texts; false hides all three. Both observers write the same views, so whichever fires
        // last decides what is shown.
        mViewModel?.networkError?.observe(this) {
            mBinding?.loadingView?.hide()
            if (it == true) {
                mBinding?.emptyImage?.visibility = View.VISIBLE
                mBinding?.emptyTitle?.visibility = View.VISIBLE
                mBinding?.emptySubtitle?.visibility = View.VISIBLE
                mBinding?.emptyImage?.setImageResource(DrawableRes.ic_empty_tip)
                mBinding?.emptyTitle?.text = resources.getString(ResIdsPrimary.empty_title)
                mBinding?.emptySubtitle?.text = resources.getString(ResIdsPrimary.empty_subtitle)
            } else {
                mBinding?.emptyImage?.visibility = View.GONE
                mBinding?.emptyTitle?.visibility = View.GONE
                mBinding?.emptySubtitle?.visibility = View.GONE
            }
        }
        // Stops both the refresh and load-more indicators whenever the view model reports a load
        // as finished.
        mViewModel?.loadFinished?.observe(this) {
            mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        }
        // Load-more stays enabled only while hasMore is exactly true; null disables it.
        mViewModel?.hasMore?.observe(this) {
            mBinding?.refreshLayout?.setEnableLoadMore(it == true)
        }
        // On a new list, party channels joined for the old items are left before the items are
        // replaced, because leaveAllChanel works from the adapter's current items and could not
        // reach them afterwards. When shouldSink is 1, busy anchors just past the screen are then
        // moved to the end.
        mViewModel?.videoListLiveData?.observe(this) {
            leaveAllChanel()
            adapter?.setItems(it ?: emptyList())
            if (mViewModel?.shouldSink == 1) {
                setUnExpose(gridLayout, adapter?.items)
            }
        }
        // 监听Channel
        lifecycleScope.launch {
            // The three collectors run in parallel child coroutines and are cancelled when the
            // lifecycle drops below CREATED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    mViewModel?.inviteFlow?.collect {
                        if (it != null) {
                            jumpToLiveWaiting(it)
                            // Resets the value after navigating, so the same invite is not acted
                            // on again by this collector or a later one.
                            mViewModel?.inviteFlow?.value = null
                        }
                    }
                }
                launch {
                    mViewModel?.loadingFlow?.collect {
                        if (it) {
                            mBinding?.callLoadingView?.show()
                        } else {
                            mBinding?.callLoadingView?.hide()
                        }
                    }
                }
                launch {
                    // An appointment dialog is shown only for rooms whose busy_notice has
                    // should_pop equal to 1; a null room or notice does nothing.
                    mViewModel?.roomFlow?.collect { room ->
                        room?.busy_notice?.let {
                            if (it.should_pop == 1) {
                                NavigationDelegate.showDialog(
                                    AppointmentCallDialog.newInstance(getName(), getCnTitle(), room) { }
                                )
                            }
                        }
                    }
                }
            }
        }

        gridLayout = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        mBinding?.videoRecycler?.layoutManager = gridLayout
        // With no item animator, the frequent notifyItemChanged calls from the status poll and the
        // countdown redraw rows without change animations.
        mBinding?.videoRecycler?.itemAnimator = null
        // 设置item缓存池大小
        mBinding?.videoRecycler?.recycledViewPool?.setMaxRecycledViews(0, 10)
        // Work is done only when scrolling settles: refresh statuses for the new visible range,
        // sink busy anchors if enabled, then let the view model decide whether to show an invite
        // dialog.
        mBinding?.videoRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                updateAnchorStatus(null)
                if (mViewModel?.shouldSink == 1) {
                    setUnExpose(gridLayout, adapter?.items)
                }
                mViewModel?.showInviteDialogIfNeeded(getName(), getCnTitle())
            }
        })

        context?.let {
            // The callback's type selects the action (1 detail, 2 exposure, 3 video call, 4 status
            // check); position is reported as card_position and also passed on to onCardClick.
            adapter = VideoListAdapter(it) { type, data, position ->
                when (type) {
                    // detail
                    1 -> {
                        // Remembers the clicked item and tracks the click before routing to the
                        // member detail page; statuses are refreshed afterwards.
                        videoListItem = data
                        data?.let {
                            mViewModel?.trackLiveCardClick(it, position, "member_detail")
                        }
                        Router.build("/member/detail")
                            .withParam("member_id", data?.member_uid)
                            .withParam("jump_type", "video_list")
                            .navigation()
                        updateAnchorStatus(null)
                    }

                    // exposure
                    2 -> {
                        // Runs only for items with a member_id. Party and show rooms join their
                        // channel and bind the preview on every exposure, before the duplicate
                        // check, so a card that scrolls back in is joined again even though it is
                        // not reported again.
                        data?.member_id?.let {
                            if (checkParty(data.item_type)) {
                                mViewModel?.joinEvbeRo(data.party_info)
                                adapter?.bindTextureView(data)
                            }
                            // A duplicate exposure returns from the let block here, skipping both
                            // the paging check and the tracking event.
                            for (temp in exposeList) {
                                if (temp == data.member_id) {
                                    // 已曝光的就不用上报了
                                    return@let
                                }
                            }
                            exposeList.add(it)
                            // Loads the next page once the sixth item of the current page is
                            // exposed. On page 1, at 6 exposures 6/20 = 0 equals page-1 = 0 and
                            // 6%20 = 6, so page 2 loads; on page 2, at 26 exposures 26/20 = 1 and
                            // 26%20 = 6, so page 3 loads.
                            if (exposeList.size / 20 == (mViewModel?.page ?: 0) - 1 &&
                                exposeList.size % 20 == 6
                            ) {
                                LogHolder.getLogger().i(TAG, "下拉刷新")
                                mViewModel?.page = (mViewModel?.page ?: 0) + 1
                                mViewModel?.loadVideoList(mViewModel?.page)
                            }
                            // The exposure event is sent from the coin-count callback. A null
                            // count leaves out exp_card_surplus, and an empty video_card_count is
                            // sent as "0".
                            CallCardManager.fetchCoinCount { coinCount ->
                                val properties = Event("live_card_expose")
                                properties.putInt("card_position", position)
                                coinCount?.let {
                                    properties.putString(
                                        "exp_card_surplus",
                                        if (!StringUtils.isEmpty(coinCount.video_card_count)
                                        ) {
                                            coinCount.video_card_count
                                        } else {
                                            "0"
                                        }
                                    )
                                }
                                properties.putString("target_member_id", data.member_id)
                                properties.putInt("target_user_age", data.age ?: 0)
                                properties.putString("target_user_country", data.nation)
                                properties.putString(
                                    "target_user_language",
                                    data.system_language
                                )
                                properties.putInt("target_user_charge", data.price ?: 0)
                                properties.putBoolean(
                                    "target_exp_card_usable",
                                    (data.free != null && data.free == 1)
                                )
                                // Maps status 1 to online, 4 to busy, and anything else, including
                                // null, to offline; the countdown tick uses
                                // OnlineStatus.codeToValue instead.
                                val status =
                                    if (data.status == null || data.status != 1) {
                                        if (data.status == null || data.status != 4) {
                                            "offline"
                                        } else {
                                            "busy"
                                        }
                                    } else {
                                        "online"
                                    }
                                properties.putString("target_user_status", status)
                                properties.putString("target_user_id", data.member_uid)
                                properties.putString("\$title", "video_list_page")
                                properties.putString("title_cn", "视频列表页")
                                // Builds the relationship id from the target's member_uid and the
                                // current member's id through MemberPairKeys.
                                properties.putString(
                                    "relationship_id",
                                    MemberPairKeys.buildPairKey(
                                        data.member_uid,
                                        UserManager.getInstance().getCurrentMember().id
                                    )
                                )
                                properties.putString("mode", "default_mode")
                                CustomEventTracker.track(properties)
                            }
                        }
                    }

                    // video call
                    3 -> {
                        // The item is stored first because videoClick passes only the position,
                        // and startVideoCall reads the item from videoListItem.
                        videoListItem = data
                        videoClick(position)
                        updateAnchorStatus(null)
                    }

                    // 查看在线状态
                    4 -> {
                        // Party and show rooms leave their channel first; then the status of this
                        // single member_uid is queried with request_type 1.
                        data?.member_id?.let {
                            if (checkParty(data.item_type)) {
                                mViewModel?.leaveChannel(data.party_info)
                            }
                            data.member_uid?.let { memberUid ->
                                MemberRepository.queryAnchorStatus(
                                    mutableListOf(memberUid),
                                    scene = "anchor_list",
                                    request_type = 1
                                ) { success, listAnchorStatus ->

                                }
                            }
                        }
                    }
                }
            }
            mBinding?.videoRecycler?.adapter = adapter
        }

        // Configures the refresh footer and turns on automatic load-more; the hasMore observer
        // later enables or disables load-more.
        mBinding?.refreshLayout?.setEnableFooterTranslationContent(true)
        mBinding?.refreshLayout?.setEnableAutoLoadMore(true)
        mBinding?.refreshLayout?.setFooterMaxDragRate(2f)
        mBinding?.refreshLayout?.setFooterHeight(70f)
        mBinding?.refreshLayout?.setOnRefreshListener(object :
            UiKitRefreshLayout.RefreshListener {
            override fun onRefresh() {
                // Stops the spinner at once, resets page to 1 and clears the exposure count in the
                // same way as the handler's reload path, and hides the initial loading view.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                exposeList.clear()
                mViewModel?.page = 1
                mBinding?.loadingView?.hide()
                mViewModel?.loadVideoList(mViewModel?.page)
            }

            override fun onLoadMore() {
                // Each load-more advances the page by one; a null page counts as 0, so it becomes
                // 1.
                mViewModel?.page = (mViewModel?.page ?: 0) + 1
                mViewModel?.loadVideoList(mViewModel?.page)
            }
        })

        context?.let {
            mViewModel?.initAgoraManager(it)
        }

        // The back and help buttons move the app bar. Back restores offset 0 and hides the shadow;
        // help moves the bar up by 113 dp and shows the shadow.
        mBinding?.backButton?.setOnNoDoubleClickListener {
            mBinding?.shadowView?.visibility = View.GONE
            ((mBinding?.appBar?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as AppBarLayout.Behavior?)
                ?.setTopAndBottomOffset(0)
        }
        mBinding?.helpButton?.setOnNoDoubleClickListener {
            mBinding?.shadowView?.visibility = View.VISIBLE
            ((mBinding?.appBar?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as AppBarLayout.Behavior?)
                ?.setTopAndBottomOffset(
                    -DensityUtils.dp2px(113)
                )
        }

        mBinding?.introContainer?.setOnNoDoubleClickListener {
            showCardIntroduceDialog()
        }

        mBinding?.infoButton?.setOnNoDoubleClickListener {
            showCardIntroduceDialog()
        }

        mBinding?.signButton?.setOnNoDoubleClickListener {
            showCardIntroduceDialog()
        }

        mBinding?.apply {
            // Keeps the shadow in step with any app bar offset, including user drags: it is
            // visible whenever the bar is moved away from 0.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
                LogHolder.getLogger().i(
                    TAG,
                    "addOnOffsetChangedListener :: offSet = $offset"
                )
                if (abs(offset) > 0) {
                    shadowView.visibility = View.VISIBLE
                } else {
                    shadowView.visibility = View.GONE
                }
            })
        }

        // The sign-in header appears only when daily_sign_awards is present; a null list leaves
        // the header as it was.
        mViewModel?.partyUserTask?.observe(this) {
            val awards = it?.daily_sign_awards
            if (awards != null) {
                mBinding?.collapsingToolbar?.visibility = View.VISIBLE
                EventTracker.trackNoop(
                    getName(),
                    getCnTitle(),
                    "vip_daily_sign",
                    "vip每日签到",
                )

                // VIP members see the VIP icons and a day label with a "VIP" prefix; other members
                // see a plain daily sign label.
                if (UserManager.getInstance().getCurrentMember().isVip()) {
                    mBinding?.vipIconLeft?.visibility = View.VISIBLE
                    mBinding?.vipIconRight?.visibility = View.VISIBLE

                    val day = CommonUtils.getAppContext().getString(ResIdsPrimary.vip_sign_day)
                    mBinding?.vipTextLeft?.text = "VIP $day"
                    mBinding?.vipTextRight?.text = "VIP $day"
                } else {
                    mBinding?.vipIconLeft?.visibility = View.GONE
                    mBinding?.vipIconRight?.visibility = View.GONE

                    mBinding?.vipTextLeft?.text = CommonUtils.getAppContext().getString(ResIdsPrimary.daily_sign)
                    mBinding?.vipTextRight?.text = CommonUtils.getAppContext().getString(ResIdsPrimary.daily_sign)
                }

                signList.clear()
                signList.addAll(awards)

                // Finds the first award whose status is 2 (pending text) or 3 (done text). The
                // sign button is shown only when such an award exists; otherwise it stays hidden
                // and currentDayIndex stays -1.
                var currentDayIndex = -1

                mBinding?.signButton?.visibility = View.GONE
                for (index in signList.indices) {
                    val item = signList[index]
                    val status = item.status
                    if ((status == 2 || status == 3)) {
                        currentDayIndex = index

                        mBinding?.signButton?.visibility = View.VISIBLE
                        if (status == 2) {
                            mBinding?.signStatusButton?.text =
                                CommonUtils.getAppContext().getString(ResIdsPrimary.sign_pending)
                            mBinding?.signButton?.text = CommonUtils.getAppContext().getString(ResIdsPrimary.sign_pending)
                        } else {
                            mBinding?.signStatusButton?.text =
                                CommonUtils.getAppContext().getString(ResIdsPrimary.sign_done)
                            mBinding?.signButton?.text = CommonUtils.getAppContext().getString(ResIdsPrimary.sign_done)
                        }
                        break
                    }
                }

                context?.let { context ->
                    mBinding?.signRecycler?.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The adapter receives the index that was found. A callback value of 1
                    // triggers checkSignIn and a click event; other values do nothing.
                    val adapter = SignDayAdapter(context, signList, currentDayIndex) {
                        if (it == 1) {
                            mViewModel?.checkSignIn()
                            EventTracker.trackAppClick(
                                getName(),
                                getCnTitle(),
                                "vip_daily_sign",
                                "vip每日签到",
                            )
                        }
                    }
                    mBinding?.signRecycler?.adapter = adapter

                    if (currentDayIndex != -1) {
                        // Places the arrow and status label above the current day's item
                        MainThread.runDelayedOnMain(300L) {
                            val signItem = mBinding?.signRecycler?.getChildAt(currentDayIndex)

                            // Example: an item at x = 200 with width 100 gives signStartX 250.
                            // With an 80-wide label, textX is 210, which centres the label over
                            // the item, and the arrow is padded to 250 minus 5 dp.
                            val signStartX =
                                ((signItem?.x?.toInt() ?: 0) + (signItem?.width ?: 0) / 2)
                            var textX =
                                signStartX - (mBinding?.signStatusButton?.width ?: 0) / 2

                            val signIndicatorX = signStartX - DensityUtils.dp2px(5)
                            mBinding?.signArrow?.setPadding(signIndicatorX, 0, 0, 0)

                            // For index 6 the label is right-aligned to the item instead of
                            // centred: 200 + 100 - 80 = 220 in the example above.
                            if (currentDayIndex == 6) {
                                val signItemX = (signItem?.x?.toInt() ?: 0)
                                    .plus(signItem?.width ?: 0)

                                textX = signItemX - (mBinding?.signStatusButton?.width ?: 0)
                            }

                            // The indicator's width is set to textX only when it is positive; the
                            // scroll view then scrolls to the same x.
                            if (textX > 0) {
                                mBinding?.signIndicator?.layoutParams?.let { layoutParams ->
                                    layoutParams.width = textX
                                }
                            }

                            mBinding?.signStatusButton?.visibility = View.VISIBLE
                            mBinding?.signArrow?.visibility = View.VISIBLE
                            mBinding?.signScroll?.scrollTo(textX, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Party and show rooms get channel join and leave handling here and are skipped by the
     * countdown tick.
     */
    private fun checkParty(type: String?): Boolean {
        // 房间类型判断
        return type == "party_room" || type == "show_room"
    }

    private fun videoClick(position: Int) {
        startVideoCall(position)
    }

    /**
     * Rejects clicks less than 2000 ms after the last accepted one and reports them as
     * video_repeat_click. The position from videoClick arrives here as type.
     */
    private fun startVideoCall(type: Int? = null) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastVideoClick < 2000) {
            LogHolder.getLogger().i(TAG, "videoClick :: repeat")
            // 上报数据
            LiveRoomManager.reportLiveMonitor(
                "video_repeat_click",
                null,
                videoListItem?.member_id
            )
            return
        }

        lastVideoClick = currentTimeMillis

        // Navigation to the payment scene route happens before the permission request, whatever
        // its result.
        Router.navigate("/pay/sensors_scene/video_list")
        {
            withParam("targetId", videoListItem?.member_uid)
            withParam("title", "video_list_page")
            withParam("titleCn", "视频列表页")
        }

        // onCardClick runs only when the callback's first argument, named requestCode and used as
        // a Boolean, is true.
        PermissionHelper.requestPermissions(
            activity,
            PermissionGroups.getCameraPermissions(),
            8
        ) { requestCode, result ->
            if (requestCode) {
                mViewModel?.onCardClick(videoListItem, type)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateAnchorStatus(items: List<VideoListItem?>? = null) {
        // Reset so that findOnUiItem records the first party or show room card of the current
        // screen. Every caller in this class passes null, so the visible items are always used.
        showAnchorId = null
        var onUiItems = items
        if (onUiItems == null) {
            onUiItems = findOnUiItem(gridLayout, this.adapter?.items)
        }

        if (onUiItems.isNotEmpty()) {
            val ids = onUiItems.map { it?.member_uid }.toMutableList()
            // The result is merged into every adapter item whose member_uid matches, and each
            // matched row is redrawn.
            MemberRepository.getLiveAnchorStatus(ids.filterNotNull(), "anchor_list", sceneType = showAnchorId) { success, listAnchorStatus ->
                if (success) {
                    adapter?.items?.forEachIndexed { index, it ->
                        listAnchorStatus?.forEach { anchorStatus ->
                            if (it.member_uid == anchorStatus.member_uid) {
                                it.price = anchorStatus.price
                                it.status = anchorStatus.online_status
                                it.free = anchorStatus.free
                                it.countdown = anchorStatus.countdown
                                it.show_live = anchorStatus.show_live
                                it.item_type = anchorStatus.item_type
                                it.party_info = anchorStatus.party_info
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }
            }
            // The poll is rescheduled only when something is visible. With an empty screen it
            // stops until the next trigger, such as a scroll, a resume or a free card event.
            handler.removeMessages(UPDATE_ANCHOR_STATUS_MSG)
            handler.sendEmptyMessageDelayed(
                UPDATE_ANCHOR_STATUS_MSG,
                ((ConfigManager.getConfiguration().get() as AppConfiguration?)?.online_status_config?.video_list_online_interval?.toLong()
                    ?: 10L) * 1000
            )
            updateCountdown()
        }
    }

    private fun updateCountdown() {
        // Removes any pending tick first, so repeated calls keep a single one-second tick instead
        // of stacking several.
        handler.removeMessages(UPDATE_COUNTDOWN)
        handler.sendEmptyMessageDelayed(UPDATE_COUNTDOWN, 1000)
    }

    /**
     * 离开所有频道
     */
    private fun leaveAllChanel() {
        // Leaves the channel of every party or show room card in the current items, whether
        // visible or not.
        adapter?.items?.filter { checkParty(it.item_type) }?.forEach {
            mViewModel?.leaveChannel(it.party_info)
        }
    }

    /**
     * EventBus delivers this on the main thread; a free card change refreshes the visible
     * statuses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun freeCardChangedEvent(event: EventFreeCardChanged) {
        updateAnchorStatus(null)
    }

    internal fun jumpToLiveWaiting(inviteModel: Pair<InviteMember?, VideoRoom?>) {
        // Navigates only when no live fragment is open; otherwise the invite is dropped and
        // reported as video_call_error.
        if (LiveRoomManager.isNotLiveFragment()) {
            // A join_directly of 1 starts the room service directly with the waiting screen; any
            // other value, or a null room, opens the waiting page with the member and the room.
            if (inviteModel.second != null && inviteModel.second!!.join_directly == 1) {
                LiveRoomHelper.saveRoomExtInfo(0, 8, 0)
                Router.navigateTo(
                    "/live/live_service/start",
                    "videoroom" to inviteModel.second,
                    "showWaiting" to true
                )
            } else {
                Router.build("/live/waiting")
                    .withParam("source", 0)
                    .withParam("member", inviteModel.first)
                    .withParam("comefrom", 8)
                    .withParam("userType", 0)
                    .withParam("roomInfo", inviteModel.second)
                    .navigation()
            }
        } else {
            LiveRoomManager.reportLiveMonitor(
                "video_call_error",
                inviteModel.second?.live_id,
                inviteModel.first?.member_id,
                8
            )
        }
    }

    // Refreshes the status of the next screen of items and moves busy anchors to the end
    private fun setUnExpose(gridLayout: GridLayoutManager?, items: List<VideoListItem>?) {
        // Takes the next screenful: as many items past the last visible one as lastItem -
        // firstItem. Example: with 0..3 visible on 20 items, jump is 6 and items 4 to 6 are
        // checked; with 6 items, 3 > 6-1-3 = 2, so it returns without checking.
        val firstItem = gridLayout?.findFirstVisibleItemPosition() ?: -1
        val lastItem = gridLayout?.findLastVisibleItemPosition() ?: -1
        val maxSize = items?.size ?: 0
        if (lastItem > maxSize - 1 - (lastItem - firstItem)) {
            return
        }

        val unExposeList: MutableList<VideoListItem?> = mutableListOf()
        val jump = if (lastItem + (lastItem - firstItem) > maxSize - 1) {
            maxSize - 1
        } else {
            lastItem + (lastItem - firstItem)
        }

        for (offset in lastItem + 1..jump) {
            if (offset < 0) break
            if (offset >= maxSize) break
            unExposeList.add(items?.get(offset))

            if (offset == jump) break

        }
        LogHolder.getLogger().i(TAG, "setUnExpose :: unExposeList = $unExposeList")

        if (unExposeList.size > 0) {
            val busyList: MutableList<VideoListItem> = mutableListOf()
            val ids = unExposeList.map { it?.member_uid }.toMutableList()
            // Uses request_type 2. Only price, status and free are merged here, and matched items
            // whose status is 4 are collected as busy.
            MemberRepository.queryAnchorStatus(ids, scene = "anchor_list", request_type = 2) { success, listAnchorStatus ->

                if (success) {
                    adapter?.items?.forEach {
                        listAnchorStatus?.forEach { anchorStatus ->
                            if (it.member_uid == anchorStatus.member_uid) {
                                it.price = anchorStatus.price
                                it.status = anchorStatus.online_status
                                it.free = anchorStatus.free
                                if (it.status == 4) {
                                    busyList.add(it)
                                }
                            }
                        }
                    }
                    LogHolder.getLogger().i(TAG, "setUnExpose :: busyList = $busyList")
                    // 把busy的放到后面
                    busyList.forEach { itemBusy ->
                        adapter?.items?.remove(itemBusy)
                        adapter?.items?.add(itemBusy)
                    }
                    adapter?.notifyItemRangeChanged(lastItem, maxSize)
                }
            }
        }
    }

    private fun showCardIntroduceDialog() {
        // Shared by the intro, info and sign buttons.
        NavigationDelegate.showDialog(CardIntroduceDialog.newInstance())
    }

}
