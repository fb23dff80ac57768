/*
 * Runs a party or live room screen for the room named in its arguments. onCreateView inflates the
 * binding once, then either uses the room bean passed in or asks roomViewModel to enter the room;
 * the RoomDetail event then reaches initRoomInfo, which sets up views, chat, RTC, tracking and
 * delayed dialogs. Updates arrive from two sources: the view model's userEventFlow, collected in
 * onCreate, and the EventBus subscriptions registered there until onDestroy. Leaving goes through
 * closeEvbeRo and closeSafePopBack, which set isLiving, alreadyHasStop, isCloseGame,
 * mCloseRoomInfo, mTargetRoomInfo and liveToPrivateMsg. onResume and onDestroy read those fields
 * to pop the page, show the close page, open another room or start a call.
 */
package com.zaldanor.evbero.party

import analytics2.Event
import anchor.LiveDataHolder
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import eventbus.EventBusHelper
import cache.SvgaImageCache
import app.evbero.LiveCallViewModel
import com.core.common.bean.commom.EventFollowBean
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import com.core.common.bean.member.response.AddCpPointBean
import com.core.common.bean.member.response.CpAddAbleBean
import com.core.common.bean.member.response.GameListBean
import com.core.common.event.EventFaceUnityReset
import com.core.common.event.EventFaceunityDownload
import com.core.common.event.EventH5OpenOtherRoom
import com.core.common.event.NorviTraAcceptCloseEvent
import com.core.common.event.game.EventGameRecharge
import com.core.common.event.game.EventGameSendGift
import com.core.common.event.live.EventOpenGiftPanelWithGift
import com.core.common.event.live.EventOpenUserInfo
import com.core.common.event.live.EventPlayAudio
import com.core.common.event.msg.EventUnreadCount
import com.core.common.event.party.EventChangeRole
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog
import com.quararo.config.bean.event.EventFollowMessage
import com.quararo.config.bean.event.EventLoadGameMessage
import com.zaldanor.evbero.base.LiveBaseFragment
import com.zaldanor.evbero.base.viewmodel.LiveBaseViewModel
import com.zaldanor.evbero.data.bean.NorviTraAwardGift
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraGame
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean
import com.zaldanor.evbero.data.event.NorviTraLeaveEvent
import com.zaldanor.evbero.data.event.NorviTraOpenUserEvent
import com.zaldanor.evbero.dialog.PartyCpBecomePlaymateDialog
import com.zaldanor.evbero.dialog.NorviTraApplyMicDialog
import com.zaldanor.evbero.dialog.NorviTraAwardGiftDialog
import com.zaldanor.evbero.dialog.NorviTraInputDialog
import com.zaldanor.evbero.dialog.NorviTraMemberPersonalRankDialog
import com.zaldanor.evbero.dialog.NorviTraMicUpDialog
import com.zaldanor.evbero.dialog.NorviTraMiniCardDialog
import com.zaldanor.evbero.dialog.NorviTraRequestCoinsListDialog
import com.zaldanor.evbero.dialog.NorviTraWishDetailsDialog
import com.zaldanor.evbero.dialog.PartyMicTypeDialog
import com.zaldanor.evbero.dialog.EvbeRoSettingDialog
import com.zaldanor.evbero.dialog.EvbeRoSettingInfoDialog
import com.zaldanor.evbero.dialog.PartyUserGameGuideDialog
import com.zaldanor.evbero.view.clearlayout.LiveCleanShowView
import com.zaldanor.evbero.view.clearlayout.LiveClearScreenLayout
import com.zaldanor.evbero.view.floatview.LiveFloatParentView
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.garsavo.bean.IMCustomMsg
import com.garsavo.event.EventCoupleRecommend
import com.garsavo.event.EventHalfMsgDialogClick
import com.garsavo.event.EventLiveStreamingCall
import app.evbero.api.EvbeRoRepository
import databinding.PartyLiveBinding
import app.fragment2.FragmentPopHelper
import party.gift.GiftController
import party.gift.PartyGiftController
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.permission.ViewAlphaAnimator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import party.live.NorviTraListener
import app.live.LiveRoomHelper
import app.live.track.LiveRoomManager
import evbero.viewmodel.LiveMemberViewModel
import dialog.NavigationDelegate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.party.room.ViewIds
import app.resources.ProfileRouter
import app.gift.GiftManager
import chat.RoomType
import router.Router
import rtcmodel.AudioVolumeData
import app.ui.Side
import app.window.SecureWindowHelper
import app.task.MainThread
import app.util.MemberUidConverter
import user.UserManager
import text.StringUtils

class NorviTraFragment : LiveBaseFragment() {
    companion object {
        /**
         * Multiplier for the animated fraction that toggleBeautyPanel passes to
         * ViewAlphaAnimator.animateAlpha. Halfway through showing, the value is 0.5 * 300 = 150f.
         */
        const val PANEL_HEIGHT: Float = 300f
        internal val TAG = NorviTraFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(
            liveId: Int?,
            roomId: Int?,
            source: Int?,
            page: String?,
            roomMode: Int?,
            roomInfo: NorviTraRoomInfoBean?
        ): NorviTraFragment {
            // Null ids, source and mode are stored as 0 rather than omitted, so onCreate reads
            // them back as 0. For example, liveId = null becomes live_id 0 and then liveId = 0.
            // The page and room_info values are stored as given and may be null.
            return NorviTraFragment().apply {
                arguments = Bundle().apply {
                    putInt("live_id", liveId ?: 0)
                    putInt("room_id", roomId ?: 0)
                    putInt("source", source ?: 0)
                    putString("page", page)
                    putInt("room_mode", roomMode ?: 0)
                    putSerializable("room_info", roomInfo)
                }
            }
        }
    }

    /**
     * Set when the room is closed by a CloseRoom event or when safePopBack returns -2 or -3. When
     * true, the next onResume pops this page instead of returning early.
     */
    internal var alreadyHasStop = false
    internal var continuousTrace: String? = null
    /**
     * Created lazily by openGiftPanel or refreshSeatView, and only while the fragment has a host.
     * Until then every gift-panel check here treats the panel as not showing.
     */
    internal var giftController: GiftController? = null
    /**
     * Only refreshSeatView sets this flag. Once it is true, refreshSeatView never creates a
     * controller again, even if giftController is still null.
     */
    private var hasSetGiftController = false
    /**
     * Becomes true only when the show animation ends and false only when the hide animation ends.
     * The back handler, the beauty close view and isPartRoomExistDialog all read it.
     */
    private var hasShowBeautyPanel = false
    /**
     * Timestamp taken in onCreate. The load_time and party_user_time tracking values are measured
     * from it.
     */
    private var initTime = 0L
    /**
     * True while a beauty panel animation runs. toggleBeautyPanel ignores calls during that time,
     * so a second tap cannot start an overlapping animation.
     */
    private var isAnimation = false
    /**
     * Set to !backPage by closeSafePopBack. When true, onResume still pops the page but does not
     * open PartyCloseFragment.
     */
    private var isCloseGame: Boolean = false
    /**
     * Recomputed in initRoomInfo by comparing the room owner's id with the current user's id. It
     * picks close-room versus leave-room behaviour and the owner-only anchor status.
     */
    internal var isOwner = false
    internal var isShowAnchorReward = false
    /**
     * Time of the last seat tap that was accepted. Seat taps within 1000 ms of it are dropped.
     */
    private var lastClickSeatTime = 0L
    var liveId: Int? = null
    /**
     * Set only by closeEvbeRo with type 11. onDestroy then shows a toast and routes to the call
     * with this message's love_room.
     */
    private var liveToPrivateMsg: IMCustomMsg? = null
    internal var mBinding: PartyLiveBinding? = null
    /**
     * Room data from the CloseRoom event. onResume passes it to PartyCloseFragment, unless
     * isCloseGame is set.
     */
    internal var mCloseRoomInfo: NorviTraRoomInfoBean? = null
    /**
     * Keep flag of the last game opened through openGameInfo. A type-8 close inverts it into
     * closeSafePopBack's backPage argument.
     */
    internal var mIsKeepGame = false
    /**
     * Type of the last closeEvbeRo call. onDestroy sends it inside NorviTraLeaveEvent.
     */
    private var mLeaveType = 0
    /**
     * Sent together with mLeaveType in the NorviTraLeaveEvent that onDestroy posts.
     */
    internal var mMemberTarget: Pair<Member, VideoRoom>? = null
    /**
     * Holds the destination room only for close types 5, 9 and 10 when the object is a PartyInfo.
     * onDestroy navigates to it after this page is torn down.
     */
    private var mTargetRoomInfo: PartyInfo? = null
    var mode: Int? = null
    var page: String? = null
    var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null
    var roomId: Int? = null
    /**
     * Either the sum over the follow list or the count from EventUnreadCount. showSettingDialog
     * passes it to the settings dialog.
     */
    private var unreadCount = 0
    var source: Int? = 0

    /**
     * These view models are scoped to this fragment through ViewModelProvider(this) and created on
     * first access. Each one survives view recreation but not the fragment itself.
     */
    internal val roomViewModel: LiveBaseViewModel? by lazy { ViewModelProvider(this)[LiveBaseViewModel::class.java] }
    internal val norviTraBaseViewModel: LiveCallViewModel? by lazy { ViewModelProvider(this)[LiveCallViewModel::class.java] }
    internal val memberViewModel: LiveMemberViewModel? by lazy { ViewModelProvider(this)[LiveMemberViewModel::class.java] }
    private val conversationViewModel: ConversationViewModel? by lazy { ViewModelProvider(this)[ConversationViewModel::class.java] }

    /**
     * Starts true. It is cleared by leaving, by a CloseRoom event or when initRoomInfo sees status
     * 2. While true, onDestroy and closeSafePopBack run the joinChat and cleanupLeaveRoom steps,
     * and clearing it keeps those steps from running twice.
     */
    private var isLiving = true
    /**
     * Award gifts that showAwardGift could not show because another dialog was open. Contains
     * checks keep each gift in the list at most once.
     */
    internal var mAwardGift = ArrayList<NorviTraAwardGift>()
    /**
     * Game ids blocked for this room, replaced on every FuseInfo event. openGameInfo refuses any
     * game whose id is in this list.
     */
    internal var gameFuseList = ArrayList<NorviTraGame>()

    // ========== LiveBaseFragment overrides ==========
    override fun getCnTitle(): String = "派对房"
    override fun getName(): String = "party_room_page"

    // ========== Lifecycle ==========
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initTime is taken before anything else, so load_time also covers argument parsing and
        // the room request.
        initTime = System.currentTimeMillis()
        Router.inject(this)
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers stay active
        // even while the view is hidden.
        EventBusHelper.register(this)

        // getInt returns 0 for a missing key, so these fields are null only when the fragment has
        // no arguments at all.
        norviTraRoomInfoBean = arguments?.getSerializable("room_info") as NorviTraRoomInfoBean?
        liveId = arguments?.getInt("live_id")
        roomId = arguments?.getInt("room_id")
        source = arguments?.getInt("source")
        page = arguments?.getString("page")
        mode = arguments?.getInt("room_mode")

        lifecycleScope.launch {
            // The collection runs while the lifecycle is at least CREATED, so events keep arriving
            // while the page is stopped until the fragment is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                createCollectors(this@NorviTraFragment)
                roomViewModel?.userEventFlow?.onEach { newEvent ->
                    when (newEvent) {
                        is LiveBaseViewModel.UserEvent.RoomDetail -> {
                            // Reached after requestEnterRoom from initData. It is the path that
                            // configures the page when no room bean was passed in.
                            initRoomInfo(newEvent.bean)
                        }

                        is LiveBaseViewModel.UserEvent.CloseRoom -> {
                            // The isLiving guard makes a repeated CloseRoom event a no-op. The
                            // bean is replaced before closeEvbeRo so the close flow sees the
                            // closed room's data. mCloseRoomInfo and alreadyHasStop make the next
                            // onResume pop this page and show the close page.
                            if (isLiving) {
                                val bean = newEvent.bean
                                norviTraRoomInfoBean = bean
                                closeEvbeRo(true, 8, null)
                                mCloseRoomInfo = newEvent.bean
                                alreadyHasStop = true
                                isLiving = false
                            }
                        }

                        is LiveBaseViewModel.UserEvent.ResetVideoViewComplete -> {
                            // Rebinds only the seat view, with reset = false, so the RTC service
                            // is not initialised again. Live-room mode ignores this event.
                            if (!EvbeRoHelper.isLiveRoomMode(norviTraRoomInfoBean?.mode)) {
                                setVideoView(false)
                            }
                        }

                        is LiveBaseViewModel.UserEvent.AutoOnMic -> {
                            // Both AutoOnMic and MemberUpdate only make sure the gift controller
                            // exists.
                            refreshSeatView()
                        }

                        is LiveBaseViewModel.UserEvent.MemberUpdate -> {
                            refreshSeatView()
                        }

                        is LiveBaseViewModel.UserEvent.LeaveChatResult -> {
                            // Clearing isLiving here stops onDestroy and closeSafePopBack from
                            // repeating the chat cleanup after the leave has already finished.
                            LiveRoomManager.setConnected(false)
                            isLiving = false
                        }

                        is LiveBaseViewModel.UserEvent.MemberList -> {
                            // The member list is copied into a new ArrayList before it is handed
                            // to the top view, and the total is shown as text.
                            mBinding?.topView?.updateTopAvatar(ArrayList(newEvent.memberList), newEvent.total.toString())
                        }

                        is LiveBaseViewModel.UserEvent.NoticeMessage -> {
                            mBinding?.topView?.receiverNotice(newEvent.msg)
                        }

                        is LiveBaseViewModel.UserEvent.ChatMessage -> {
                            mBinding?.floatParentView?.addBarrage(newEvent.message)
                        }

                        is LiveBaseViewModel.UserEvent.Speakers -> {
                            // Only the first element of the Speakers pair is used. It is turned
                            // into an array for updateSpeaks.
                            updateSpeaks(newEvent.value.first.toTypedArray())
                        }

                        is LiveBaseViewModel.UserEvent.EnterRoomFail -> {
                            // A failed room entry leaves the page right away, without any close
                            // tracking.
                            NavigationDelegate.goBack()
                        }

                        is LiveBaseViewModel.UserEvent.FuseInfo -> {
                            // Clearing before addAll makes each FuseInfo event replace the whole
                            // blocked list rather than add to it.
                            gameFuseList.clear()
                            gameFuseList.addAll(newEvent.data)
                        }

                        is LiveBaseViewModel.UserEvent.FuseGameOpenFail -> {
                            ToastUtils.showToast(newEvent.msg)
                        }

                        else -> {}
                    }
                }?.launchIn(this)
            }
        }

        // The observer is tied to the fragment, not its view, and sums the unread counts of all
        // followed conversations. For example, counts 2, 0 and 5 show 7.
        conversationViewModel?.followList?.observe(this) { conversationUIBeans ->
            var unreadCount = 0
            conversationUIBeans.forEach { unreadCount += it.unreadCount }
            this.unreadCount = unreadCount
            mBinding?.topView?.updateMessageUnreadCount(unreadCount)
        }
        // Records the navigation bar inset for later layout use, and only on the newest API
        // levels.
        getBottomBar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept after the view is destroyed and is nulled only in onDestroy. A
        // recreated view therefore reuses the same root, and initView, initListener and initData
        // run once per fragment.
        if (mBinding == null) {
            mBinding = PartyLiveBinding.inflate(inflater, container, false)
            initView()
            initListener()
            initData()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Gift and entry-bar resources are initialised on every resume, not once.
        context?.let { GiftManager.initialize(it, "gift") }
        context?.let { GiftManager.initialize(it, "enter_bar") }
        // Turned on at every resume. onPause turns it off only when SecureWindowHelper does not
        // report it as enabled.
        SecureWindowHelper.setSecureFlag(activity, true)
        mBinding?.topView?.startBanner()
        mBinding?.topView?.setOwnerWish(norviTraRoomInfoBean?.wish_info)
        // In the normal case the method stops here. The rest runs only after a close set
        // alreadyHasStop or isCloseGame.
        if (!alreadyHasStop && !isCloseGame) {
            return
        }
        // goBack runs only while the fragment is in an operational state and added. safePopBack
        // then runs regardless of that check.
        if (FragmentPopHelper.isOperationalState(this) && isAdded) {
            NavigationDelegate.goBack()
        }
        FragmentPopHelper.safePopBack(this)
        // After a close that kept a game running, the page is popped without showing the close
        // page. The page is also skipped when no CloseRoom data was stored.
        if (!isCloseGame) {
            mCloseRoomInfo?.let { room ->
                NavigationDelegate.navigate {
                    setFragment(PartyCloseFragment.newInstance(room))
                    setAddToBackStack(false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared only when SecureWindowHelper reports it as not enabled.
        if (!SecureWindowHelper.isSecureFlagEnabled()) {
            SecureWindowHelper.setSecureFlag(activity, false)
        }
        mBinding?.topView?.stopBanner()
    }

    override fun onDestroy() {
        super.onDestroy()
        val map = HashMap<String, String>()
        map["source"] = (source ?: 0).toString()
        // The whole stay on the page, from onCreate to onDestroy, in milliseconds.
        map["party_user_time"] = (System.currentTimeMillis() - initTime).toString()
        EvbeRoHelper.trackMonitor("page_party_room_destroy", liveId.toString(), mode = mode, params = map)
        // The leave event is posted before unregistering and carries the last close type and
        // member target.
        val leaveEvent = NorviTraLeaveEvent(mLeaveType, mMemberTarget)
        EventBusHelper.post(leaveEvent)
        EventBusHelper.unregister(this)
        EvbeRoHelper.resetState()
        // Runs only when no earlier leave path cleared isLiving, so the chat cleanup happens once.
        if (isLiving) {
            norviTraRoomInfoBean?.chat_room_id?.let { roomViewModel?.joinChat(it) }
            roomViewModel?.cleanupLeaveRoom()
        }
        // Unlike the block above, this cleanup runs on every destroy.
        roomViewModel?.leaveRoomCleanup()
        mBinding?.topView?.destroyBanner()
        mBinding?.topView?.cancelAnchorBox()
        mBinding?.floatParentView?.destroyView()
        // With the binding nulled, any delayed callback that still fires finds no views, because
        // every view access here goes through mBinding?.
        mBinding = null
        ProfileRouter.liveId = null
        // The next room opens only after this page is gone. It uses the info from a type 5, 9 or
        // 10 close, including the source and page that onEventHalfMsgDialogClick writes.
        mTargetRoomInfo?.let {
            Router.navigate(
                "/evbeRo/live",
                "live_id" to it.live_id,
                "room_id" to it.room_id,
                "room_mode" to it.mode,
                "source" to it.source,
                "page" to it.page
            )
        }
        // Mirrors setAnchorStatus(1) in initRoomInfo. It has an effect only for the owner in
        // live-room mode.
        setAnchorStatus(0)
        // Set only by a type-11 close, so a live-to-call switch starts the call after the room is
        // torn down.
        liveToPrivateMsg?.let { imCustomMsg ->
            ToastUtils.showMessage(CommonUtils.getAppContext().getString(StringRes.liveToPrivateCall))
            LiveRoomHelper.saveRoomExtInfo(0, imCustomMsg.come_from, 1)
            Router.navigate("/live/live_service/start", "videoroom" to imCustomMsg.love_room)
        }
    }

    // ========== Event Handlers ==========

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvbeRo(event: NorviTraAcceptCloseEvent) {
        // Passing z = true closes right away, with no confirmation dialog.
        closeEvbeRo(true, event.type, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenGiftPanelWithGift(event: EventOpenGiftPanelWithGift) {
        EvbeRoHelper.logger.info(TAG, "========== onEventOpenGiftPanelWithGift START :: giftId = ${event.giftId} ==========")

        // Read once, before openGiftPanel, so the coroutine below knows whether it must wait for
        // the panel to render.
        val isPanelAlreadyOpen = giftController?.giftPanel?.roomController?.isShowing() ?: false
        EvbeRoHelper.logger.info(TAG, "onEventOpenGiftPanelWithGift :: isPanelAlreadyOpen = $isPanelAlreadyOpen")

        // ===== only open gift panel if it's not already open =====
        if (!isPanelAlreadyOpen) {
            EvbeRoHelper.logger.info(TAG, "onEventOpenGiftPanelWithGift :: calling openGiftPanel")
            openGiftPanel(norviTraRoomInfoBean?.owner_member, false)
        } else {
            EvbeRoHelper.logger.info(TAG, "onEventOpenGiftPanelWithGift :: panel already open, skipping openGiftPanel call")
        }

        // ===== coroutine to auto-select gift =====
        lifecycleScope.launch {
            // An already open panel is handled without delay. A panel that was just opened gets
            // 100 ms first.
            if (!isPanelAlreadyOpen) {
                // wait for the gift panel to render
                delay(100L)
            }
            // Read again after the delay because openGiftPanel may only now have created the
            // controller and its panel.
            val roomController = giftController?.giftPanel?.roomController
            // When the room controller is not a Fragment, there is no child manager to search, and
            // selection falls back to the controller.
            val fragmentManager = (roomController as? Fragment)?.childFragmentManager

            // ===== find gift fragment by tag =====
            val partyGiftFragment = (fragmentManager?.findFragmentByTag("PartyGiftFragment") as? PartyGiftFragment)
            // Without a tagged gift fragment, the room controller (the gift panel itself) takes the
            // waiting id, and selects the gift at once when its gift list is already loaded.
            if (partyGiftFragment == null) {
                // ===== the gift section's waitingGiftId triggers auto-selection after rendering =====
                roomController?.setWaitingGiftId(event.giftId)
                roomController?.selectGiftById(event.giftId)
            } else {
                // ===== gift section already exists, select immediately =====
                partyGiftFragment.setWaitingGiftId(event.giftId)
                partyGiftFragment.selectGiftById(event.giftId)
            }
        }
    }

    // ========== Helper methods ==========

    fun closeEvbeRo(z: Boolean, type: Int = 0, obj: Any?) {
        // Stored before anything else so onDestroy can report why the page was left, even if the
        // confirm dialog is later declined.
        mLeaveType = type
        // Only the go-other-room types keep a destination, and only when the object really is a
        // PartyInfo. Anything else leaves mTargetRoomInfo unchanged.
        if ((type == 5 || type == 9 || type == 10) && obj is PartyInfo) {
            mTargetRoomInfo = obj
        }

        // Maps the type to the tracking and server reason. For example, 9 and 10 share
        // leave_go_other_room with 5, while types 4 and 12 fall into "other".
        val closeReason = when (type) {
            0 -> "leave_normal"
            1 -> "leave_risk"
            2 -> "leave_call"
            3 -> "leave_accept_1v1"
            5, 10, 9 -> "leave_go_other_room"
            6 -> "leave_join_fail"
            7 -> "leave_mic_off_off"
            8 -> {
                "leave_checkout_room_info"
            }

            11 -> {
                // For type 11 the object must be an IMCustomMsg or null, because the cast runs
                // whatever the z value.
                liveToPrivateMsg = obj as IMCustomMsg?
                "leave_live_to_1v1"
            }

            else -> "other"
        }

        // With z true the close happens at once. With z false the user first confirms in
        // ConfirmQuitDialog, and declining does nothing beyond the mLeaveType already stored.
        if (z) {
            // An owner switching to a call through type 11 takes the leave branch, so the room is
            // left rather than closed.
            if (isOwner && type != 11) {
                EvbeRoHelper.trackMonitor("close_party_room_anchor", liveId.toString(), reason = closeReason, mode = mode)
                roomViewModel?.closeRoom(roomId, liveId, closeReason)
                closeSafePopBack()
            } else {
                EvbeRoHelper.trackMonitor("close_party_room", liveId.toString(), reason = closeReason, mode = mode)
                roomViewModel?.leaveRoom(roomId, liveId, closeReason)
                // For a type-8 close while a game dialog is available, the page is popped only if
                // the game is not being kept. PartyCloseFragment is opened in both cases.
                if (EvbeRoHelper.isGameDialogAvailable() && type == 8) {
                    closeSafePopBack(!mIsKeepGame)
                    NavigationDelegate.navigate {
                        setFragment(PartyCloseFragment.newInstance(norviTraRoomInfoBean))
                        setAddToBackStack(false)
                    }
                } else {
                    closeSafePopBack()
                }
            }
        } else {
            // After confirming, the owner branch calls closeRoom without popping the page here.
            // The audience branch also records a watch event and pops the page.
            NavigationDelegate.showDialog(
                ConfirmQuitDialog.newInstance(
                    contentText = if (isOwner) CommonUtils.getAppContext().getString(StringRes.ownerCloseRoomConfirm)
                    else CommonUtils.getAppContext().getString(StringRes.audienceLeaveRoomConfirm)
                ) {
                    if (it) {
                        if (isOwner) {
                            EvbeRoHelper.trackMonitor("close_party_room_anchor", liveId.toString(), reason = closeReason, mode = mode)
                            roomViewModel?.closeRoom(roomId, liveId, closeReason)
                        } else {
                            EvbeRoHelper.trackMonitor("close_party_room", liveId.toString(), reason = closeReason, mode = mode)
                            EvbeRoHelper.trackWatchLive(norviTraRoomInfoBean)
                            roomViewModel?.leaveRoom(roomId, liveId, closeReason)
                            closeSafePopBack()
                        }
                    }
                }
            )
        }
    }

    internal fun closeSafePopBack(backPage: Boolean = true) {
        // backPage false keeps the page on screen, and isCloseGame tells onResume to pop it later
        // without the close page.
        this.isCloseGame = !backPage
        // Videos are cleared on both paths before any navigation.
        mBinding?.seatView?.clearVideos()
        mBinding?.streamingView?.clearVideos()
        if (backPage) {
            NavigationDelegate.goBack()
            // goBack runs first, and safePopBack's result decides the rest. On -3 or -2 the page
            // is marked stopped so the next onResume pops it, and the room is left here.
            val result = FragmentPopHelper.safePopBack(this)
            if (result == -3 || result == -2) {
                this.alreadyHasStop = true
                if (this.isLiving) {
                    norviTraRoomInfoBean?.chat_room_id?.let { roomViewModel?.joinChat(it) }
                    roomViewModel?.cleanupLeaveRoom()
                }
                LiveRoomManager.setConnected(false)
                this.isLiving = false
            }
        } else {
            // On the keep-page path, the room and chat are left without navigating. Clearing
            // isLiving stops onDestroy from doing it again.
            if (this.isLiving) {
                norviTraRoomInfoBean?.chat_room_id?.let { roomViewModel?.joinChat(it) }
                roomViewModel?.cleanupLeaveRoom()
            }
            LiveRoomManager.setConnected(false)
            this.isLiving = false
        }
    }

    private fun getBottomBar() {
        // Only on API 35 and above. A missing decor view returns early, and missing insets store
        // 0.
        if (Build.VERSION.SDK_INT >= 35) {
            val decorView = activity?.window?.decorView ?: return
            val windowInsets = ViewCompat.getRootWindowInsets(decorView)
            val bottomHeight = windowInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
            SvgaImageCache.bottomBarHeight = bottomHeight
            EvbeRoHelper.logger.info(TAG, "bottomBarHeight = $bottomHeight")
        }
    }

    internal fun initRoomInfo(data: NorviTraRoomInfoBean?) {
        // The shared current-room info is set before the rest of the page reads it.
        EvbeRoHelper.currentRoomInfo = data
        roomViewModel?.setRoomInfo(data)
        // A null bean compares a null owner id with the user's id, so isOwner becomes false unless
        // that id is also null.
        isOwner = data?.owner_member?.id == UserManager.current().user().id
        // Any status other than 2 counts as living, including a null bean. For example, data ==
        // null gives null != 2, which is true.
        isLiving = data?.status != 2
        // Ids and mode are overwritten only by non-null values, so argument values survive a bean
        // that lacks them.
        data?.room_id?.let { roomId = it }
        data?.live_id?.let { liveId = it }
        data?.mode?.let { mode = it }

        // Shared live id, cleared again in onDestroy.
        ProfileRouter.liveId = liveId
        // ===== TD page_view =====
        val ev = Event("page_view")
        ev.putBoolean("\$is_login_id", true)
        ev.putString("\$title", EvbeRoHelper.getRoomPageName(mode))
        ev.putString("title_cn", EvbeRoHelper.getRoomTitleCn(mode))
        ev.putInt("room_live_id", liveId ?: 0)
        ev.putString("room_owner_id", roomId.toString())
        CustomEventTracker.trackEventFromJson(ev)

        // ===== clear screen =====
        when (data?.support_clear_screen) {
            1 -> mBinding?.clearScreenLayout?.addClearViews(mBinding?.topView, mBinding?.floatParentView)
            2 -> mBinding?.clearScreenLayout?.addClearViews(mBinding?.topView)
            else -> mBinding?.clearScreenLayout?.isEnabled = false
        }

        // ===== remove the owner from the audience list =====
        val audienceIterator = data?.audience_list?.iterator()
        while (audienceIterator?.hasNext() == true) {
            val member = audienceIterator.next()
            if (data?.owner_member?.id == member.id) {
                audienceIterator.remove()
            }
        }
        setBg()
        // Copied into shared state. Settings type 1007 copies it back into the bean.
        EvbeRoHelper.autoOnMic = data?.is_auto_on_mic == true
        if (isLiving) {
            roomViewModel?.loadLastPage()
            conversationViewModel?.loadFollowList()
            mBinding?.topView?.initView(data)
            mBinding?.floatParentView?.initView(data)
            val currentLiveId = liveId
            val currentRoomId = roomId
            val currentMode = data?.mode ?: 0
            memberViewModel?.getOperationBanner(currentLiveId, currentRoomId, currentMode)
            // The party user task is requested for every role except 1.
            if (UserManager.current().user().role != 1) {
                memberViewModel?.getPartyUserTask()
            }
            roomViewModel?.loadRoomConfig { }
            // Chat is started only when the bean has a chat room id.
            data?.chat_room_id?.let { roomViewModel?.initChat(it, liveId, data.chat_room_im_config) }
            mBinding?.topView?.visibility = View.VISIBLE
            // The mode decides which of the two stage views becomes visible. The other stays
            // hidden.
            if (EvbeRoHelper.isLiveRoomMode(data?.mode)) {
                mBinding?.streamingView?.visibility = View.VISIBLE
            } else {
                mBinding?.seatView?.visibility = View.VISIBLE
            }
            // Uses the default reset = true, so the RTC service is initialised and the room joined
            // before the view binds to it.
            setVideoView()
        } else {
            // A closed room is left at once and replaced by the close page, without adding it to
            // the back stack.
            closeSafePopBack()
            NavigationDelegate.navigate {
                setFragment(PartyCloseFragment.newInstance(data))
                setAddToBackStack(false)
            }
        }

        if (!isOwner && isLiving) {
            val defaultGame = data?.default_game_config
            if (defaultGame != null) {
                val showTime = defaultGame.show_time ?: 0
                // show_time is in seconds, and null counts as 0. For example, 3 waits 3000 ms.
                MainThread.runDelayedOnMain(showTime * 1000L) {
                    // Checked again when the delay ends: the fragment must still be added, no
                    // other dialog may be open unless the game allows it, and the room must
                    // support games.
                    if (isAdded && (!isPartRoomExistDialog() || defaultGame.game_open_is_other_dialog == true) && data?.is_support_game == true) {
                        NavigationDelegate.showDialog(
                            PartyUserGameGuideDialog.newInstance(
                                liveId, roomId, defaultGame
                            ) { _ ->
                                if (defaultGame.game_provider == GameListBean.GameProvider.iWEE_BANNER.provider) {
                                    val url = EvbeRoHelper.buildGameUrl(context, defaultGame.game_id, false)
                                    CommonUtils.handleUrlAction(context, "appurl", url, "half_full", null, "派对房间游戏弹窗")
                                } else {
                                    openGameInfo(defaultGame.game_id, defaultGame.game_provider, defaultGame.keep_playing_after_close ?: false)
                                }
                            }
                        )
                    } else {
                        // Records why the guide was not shown, and only the dialog check is named
                        // in the reason.
                        EvbeRoHelper.trackMonitor(
                            "not_show_user_game_guide", liveId.toString(),
                            reason = if (isPartRoomExistDialog()) "other_dialog_exist" else "not_other_dialog_exist",
                            mode = mode
                        )
                    }
                }
            }
            // A game picked in the previous room through onLiveRoomClick type 5 is opened once
            // here, unless a game dialog is available, and is then cleared so it never opens
            // again.
            if (EvbeRoHelper.currentGame != null) {
                if (!EvbeRoHelper.isGameDialogAvailable()) {
                    openGameInfo(
                        EvbeRoHelper.currentGame?.game_id,
                        EvbeRoHelper.currentGame?.game_provider,
                        EvbeRoHelper.currentGame?.keep_playing_after_close ?: false
                    )
                }
                EvbeRoHelper.currentGame = null
            }
        }

        if (isLiving) {
            // The award dialog waits 500 ms and marks the award as type 2 before showAwardGift
            // checks for other dialogs.
            MainThread.runDelayedOnMain(500L) {
                val awardInfo = data?.award_info?.apply { type = 2 }
                awardInfo?.let { showAwardGift(it) }
            }
        }

        val map = HashMap<String, String>()
        map["source"] = (source ?: 0).toString()
        // Time from onCreate until the room info was applied.
        map["load_time"] = (System.currentTimeMillis() - initTime).toString()
        EvbeRoHelper.trackMonitor("page_party_live", liveId.toString(), mode = mode, params = map)

        val ev2 = Event("enter_live_room")
        ev2.putString("room_owner_id", roomId.toString())
        ev2.putInt("room_live_id", liveId ?: 0)
        ev2.putString("room_type", EvbeRoHelper.getRoomTypeKey(mode))
        // Records whether entry succeeded. A closed room adds fail_reason room_close.
        ev2.putBoolean("enter_live_room_result", isLiving)
        ev2.putString("enter_live_room_type", page)
        if (!isLiving) ev2.putString("fail_reason", "room_close")
        CustomEventTracker.trackEventFromJson(ev2)

        // Shares the current room's ids and mode through LiveRoomManager, together with the
        // connected state below.
        LiveRoomManager.setPartyInfo(PartyInfo().apply {
            room_id = data?.room_id
            live_id = data?.live_id
            this.mode = data?.mode
        })
        LiveRoomManager.setConnected(isLiving)
        // Passing no argument makes the blur follow the bean's stored owner_in_call value.
        setOwnerLeaveView()
        setAnchorStatus(1)
    }

    /**
     * Whether any dialog above the party room is shown
     */
    internal fun isPartRoomExistDialog(): Boolean {
        // Checks run in order and stop at the first hit: any navigable back stack, then a showing
        // gift panel, then the open beauty panel.
        val basePipeline = NavigationDelegate.canGoBack()
        val partyGiftPanel = giftController?.giftPanel?.roomController
        var isExistDialog = basePipeline
        if (!isExistDialog && partyGiftPanel != null) {
            isExistDialog = partyGiftPanel.isShowing()
        }
        if (!isExistDialog) {
            isExistDialog = hasShowBeautyPanel
        }
        return isExistDialog
    }

    internal fun showAwardGift(awardGift: NorviTraAwardGift) {
        // Nothing happens unless the fragment is added and operational. With another dialog open,
        // the award is only queued in mAwardGift.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            if (!isPartRoomExistDialog()) {
                NavigationDelegate.showDialog(
                    NorviTraAwardGiftDialog.create(roomId, liveId, awardGift) { result ->
                        when (result) {
                            // Result 1 opens the gift panel in send mode. Result 2 first claims
                            // the award and opens the panel only on success. A failure shows a
                            // toast only when a message is given.
                            1 -> {
                                openGiftPanel(norviTraRoomInfoBean?.owner_member, true)
                            }

                            2 -> {
                                EvbeRoRepository.takeAward(awardGift.award_type, awardGift.award_id, awardGift.task_id) { success, msg ->
                                    if (success) {
                                        openGiftPanel(norviTraRoomInfoBean?.owner_member, true)
                                    } else if (msg != null) {
                                        ToastUtils.showToast(msg)
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                )
                // A queued award is removed once it has been shown.
                if (mAwardGift.contains(awardGift)) {
                    mAwardGift.remove(awardGift)
                }
            } else if (!mAwardGift.contains(awardGift)) {
                mAwardGift.add(awardGift)
            }
        }
    }

    private fun openGameInfo(gameId: String?, type: String?, isKeepGame: Boolean = false) {
        // Without room data no game can be opened, not even the dice.
        if (this.norviTraRoomInfoBean == null) return

        // The dice provider skips the game-support flag, the null-id check and the blocked list,
        // and rolls through the view model.
        if (type == GameListBean.GameProvider.iWEE_DICE.provider) {
            //摇骰子
            EvbeRoHelper.norviTraSensors("Dice", "摇骰子", liveId, roomId.toString(), mode = mode)
            memberViewModel?.rollDice(norviTraRoomInfoBean?.live_id, mode ?: 0)
            return
        }
        // Only an explicit false blocks games. A null flag lets them through.
        if (norviTraRoomInfoBean?.is_support_game == false) return
        if (gameId == null) return
        // A blocked game id is tracked and shown as a toast, and the web view is not opened.
        for (item in gameFuseList) {
            if (item.game_id == gameId) {
                EvbeRoHelper.trackMonitor(
                    "party_room_game_open", norviTraRoomInfoBean?.live_id.toString(),
                    reason = "game_fuse", mode = mode
                )
                ToastUtils.showToastResId(StringRes.gameFused)
                return
            }
        }
        // The shared room, game id and keep flag are set before the web view opens. A later type-8
        // close reads mIsKeepGame.
        EvbeRoHelper.currentRoomInfo = norviTraRoomInfoBean
        EvbeRoHelper.currentGameId = gameId
        this.mIsKeepGame = isKeepGame
        // The scene name passed to the web view depends on whether the room is in live-room mode.
        EvbeRoHelper.openGameWebView(context, gameId, norviTraRoomInfoBean?.room_id ?: 0, if (EvbeRoHelper.isLiveRoomMode(mode)) "ShowRoom" else "EvbeRo")
    }

    private fun openGiftPanel(member: Member?, isSendGift: Boolean = false) {
        // Without a host, no controller is created and showGiftPanel is skipped through the null
        // check.
        if (giftController == null && host != null) {
            giftController = PartyGiftController(activity, childFragmentManager)
        }
        giftController?.showGiftPanel(norviTraRoomInfoBean, member, 0, isSendGift)
    }

    /**
     * Open the user mini card
     */
    private fun openLiveUser(member: Member?) {
        // Members whose converted uid falls in 10000..99999 get no card. For example, uid 12345
        // returns at once, as does a null member or id.
        member?.id?.let {
            val userId = MemberUidConverter.toUid(it, MemberUidConverter.IdType.MEMBER)
            if (userId in 10000..99999) {
                return
            }
            NavigationDelegate.showDialog(
                NorviTraMiniCardDialog.newInstance(norviTraRoomInfoBean, member) { type, key ->
                    when (type) {
                        1 -> {
                            //@他
                            NavigationDelegate.showDialog(NorviTraInputDialog.newInstance(roomId, liveId, key, NorviTraInputDialog.INPUT_MSG))
                        }
                        2 -> {
                            //送礼物
                            EvbeRoHelper.trackMonitor("send_gift", liveId.toString(), targetId = member.member_id, mode = mode)
                            EvbeRoHelper.norviTraSensors(
                                "send_gift", "送礼物", liveId, roomId.toString(),
                                targetId = member.id, targetMemberId = member.member_id, mode = mode
                            )
                            openGiftPanel(member)
                        }
                        3 -> {
                            //视频
                            EvbeRoHelper.trackMonitor("video_call", liveId.toString(), targetId = member.member_id, mode = mode)
                            norviTraBaseViewModel?.startVideoCall(
                                member, roomId, liveId,
                                if (EvbeRoHelper.isLiveRoomMode(mode)) 29 else 17
                            )
                        }
                        4 -> {
                            //关注
                            if (key != null && key == norviTraRoomInfoBean?.owner_member?.id) {
                                mBinding?.topView?.refreshFollow(true, key)
                            }
                        }
                        6 -> {
                            NavigationDelegate.showDialog(
                                NorviTraMemberPersonalRankDialog.newInstance(norviTraRoomInfoBean, key) { result, mem ->
                                    if (result == 1) {
                                        // Picking a member in the rank dialog opens that member's
                                        // card in turn.
                                        openLiveUser(mem)
                                    }
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    internal fun refreshSeatView() {
        // Ensures the gift controller exists. Because of the flag, it is created here at most
        // once.
        if (!hasSetGiftController && giftController == null && host != null) {
            giftController = PartyGiftController(activity, childFragmentManager)
            hasSetGiftController = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openUserInfo(event: EventOpenUserInfo) {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            val memberIdL = event.memberId
            // Builds a Member holding only the two ids, which openLiveUser and the card dialog
            // then use.
            val id = MemberUidConverter.toId(memberIdL, MemberUidConverter.IdType.MEMBER)
            val member = Member().apply {
                member_id = memberIdL
                this.id = id
            }
            openLiveUser(member)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playAudioEvent(event: EventPlayAudio) {
        roomViewModel?.playEffect(event.fileName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoleEvent(event: EventChangeRole) {
        // Role 1 starts the role timer, and any other role cancels it.
        if (event.role == 1) {
            roomViewModel?.startChangeRoleTimer()
        } else {
            roomViewModel?.cancelRoleTimer()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSendGift(event: EventGameSendGift) {
        memberViewModel?.sendGift(
            norviTraRoomInfoBean, event.gift,
            if (EvbeRoHelper.isLiveRoomMode(mode)) RoomType.SHOW_ROOM else RoomType.PARTY_ROOM
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameRecharge(event: EventGameRecharge) {
        // Type 0 opens the not-enough-to-play dialog, and every other type opens the coin dialog.
        if (event.type == 0) {
            Router.navigate("/pay/showCommonDialog", "action" to "play_game_not_enough")
        } else {
            Router.navigate("/pay/showCommonDialog", "action" to "press_coin")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFollow(followBean: EventFollowBean) {
        // Only follows of the room owner update the top view.
        if (followBean.id == norviTraRoomInfoBean?.owner_member?.id) {
            mBinding?.topView?.refreshFollow(followBean.isFollow, followBean.id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgUnreadCount(eventUnreadCount: EventUnreadCount) {
        // A null count becomes 0. A negative count such as -1 reloads the follow list, whose
        // observer then shows the summed value.
        unreadCount = eventUnreadCount.count ?: 0
        if (unreadCount >= 0) {
            mBinding?.topView?.updateMessageUnreadCount(unreadCount)
        } else {
            conversationViewModel?.loadFollowList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun h5OpenOtherRoom(event: EventH5OpenOtherRoom) {
        // Recomputed here instead of reading the field. Owners are never prompted, and links to
        // the same live id are ignored.
        val isOwner = norviTraRoomInfoBean?.owner_member?.id == UserManager.current().user().id
        val isSameRoom = norviTraRoomInfoBean?.live_id == event.partyInfo?.live_id
        if (!isOwner && !isSameRoom) {
            NavigationDelegate.showDialog(
                ConfirmQuitDialog.newInstance(
                    contentText = CommonUtils.getAppContext().getString(StringRes.leaveForOtherRoom)
                ) { isConfirm ->
                    if (isConfirm) {
                        // Type 5 with a PartyInfo stores the destination, and onDestroy opens it.
                        closeEvbeRo(true, 5, event.partyInfo)
                    }
                }
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenUser(event: NorviTraOpenUserEvent) {
        event.member?.let { openLiveUser(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventFaceUnityReset(faceUnityResetEvent: EventFaceUnityReset) {
        roomViewModel?.getRtcService()?.resetFaceProcessor()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followStatus(event: EventFollowMessage) {
        event.targetId?.let { mBinding?.topView?.refreshFollow(event.status, it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadGame(event: EventLoadGameMessage) {
        // Only type 1 shows the game entry.
        if (event.type == 1) {
            mBinding?.topView?.showGame()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coupleRecommendEvent(event: EventCoupleRecommend) {
        // The offer dialog gets the couple data from the message and the current live, room and
        // mode for its point bean.
        NavigationDelegate.showDialog(
            PartyCpBecomePlaymateDialog.newInstance(
                event.msgContent.target_member,
                CpAddAbleBean.CoupleBean(
                    event.msgContent.couple_id, event.msgContent.couple_type, event.msgContent.couple_name,
                    event.msgContent.cp_price, event.msgContent.target_member
                ),
                "EvbeRo", liveId.toString(),
                AddCpPointBean(null, null, mode, liveId, roomId)
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHalfMsgDialogClick(event: EventHalfMsgDialogClick) {
        event.partyInfo?.let { info ->
            if (info.room_id != roomId) {
                NavigationDelegate.showDialog(
                    ConfirmQuitDialog.newInstance(
                        contentText = String.format(
                            getString(StringRes.halfMsgJumpRoom),
                            event.conversationBean?.target_nick_name,
                            EvbeRoHelper.getRoomLabel(context, event.partyInfo?.mode)
                        )
                    ) {
                        if (it) {
                            EvbeRoHelper.trackAppClick(
                                "msg_jump", "消息跳转", liveId, roomId.toString(),
                                userId = event.conversationBean?.target_uid, mode = mode
                            )
                            // The info is updated before the close, so the navigation in onDestroy
                            // carries source 13 and page half_msg_list.
                            info.source = 13
                            info.page = "half_msg_list"
                            closeEvbeRo(true, 10, info)
                        }
                    }
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventLiveStreamingCall(event: EventLiveStreamingCall) {
        // Type 11 stores the message, and the call starts in onDestroy after the room is left.
        closeEvbeRo(true, 11, event.msg)
    }

    // ========== UI setup ==========

    private fun initView() {
        // Hidden until initRoomInfo finds a living room and shows it.
        mBinding?.topView?.visibility = View.GONE
        // Back closes the beauty panel first, then a showing gift panel, and only then asks
        // whether to leave.
        setOnBackListener {
            if (hasShowBeautyPanel) {
                toggleBeautyPanel()
            } else if (giftController?.giftPanel?.roomController?.isShowing() == true) {
                giftController?.giftPanel?.roomController?.hide()
            } else {
                closeEvbeRo(false, 0, null)
            }
        }
    }

    private fun initData() {
        // Without a bean the room is requested and the RoomDetail event later runs initRoomInfo.
        // The background is set now from the argument values.
        if (norviTraRoomInfoBean == null) {
            roomViewModel?.requestEnterRoom(roomId, liveId, source, page, null)
            setBg()
        } else {
            initRoomInfo(norviTraRoomInfoBean)
        }
    }

    private fun initListener() {
        // Clearing is done by sliding to the right, and the restore view starts hidden.
        mBinding?.clearScreenLayout?.setSlideDirection(Side.RIGHT)
        mBinding?.cleanShowView?.visibility = View.GONE
        mBinding?.clearScreenLayout?.setOnSlideListener(object : LiveClearScreenLayout.OnSlideListener {
            override fun onStartSlide() {
                mBinding?.cleanShowView?.visibility = View.GONE
            }

            override fun onSlideCancel() {
                mBinding?.cleanShowView?.visibility = View.GONE
            }

            override fun onEndSlide() {
                // The restore view fades in over 200 ms only when the room supports clear-screen
                // mode 1 or 2.
                if (!(norviTraRoomInfoBean?.support_clear_screen == 1 || norviTraRoomInfoBean?.support_clear_screen == 2)) {
                    return
                }
                mBinding?.cleanShowView?.let { view ->
                    view.visibility = View.VISIBLE
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                        duration = 200
                        start()
                    }
                }
            }
        })

        mBinding?.cleanShowView?.setOnClearViewLiveListener(object : LiveCleanShowView.OnClearViewLiveListener {
            override fun onRestoreClick() {
                mBinding?.cleanShowView?.visibility = View.GONE
                // Restores the cleared views without animation and hides the restore view.
                mBinding?.clearScreenLayout?.restoreWithoutAnim()
            }

            override fun onExitClick() {
                EvbeRoHelper.norviTraSensors(
                    "return", "退出",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(),
                    mode = mode
                )
                // Exit from the clean view uses z = false, so the user still confirms.
                closeEvbeRo(false, 0, null)
            }
        })

        mBinding?.topView?.setOnTopLiveListener(object : NorviTraListener {
            override fun onMemberJoin(user: Member?) {
                openLiveUser(user)
            }

            override fun onChatMessage(msg: NorviTraChatMsgBean?) {
                // Only enter_room messages are forwarded to the float view.
                if (msg?.meta_type == "enter_room") {
                    EvbeRoHelper.logger.info(TAG, "")
                    mBinding?.floatParentView?.addEnterRoomMessage(msg)
                }
            }

            override fun onClose() {
                openGiftPanel(norviTraRoomInfoBean?.owner_member, false)
            }

            override fun onOpen() {
                // In the apply-mic dialog, result 100 opens the member card and result 101 updates
                // the member with type 0 when a key is given.
                NavigationDelegate.showDialog(
                    NorviTraApplyMicDialog.newInstance(norviTraRoomInfoBean) { key, type ->
                        when (type) {
                            100 -> openLiveUser(key)
                            101 -> if (key != null) {
                                roomViewModel?.updateMember(norviTraRoomInfoBean, key, 0)
                            }
                        }
                    }
                )
            }

            override fun onReset() {
                norviTraRoomInfoBean?.owner_member?.let { owner ->
                    EvbeRoHelper.trackMonitor(
                        "video_call", liveId.toString(),
                        targetId = owner.member_id, mode = mode
                    )
                    // Starts a call with the owner using 29, the same value used for live-room
                    // calls from the member card.
                    norviTraBaseViewModel?.startVideoCall(owner, roomId, liveId, 29)
                }
            }

            override fun onWish(member: Member, wish: NorviTraWishInfoBean) {
                // Reads the fragment's field explicitly. Sending a wish gift passes 1 as an extra
                // argument to sendGift.
                val isOwner = this@NorviTraFragment.isOwner
                NavigationDelegate.showDialog(
                    NorviTraWishDetailsDialog.create(isOwner, member, norviTraRoomInfoBean?.live_id, wish, mode) { gift ->
                        memberViewModel?.sendGift(
                            norviTraRoomInfoBean, gift,
                            if (EvbeRoHelper.isLiveRoomMode(mode)) RoomType.SHOW_ROOM else RoomType.PARTY_ROOM, 1
                        )
                    }
                )
            }

            override fun onMemberLeave(user: Member?) {
                // The top view's onMemberLeave callback follows the given member with the
                // party_room source.
                user?.let { memberViewModel?.follow(it, "party_room") }
            }

            override fun onRefresh() {
                // Asks for fresh room details, which come back as a RoomDetail event and run
                // initRoomInfo again.
                roomViewModel?.requestRoomDetail(roomId)
            }

            override fun onError() {}

            override fun onDismiss() {
                showSettingDialog()
            }

            override fun onResult(gameId: String?, gameType: String?, isKeep: Boolean?) {
                // Games open here only when no game dialog is available.
                if (!EvbeRoHelper.isGameDialogAvailable()) {
                    openGameInfo(gameId, gameType, isKeep ?: false)
                }
            }
        })

        mBinding?.floatParentView?.setOnFloatLiveListener(object : LiveFloatParentView.OnTopViewLiveListener {
            override fun onMemberClick(member: Member?) {
                openLiveUser(member)
            }

            override fun onLiveRoomClick(z: Boolean, type: Int, data: Any?, game: NorviTraGame?) {
                // Going to another room needs confirmation. The game is stored after closeEvbeRo
                // so the next room's initRoomInfo can open it.
                if (type == 5) {
                    val message = CommonUtils.getAppContext().getString(StringRes.leaveForOtherRoom)
                    NavigationDelegate.showDialog(
                        ConfirmQuitDialog.newInstance(contentText = message) { isConfirm ->
                            if (isConfirm) {
                                closeEvbeRo(z, type, data)
                                EvbeRoHelper.currentGame = game
                            }
                        }
                    )
                } else {
                    closeEvbeRo(z, type, data)
                }
            }

            override fun onGameClick(game: NorviTraGame?) {
                if (!EvbeRoHelper.isGameDialogAvailable()) {
                    openGameInfo(game?.game_id, game?.game_provider, game?.keep_playing_after_close ?: false)
                }
            }
        })

        // FU listener
        mBinding?.fuBeautyControl?.setOnFUControlListener(norviTraBaseViewModel?.beautyListener)
        // consume clicks on the beauty panel
        mBinding?.fuBeautyControl?.setOnClickListener {
        }

        mBinding?.beautyCloseView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                if (hasShowBeautyPanel) {
                    toggleBeautyPanel()
                }
            }
        })

        // The gift image and seat list are found by id in the root and passed to the float view.
        val giftView: ImageView? = mBinding?.root?.findViewById(ViewIds.giftImage)
        mBinding?.floatParentView?.getGiftView(giftView)

        val seatRecyclerView: RecyclerView? = mBinding?.root?.findViewById(ViewIds.seatRecyclerView)
        mBinding?.floatParentView?.setSeatView(seatRecyclerView)
    }

    // ========== Additional helpers ==========

    private fun setAnchorStatus(status: Int) {
        // Only an owner in live-room mode reports the status. Everyone else is a no-op.
        if (EvbeRoHelper.isLiveRoomMode(mode) && isOwner) {
            LiveDataHolder.updateAnchorStatus(0, status, 2)
        }
    }

    private fun setBg() {
        // Live-room mode uses the view's default background. Other modes pick a resource from the
        // room id.
        if (EvbeRoHelper.isLiveRoomMode(mode)) {
            mBinding?.roomBgView?.setBg()
        } else {
            mBinding?.roomBgView?.setBg(EvbeRoHelper.getBackgroundRes(roomId))
        }
    }

    internal fun setOwnerLeaveView(z: Boolean? = null) {
        // Applies only to audience members in live-room mode. With a value, it sets the blur,
        // records a watch event and stores owner_in_call. Without one, it blurs when the stored
        // value is 1.
        if (EvbeRoHelper.isLiveRoomMode(mode) && !isOwner) {
            z?.let {
                mBinding?.streamingView?.setBlur(it)
                EvbeRoHelper.trackWatchLive(norviTraRoomInfoBean)
                EvbeRoHelper.logger.info(TAG, "setOwnerLeaveView :: setBlur = $it")
                norviTraRoomInfoBean?.owner_in_call = if (it) 1 else 0
            } ?: run {
                EvbeRoHelper.logger.info(TAG, "setOwnerLeaveView :: owner_in_call = ${norviTraRoomInfoBean?.owner_in_call}")
                mBinding?.streamingView?.setBlur(norviTraRoomInfoBean?.owner_in_call == 1)
            }
        }
    }

    internal fun setVideoView(reset: Boolean = true) {
        // reset = true initialises RTC and joins the room. A null context skips both steps but
        // still binds the views below.
        if (reset) {
            context?.let {
                roomViewModel?.initRtcService(it)
                roomViewModel?.joinRoomWithConfig(norviTraRoomInfoBean)
            }
        }
        if (EvbeRoHelper.isLiveRoomMode(norviTraRoomInfoBean?.mode)) {
            mBinding?.streamingView?.setPreview(norviTraRoomInfoBean, roomViewModel?.getRtcService())
        } else {
            mBinding?.seatView?.let { seatView ->
                val service = roomViewModel?.getRtcService()
                seatView.setSeatView(norviTraRoomInfoBean, service) { position, data, type ->
                    if ((System.currentTimeMillis() - lastClickSeatTime) < 1000) return@setSeatView
                    lastClickSeatTime = System.currentTimeMillis()
                    // Seat data is either a Pair with the member first or a bare Member, and
                    // anything else fails the cast.
                    val member: Member? = if (data is Pair<*, *>) {
                        data.first as Member?
                    } else {
                        data as Member?
                    }
                    if (data is Pair<*, *>) {
                        val wish = data.second as NorviTraWishInfoBean?
                    }
                    EvbeRoHelper.logger.info(TAG, "setSeatView :: position = $position member = $member")
                    // A seat with a member id routes by click type. An empty seat may start the
                    // mic-up flow.
                    if (member != null && !StringUtils.isEmpty(member.id)) {
                        when (type) {
                            1002 -> {
                                val camStatus = member.cam_status
                                // Tapping your own avatar with the camera on opens the settings.
                                // Any other avatar tap opens the member card.
                                if (EvbeRoHelper.isSelf(member) && camStatus != null && camStatus == 1) {
                                    showSettingDialog()
                                } else {
                                    EvbeRoHelper.norviTraSensors(
                                        "seat_avatar", "麦位头像",
                                        liveId, roomId.toString(), targetId = member.id,
                                        targetMemberId = member.member_id, mode = mode
                                    )
                                    openLiveUser(member)
                                }
                            }

                            1003 -> {
                                EvbeRoHelper.norviTraSensors(
                                    "seat_fan_list", "麦位粉丝排名",
                                    liveId, roomId.toString(), targetId = member.id,
                                    targetMemberId = member.member_id, mode = mode
                                )
                                NavigationDelegate.showDialog(
                                    NorviTraRequestCoinsListDialog.newInstance(member.id) { mem ->
                                        EvbeRoHelper.norviTraSensors(
                                            "fan_card", "粉丝卡片",
                                            liveId, roomId.toString(), targetId = member.id,
                                            targetMemberId = member.member_id, mode = mode
                                        )
                                        openLiveUser(mem)
                                    }
                                )
                            }

                            1006 -> {
                                if (EvbeRoHelper.isSelf(member)) {
                                    showSettingDialog()
                                }
                            }

                            1008 -> {
                                NavigationDelegate.showDialog(
                                    NorviTraMemberPersonalRankDialog.newInstance(norviTraRoomInfoBean, member.id) { result, mem ->
                                        if (result == 1) {
                                            openLiveUser(mem)
                                        }
                                    }
                                )
                            }
                        }
                    } else {
                        // The mic-up flow starts only when the user is not already on a seat. It
                        // needs the camera permission and a joined RTC room; auto-mic rooms go up
                        // directly and others confirm first.
                        if (!EvbeRoHelper.isUserOnSeat(norviTraRoomInfoBean)) {
                            EvbeRoHelper.norviTraSensors(
                                "click_on_seat", "点击麦位上麦",
                                liveId, roomId.toString(), mode = mode
                            )
                            EvbeRoHelper.trackMonitor("mic_up", liveId.toString(), mode = mode)
                            PermissionHelper.requestPermissions(
                                LiveRoomHelper.getActivity(),
                                PermissionGroups.getCameraPermissions()
                            ) { result, _ ->
                                if (result) {
                                    if (roomViewModel?.isRoomJoined() == false) {
                                        EvbeRoHelper.trackMonitor("mic_up_error", liveId.toString(), reason = "agora_not_connected", mode = mode)
                                        return@requestPermissions
                                    }
                                    if (norviTraRoomInfoBean?.is_auto_on_mic == true) {
                                        roomViewModel?.micUp(norviTraRoomInfoBean?.room_id, norviTraRoomInfoBean?.live_id, position, 1, 0, 1)
                                    } else {
                                        NavigationDelegate.showDialog(NorviTraMicUpDialog.newInstance(roomId, liveId, null, norviTraRoomInfoBean?.self_member?.cam_status) { isConfirm, msg ->
                                            if (isConfirm) {
                                                EvbeRoHelper.norviTraSensors("apply", "申请", liveId, roomId.toString(), mode = mode)
                                                roomViewModel?.micUp(norviTraRoomInfoBean?.room_id, norviTraRoomInfoBean?.live_id, position, 1, msg, 1)
                                            }
                                        })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun updateSpeaks(speakers: Array<AudioVolumeData>) {
        speakers.forEach { audioVolumeData ->
            if (audioVolumeData.volume < 70) return@forEach
            if (audioVolumeData.uid == 0) {
                EvbeRoHelper.findSelfMember(norviTraRoomInfoBean)?.let {
                    if (it.mic_status == 1) {
                        mBinding?.seatView?.updateItemView(it.mic_id, it, 1004)
                    }
                }
            } else {
                // Other speakers are matched by the converted uid of each live member, and only
                // members with mic_status 1 update their seat.
                norviTraRoomInfoBean?.live_members?.forEach { member ->
                    if (audioVolumeData.uid == MemberUidConverter.toUid(member.id, MemberUidConverter.IdType.MEMBER)) {
                        if (member.mic_status == 1) {
                            mBinding?.seatView?.updateItemView(member.mic_id, member, 1004)
                        }
                    }
                }
            }
        }
    }

    internal fun updateLiveId(data: NorviTraRoomInfoBean?) {
        // Updates the live id and mode from new room data and passes the live id to the view
        // model.
        liveId = data?.live_id
        roomViewModel?.setLiveId(data?.live_id)
        mode = data?.mode
    }

    private fun showSettingDialog() {
        NavigationDelegate.showDialog(
            EvbeRoSettingDialog.newInstance(norviTraRoomInfoBean, unreadCount) { key, type ->
                when (type) {
                    // Results 1000 to 1012 are fixed actions. Any other type with a key goes to
                    // updateMember as the member operation.
                    1000 -> roomViewModel?.changePlayMode()
                    1001 -> toggleBeautyPanel()
                    // Copies the shared auto-mic value, which the settings dialog may have
                    // changed, back into the bean.
                    1007 -> norviTraRoomInfoBean?.is_auto_on_mic = EvbeRoHelper.autoOnMic
                    1009 -> closeEvbeRo(false, 0, null)
                    1010 -> {
                        // The mic type dialog opens only after the room config has loaded.
                        roomViewModel?.loadRoomConfig { config ->
                            NavigationDelegate.showDialog(
                                PartyMicTypeDialog.newInstance(norviTraRoomInfoBean, config) { _, _ ->
                                }
                            )
                        }
                    }
                    1011 -> NavigationDelegate.showDialog(
                        EvbeRoSettingInfoDialog.newInstance(norviTraRoomInfoBean) {}
                    )
                    1012 -> {
                        val intent = Router.build("/msg/share")
                        intent.putParam("room_id", norviTraRoomInfoBean?.room_id).navigate()
                    }
                    else -> {
                        key?.let {
                            roomViewModel?.updateMember(norviTraRoomInfoBean, it, type)
                        }
                    }
                }
            }
        )
    }

    private fun toggleBeautyPanel() {
        // While an animation runs the call is ignored, so the panel state follows the last
        // completed animation.
        if (isAnimation) return
        if (!hasShowBeautyPanel) {
            // The show path starts fully transparent and grows the animateAlpha value with the
            // fraction.
            mBinding?.fuBeautyControl?.alpha = 0f
            ViewAlphaAnimator.animateAlpha(mBinding?.fuBeautyControl, 1f)
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    if (animation.animatedFraction > 0) {
                        // For example, fraction 0.5 passes 150f and sets the alpha to 0.5.
                        ViewAlphaAnimator.animateAlpha(mBinding?.fuBeautyControl, animation.animatedFraction * PANEL_HEIGHT)
                    }
                    mBinding?.fuBeautyControl?.alpha = animation.animatedFraction * 1f
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // The panel counts as shown only at the end, when its controls are reset and
                    // resumed and the close view appears.
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimation = false
                        hasShowBeautyPanel = true
                        mBinding?.fuBeautyControl?.reset()
                        mBinding?.fuBeautyControl?.onResume()
                        mBinding?.beautyCloseView?.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimation = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        isAnimation = true
                    }
                })
                start()
            }
            // The download event is posted as soon as the show animation starts, not when it ends.
            val downloadEvent = EventFaceunityDownload()
            EventBusHelper.post(downloadEvent)
        } else {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    if (animation.animatedFraction < 1f) {
                        // The hide path reverses the fraction. For example, fraction 0.25 passes
                        // 225f and sets the alpha to 0.75.
                        ViewAlphaAnimator.animateAlpha(mBinding?.fuBeautyControl, (1 - animation.animatedFraction) * PANEL_HEIGHT)
                    }
                    mBinding?.fuBeautyControl?.alpha = (1 - animation.animatedFraction) * 1f
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isAnimation = false
                        // At the end the panel is left transparent and marked hidden, and the
                        // close view is removed.
                        ViewAlphaAnimator.animateAlpha(mBinding?.fuBeautyControl, 1f)
                        mBinding?.fuBeautyControl?.alpha = 0f
                        hasShowBeautyPanel = false
                        mBinding?.beautyCloseView?.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimation = false
                    }

                    override fun onAnimationStart(animation: Animator) {
                        isAnimation = true
                    }
                })
                start()
            }
        }
    }
}
