/*
 * Hosts a live voice room in one of two modes (2 and any other value), and ties together the
 * room's top bar, seat grid, floating layer, gift panel, games and dialogs. Room data comes in
 * through the fragment arguments or a requested enter-room call, then initRoomInfo fills the
 * views, starts the live session, joins RTC and chat and schedules the guide and award dialogs.
 * Seat taps, top-bar and float callbacks and EventBus events all end in view model calls or
 * dialogs shown through NavigationDelegate. Leaving always goes through closeEvbeRo and then
 * closeSafePopBack, which quit chat and the channel and clear isLiving. That flag stops onDestroy
 * from leaving a second time, and onDestroy then opens any target room that closeEvbeRo stored.
 */
package com.zaldanor.evbero.cp

import app.live.LiveRoomHelper
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import rtcmodel.AudioVolumeData
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyInfo
import com.core.common.bean.member.response.AddCpPointBean
import com.core.common.bean.member.response.CpAddAbleBean
import com.core.common.bean.member.response.GameListBean
import com.core.common.event.NorviTraAcceptCloseEvent
import com.core.common.event.game.EventGameRecharge
import com.core.common.event.game.EventGameSendGift
import com.core.common.event.live.EventOpenUserInfo
import com.core.common.event.live.EventPlayAudio
import com.core.common.event.msg.EventLevelUpgrade
import com.core.common.event.msg.EventUnreadCount
import com.core.common.event.party.EventChangeRole
import com.core.common.event.party.EventRefreshAddAble
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.CommonUtils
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
import com.zaldanor.evbero.data.event.NorviTraOpenUserEvent
import com.zaldanor.evbero.dialog.PartyCpBecomePlaymateDialog
import com.zaldanor.evbero.dialog.NorviTraApplyMicDialog
import com.zaldanor.evbero.dialog.NorviTraAwardGiftDialog
import com.zaldanor.evbero.dialog.NorviTraInputDialog
import com.zaldanor.evbero.dialog.NorviTraMicUpDialog
import com.zaldanor.evbero.dialog.NorviTraMiniCardDialog
import com.zaldanor.evbero.dialog.EvbeRoSettingDialog
import com.zaldanor.evbero.dialog.PartyUserGameGuideDialog
import com.zaldanor.evbero.party.PartyCloseFragment
import com.zaldanor.evbero.view.clearlayout.LiveCleanShowView
import com.zaldanor.evbero.view.clearlayout.LiveClearScreenLayout
import com.zaldanor.evbero.view.floatview.LiveFloatParentView
import com.quabevex.conversation.viewmodel.ConversationViewModel
import com.garsavo.event.EventCoupleRecommend
import com.garsavo.event.EventHalfMsgDialogClick
import cproom.CpRoomViewModel
import app.databinding3.CpLiveFragmentBinding
import app.evbero.api.EvbeRoRepository
import eventbus.EventBusHelper
import app.fragment2.FragmentPopHelper
import party.gift.GiftController
import party.gift.PartyGiftController
import chat.RoomType
import kotlinx.coroutines.launch
import party.live.NorviTraListener
import app.live.track.LiveRoomManager
import app.task.MainThread
import evbero.viewmodel.LiveMemberViewModel
import dialog.NavigationDelegate

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.resources.ProfileRouter
import analytics.AnalyticsReporter
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import app.party.room.ViewIds
import router.Router
import app.ui.Side
import analytics2.Event
import app.util.MemberUidConverter
import user.UserManager

class CpLiveFragment : LiveBaseFragment() {

    /**
     * Mode 2 gives the first page name; any other mode, null included, gives the second. The
     * page_view event built in initRoomInfo sends this value as its title.
     */
    override fun getName(): String {
        return if (mode == 2) {
            "honey_room_page"
        } else {
            "6_voice_room_page"
        }
    }

    /**
     * Follows the same mode test as getName, so the two titles always stay paired in tracking
     * events.
     */
    override fun getCnTitle(): String? {
        return if (mode == 2) {
            "甜心房"
        } else {
            "6人房"
        }
    }

    /**
     * Each view model is scoped to this fragment through ViewModelProvider(this) and is created on
     * first use. Calls from callbacks or events therefore reach the same instance that was set up
     * in initRoomInfo.
     */
    internal val roomViewModel by lazy { ViewModelProvider(this).get(LiveBaseViewModel::class.java) }
    internal val memberViewModel by lazy { ViewModelProvider(this).get(LiveMemberViewModel::class.java) }
    private val cpRoomViewModel by lazy { ViewModelProvider(this).get(CpRoomViewModel::class.java) }
    private val conversationViewModel by lazy { ViewModelProvider(this).get(ConversationViewModel::class.java) }

    /**
     * Starts as true and is set to false when the room's status is 2 or when closeSafePopBack
     * tears the room down. While it is true, closeSafePopBack and onDestroy still quit the chat
     * room and leave the channel, so clearing it prevents a second leave.
     */
    private var isLiving = true
    var liveId: Int? = null
    var roomId: Int? = null
    /**
     * Read from the arguments in onCreate and then replaced by bean.mode in initRoomInfo. It picks
     * page names and tracking labels, and onError flips it between 2 and 3.
     */
    var mode: Int? = null
    var source: Int? = 0
    var page: String? = null
    internal var giftController: GiftController? = null

    /**
     * Award gifts that could not be shown because another dialog was open. showAwardGift adds a
     * gift here at most once and removes it again once its dialog is shown.
     */
    internal var mAwardGift = ArrayList<NorviTraAwardGift>()

    /**
     * Games listed here by MESH provider and game_id are refused by openGameInfo with a toast.
     * This file only reads the list.
     */
    internal var gameFuseList = arrayListOf<NorviTraGame>()

    private var mLeaveType = 0
    internal var isOwner = false
    /**
     * When onResume finds the room stopped and no game is being kept, it opens a
     * PartyCloseFragment for this info if the field is non-null. This file only reads it.
     */
    internal var mCloseRoomInfo: NorviTraRoomInfoBean? = null
    var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null

    /**
     * Set in onCreate. It is the base for load_time in initRoomInfo and for party_user_time in
     * onDestroy.
     */
    private var initTime = 0L

    /**
     * Time of the last seat tap that was accepted. It is the base for the one-second debounce in
     * setSeatView.
     */
    private var lastClickSeatTime = 0L

    /**
     * The couple entries that refreshCoupleBanner shows. levelUpgradeEvent changes their intimacy
     * values in place.
     */
    internal var addAbleList: List<CpAddAbleBean.AddAbleBean> = ArrayList()
    /**
     * Set when closeSafePopBack gets -2 or -3 back from FragmentPopHelper.safePopBack. onResume
     * then pops this fragment again the next time it resumes.
     */
    internal var alreadyHasStop = false
    /**
     * Set to true by closeSafePopBack(false), which leaves the room without popping. onResume then
     * pops this fragment but does not show the close page.
     */
    private var isCloseGame = false
    /**
     * Recorded by openGameInfo for MESH games. For leave type 8 it decides whether closeEvbeRo
     * pops the page (false) or only tears the room down while the game stays open (true).
     */
    internal var mIsKeepGame = false

    /**
     * Created once in onCreateView and set to null in onDestroy. Every view access uses a safe
     * call, so callbacks that arrive after destroy do nothing.
     */
    internal var mBinding: CpLiveFragmentBinding? = null

    /**
     * Makes sure refreshSeatView builds the gift controller at most once. openGiftPanel creates
     * the controller without this flag.
     */
    private var hasSetGiftController = false

    companion object {
        internal val TAG = CpLiveFragment::class.java.simpleName


        @JvmStatic
        fun newInstance(liveId: Int?, roomId: Int?, source: Int?, page: String?, mode: Int?, partyinfo: NorviTraRoomInfoBean?): CpLiveFragment {
            return CpLiveFragment().apply {
                arguments = Bundle().apply {
                    putInt("live_id", liveId ?: 0)
                    putInt("room_id", roomId ?: 0)
                    putInt("source", source ?: 0)
                    putString("page", page)
                    putInt("room_mode", mode ?: 0)
                    putSerializable("room_info", partyinfo)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventGameRecharge(event: EventGameRecharge) {
        if (event.type == 0) {
            Router.navigate("/pay/showCommonDialog", "action" to "play_game_not_enough")
        } else {
            Router.navigate("/pay/showCommonDialog", "action" to "press_coin")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameSendGift(event: EventGameSendGift) {
        // Sends the game's gift against the current room info, tagged as a voice-room gift.
        memberViewModel?.sendGift(
            norviTraRoomInfoBean,
            event.gift, RoomType.VOICE_ROOM
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTime = System.currentTimeMillis()
        Router.inject(this)
        EventBusHelper.register(this)
        norviTraRoomInfoBean = arguments?.getSerializable("room_info") as NorviTraRoomInfoBean?
        liveId = arguments?.getInt("live_id")
        roomId = arguments?.getInt("room_id")
        source = arguments?.getInt("source")
        page = arguments?.getString("page")
        mode = arguments?.getInt("room_mode")

        lifecycleScope.launch {
            // The room flows are started each time the lifecycle reaches CREATED and are cancelled
            // when it drops below that state. They are tied to the fragment's own lifecycle, not
            // to the view's.
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                with(RoomFlowLauncher(this@CpLiveFragment)) { launchFlows() }
            }
        }
        // Adds up the unread counts over all conversations in the follow list. For example,
        // conversations with 2, 0 and 5 unread give a badge of 7.
        conversationViewModel?.followList?.observe(this) { list ->
            var unreadCount = 0
            list.forEach {
                unreadCount += it.unreadCount
            }
            mBinding?.topView?.updateMessageUnreadCount(unreadCount)
        }
    }

    /**
     * The binding is inflated only once. A later onCreateView call returns the same root without
     * running initView, initListener and initData again, so the setup runs once per fragment
     * instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = CpLiveFragmentBinding.inflate(inflater, container, false)
            initView()
            initListener()
            initData()
        }
        return mBinding?.root
    }

    /**
     * With room info already in the arguments, the room is set up at once. Without it, an
     * enter-room request is sent and only the background is set, since initRoomInfo is what builds
     * the rest.
     */
    private fun initData() {
        norviTraRoomInfoBean?.let {
            initRoomInfo(it)
        } ?: run {
            roomViewModel?.requestEnterRoom(roomId, liveId, source, page, mode)
            setBg()
        }
    }

    /**
     * The top bar and seat grid stay hidden until initRoomInfo finds the room live and shows them.
     */
    private fun initView() {
        mBinding?.topView?.visibility = View.GONE
        mBinding?.seatView?.visibility = View.GONE
        // Back first closes an open gift panel and stops there. Only a back press with no panel
        // open goes on to a normal leave, which is type 0 and not confirmed.
        setOnBackListener {
            giftController?.giftPanel?.let {
                if (it.isPanelShowing()) {
                    giftController?.giftPanel?.hidePanel()
                    return@setOnBackListener
                }
            }
            closeEvbeRo(false, 0, null)
        }
    }

    private fun setBg() {
        mBinding?.bgView?.setBg(EvbeRoHelper.getBackgroundRes(roomId))
    }

    /**
     * Can be called again with new room data. It recomputes isOwner and isLiving and overwrites
     * roomId, liveId and mode only when the bean has non-null values for them.
     */
    internal fun initRoomInfo(bean: NorviTraRoomInfoBean?) {
        roomViewModel?.setRoomInfo(bean)
        this.isOwner = bean?.owner_member?.id == UserManager.getInstance().getCurrentMember().id
        // Status 2 counts as not live. It takes the else branch below, which pops this page and
        // opens the close page.
        isLiving = bean?.status != 2
        bean?.room_id?.let { roomId = it }
        bean?.live_id?.let { liveId = it }
        bean?.mode?.let { mode = it }
        ProfileRouter.liveId = liveId
        CustomEventTracker.track(
            Event("page_view").apply {
                putBoolean("\$is_login_id", true)
                putString("\$title", getName())
                putString("title_cn", getCnTitle())
                putInt("room_live_id", liveId ?: 0)
                putString("room_owner_id", roomId.toString())
            }
        )

        // A value of 1 lets a slide clear both the top bar and the float layer, and 2 clears only
        // the top bar. Any other value disables the clear layout, and onEndSlide then also leaves
        // the restore view hidden.
        if (bean?.support_clear_screen == 1) {
            mBinding?.clearLayout?.addClearViews(mBinding?.topView, mBinding?.floatView)
        } else if (bean?.support_clear_screen == 2) {
            mBinding?.clearLayout?.addClearViews(mBinding?.topView)
        } else {
            mBinding?.clearLayout?.setEnabled(false)
        }

        // Removes the owner from the audience list in place. Going through the iterator's own
        // remove is what lets entries be dropped during the loop without a concurrent-modification
        // failure.
        val iterator = bean?.audience_list?.iterator()
        while (iterator?.hasNext() == true) {
            val i = iterator.next()
            if (bean?.owner_member?.id == i.id) {
                iterator.remove()
            }
        }
        // Copies the room's auto-mic flag into the shared helper. showSettingDialog copies it back
        // into the bean after flag 1007.
        EvbeRoHelper.autoOnMic = bean?.is_auto_on_mic == true
        setBg()
        if (isLiving) {
            // For a live room the session is started first. Then the top and float views get the
            // bean, chat is joined when a chat room id exists, and setSeatView joins RTC.
            roomViewModel?.startLive()
            conversationViewModel?.loadFollowList()

            mBinding?.topView?.initView(bean)
            mBinding?.floatView?.initView(bean)
            memberViewModel?.getOperationBanner(liveId, roomId, mode ?: 0)
            bean?.chat_room_id?.let { id ->
                roomViewModel?.initChat(id, liveId, bean.chat_room_im_config)
            }
            mBinding?.topView?.visibility = View.VISIBLE
            mBinding?.seatView?.visibility = View.VISIBLE
            setSeatView()
        } else {
            // A closed room pops this page and replaces it with PartyCloseFragment without adding
            // it to the back stack.
            closeSafePopBack()
            NavigationDelegate.navigate {
                setFragment(PartyCloseFragment.newInstance(bean))
                setAddToBackStack(false)
            }
        }
        // The game guide is shown only to non-owners in a live room. It waits show_time seconds,
        // with null counted as 0, so show_time 3 gives a 3000 ms delay.
        if (!isOwner && isLiving) {
            val game = bean?.default_game_config
            if (game != null) {
                MainThread.runDelayedOnMain((game.show_time ?: 0) * 1000L) {
                    // The checks run when the delay ends, not when it is scheduled. The fragment
                    // must still be added, no other dialog may be open unless the game allows one,
                    // and the room must support games. If any check fails, the reason is recorded.
                    if (isAdded && (!isPartRoomExistDialog() || game.game_open_is_other_dialog == true) && bean.is_support_game == true) {
                        NavigationDelegate.showDialog(
                            PartyUserGameGuideDialog.newInstance(liveId, roomId, game, mode) {
                                // Banner-type games open as a half-screen URL. All other providers
                                // go through openGameInfo, which passes on
                                // keep_playing_after_close.
                                if (game.game_provider == GameListBean.GameProvider.iWEE_BANNER.provider) {
                                    val url = EvbeRoHelper.buildGameUrl(
                                        context,
                                        game.game_id,
                                        false
                                    )
                                    CommonUtils.handleUrlAction(
                                        context,
                                        "appurl",
                                        url,
                                        "half_full",
                                        null,
                                        "派对房间游戏弹窗"
                                    )
                                } else {
                                    openGameInfo(
                                        game.game_id,
                                        game.game_provider,
                                        game.keep_playing_after_close ?: false
                                    )
                                }
                            }
                        )
                    } else {
                        EvbeRoHelper.trackMonitor(
                            "not_show_user_game_guide", liveId.toString(),
                            reason = if (isPartRoomExistDialog()) {
                                "other_dialog_exist"
                            } else {
                                "not_other_dialog_exist"
                            },
                            mode = mode
                        )
                    }
                }
            }
        }
        if (isLiving) {
            // Half a second later, any award info that came with the room is marked type 2 and
            // passed to showAwardGift. That method may queue it when another dialog is open.
            MainThread.runDelayedOnMain(500L) {
                bean?.award_info?.let {
                    it.type = 2
                    showAwardGift(it)
                }
            }
        }

        EvbeRoHelper.trackMonitor(
            "page_party_live", liveId.toString(),
            mode = mode,
            params = hashMapOf<String, String>().apply {
                put("source", (source ?: 0).toString())
                // Load time runs from onCreate to this point, including any enter-room request
                // made in between.
                put("load_time", (System.currentTimeMillis() - initTime).toString())
            }
        )
        CustomEventTracker.track(
            Event("enter_live_room").apply {
                putString("room_owner_id", roomId.toString())
                putInt("room_live_id", liveId ?: 0)
                putString("room_type", EvbeRoHelper.getRoomTypeKey(mode))
                putBoolean("enter_live_room_result", isLiving)
                putString("enter_live_room_type", page)
                if (!isLiving) {
                    putString("fail_reason", "room_close")
                }
            }
        )
    }

    /**
     * When isBack is true (the default), RTC is initialized and the room joined before the seats
     * are bound. Passing false only rebinds the seat grid to the current room info.
     */
    internal fun setSeatView(isBack: Boolean = true) {
        if (isBack) {
            context?.let {
                roomViewModel?.initRtcService(it)
                roomViewModel?.joinRoomWithConfig(norviTraRoomInfoBean)
            }
        }
        mBinding?.seatView?.setSeatView(
            norviTraRoomInfoBean,
            roomViewModel?.getRtcService()
        ) { cardPosition: Int, data: Any?, chairType: Int ->
            if (System.currentTimeMillis() - lastClickSeatTime < 1000L) {
                return@setSeatView
            }
            lastClickSeatTime = System.currentTimeMillis()
            // Seat data is either the Member itself or a Pair whose first value is the Member. A
            // null value means the seat is empty.
            val obj = (if (data is Pair<*, *>) data.first else data) as Member?
            EvbeRoHelper.logger.i(TAG, "setSeatView :: position = $cardPosition member = $obj")
            if (obj != null) {
                // On an occupied seat only chairType 1002 does anything. Position 1, positions 2
                // and 3, and positions 4 to 6 each send their own analytics event before the user
                // card opens.
                if (chairType == 1002) {
                    when (cardPosition) {
                        1 -> EvbeRoHelper.norviTraSensors(
                            "room_avatar", "房间头像", liveId,
                            roomId.toString(),
                            obj.id, obj.member_id, mode = mode
                        )
                        2, 3 -> EvbeRoHelper.norviTraSensors(
                            "CP_seat_avatar", "CP麦位头像", liveId,
                            roomId.toString(), obj.id, obj.member_id, mode = mode
                        )
                        4, 5, 6 -> EvbeRoHelper.norviTraSensors(
                            "seat_avatar", "麦位头像", liveId,
                            roomId.toString(), obj.id, obj.member_id, mode = mode
                        )
                    }
                    openLiveUser(obj)
                }
            } else {
                // The owner never goes on mic by tapping an empty seat.
                if (isOwner) return@setSeatView
                if (cardPosition == 2 || cardPosition == 3) {
                    EvbeRoHelper.norviTraSensors(
                        "CP_seat_vacancy", "CP麦位_无人", liveId,
                        roomId.toString(), mode = mode
                    )
                } else if (cardPosition == 4 || cardPosition == 5 || cardPosition == 6) {
                    EvbeRoHelper.norviTraSensors(
                        " seat_vacancy", "麦位_无人", liveId,
                        roomId.toString(), mode = mode
                    )
                }
                // Seat 2 turns away the current user if female, and seat 3 turns away the current
                // user if male. Seats 4 to 6 have no gender check.
                if ((cardPosition == 2 && UserManager.getInstance().getCurrentMember().isFemale())
                    || (cardPosition == 3 && UserManager.getInstance().getCurrentMember().isMale())
                ) {
                    ToastUtils.showToast(CommonUtils.getAppContext().getString(StringRes.party_room_seat_gender_limit))
                    return@setSeatView
                }
                EvbeRoHelper.norviTraSensors(
                    "click_on_seat", "点击麦位上麦", liveId,
                    roomId.toString(), mode = mode
                )
                EvbeRoHelper.trackMonitor(
                    "mic_up", liveId.toString(), mode = mode
                )
                // The mic-up request runs only after audio permission is granted and the RTC room
                // has been joined. Otherwise it fails with a monitor event and no message to the
                // user.
                PermissionHelper.requestPermissions(LiveRoomHelper.getActivity(), PermissionGroups.getAudioPermissions()) { hasPermission: Boolean, _ ->
                    if (hasPermission) {
                        if (roomViewModel?.isRoomJoined() == false) {//未连接时不能上麦
                            EvbeRoHelper.trackMonitor("mic_up_error", liveId.toString(), reason = "agora_not_connected", mode = mode)
                            return@requestPermissions
                        }
                        // Auto-mic rooms go on mic right away with 0 as the fifth argument. Other
                        // rooms first show NorviTraMicUpDialog, and the isOpen value it returns is
                        // passed in that position.
                        if (norviTraRoomInfoBean?.is_auto_on_mic == true) {
                            roomViewModel?.micUp(
                                norviTraRoomInfoBean?.room_id,
                                norviTraRoomInfoBean?.live_id,
                                cardPosition,
                                1,
                                0,
                                1
                            )
                        } else {
                            val cam_status = norviTraRoomInfoBean?.self_member?.cam_status
                            NavigationDelegate.showDialog(
                                NorviTraMicUpDialog.newInstance(roomId, liveId, null, cam_status, norviTraRoomInfoBean?.mode) { isMicUp: Boolean, isOpen: Int ->
                                    if (isMicUp) {
                                        EvbeRoHelper.norviTraSensors(
                                            "apply", "申请",
                                            liveId, roomId.toString(), mode = mode
                                        )
                                        roomViewModel?.micUp(
                                            norviTraRoomInfoBean?.room_id,
                                            norviTraRoomInfoBean?.live_id,
                                            cardPosition,
                                            1,
                                            isOpen,
                                            1
                                        )
                                    }
                                })
                        }
                    }
                }
            }
        }
        setCpAddAble()
    }

    /**
     * Asks for the CP add-able state of every live member except the current user. A room with
     * only the current user, or none, sends no request.
     */
    internal fun setCpAddAble() {
        val canAddList =
            norviTraRoomInfoBean?.live_members?.mapNotNull { it.id }?.filter {
                it != UserManager.getInstance().getCurrentMember().id
            }
        if (!canAddList.isNullOrEmpty()) {
            memberViewModel?.getCpAddAble(
                "VoiceRoom",
                canAddList
            )
        }
    }

    /**
     * Despite its name, this only creates the gift controller. It does so once, and only while the
     * fragment has a host, because PartyGiftController needs the activity and child fragment
     * manager.
     */
    internal fun refreshSeatView() {
        if (!hasSetGiftController && giftController == null && host != null) {
            giftController = PartyGiftController(activity, childFragmentManager)
            hasSetGiftController = true
        }
    }

    internal fun showMineMic() {
        mBinding?.topView?.showMineMic()
    }

    /**
     * A uid of 0 is treated as the local user, which is looked up through findSelfMember. Any
     * other uid is matched against live_members, and only volumes of 70 or more mark a speaker.
     */
    internal fun updateSpeaks(array: Array<AudioVolumeData>) {
        // With no volume entries at all, remote speaking is cleared, while the local speaking
        // state is left as it is.
        if (array.isEmpty()) {
            roomViewModel?.setOtherSpeaking(false)
        }
        array.forEachIndexed { index, audioVolumeData ->
            if (audioVolumeData.volume < 70) {
                if (audioVolumeData.uid == 0) {
                    roomViewModel?.setSelfSpeaking(false)
                }
                if (audioVolumeData.uid != 0 && index == 0) {
                    roomViewModel?.setOtherSpeaking(false)
                }
                return
            }
            if (audioVolumeData.uid == 0) {
                // Local speech is shown only while the user sits on a mic with mic_status 1. The
                // seat item is then refreshed with state 1004.
                val member = EvbeRoHelper.findSelfMember(norviTraRoomInfoBean)
                if (member != null && member.mic_status == 1) {
                    roomViewModel?.setSelfSpeaking(true)
                    mBinding?.seatView?.updateItemView(member.mic_id, member, 1004)
                }
            } else {
                norviTraRoomInfoBean?.live_members?.forEach {
                    // A remote uid matches a member by converting that member's id with
                    // MemberUidConverter, and only members with mic_status 1 are marked as speaking.
                    if (audioVolumeData.uid == MemberUidConverter.toUid(it.id, MemberUidConverter.IdType.MEMBER)
                        && it.mic_status == 1
                    ) {
                        roomViewModel?.setOtherSpeaking(true)
                        mBinding?.seatView?.updateItemView(it.mic_id, it, 1004)
                    }
                }
            }
        }
    }

    /**
     * The single exit path for this room. leaveRoomType picks the reason string sent with close
     * and leave calls. Types 5, 9 and 10 also store a PartyInfo target that onDestroy opens after
     * this page is gone.
     */
    fun closeEvbeRo(
        isConfirmCloseEvent: Boolean,
        leaveRoomType: Int = 0,
        extra: Any?
    ) {
        mLeaveType = leaveRoomType
        if (leaveRoomType == 5 || leaveRoomType == 9 || leaveRoomType == 10) {
            if (extra is PartyInfo) {
                mTargetRoomInfo = extra
            }
        }
        // Maps the leave type to a reason. For example, 9 gives leave_go_other_room, 4 falls to
        // other, and 8 gives leave_checkout_room_info.
        val extraCommon = when (leaveRoomType) {
            0 -> "leave_normal"
            1 -> "leave_risk"
            2 -> "leave_call"
            3 -> "leave_accept_1v1"
            5, 9, 10 -> "leave_go_other_room"
            6 -> "leave_join_fail"
            7 -> "leave_mic_off_off"
            8 -> "leave_checkout_room_info"
            else -> "other"
        }
        // A confirmed close skips the dialog. The owner closes the whole room, while anyone else
        // only leaves it.
        if (isConfirmCloseEvent) {
            if (isOwner) {
                EvbeRoHelper.trackMonitor(
                    "close_party_room_anchor", liveId.toString(),
                    reason = extraCommon,
                    mode = mode
                )
                roomViewModel?.closeRoom(roomId, liveId, extraCommon)
                closeSafePopBack()
            } else {
                EvbeRoHelper.trackMonitor(
                    "close_party_room", liveId.toString(),
                    reason = extraCommon,
                    mode = mode
                )
                roomViewModel?.leaveRoom(roomId, liveId, extraCommon)
                // Leave type 8 with the game dialog available replaces this page with the close
                // page. When a MESH game was opened with keep-playing, closeSafePopBack(false)
                // tears the room down without popping, so the game stays on screen.
                if (EvbeRoHelper.isGameDialogAvailable() && leaveRoomType == 8) {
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
            // An unconfirmed leave by a non-owner in a room that is not CP or honey mode happens
            // at once. The owner, or anyone in CP or honey mode, is asked to confirm first.
            if (!isOwner && !EvbeRoHelper.isCpOrHoneyMode(norviTraRoomInfoBean?.mode)) {
                EvbeRoHelper.trackMonitor(
                    "close_party_room", liveId.toString(),
                    reason = extraCommon,
                    mode = mode
                )
                EvbeRoHelper.trackWatchLive(norviTraRoomInfoBean)
                roomViewModel?.leaveRoom(roomId, liveId, extraCommon)
                closeSafePopBack()
            } else {
                // The owner sees the close-room prompt, and everyone else sees the quit prompt.
                val title = if (isOwner) {
                    CommonUtils.getAppContext().getString(StringRes.party_room_close_owner_tips)
                } else {
                    CommonUtils.getAppContext().getString(StringRes.party_room_quit_tips)
                }
                NavigationDelegate.showDialog(
                    ConfirmQuitDialog.newInstance(
                        contentText = title,
                        callback = { isQuit ->
                            if (isQuit) {
                                if (isOwner) {
                                    EvbeRoHelper.trackMonitor(
                                        "close_party_room_anchor", liveId.toString(),
                                        reason = extraCommon,
                                        mode = mode
                                    )
                                    roomViewModel?.closeRoom(roomId, liveId, extraCommon)
                                } else {
                                    EvbeRoHelper.trackMonitor(
                                        "close_party_room", liveId.toString(),
                                        reason = extraCommon,
                                        mode = mode
                                    )
                                    EvbeRoHelper.trackWatchLive(norviTraRoomInfoBean)
                                    roomViewModel?.leaveRoom(roomId, liveId, extraCommon)
                                    closeSafePopBack()
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Target room saved by closeEvbeRo for leave types 5, 9 and 10. onDestroy opens it once this
     * page is torn down.
     */
    private var mTargetRoomInfo: PartyInfo? = null

    /**
     * With isSafe true, the page pops, and the room is torn down only when safePopBack returns -2
     * or -3. With isSafe false, the room is torn down at once without popping, and isCloseGame
     * makes onResume pop later.
     */
    internal fun closeSafePopBack(isSafe: Boolean = true) {
        isCloseGame = !isSafe
        // The speak timer is told state 2 on every close, whatever the outcome of the pop.
        mBinding?.topView?.updateSpeakTime(2)
        if (isSafe) {
            NavigationDelegate.popBack()
            val n = FragmentPopHelper.safePopBack(this)
            if (n == -3 || n == -2) {
                alreadyHasStop = true
                if (isLiving) {
                    norviTraRoomInfoBean?.chat_room_id?.let {
                        roomViewModel?.quitChatRoom(it)
                    }
                    roomViewModel?.leaveChannel()
                }
                LiveRoomManager.setInRoom(false)
                isLiving = false
            }
        } else {
            if (isLiving) {
                norviTraRoomInfoBean?.chat_room_id?.let {
                    roomViewModel?.quitChatRoom(it)
                }
                roomViewModel?.leaveChannel()
            }
            LiveRoomManager.setInRoom(false)
            isLiving = false
        }

    }

    private fun initListener() {
        // Sliding right clears the views that initRoomInfo registered. The restore view stays
        // hidden while a slide is in progress or cancelled.
        mBinding?.clearLayout?.setSlideDirection(Side.RIGHT)
        mBinding?.cleanShowView?.visibility = View.GONE
        mBinding?.clearLayout?.setOnSlideListener(object : LiveClearScreenLayout.OnSlideListener {
            override fun onStartSlide() {
                mBinding?.cleanShowView?.visibility = View.GONE
            }

            override fun onSlideCancel() {
                mBinding?.cleanShowView?.visibility = View.GONE
            }

            // After a finished slide, the restore view fades in over 200 ms, but only for rooms
            // that allow clearing (values 1 and 2).
            override fun onEndSlide() {
                if (norviTraRoomInfoBean?.support_clear_screen == 1
                    || norviTraRoomInfoBean?.support_clear_screen == 2
                ) {
                    mBinding?.cleanShowView?.let { fromY ->
                        fromY.visibility = View.VISIBLE
                        val editAnima = ObjectAnimator.ofFloat(fromY, "alpha", 0f, 1f)
                        editAnima.duration = 200
                        editAnima.start()
                    }
                }
            }
        })
        mBinding?.cleanShowView?.setOnClearViewLiveListener(object : LiveCleanShowView.OnClearViewLiveListener {
            override fun onRestoreClick() {
                mBinding?.cleanShowView?.visibility = View.GONE
                mBinding?.clearLayout?.restoreWithoutAnim()
            }

            // Exiting from the cleared screen is the same unconfirmed normal leave as the back
            // key.
            override fun onExitClick() {
                EvbeRoHelper.norviTraSensors(
                    "return", "退出",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(),
                    mode = mode
                )
                closeEvbeRo(false, 0, null)
            }
        })
        // The callbacks are used by what they do here, not by their names. onClose opens the gift
        // panel for the owner, onError switches the room mode, onDismiss opens settings,
        // onMemberLeave follows the member and onResult opens a game.
        mBinding?.topView?.setOnTopLiveListener(object : NorviTraListener {
            override fun onMemberJoin(member: Member?) {
                openLiveUser(member)
            }

            override fun onChatMessage(topBean: NorviTraChatMsgBean?) {
                topBean?.apply {
                    // Only chat messages with meta_type enter_room are passed on to the float
                    // layer.
                    if (meta_type == "enter_room") {
                        mBinding?.floatView?.addEnterRoomMessage(this)
                    }
                }
            }

            override fun onClose() {
                openGiftPanel(norviTraRoomInfoBean?.owner_member)
            }

            override fun onOpen() {
                NavigationDelegate.showDialog(
                    NorviTraApplyMicDialog.newInstance(norviTraRoomInfoBean) { member, type ->
                        when (type) {
                            100 -> {
                                openLiveUser(member)
                            }
                            101 -> {
                                if (member != null) {
                                    roomViewModel?.manageMember(norviTraRoomInfoBean, member, 0)
                                }
                            }
                        }
                    }
                )
            }

            override fun onMemberLeave(member: Member?) {
                if (member != null) {
                    memberViewModel?.follow(member, "voice_room")
                }
            }

            override fun onRefresh() {
                roomViewModel?.requestRoomDetail(roomId)
            }

            override fun onError() {
                // Flips the mode: 2 becomes 3, and anything else becomes 2. For example, a room in
                // mode 3 asks for mode 2 and is tracked as switch_to_honey_room.
                val new_mode = if (norviTraRoomInfoBean?.mode == 2) {
                    3
                } else {
                    2
                }
                EvbeRoHelper.norviTraSensors(
                    if (new_mode == 2) "switch_to_honey_room" else "switch_to_6_voice_room",
                    if (new_mode == 2) "切换到甜心房" else "切换到6人房",
                    liveId, roomId.toString(),
                    mode = mode
                )
                roomViewModel?.switchMode(this@CpLiveFragment.liveId, new_mode)
            }

            override fun onDismiss() {
                showSettingDialog()
            }

            override fun onResult(i: String?, e: String?, b: Boolean?) {
                // A game from the top bar opens only while the game dialog is not available.
                if (!EvbeRoHelper.isGameDialogAvailable()) {
                    openGameInfo(i, e, b ?: false)
                }
            }
        })

        mBinding?.floatView?.setOnFloatLiveListener(object : LiveFloatParentView.OnTopViewLiveListener {
            override fun onMemberClick(member: Member?) {
                openLiveUser(member)
            }

            override fun onLiveRoomClick(isConfirm: Boolean, leaveType: Int, extra: Any?, game: NorviTraGame?) {
                // Going to another room (leave type 5) from the float layer is confirmed first.
                // All other leave types go straight to closeEvbeRo with the given confirm flag.
                if (leaveType == 5) {
                    NavigationDelegate.showDialog(
                        ConfirmQuitDialog.newInstance(
                            contentText = CommonUtils.getAppContext().getString(StringRes.party_room_go_other_room_tips),
                            callback = { isQuit ->
                                if (isQuit) {
                                    closeEvbeRo(isConfirm, leaveType, extra)
                                }
                            }
                        )
                    )
                } else {
                    closeEvbeRo(isConfirm, leaveType, extra)
                }
            }

            override fun onGameClick(game: NorviTraGame?) {

            }
        })
        // The gift icon is looked up from the whole root and passed to the float view.
        val giftView = mBinding?.root?.findViewById<ImageView>(ViewIds.iv_gift)
        mBinding?.floatView?.getGiftView(giftView)
    }

    /**
     * Opens the mini card for a member with a non-null id. Ids whose converted uid lies from 10000
     * to 99999 get no card, so a uid of 10000 is skipped and a uid of 100000 is shown.
     */
    private fun openLiveUser(member: Member?) {
        if (member != null) {
            val id = member.id
            if (id != null) {
                val memberId = MemberUidConverter.toUid(id, MemberUidConverter.IdType.MEMBER)
                if (memberId >= 10000 && memberId < 100000) {
                    return
                }
                NavigationDelegate.showDialog(
                    NorviTraMiniCardDialog.newInstance(norviTraRoomInfoBean, member) { itemType, data ->
                        when (itemType) {
                            // Card item 1 opens the message input, and item 2 tracks the gift and
                            // opens the gift panel for this member. Item 4 refreshes the top bar's
                            // follow state, but only when the id matches the owner.
                            1 -> {
                                NavigationDelegate.showDialog(
                                    NorviTraInputDialog.newInstance(roomId, liveId, data, NorviTraInputDialog.INPUT_MSG, mode)
                                )
                            }
                            2 -> {
                                EvbeRoHelper.trackMonitor(
                                    "send_gift", liveId.toString(),
                                    member.member_id,
                                    mode = mode
                                )
                                EvbeRoHelper.norviTraSensors(
                                    "send_gift", "送礼物", liveId, roomId.toString(),
                                    member.id, member.member_id, mode = mode
                                )
                                openGiftPanel(member)
                            }
                            4 -> {
                                if (data != null && data == norviTraRoomInfoBean?.owner_member?.id) {
                                    mBinding?.topView?.refreshFollow(true, data)
                                }
                            }
                            else -> {
                            }
                        }
                    })
            }
        }
    }

    /**
     * The checks run in order. Dice are rolled even in rooms that do not support games, and other
     * games need game support, a non-null id, and a MESH id that is not in gameFuseList. Only MESH
     * games open a web view, but the shared current room and game are set for any provider that
     * passes.
     */
    private fun openGameInfo(game_id: String?, game_provider: String?, isKeepGame: Boolean = false) {
        if (norviTraRoomInfoBean == null) return
        if (game_provider == GameListBean.GameProvider.iWEE_DICE.provider) {
            EvbeRoHelper.norviTraSensors(
                "Dice", "摇骰子", liveId, roomId.toString(), mode = mode
            )
            memberViewModel?.rollDice(norviTraRoomInfoBean?.live_id, mode)

            return
        }
        if (norviTraRoomInfoBean?.is_support_game == false) {
            return
        }
        if (game_id == null) {
            return
        }
        gameFuseList.forEach {
            if (it.game_provider == GameListBean.GameProvider.MESH.provider && it.game_id == game_id) {
                EvbeRoHelper.trackMonitor(
                    "party_room_game_open", norviTraRoomInfoBean?.live_id.toString(),
                    reason = "game_fuse",
                    mode = mode
                )
                ToastUtils.showResToast(StringRes.party_room_game_fused)
                return
            }
        }
        EvbeRoHelper.currentRoomInfo = norviTraRoomInfoBean
        EvbeRoHelper.currentGameId = game_id
        if (game_provider == GameListBean.GameProvider.MESH.provider) {
            mIsKeepGame = isKeepGame
            EvbeRoHelper.openGameWebView(
                context,
                game_id,
                norviTraRoomInfoBean?.room_id ?: 0,
                "VoiceRoom"
            )
        }
    }

    /**
     * Does nothing unless the fragment is added and operational. When another dialog or the gift
     * panel is open, the gift is queued once in mAwardGift; otherwise it is shown and dropped from
     * the queue.
     */
    internal fun showAwardGift(gift: NorviTraAwardGift) {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            if (!isPartRoomExistDialog()) {
                NavigationDelegate.showDialog(
                    NorviTraAwardGiftDialog.create(
                        roomId, liveId, gift, mode,
                        (fun(type: Int) {
                            // Type 1 opens the owner's gift panel with recharge prompted. Type 2
                            // first claims the award and opens the same panel only on success; on
                            // failure it shows the server message when there is one.
                            when (type) {
                                1 -> {
                                    openGiftPanel(norviTraRoomInfoBean?.owner_member, isArouseRecharge = true)
                                }
                                2 -> {
                                    EvbeRoRepository.takeAward(
                                        gift.award_type, gift.award_id, gift.task_id
                                    ) { success: Boolean, msg: String? ->
                                        if (success) {
                                            openGiftPanel(norviTraRoomInfoBean?.owner_member, isArouseRecharge = true)
                                        } else {
                                            if (msg != null) ToastUtils.showErrorToast(msg)
                                        }
                                    }
                                }
                            }
                        })
                    )
                )
                if (mAwardGift.contains(gift)) {
                    mAwardGift.remove(gift)
                }
            } else {
                if (!mAwardGift.contains(gift)) {
                    mAwardGift.add(gift)
                }
            }
        }
    }

    /**
     * Creates the gift controller on demand while a host exists. With no host and no controller
     * yet, the panel is not shown.
     */
    private fun openGiftPanel(member: Member?, isArouseRecharge: Boolean = false) {
        if (giftController == null && host != null) {
            giftController = PartyGiftController(activity, childFragmentManager)
        }
        giftController?.showGiftPanel(
            norviTraRoomInfoBean,
            member,
            1,
            isArouseRecharge
        )
    }

    /**
     * Flag 1000 changes the play mode, and 1001 does nothing. Flag 1007 copies the helper's
     * autoOnMic back into the room bean, and every other flag is passed to manageMember together
     * with a non-null member.
     */
    private fun showSettingDialog() {
        NavigationDelegate.showDialog(
            EvbeRoSettingDialog.newInstance(norviTraRoomInfoBean) { member, flag ->
                when (flag) {
                    1000 -> {
                        roomViewModel?.changePlayMode()
                    }
                    1001 -> {
                    }
                    1007 -> {
                        norviTraRoomInfoBean?.is_auto_on_mic = EvbeRoHelper.autoOnMic
                    }
                    else -> {
                        if (member != null) {
                            roomViewModel?.manageMember(norviTraRoomInfoBean, member, flag)
                        }
                    }
                }
            }
        )
    }

    /**
     * Counts as a dialog being open when NavigationDelegate can go back or the gift panel is
     * showing. Callers use this to delay award and game-guide dialogs.
     */
    internal fun isPartRoomExistDialog(): Boolean {

        //检测是否有多弹窗弹出
        if (NavigationDelegate.canGoBack()) {

            return true
        }
        giftController?.giftPanel?.let {
            if (it.isPanelShowing()) {
                return true
            }
        }

        return false
    }

    override fun onResume() {
        super.onResume()
        mBinding?.topView?.startBanner()
        // A room that was torn down while this page stayed, or that was closed to keep a game, is
        // popped the next time it resumes. The close page is opened only when no game was kept and
        // mCloseRoomInfo is set.
        if (alreadyHasStop || isCloseGame) {
            if (FragmentPopHelper.isOperationalState(this) && isAdded) {
                NavigationDelegate.popBack()
            }
            FragmentPopHelper.safePopBack(this)
            if (!isCloseGame) {
                mCloseRoomInfo?.let {
                    NavigationDelegate.navigate {
                        setFragment(PartyCloseFragment.newInstance(it))
                        setAddToBackStack(false)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mBinding?.topView?.stopBanner()
    }

    /**
     * Teardown runs in order. Tracking and unregistering come first, then the channel is left only
     * if no earlier close did it, then the binding and ProfileRouter's liveId are cleared. Last,
     * any room stored by closeEvbeRo is opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        EvbeRoHelper.trackMonitor(
            "page_party_room_destroy", liveId.toString(),
            mode = mode,
            params = hashMapOf<String, String>().apply {
                put("source", (source ?: 0).toString())
                put("party_user_time", (System.currentTimeMillis() - initTime).toString())
            }
        )
        EventBusHelper.unregister(this)
        EvbeRoHelper.resetState()
        if (isLiving) {
            norviTraRoomInfoBean?.chat_room_id?.let {
                roomViewModel?.quitChatRoom(it)
            }
            roomViewModel?.leaveChannel()
        }

        mBinding?.topView?.destroyBanner()
        mBinding = null
        ProfileRouter.liveId = null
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeRoleEvent(event: EventChangeRole) {
        // Role 1 switches RTC to host, and every other role switches to audience.
        if (event.role == 1) {
            roomViewModel?.switchToHost()
        } else {
            roomViewModel?.switchToAudience()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvbeRo(event: NorviTraAcceptCloseEvent) {//接受退出
        closeEvbeRo(true, event.type, null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAddAbleEvent(event: EventRefreshAddAble) {
        setCpAddAble()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateMsgUnreadCount(event: EventUnreadCount) {
        // A null count is shown as 0. A negative count reloads the follow list instead, and the
        // badge is then updated by the observer set in onCreate.
        if ((event.count ?: 0) >= 0) {
            mBinding?.topView?.updateMessageUnreadCount(event.count ?: 0)
        } else {
            conversationViewModel?.loadFollowList()

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHalfMsgDialogClick(dialogClick: EventHalfMsgDialogClick) {
        val partyInfo = dialogClick.partyInfo
        // Only a conversation tied to a different room asks to jump. After confirmation, source 13
        // and the page are stamped on the target, and closeEvbeRo with type 10 stores it so that
        // onDestroy opens it.
        if (partyInfo != null && partyInfo.room_id != roomId) {
            NavigationDelegate.showDialog(
                ConfirmQuitDialog.newInstance(
                    contentText = String.format(
                        getString(StringRes.party_room_jump_other_room_tips),
                        dialogClick.conversationBean?.target_nick_name,
                        EvbeRoHelper.getRoomLabel(context, dialogClick.partyInfo?.mode)
                    ),
                    callback = { result ->
                        if (result) {
                            AnalyticsReporter.track(
                                dialogClick.conversationBean?.target_uid,
                                EvbeRoHelper.getRoomPageName(mode),
                                EvbeRoHelper.getRoomTitleCn(mode),
                                "msg_jump",
                                "消息跳转"
                            )
                            partyInfo.source = 13
                            partyInfo.page = "half_msg_list"
                            closeEvbeRo(true, 10, partyInfo)
                        }
                    }
                ))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventOpenUser(event: NorviTraOpenUserEvent) {
        val member = event.member
        if (member != null) {
            openLiveUser(member)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun coupleRecommendEvent(event: EventCoupleRecommend) {
        NavigationDelegate.showDialog(
            PartyCpBecomePlaymateDialog.newInstance(
                event.msgContent.target_member,
                CpAddAbleBean.CoupleBean(
                    event.msgContent.couple_id,
                    event.msgContent.couple_type,
                    event.msgContent.couple_name,
                    event.msgContent.cp_price,
                    event.msgContent.target_member
                ),
                "VoiceRoom",
                liveId.toString(),
                AddCpPointBean(
                    mode = mode,
                    room_live_id = liveId,
                    room_owner_id = roomId
                ),
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openUserInfo(event: EventOpenUserInfo) {
        // Builds a bare Member from the event's uid and converts it to an id so that openLiveUser
        // can check it and open the card. This happens only while the fragment is added and
        // operational.
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            val uid = event.memberId
            val id = MemberUidConverter.toId(
                uid,
                MemberUidConverter.IdType.MEMBER
            )
            val member = Member()
            member.member_id = uid
            member.id = id
            openLiveUser(member)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadGame(event: EventLoadGameMessage) {
        // Only type 1 shows the game entry in the top bar.
        if (event.type == 1) {
            mBinding?.topView?.showGame()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followStatus(event: EventFollowMessage) {
        event.targetId?.let {
            mBinding?.topView?.refreshFollow(event.status, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun levelUpgradeEvent(event: EventLevelUpgrade?) {
        // Events without new_intimacy change nothing. Otherwise every add-able couple whose target
        // member_id is in member_ids gets the new value, with null counted as 0, and the banner is
        // redrawn.
        if (event?.new_intimacy != null) {
            event.member_ids?.forEach { member_id ->
                addAbleList.forEach {
                    if (it.member_couple_together?.target_member?.member_id == member_id) {
                        it.member_couple_together?.target_member?.member_intimacy?.intimacy =
                            event.new_intimacy ?: 0L
                    }
                }
            }
            refreshCoupleBanner()
        }
    }

    internal fun refreshCoupleBanner() {
        // The couple banner shows addAbleList only in CP or honey mode. In any other mode it gets
        // an empty list, which also clears it.
        if (EvbeRoHelper.isCpOrHoneyMode(norviTraRoomInfoBean?.mode)) {
            mBinding?.topView?.setCoupleBanner(addAbleList) {
                openLiveUser(it)
            }
        } else {
            mBinding?.topView?.setCoupleBanner(ArrayList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun playAudioEvent(event: EventPlayAudio) {
        // Plays the event's file through the room view model.
        roomViewModel?.playAudio(event.fileName)
    }
}
