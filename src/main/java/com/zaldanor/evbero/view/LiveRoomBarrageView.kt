/*
 * Shows a room's public chat list and its bottom row of buttons. initView reads the room bean,
 * decides which buttons show from the room mode and the user's role, wires the click handlers and
 * starts a main-thread loop. addMessageDeque queues incoming chat messages, and that loop moves
 * them one per tick into ChatListAdapter. A coalesced runnable uses the scroll position to show or
 * hide the new-message tip. Other methods update the mic icon, daily task progress, badges and the
 * operation and game banners, and pass user actions to the NorviTraListener given to
 * setOnTopLiveListener.
 */
package com.zaldanor.evbero.view

import user.UserManager
import banner.OperationBannerAdapter
import app.anchor.CallCardManager
import app.config3.ConfigManager
import app.databinding3.BarrageViewBinding
import app.evbero.api.EvbeRoRepository
import dialog.Navigator
import app.fragment2.ScreenUtils
import image.ImageLoader
import app.live.LiveRoomHelper
import app.navigation.AppLinkType
import party.live.NorviTraListener
import app.live.track.LiveRoomManager
import app.ui.LocalizationUtils
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.EvbeRoHelper
import app.party.room.StringRes
import router.Router
import app.storage.StorageInitializer
import text.StringUtils
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.permission.safeGetListItem
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import app.util.DensityUtils
import app.util.JsonUtils
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.member.Member
import com.core.common.bean.member.PartyUserTask
import com.core.common.bean.member.PartyUserTaskInfo
import com.core.common.bean.member.response.GameListBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.zaldanor.evbero.data.bean.NorviTraChatMsgBean
import com.zaldanor.evbero.data.bean.NorviTraGame
import com.zaldanor.evbero.data.bean.NorviTraMemberBean
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import com.zaldanor.evbero.data.msg.GameInfo
import com.zaldanor.evbero.dialog.NorviTraGameListDialog
import com.zaldanor.evbero.dialog.NorviTraInputDialog
import com.zaldanor.evbero.view.publicscreen.adapter.ChatListAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.jvm.internal.Ref

class LiveRoomBarrageView : ConstraintLayout {

    companion object {
        const val TAG = "LiveRoomBarrageView"
        /**
         * The `what` code of the self-rescheduling drain loop run by mHandler; handleMessage posts
         * it and destroyBanner clears it.
         */
        const val ADD_MESSAGE = 1
    }

    var norviTraRoomInfoBean: NorviTraRoomInfoBean? = null
    /**
     * The list handed to ChatListAdapter in initView; refreshFollow scans it by index and notifies
     * the adapter with the same positions.
     */
    private var chatList: List<NorviTraChatMsgBean> = ArrayList()
    private var onTopViewLiveListener: NorviTraListener? = null
    /**
     * Inflating here attaches the layout to this view as soon as the object is built, so every
     * constructor gets the child views before initView runs.
     */
    var binding: BarrageViewBinding? =
        BarrageViewBinding.bind(View.inflate(getContext(), LayoutRes.live_room_barrage_view, this))
    /**
     * setGameBanner appends the first game's id here on each call, and the list is public so code
     * outside this class can read it.
     */
    val gamePointList: ArrayList<String> = ArrayList()

    private var chatAdapter: ChatListAdapter? = null
    /**
     * Holds self_member.live_role only when the room's self member is the logged-in user;
     * otherwise it stays at its last value, starting at 0. The value 2 is the only one that shows
     * the game box in modes 2 and 3.
     */
    private var isAdminRole = 0
    private var currentTask: PartyUserTaskInfo? = null
    /**
     * Set by showGame and passed to NorviTraGameListDialog when the game box is clicked.
     */
    private var isShowGame = false

    /**
     * Producer side of the chat drain; addMessageDeque offers non-null beans and the mHandler loop
     * polls one per tick.
     */
    private val messageDeque = ConcurrentLinkedDeque<NorviTraChatMsgBean?>()
    /**
     * Last apply-mic count from updateApplyMic; the apply_mic tab of the game dialog resets it to
     * 0.
     */
    private var applyMicNum = 0
    private var callAnimSet: AnimatorSet? = null

    /**
     * Each tick moves at most one queued message into the list, then schedules the next tick. The
     * delay is 300 ms while messages remain and 1000 ms once the deque is empty. Example: with 3
     * queued, ticks add one each and wait 300, 300, then 1000 ms. The loop never stops itself;
     * only removeCallbacksAndMessages in destroyBanner ends it.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == ADD_MESSAGE) {
            if (messageDeque.isNotEmpty()) {
                addMessage(messageDeque.poll())
            }
            handleMessage(if (messageDeque.size == 0) 1000 else 300)
        }
        true
    }

    private var bannerAdapter = OperationBannerAdapter()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Teardown for the whole view, not only the banners. Removing all handler messages stops the
     * chat drain loop and any pending new-message runnable, and cancelling callAnimSet ends the
     * infinite pulse so it no longer holds the button.
     */
    fun destroyBanner() {
        binding?.gameBanner?.destroy()
        binding?.bannerView?.onDestroy()
        bannerAdapter.releaseBanners()
        mHandler.removeCallbacksAndMessages(null)
        callAnimSet?.cancel()
        callAnimSet = null
    }

    fun setMsgListTop(topMargin: Int) {
        // The cast is not a safe cast, so it throws if binding or msgList is null or its layout
        // params are not MarginLayoutParams.
        val msgLp = binding?.msgList?.layoutParams as ViewGroup.MarginLayoutParams
        msgLp.topMargin = topMargin
        binding?.msgList?.requestLayout()
    }

    /**
     * Pulses the call button between full size and 90% on both axes. Each direction takes 500 ms
     * and reverses without end.
     */
    private fun btnCallAnim() {
        binding?.btnCall?.let {
            it.visibility = VISIBLE
            val animatorX = ObjectAnimator.ofFloat(it, "scaleX", 1.0f, 0.90f)
            animatorX.repeatMode = ValueAnimator.REVERSE
            animatorX.repeatCount = ValueAnimator.INFINITE
            val animatorY = ObjectAnimator.ofFloat(it, "scaleY", 1.0f, 0.90f)
            animatorY.repeatMode = ValueAnimator.REVERSE
            animatorY.repeatCount = ValueAnimator.INFINITE

            // Cancelling the old set first keeps repeated initView calls from stacking several
            // infinite animations on the same button.
            callAnimSet?.cancel()
            val scaleSet = AnimatorSet()
            callAnimSet = scaleSet
            scaleSet.duration = 500
            // Two separate play() calls start both animators together, so X and Y scale stay in
            // step.
            scaleSet.play(animatorX)
            scaleSet.play(animatorY)
            scaleSet.start()
        }
    }

    /**
     * 关注直播间主播
     */
    fun refreshFollow(isFollow: Boolean, memberId: String?) {
        if (isFollow) {
            // Only a follow of the room owner matters. Every "follow" message whose sender is the
            // owner is marked followed, and currentPosition ends on the last match.
            if (memberId == norviTraRoomInfoBean?.owner_member?.id) {
                var currentPosition = -1
                for ((index, item) in chatList.withIndex()) {
                    if (item.meta_type == "follow" && item.sendMember?.id == norviTraRoomInfoBean?.owner_member?.id) {
                        item.status = true
                        currentPosition = index
                        chatAdapter?.notifyItemChanged(index)
                    }
                }
                if (currentPosition >= 0) {
                    chatAdapter?.notifyItemChanged(currentPosition)
                }
            }
        }
    }

    /**
     * 初始化直播数据
     */
    fun initView(info: NorviTraRoomInfoBean?, fm: FragmentManager? = null) {
        // A null bean leaves all state and views untouched, and the message loop is not started.
        if (info == null) {
            return
        }
        norviTraRoomInfoBean = info

        if (info.self_member != null && info.self_member?.id == UserManager.getInstance().getCurrentMember().id) {
            isAdminRole = info.self_member?.live_role ?: 0
        }

        when (norviTraRoomInfoBean?.mode) {
            // Modes 2 and 3 show the game box only for live_role 2. Mode 4 shows the message icon
            // only to the owner, and shows and pulses the call button for plain users. Every other
            // mode shows the mic and message icons and hides the call views. Mode 4 does not call
            // showMineMic here.
            2, 3 -> {
                if (isAdminRole == 2) {
                    binding?.ivGameBox?.visibility = VISIBLE
                } else {
                    binding?.ivGameBox?.visibility = GONE
                }

                showMineMic()
            }
            4 -> {
                if (EvbeRoHelper.isSelf(norviTraRoomInfoBean?.owner_member)) {
                    binding?.ivMessage?.visibility = VISIBLE
                } else {
                    binding?.ivMessage?.visibility = GONE
                }
                if (UserManager.getInstance().getCurrentMember().isUser()) {
                    binding?.btnCall?.visibility = VISIBLE
                    btnCallAnim()
                    // The online dot shows only when the availability check reports code 1; any
                    // other code hides it.
                    CallCardManager.checkCallAvailability(
                        norviTraRoomInfoBean?.owner_member?.id
                    ) { code: Int, _: LiveAnchorStatus? ->
                        if (code == 1) {
                            binding?.ivCallOnline?.visibility = VISIBLE
                        } else {
                            binding?.ivCallOnline?.visibility = GONE
                        }
                        Unit
                    }
                }
            }
            else -> {
                showMineMic()
                binding?.ivMessage?.visibility = VISIBLE
                binding?.btnCall?.visibility = GONE
                binding?.ivCallOnline?.visibility = GONE
            }
        }

        // Adapter events by tag. 1 is a member join. 2 is a game, which is tracked and opened via
        // onResult. 3 is a member follow, tracked and then sent to onMemberLeave. 4 calls onClose.
        // 5 is GameInfo, tracked and then sent to onRefresh. 6 only fires with a null item and
        // refreshes the new-message tip. Tags 1 to 5 are ignored when the item is null or of the
        // wrong type.
        chatAdapter = ChatListAdapter(getContext(), chatList) { tag: Int, position: Int, item: Any? ->
            if (item != null) {
                if (item is Member && tag == 1) {
                    onTopViewLiveListener?.onMemberJoin(item)
                } else if (item is NorviTraGame && tag == 2) {
                    EvbeRoHelper.norviTraSensors(
                        "public_screen_message",
                        "公屏消息",
                        norviTraRoomInfoBean?.live_id,
                        norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                    )
                    onTopViewLiveListener?.onResult(
                        item.game_id,
                        item.game_provider,
                        item.keep_playing_after_close
                    )
                } else if (item is Member && tag == 3) {
                    EvbeRoHelper.norviTraSensors(
                        "public_msg_follow",
                        "公屏消息关注",
                        norviTraRoomInfoBean?.live_id,
                        norviTraRoomInfoBean?.room_id.toString(),
                        item.id,
                        item.member_id, mode = norviTraRoomInfoBean?.mode
                    )
                    onTopViewLiveListener?.onMemberLeave(item)
                } else if (tag == 4) {
                    onTopViewLiveListener?.onClose()
                } else if (item is GameInfo && tag == 5) {
                    // A status of exactly 1 is tracked as join_now; null or any other value is
                    // tracked as see_now.
                    val type =
                        if (item.status != null && item.status == 1) "join_now" else "see_now"
                    val text =
                        if (item.status != null && item.status == 1) "现在加入" else "现在看看"
                    EvbeRoHelper.norviTraSensors(
                        type,
                        text,
                        norviTraRoomInfoBean?.live_id,
                        norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                    )
                    onTopViewLiveListener?.onRefresh()
                }
            } else if (tag == 6) {
                showMoreMessage()
            }
        }

        // Raises the recycled-view cap for adapter view type 7 to 10 holders.
        binding?.msgList?.recycledViewPool?.setMaxRecycledViews(7, 10)

        binding?.msgList?.overScrollMode = OVER_SCROLL_NEVER
        binding?.msgList?.isVerticalFadingEdgeEnabled = true
        // Fades the top and bottom 30 dp of the list so messages blur out at the edges;
        // over-scroll glow is turned off above.
        binding?.msgList?.setFadingEdgeLength(DensityUtils.dp(30))

        binding?.msgList?.layoutManager = LinearLayoutManager(getContext())
        binding?.msgList?.adapter = chatAdapter

        // The room notice, when present, is the first list entry as a "tips" message, ahead of the
        // entry message below.
        if (norviTraRoomInfoBean?.notice != null) {
            val noticeBean = NorviTraChatMsgBean()
            noticeBean.text = norviTraRoomInfoBean?.notice
            noticeBean.meta_type = "tips"
            chatAdapter?.addMessage(noticeBean)
        }

        if (norviTraRoomInfoBean?.self_member != null) {
            val joinAudioRoomBean = NorviTraChatMsgBean()
            // The entry message's text comes from entry_notice localized to the app's locale
            // language; when localize returns null, the text stays unset and the message still
            // carries the self member.
            val systemLocal = CommonUtils.getAppContext().resources.configuration.locale
            if (LocalizationUtils
                    .localize(
                        systemLocal.language,
                        norviTraRoomInfoBean?.entry_notice?.show_msg
                    ) != null
            ) {
                joinAudioRoomBean.text = LocalizationUtils.localize(
                    systemLocal.language,
                    norviTraRoomInfoBean?.entry_notice?.show_msg
                )
            }
            joinAudioRoomBean.sendMember = norviTraRoomInfoBean?.self_member
            joinAudioRoomBean.meta_type = "enter_room"
            chatAdapter?.addMessage(joinAudioRoomBean)
            // The entry message also goes to the listener. The listener must therefore be set
            // before initView, or this one event is lost.
            onTopViewLiveListener?.onChatMessage(joinAudioRoomBean)
        }

        binding?.ivMessage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EvbeRoHelper.norviTraSensors(
                    "msg_list_in_room",
                    "房间内消息列表",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                )
                Router.openWithParams("/message/dialog",
                    "param_title" to EvbeRoHelper.getRoomPageName(norviTraRoomInfoBean?.mode),
                    "param_title_cn" to EvbeRoHelper.getRoomTitleCn(norviTraRoomInfoBean?.mode))
            }
        })

        binding?.tvInput?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Navigator.showDialog(
                    NorviTraInputDialog.newInstance(
                        norviTraRoomInfoBean?.room_id,
                        norviTraRoomInfoBean?.live_id, "", NorviTraInputDialog.INPUT_MSG, norviTraRoomInfoBean?.mode
                    )
                )
            }
        })

        binding?.ivGift?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EvbeRoHelper
                    .trackMonitor("gift_box", norviTraRoomInfoBean?.live_id.toString(), mode = norviTraRoomInfoBean?.mode)

                EvbeRoHelper.norviTraSensors(
                    "gift_box",
                    "礼物盒子",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                )
                onTopViewLiveListener?.onClose()
            }
        })

        binding?.ivGameBox?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EvbeRoHelper
                    .trackMonitor("game_box", norviTraRoomInfoBean?.live_id.toString(), mode = norviTraRoomInfoBean?.mode)
                EvbeRoHelper.norviTraSensors(
                    "game_box",
                    "游戏盒子",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                )

                // The payment scene depends on the room mode. Modes 2 and 3 use the voice_game
                // path, mode 4 uses the common path with a LIVE scene and GAME refer scene, and
                // all other modes use the game path.
                when (norviTraRoomInfoBean?.mode) {
                    2, 3 -> {
                        Router.navigate("/pay/sensors_scene/voice_game") {
                            put("title", "honey_room_page")
                            put("titleCn", "甜心房")
                        }
                    }
                    4 -> {
                        Router.navigate("/pay/sensors_scene/common") {
                            put("scene", ChatSourceType.LIVE.value)
                            put("referScene", PromptScene.GAME.value)
                            put("title", EvbeRoHelper.getRoomPageName(4))
                            put("titleCn", EvbeRoHelper.getRoomTitleCn(4))
                        }
                    }
                    else -> {
                        Router.navigate("/pay/sensors_scene/game") {
                            put("title", "party_room_page")
                            put("titleCn", "语音房")
                        }
                    }
                }

                Navigator.showDialog(
                    NorviTraGameListDialog.newInstance(norviTraRoomInfoBean, isShowGame, applyMicNum) { item, tab ->
                        if (tab == "game") {
                            // Banner-type entries in the game tab open their operation link, while
                            // every other game goes to onResult with its id and provider.
                            if (item?.game_provider == GameListBean.GameProvider.iWEE_BANNER.provider) {
                                CommonUtils.handleUrlAction(
                                    getContext(),
                                    item.operation_bean?.jump_type,
                                    item.operation_bean?.jump_url,
                                    item.operation_bean?.half_or_full
                                )
                            } else {
                                onTopViewLiveListener?.onResult(
                                    item?.game_id,
                                    item?.game_provider,
                                    item?.keep_playing_after_close
                                )
                            }
                        } else if (tab == "apply_mic") {
                            // Choosing the apply-mic tab counts as seeing the requests, so the
                            // count and dot are cleared before the listener opens the list.
                            applyMicNum = 0
                            binding?.applyMicDot?.visibility = GONE
                            onTopViewLiveListener?.onOpen()
                        }
                    }
                )
            }
        })

        binding?.taskLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                EvbeRoHelper.trackAppClick(
                    "daily_tasks", null,
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                )
                // An invite id from LiveRoomManager, when non-null, replaces the configured daily
                // task URL as the base. The room's live id, room id and mode are appended as query
                // parameters, and the page opens half-height.
                val ruleUrl = LiveRoomManager.getInviteId()
                    ?: ConfigManager.requireConfigStore().dailyTaskUrl
                CommonUtils.handleUrlAction(
                    getContext(),
                    AppLinkType.APP_URL.type,
                    "$ruleUrl?roomLiveId=${norviTraRoomInfoBean?.live_id}&roomOwnerId=${norviTraRoomInfoBean?.room_id}&mode=${norviTraRoomInfoBean?.mode}",
                    "half"
                )

                EvbeRoHelper.norviTraSensors(
                    "daily_task_icon",
                    "每日任务图标",
                    norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                )
            }
        })

        binding?.ivMic?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val self = EvbeRoHelper.findSelfMember(norviTraRoomInfoBean)

                // micStatus is the requested new state, the opposite of the current one. A self
                // member with mic_status 1 gives false, so 0 is sent. A missing self or any other
                // status gives true, so 1 is sent.
                val micStatus = !(self != null && self.mic_status != null && self.mic_status == 1)
                EvbeRoRepository.operateMember(
                    norviTraRoomInfoBean?.room_id,
                    norviTraRoomInfoBean?.live_id,
                    UserManager.getInstance().getCurrentMember().id,
                    0,
                    if (micStatus) 1 else 0,
                    null
                ) { isSuccess: Boolean, _: NorviTraMemberBean?, message: String? ->
                    if (isSuccess) {
                        // Only on success is the local self member updated to match the server,
                        // before the icon is redrawn; a failure leaves the icon as it was.
                        EvbeRoHelper.findSelfMember(norviTraRoomInfoBean)?.apply {
                            mic_status = if (micStatus) 1 else 0
                        }
                        showMineMic()
                    } else if (message != null) {
                        ToastUtils.showToast(message)
                    }
                    Unit
                }
            }
        })

        binding?.btnCall?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.navigate("/pay/sensors_scene/common") {
                    put("scene", ChatSourceType.LIVE.value)
                    put("referScene", PromptScene.LIVE_INVITE_VIDEO.value)
                    put("title", EvbeRoHelper.getRoomPageName(norviTraRoomInfoBean?.mode))
                    put("titleCn", EvbeRoHelper.getRoomTitleCn(norviTraRoomInfoBean?.mode))
                }

                EvbeRoHelper.norviTraSensors(
                    "video_call", "发起视频", norviTraRoomInfoBean?.live_id,
                    norviTraRoomInfoBean?.room_id.toString(),
                    norviTraRoomInfoBean?.owner_member?.id, norviTraRoomInfoBean?.owner_member?.member_id,
                    mode = norviTraRoomInfoBean?.mode
                ) {
                    // The owner's online value maps to "online" or "busy" as is; any other value,
                    // including null, is reported as "offline".
                    val judgement = when (norviTraRoomInfoBean?.owner_member?.online?.getStatusValue()) {
                        "online" -> {
                            "online"
                        }
                        "busy" -> {
                            "busy"
                        }
                        else -> {
                            "offline"
                        }
                    }
                    this["target_status"] = judgement
                }

                // onReset fires only once camera permissions are granted; a denial just ends the
                // click after tracking.
                PermissionHelper.requestPermissions(
                    LiveRoomHelper.getActivity(),
                    PermissionGroups.cameraPermissions
                ) { granted: Boolean, _: Any? ->
                    if (granted) {
                        onTopViewLiveListener?.onReset()
                    }
                    Unit
                }
            }
        })

        // Starts the chat drain loop at once; later ticks reschedule themselves from mHandler.
        handleMessage(0)
    }

    fun showUserTask(userTask: PartyUserTask?) {
        // The task row shows only for a non-empty task list.
        if (userTask != null && userTask.task_list != null && (userTask.task_list?.size ?: 0) > 0) {
            binding?.taskLayout?.visibility = VISIBLE
            // The first task whose progress is not equal to complete_progress is shown with its
            // icon, award and progress bar, and the return ends the method there. Example: tasks
            // [3/3, 1/5] show the second as 1 of 5, with the award defaulting to 1 when null.
            userTask.task_list?.forEach {
                if (it.complete_progress != it.progress) {
                    currentTask = it
                    binding?.tvTaskName?.text = it.task_short_name ?: ""
                    ImageLoader.load(
                        binding?.ivTaskIcon,
                        it.icon_url
                    )
                    binding?.tvTaskAward?.text = String.format("%s ", (it.award_count ?: 1).toString())
                    binding?.ivTaskIcon?.visibility = VISIBLE
                    binding?.tvTaskAward?.visibility = VISIBLE
                    binding?.ivTaskDone?.visibility = GONE
                    binding?.taskProgress?.visibility = VISIBLE
                    binding?.taskProgress?.setMaxProgress((it.complete_progress ?: 1).toLong())
                    binding?.taskProgress?.setProgress((it.progress ?: 0).toLong())
                    return
                }
            }

            // Reached only when every task's progress equals complete_progress. The last task is
            // then shown as done with its icon, award and bar hidden; INVISIBLE keeps the bar's
            // space in the layout.
            currentTask = userTask.task_list?.let { it.safeGetListItem(it.size - 1) }
            binding?.tvTaskName?.text = currentTask?.task_short_name ?: ""
            binding?.ivTaskDone?.visibility = VISIBLE
            binding?.ivTaskIcon?.visibility = View.GONE
            binding?.tvTaskAward?.visibility = View.GONE
            binding?.taskProgress?.visibility = INVISIBLE
        } else {
            binding?.taskLayout?.visibility = GONE
        }
    }

    fun updateUserTask(taskInfo: PartyUserTaskInfo?) {
        // Updates the bar only for the task on screen. If both ids are null, including a null
        // taskInfo with no current task, the check passes and the bar becomes 0 of 1.
        if (taskInfo?.id == currentTask?.id) {
            binding?.taskProgress?.let { it.setMaxProgress(taskInfo?.complete_progress?.toLong() ?: 1) }
            binding?.taskProgress?.let { it.setProgress(taskInfo?.progress?.toLong() ?: 0) }
        }
    }

    /*
     *显示自己麦克风状态
     */
    fun showMineMic() {
        // The mic icon shows only to a user on a seat. The open drawable needs a found self member
        // with mic_status exactly 1; anything else draws the closed one.
        if (EvbeRoHelper.isUserOnSeat(norviTraRoomInfoBean)) {
            binding?.ivMic?.visibility = VISIBLE
            val self = EvbeRoHelper.findSelfMember(norviTraRoomInfoBean)
            if (self != null) {
                if (self.mic_status != null && self.mic_status == 1) {
                    binding?.ivMic?.setImageResource(DrawableIds.ic_party_mic_open)
                    return
                }
            }
            binding?.ivMic?.setImageResource(DrawableIds.ic_party_mic_close)
        } else {
            binding?.ivMic?.visibility = GONE
        }
    }

    private fun handleMessage(delay: Long) {
        mHandler.sendEmptyMessageDelayed(ADD_MESSAGE, delay)
    }

    /**
     * 添加信息然后刷新
     */
    fun addMessage(bean: NorviTraChatMsgBean?) {
        // The scroll position is read before inserting. A user scrolled up away from the bottom is
        // not pulled down, while one already at the bottom follows the new last item.
        val isScrollToBottom = isScrollToBottom
        bean?.let { chatAdapter?.addMessage(it) }
        if (isScrollToBottom) {
            binding?.msgList?.scrollToPosition((binding?.msgList?.adapter?.itemCount ?: 0) - 1)
        }
        // Always re-evaluates the new-message tip, even when the bean was null and nothing was
        // added.
        showMoreMessage()
    }

    fun addMessageDeque(bean: NorviTraChatMsgBean?) {
        // Null beans are dropped here, so the drain loop only polls real messages.
        bean?.let { messageDeque.offer(it) }
    }

    fun updateApplyMic(num: Int?) {
        // The count is stored even in live-room mode, so the game dialog still receives it, but
        // the dot is never changed there.
        applyMicNum = num ?: 0
        if (EvbeRoHelper.isLiveRoomMode(norviTraRoomInfoBean?.mode)) {
            return
        }
        if (num != null && num != 0) {
            binding?.applyMicDot?.visibility = VISIBLE
        } else {
            binding?.applyMicDot?.visibility = GONE
        }
    }

    fun updateMessageUnreadCount(count: Int) {
        // Live-room mode for a non-owner hides both badges. Otherwise a positive count shows the
        // number, capped as "99+", so 150 shows "99+". Zero or less hides both. The apply-mic dot
        // is hidden in every branch.
        if (count > 0 && EvbeRoHelper.isLiveRoomMode(norviTraRoomInfoBean?.mode)
            && !EvbeRoHelper.isSelf(norviTraRoomInfoBean?.owner_member)
        ) {
            binding?.applyMicDot?.visibility = GONE
            binding?.tvUnreadCount?.visibility = GONE
        } else if (count > 0) {
            binding?.applyMicDot?.visibility = GONE
            binding?.tvUnreadCount?.visibility = VISIBLE
            binding?.tvUnreadCount?.text = if (count > 99) "99+" else count.toString()
        } else {
            binding?.applyMicDot?.visibility = GONE
            binding?.tvUnreadCount?.visibility = GONE
        }
    }

    fun updateRoom(info: NorviTraRoomInfoBean?) {
        // This swaps only the bean. Views and listeners set up in initView are not rebuilt, but
        // they read norviTraRoomInfoBean at click time.
        norviTraRoomInfoBean = info
    }

    fun startBanner() {
        // Starts both banners; stopBanner pauses them and destroyBanner releases them.
        binding?.gameBanner?.start()
        binding?.bannerView?.startLoop()
    }

    fun stopBanner() {
        binding?.gameBanner?.stop()
        binding?.bannerView?.stopLoop()
    }

    /**
     * 是否滑动到最底部
     */
    private val isScrollToBottom: Boolean
        get() {
            val msgList = binding?.msgList
            return if (msgList != null) {
                // offset is the pixel distance left below the visible part of the list. The list
                // counts as at the bottom when that is within half of screen width minus dp(458).
                // Example: width 1080 and dp(458) = 916 give 82, so within 82 px counts. If
                // dp(458) is wider than the screen, the threshold is negative and this is never
                // true.
                val offset = msgList.computeVerticalScrollRange() - (msgList.computeVerticalScrollExtent() + msgList.computeVerticalScrollOffset())
                (offset <= (ScreenUtils.getScreenWidth(CommonUtils.getAppContext()) - DensityUtils.dp(458)) / 2)
            } else {
                false
            }
        }

    private val showMoreMessageRunnable = Runnable {
        // At the bottom, all messages are marked read and the tip hides; otherwise the adapter's
        // unread count decides whether the tip appears.
        val unReadCount =
            if (isScrollToBottom) {
                (binding?.msgList?.adapter as? ChatListAdapter)?.markAllRead()
                0
            } else (binding?.msgList?.adapter as? ChatListAdapter)?.unreadCount ?: 0

        if (unReadCount > 0) {
            binding?.tvNewMessage?.let { bottom ->
                bottom.alpha = 1f
                bottom.visibility = VISIBLE
                bottom.text = CommonUtils.getAppContext().getString(StringRes.party_new_message_tip)
                // The tip jumps to the last item. The next showMoreMessage run then finds the list
                // at the bottom, marks everything read and hides the tip.
                bottom.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        binding?.msgList?.scrollToPosition((binding?.msgList?.adapter?.itemCount ?: 0) - 1)
                    }
                })
            }
        } else {
            binding?.tvNewMessage?.visibility = GONE
        }
    }

    private fun showMoreMessage() {
        // Removing before posting merges bursts of calls in one frame into a single run of the
        // runnable on the main thread.
        mHandler.removeCallbacks(showMoreMessageRunnable)
        mHandler.post(showMoreMessageRunnable)
    }

    fun setOnTopLiveListener(onTopViewLiveListener: NorviTraListener) {
        this.onTopViewLiveListener = onTopViewLiveListener
    }


    fun setBannerNew(operationPositionBean: OperationPositionBean?) {
        val bannerList = operationPositionBean?.banner_list
        // bannerSize becomes the ViewPager2 offscreen page limit. A non-empty list shows the
        // layout and uses its size. An empty list hides the layout and uses 1. A null list leaves
        // visibility unchanged and also uses 1.
        val bannerSize = if (bannerList != null) {
            if (bannerList.size != 0) {
                binding?.bannerLayout?.visibility = VISIBLE
                bannerList.size
            } else {
                binding?.bannerLayout?.visibility = GONE
                1
            }
        } else {
            1
        }
        binding?.bannerView?.let { banner ->
            val vp = banner.getChildAt(0) as? ViewPager2
            vp?.offscreenPageLimit = bannerSize
            banner.setAutoPlay(true)
            banner.setInterval(10000)
            banner.setAdapter(bannerAdapter)
            // Clicks look up the tapped position in the bean captured by this call; an index
            // outside the list gives a null bean, which still goes to handleUrlAction.
            banner.setOnPageClickListener { v: View?, position: Int ->
                val jumpBean: OperationPositionBean.OperationBean? =
                    operationPositionBean?.banner_list?.let {
                        it.safeGetListItem(
                            position
                        )
                    }
                CommonUtils.handleUrlAction(
                    banner.context,
                    jumpBean?.jump_type,
                    jumpBean?.jump_url,
                    jumpBean?.half_or_full
                )
            }
            banner.create()
        }
        // Data is pushed after the banner is configured and created on each call.
        binding?.bannerView?.refreshData(operationPositionBean?.banner_list)
    }

    private fun setGameBanner(list: ArrayList<NorviTraGame>) {
        val looping = Ref.BooleanRef()
        // Only a list of more than one game turns on looping and sets the banner's intercept to
        // false; a single game leaves both as they were.
        if (list.size > 1) {
            binding?.gameBanner?.setIntercept(false)
            looping.element = true
        }
        val listSize = list.size
        if (listSize >= 1) {
            // Only the first game is recorded and tracked as exposed here; GamePageChangeListener
            // gets the list for the pages after it.
            list[0].game_id?.let { gamePointList.add(it) }

            EvbeRoHelper.norviTraSensors(
                list[0].game_name, list[0].game_name_zh, norviTraRoomInfoBean?.live_id,
                norviTraRoomInfoBean?.room_id.toString(),
                event = "live_element_expose", mode = norviTraRoomInfoBean?.mode
            )
        }
        binding?.gameIndicator?.visibility = INVISIBLE
        // The indicator starts invisible. Clicks send the game to onResult and track it; items
        // that are not NorviTraGame are ignored.
        binding?.gameBanner?.setAdapter(GameBannerAdapter(list, looping, this))
            ?.setIndicator(binding?.gameIndicator, false)
            ?.setOnBannerListener { item: Any?, _: Int ->
                val data = item as? NorviTraGame
                if (data != null) {
                    onTopViewLiveListener?.onResult(
                        data.game_id,
                        data.game_provider,
                        data.keep_playing_after_close
                    )
                    EvbeRoHelper.norviTraSensors(
                        data.game_name,
                        data.game_name_zh,
                        norviTraRoomInfoBean?.live_id,
                        norviTraRoomInfoBean?.room_id.toString(), mode = norviTraRoomInfoBean?.mode
                    )
                }
            }
            ?.addOnPageChangeListener(GamePageChangeListener(list, this@LiveRoomBarrageView))
    }

    fun showGame() {
        // Rooms that do not support games hide the game row and clear isShowGame.
        if (norviTraRoomInfoBean?.is_support_game == true) {
            val jsonGames = StorageInitializer.getNotClearCache().getString(
                "game_res_json", ""
            )
            // Reads the cached game list stored under "game_res_json". isShowGame ends true when
            // any game has ready local resources or a non-empty game_url. A missing or empty list
            // leaves it false and reports a monitor event.
            val gameBean = JsonUtils.fromJson(jsonGames, GameListBean::class.java)
            if ((gameBean?.item?.size ?: 0) > 0) {
                isShowGame = false
                gameBean?.item?.forEach {
                    var isOK = EvbeRoHelper
                        .isGameResourceReady(getContext(), it.game_id)
                    if (!isOK) {
                        isOK = it.game_url != null && !StringUtils.isEmpty(it.game_url)
                    }
                    if (isOK) {
                        isShowGame = true
                    }
                }
            } else {
                isShowGame = false
                EvbeRoHelper.trackMonitor(
                    "party_not_game_limit",
                    norviTraRoomInfoBean?.live_id.toString(),
                    mode = norviTraRoomInfoBean?.mode ?: 0
                )
            }

            // Banner games pass the same ready-or-URL test; the row shows only when at least one
            // remains, and only those are handed to setGameBanner.
            if (norviTraRoomInfoBean?.game_banner_list != null) {
                val gameList = ArrayList<NorviTraGame>()
                norviTraRoomInfoBean?.game_banner_list?.forEach {
                    var isOK = EvbeRoHelper.isGameResourceReady(
                        getContext(),
                        it.game_id
                    )
                    if (!isOK) {
                        isOK = it.game_url != null && !StringUtils.isEmpty(it.game_url)
                    }
                    if (isOK) {
                        gameList.add(it)
                    }
                }
                if (gameList.size > 0) {
                    binding?.gameLayout?.visibility = VISIBLE
                    setGameBanner(gameList)
                } else {
                    binding?.gameLayout?.visibility = GONE
                }

            } else {
                binding?.gameLayout?.visibility = GONE
            }
        } else {
            binding?.gameLayout?.visibility = GONE
            isShowGame = false
        }
    }
}
