/*
 * Turns custom IM messages for the signed-in member into app reactions: EventBus posts, toasts,
 * dialogs, navigation, or starting the live-room service. register attaches the single
 * customMsgListener and installs ImLogReporter, which adds user and client fields to IM SDK log
 * events and uploads them. onEvent may first report delivery latency, then handleSingleMessage
 * branches on msgType; most branches that must not act twice pass the timestamp through
 * MessageValidator. Invites go through handleInvite, or through a camera permission request into
 * acceptInvite. There the inviteAccepting flag and lastAcceptTime allow only one pending accept,
 * with a 3-second gap between them.
 */
package app.im2

import user.UserManager
import app.config3.ConfigManager
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.live.track.LiveRoomManager
import app.live.api.CallService
import app.live.LiveRoomHelper
import app.live.PlayerFlags
import app.anchor.RechargeState
import app.anchor.CallCardManager
import app.liveroom.VideoRoomUtils
import im.util.NetworkHelper
import logging.LogHolder
import app.member.MemberManager
import app.member.MemberTracker
import dialog.NavigationDelegate
import android.os.Bundle
import com.zaldanor.evbero.dialog.PartyCpApplyPlaymateDialog
import com.zaldanor.evbero.dialog.PartyCpApplySweetieDialog
import com.ralnevan.core.ApmService
import com.core.common.bean.live.LiveDurationBean
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.msg.MsgContent
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.im.common.bean.IMMsg
import com.core.member.event.LogoutEvent
import com.quararo.config.bean.AppConfiguration
import com.garsavo.bean.IMCustomMsg
import com.garsavo.bean.InviteMember
import com.garsavo.event.Event1V1CardChange
import com.garsavo.event.EventAnchorWorkInvite
import com.garsavo.event.EventAppointCallback
import com.garsavo.event.EventBanned
import com.garsavo.event.EventBecomeAnchorDialog
import com.garsavo.event.EventBecomeUnionMaster
import com.garsavo.event.EventBindPartner
import com.garsavo.event.EventCallGuide
import com.garsavo.event.EventCallRecord
import com.garsavo.event.EventConsumeChange
import com.garsavo.event.EventConsumeLevelUpgrade
import com.garsavo.event.EventCoupleRecommend
import com.garsavo.event.EventDestroyPreview
import com.garsavo.event.EventEmptyBroadcast
import com.garsavo.event.EventEnterRoom
import com.garsavo.event.EventEnterRoomMsg
import com.garsavo.event.EventEvaluation
import com.garsavo.event.EventFollowGuide
import com.garsavo.event.EventGetLog
import com.garsavo.event.EventGetLuckyBag
import com.garsavo.event.EventGiftSeriesUnlock
import com.garsavo.event.EventIMInteractAction
import com.garsavo.event.EventIllegalBehavior
import com.garsavo.event.EventIntimacyDays
import com.garsavo.event.EventLevelUpgradeTask
import com.garsavo.event.EventLiveStreamingCall
import com.garsavo.event.EventLoveRoomRefuse
import com.garsavo.event.EventMomentInConversation
import com.garsavo.event.EventMsg
import com.garsavo.event.EventMsgPop
import com.garsavo.event.EventNewbieGiftGuide
import com.garsavo.event.EventNewbieTaskDone
import com.garsavo.event.EventNoCoin
import com.garsavo.event.EventNoticeGuide
import com.garsavo.event.EventEvbeRoCall
import com.garsavo.event.EventPayTriggeringRecharge
import com.garsavo.event.EventPornMosaic
import com.garsavo.event.EventPremiumReward
import com.garsavo.event.EventPush
import com.garsavo.event.EventPushFriendOnline
import com.garsavo.event.EventRecommendTagChange
import com.garsavo.event.EventRiskPorn
import com.garsavo.event.EventRoomHangUp
import com.garsavo.event.EventRoomMessage
import com.garsavo.event.EventRoomPreempt
import com.garsavo.event.EventSayHiNumChange
import com.garsavo.event.EventSendGiftGuide
import com.garsavo.event.EventUserExposure
import com.garsavo.event.EventVideoCallIncome
import com.garsavo.event.EventVideoCallMsgNotice
import com.garsavo.event.EventVideoPop
import com.garsavo.event.EventVipExperience
import com.garsavo.event.EventVipLevelUpgrade
import com.garsavo.event.RoomMatchChargeEvent
import com.garsavo.event.SendGiftEvent
import com.core.common.event.EventAdReward
import com.core.common.event.EventBecomeVip
import com.core.common.event.EventBillingSuccess
import com.core.common.event.EventDailyTaskCompleted
import com.core.common.event.EventDailyTaskProgress
import com.core.common.event.EventDismissDialog
import com.core.common.event.EventFamilyChat
import com.core.common.event.EventFamilyQuit
import com.core.common.event.EventFreeCardChanged
import com.core.common.event.EventGameCard
import com.core.common.event.EventGardenPlaymateAdd
import com.core.common.event.EventInviteChat
import com.core.common.event.EventInviteDoubleRoom
import com.core.common.event.EventJackpotReward
import com.core.common.event.EventMatchCardChanged
import com.core.common.event.EventMomentNotification
import com.core.common.event.EventEvbeRoPop
import com.core.common.event.EventRechargeActivity
import com.core.common.event.EventReloadGarden
import com.core.common.event.EventSendCoin
import com.core.common.event.EventSendGifts
import com.core.common.event.EventVipChange
import com.core.common.event.home.EventAnchorDialogTips
import com.core.common.event.home.EventGoogleCommit
import com.core.common.event.home.EventRefreshCoin
import com.core.common.event.live.EventLiveRoomGetReward
import com.core.common.event.live.EventNewTaskGetReward
import com.core.common.event.live.LiveMatchStateChangeEvent
import com.core.common.event.member.EventSetTop
import com.core.common.event.msg.EventIntimacyActivity
import com.core.common.event.msg.EventLevelUpgrade
import eventbus.EventBusHelper
import im.adapter.ImManager
import im.listener.MessageListener
import imstate.ImManagerState
import message.util.MessageValidator
import msgtype.CustomMsgType
import res.R
import router.Router
import text.StringUtils
import android.os.Build
import android.provider.Settings
import android.widget.Toast

/**
 * IM 消息处理器
 * 处理各种类型的即时消息
 */
object ImMessageHandler {

    private val TAG = ImMessageHandler::class.java.simpleName

    /**
     * Log callback installed by register. Each SDK log event gets the member ids, IM version, IM
     * clock time and app visibility added, and is then uploaded under the event's name.
     */
    class ImLogReporter : ImManager.ImEventListener {
        override fun onEvent(event: String, log: MutableMap<String, String>) {
            super.onEvent(event, log)
            LogHolder.logger.info(TAG, "[:0, ]:Mars IM zyIMLogCallBack $event $log")

            // Missing ids become empty strings because the log map takes only non-null values.
            val mUid = UserManager.getUid() ?: ""
            val nUid = UserManager.getSession().getMember().member_id ?: ""

            // Writes into the caller's map in place and replaces any keys with the same names, so
            // the SDK's map carries these fields after the call.
            log.put("uid", mUid)
            log.put("nUid", nUid)
            // systemTime uses the IM clock from ImManager.getTime, not the device clock, which is
            // the same time base as the delivery report in onEvent.
            log.put("zyVersion", ImManager.getImVersion())
            log.put("systemTime", ImManager.getTime().toString())
            // Visibility is read at the moment the log event arrives.
            log.put("isVisible", if (CommonUtils.isAppVisible()) "visible" else "noVisible")
            // Test configs upload to a separate path. The event name is appended under obrovan/.
            var path = if (CommonUtils.isTestConfig()) "imtest" else "im"
            com.ralnevan.core.ApmService.getMiddlePlatformUploader()
                .uploadData(path, "obrovan/$event", log)
        }
    }

    // 邀请接受标志和时间戳
    private var inviteAccepting = false
    /**
     * Minimum gap in milliseconds between the last accept result and the next accept attempt. For
     * example, a result at 10000 ms blocks accepts until 13000 ms; an attempt at 12999 ms is
     * dropped.
     */
    private val MIN_INVITE_INTERVAL = 3000L // 3秒
    /**
     * Written only by onInviteAccepted. It starts at 0, so the first invite is never held back by
     * the interval.
     */
    private var lastAcceptTime: Long = 0

    /**
     * 注册消息监听器
     */
    fun register() {
        LogHolder.getLogger().i(TAG, "IMManager register")
        // The same listener object is removed before it is added, so calling register again
        // creates no second listener object.
        ImManager.removeMessageListener(customMsgListener)
        ImManager.addMessageListener(IMCustomMsg::class.java, customMsgListener)
        
        // 设置IM日志回调
        ImManager.setCallback(ImLogReporter())
    }

    /**
     * 取消注册消息监听器
     */
    fun unregister() {
        // Only the message listener is removed; the ImLogReporter callback stays installed.
        ImManager.removeMessageListener(customMsgListener)
    }

    /**
     * 自定义消息监听器
     */
    class ImCustomMsgListener : MessageListener<IMCustomMsg> {

        override fun onError(error: String?) {
        }

        //接受消息
        override fun onEvent(msgList: List<IMMsg<IMCustomMsg>>?) {
            // A null batch is ignored. Messages in a batch are handled one by one, in list order,
            // inside this call.
            if (msgList != null) {
                for (message in msgList) {
                    if (ImManagerState.isEnabled()) {
                        LogHolder.getLogger().i(TAG, "imMessageObserver-全局一对一消息 :: message = $message")
                    }

                    // Only CUSTOM messages are reported and dispatched; other types are skipped
                    // without logging.
                    if (message.type == IMMsg.MessageType.CUSTOM) {
                        // The APM delivery report runs only when the configuration exists and
                        // zy_im_apm equals 1.
                        val appConfig = ConfigManager.getConfiguration().get() as AppConfiguration?
                        if (appConfig != null && appConfig.zy_im_apm != null && appConfig.zy_im_apm == 1) {
                            // time is the IM clock minus the sender's million_second stamp. For
                            // example, a clock of 5000 and a stamp of 3800 report "1200". A
                            // missing stamp counts as 0, so the whole clock value is reported.
                            ApmService.getMiddlePlatformUploader().uploadData(
                                if (CommonUtils.isTestMode()) "imtest" else "im",
                                "obrovan/zy_msg",
                                mapOf(
                                    "time" to (ImManager.getTime() - (message.customMsg?.million_second
                                        ?: 0L)).toString(),
                                    "msgId" to (message.customMsg?.client_id ?: ""),
                                    "msgType" to (message.customMsg?.msgType?.name.toString()),
                                    "systemTime" to (ImManager.getTime().toString()),
                                    "uid" to (UserManager.getUid() ?: ""),
                                    "nUid" to (UserManager.getCurrentUser().member_id ?: ""),
                                    "network" to NetworkHelper.getNetworkType(CommonUtils.getAppContext())
                                        .name,
                                    "msgFrom" to (message.msgFrom ?: ""),
                                    "sendId" to (message.zySendId ?: ""),
                                    "isAnchor" to if (UserManager.getCurrentUser().isAnchor()) "anchor" else "user",
                                    "isVisible" to if (CommonUtils.isAppVisible()) "visible" else "noVisible",
                                    "countryCode" to (CommonUtils.getAppContext().resources.configuration.locale.country ?: ""),
                                    "zyVersion" to ImManager.getImVersion()
                                )
                            )
                        }

                        //处理给自己的一对一消息
                        message.customMsg?.let { handleSingleMessage(it) }
                    }
                }
            }
        }

        /**
         * 处理给自己的一对一消息
         */
        private fun handleSingleMessage(message: IMCustomMsg) {
            LogHolder.getLogger().d(TAG, "msgType -> " + message.msgType)

            if (message.msgType == CustomMsgType.Push_Msg) {
                val msgBean = message.push_msg
                if (msgBean != null) {
                    // newMsg turns the push payload into a message. Both events below are posted
                    // for every Push_Msg that has a payload.
                    val msg = msgBean.newMsg()
                    EventBusHelper.post(EventMsg(msg))
                    val event = EventPush()
                    // For the three hint or control message types, the EventPush fields below are
                    // left unset.
                    if (msg.getMsgType() != "HintDef" && msg.getMsgType() != "HintDoubleDef" && msg.getMsgType() != "ControlCommandUpdateAdditionalDef") {
                        event.msgId = msg.getMsgId()
                        event.conversationId = msg.getConversationId()
                        event.content = msg.data.msg_preview
                        event.userId = msg.getSendUId()
                        event.nickname = msg.data.nickname
                        event.avatar_url = msg.data.avatar_url
                    }
                    // EventPush is posted even for the hint and control types, with its fields at
                    // their defaults.
                    EventBusHelper.post(event)
                }

            } else if (message.msgType == CustomMsgType.SEND_GIFT) {
                EventBusHelper.post(SendGiftEvent(message.msg_content))

            } else if (message.msgType == CustomMsgType.TOAST_COMMON) {
                //全局提示消息
                message.msg_content?.content?.let {
                    // Maps an empty string to null so that blank text never reaches a toast.
                    if (StringUtils.isEmpty(it)) null else it
                }?.let { content ->
                    ToastUtils.showToast(content)
                }

            } else if (message.msgType == CustomMsgType.LOVE_ROOM_JOIN) {
                //进入视频直播间
                if (!MessageValidator.validateAndSaveTimestamp(message.timestamp, false, 30) ||
                    !MessageValidator.checkJoinCooldown()
                ) {
                    // Reached when the timestamp check fails (called with false and 30) or when
                    // checkJoinCooldown refuses. The cooldown is asked only when the timestamp
                    // check passes.
                    LogHolder.getLogger().d(TAG, " :: duplicate LOVE_ROOM_JOIN message")
                    return
                }

                // Every join that passes both checks is reported here, before any room or screen
                // checks can return early.
                LiveRoomManager.reportLiveMonitor("im_love_room_join", message.live_id, getOtherMemberId(message.msg_content), message.come_from)

                // Without love_room, the report above is the only effect.
                message.love_room?.let { room ->
                    val timeStamp = System.currentTimeMillis()
                    // Dialogs are dismissed and EventEnterRoom is posted before the fragment
                    // checks, so both happen even when the handler then stops.
                    EventBusHelper.post(EventDismissDialog())
                    // A null come_from is passed to EventEnterRoom as 0.
                    EventBusHelper.post(EventEnterRoom(room, timeStamp, message.come_from ?: 0))

                    // The current fragment's tag decides whether this branch also starts the
                    // service. Tags match by substring.
                    val currentFragment = NavigationDelegate.getCurrentFragment()
                    val currentTag = currentFragment?.tag

                    // 检查是否在特定 Fragment 中
                    if (currentTag?.contains("com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment") == true ||
                        currentTag?.contains("com.quararo.iwee.live.ui.match.MatchLiveFragment") == true
                    ) {
                        // On the waiting or match screen, the branch ends after EventEnterRoom and
                        // does not start the service.
                        return
                    }

                    // If findOtherMember returns null, or come_from is null, nothing is started.
                    val otherMember = VideoRoomUtils.findOtherMember(room)

                    if (otherMember != null) {
                        val comeFrom = message.come_from
                        if (comeFrom != null) {
                            // Plain users coming from random match do not
                            // start the room service here.
                            if (LiveRoomManager.isMatchComeFrom(comeFrom) && UserManager.getCurrentUser().isUser()) {
                                return
                            }
                            //说明对方未开启视频直播
                            if (!otherMember.isVideo) {
                                // The service is started here only when the other member's isVideo
                                // is false.
                                LogHolder.getLogger().d(TAG, "enter_room love_room_join :: handle")
                                LiveRoomHelper.saveRoomExtInfo(0, comeFrom, 0)
                                // The room goes to the live service under the "videoroom" key, the
                                // same key used by enterLoveRoom and handleInvite.
                                Router.startService("/live/live_service/start", "videoroom" to room)
                                // A second monitor event records that the service was started from
                                // this branch.
                                LiveRoomManager.reportLiveMonitor("im_love_room_join_handle", message.live_id, getOtherMemberId(message.msg_content), message.come_from)
                            }
                        }
                    }
                }

            } else if (message.msgType == CustomMsgType.LOVE_ROOM_INVITE) {
                // While isChatRecharging is set, invites are reported with reason start_billing
                // and dropped before the timestamp check is called.
                if (RechargeState.isChatRecharging) {
                    LiveRoomManager.reportLiveMonitor("im_love_room_invite", message.live_id, getOtherMemberId(
                        message.msg_content),
                        message.come_from, reason = "start_billing")
                    return
                }

                // Because the recharge gate runs first, MessageValidator is never called for
                // invites dropped there.
                if (!MessageValidator.validateAndSaveTimestamp(message.timestamp, false, 30)) {
                    LogHolder.getLogger().d(TAG, " :: duplicate LOVE_ROOM_INVITE message")
                    return
                }
                LogHolder.getLogger().d(TAG, "收到 IM INVITE ...")

                // match_type goes into the report as a string, which is "null" when it is absent.
                LiveRoomManager.reportLiveMonitor("im_love_room_invite", message.live_id, getOtherMemberId(message.msg_content), message.come_from,
                    extraParams = hashMapOf("match_type" to "${message.match_type}"))
                // Without love_invite_member, the invite is only reported.
                message.love_invite_member?.let { inviteMember ->
                    val matchType = message.match_type
                    // match_type 1 skips the camera permission request and goes to handleInvite
                    // after closing dialogs. Any other value, including null, asks for camera
                    // permissions and continues in acceptInviteIfAllowed.
                    if (matchType != null && matchType == 1) {
                        // Dialogs are dismissed before routing, the same order the join branch
                        // uses.
                        EventBusHelper.post(EventDismissDialog())
                        handleInvite(inviteMember, message.come_from, message.trace_id, message)
                        return
                    }
                    // The outcome comes back through a callback, so acceptInviteIfAllowed checks
                    // the screen and visibility at that later time, not now.
                    PermissionHelper.requestPermissions(
                        context = LiveRoomHelper.getActivity(),
                        permissions = PermissionGroups.getCameraPermissions(),
                        iResult = { granted, result -> acceptInviteIfAllowed(message, granted, result) }
                    )
                }

            } else if (message.msgType == CustomMsgType.LOVE_ROOM_MESSAGE) {
                //视频聊天文本信息
               if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    // A call with only the timestamp is the default duplicate check used by most
                    // branches below. A message that fails it is only logged.
                    EventBusHelper.post(EventRoomMessage(message))
                } else {
                   LogHolder.getLogger().d(TAG, " :: duplicate LOVE_ROOM_MESSAGE message")
                }

            } else if (message.msgType == CustomMsgType.LOVE_ROOM_HANG_UP) {
                //关闭聊天
                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    LogHolder.getLogger().d(TAG, "对方挂断...")
                    LiveRoomManager.reportLiveMonitor("im_love_room_hang_up", message.live_id, getOtherMemberId(message.msg_content), message.come_from)
                    // The hang-up is reported and then posted, and only for a timestamp that
                    // passes the check.
                    EventBusHelper.post(EventRoomHangUp(message))
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate LOVE_ROOM_HANG_UP message")
                }

            } else if (message.msgType == CustomMsgType.LOVE_ROOM_PREEMPT) {
                //抢占
                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    // The report adds hang_up_live_id, which is empty when absent.
                    LiveRoomManager.reportLiveMonitor("im_love_room_preempt", message.live_id, getOtherMemberId(message.msg_content),
                        message.come_from, extraParams = hashMapOf("hang_up_live_id" to (message.hang_up_live_id ?: "")))
                    val currentFragment = NavigationDelegate.getCurrentFragment()
                    val currentTag = currentFragment?.tag
                    // On the live screen with a non-empty hang_up_live_id, only EventRoomPreempt
                    // is posted. Anywhere else the navigation stack is cleared, and
                    // love_invite_member, if present, goes through handleInvite.
                    if (currentTag?.contains("com.quararo.iwee.live.ui.live.LiveFragment") == true && !StringUtils.isEmpty(message.hang_up_live_id)) {
                        EventBusHelper.post(EventRoomPreempt(message))
                    } else {
                        NavigationDelegate.clearStack()
                        message.love_invite_member?.let {
                            handleInvite(it, message.come_from, message.trace_id, message)
                        }
                    }
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate LOVE_ROOM_PREEMPT message")
                }

            } else if (message.msgType == CustomMsgType.LOVE_ROOM_REFUSE) {
               // The source is reset before the duplicate check, so a repeated refuse still clears
               // it.
               LiveRoomManager.setSource("")

                //拒绝
                if (!MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    LogHolder.getLogger().d(TAG, " :: duplicate LOVE_ROOM_REFUSE message")
                    return
                }
                LogHolder.getLogger().d(TAG, "对方拒绝...")
                LiveRoomManager.reportLiveMonitor("im_love_room_refuse", message.live_id, getOtherMemberId(message.msg_content), message.come_from)
                // The event carries the tip text, the inviter's id and live_id, and any of these
                // may be null.
                EventBusHelper.post(
                    EventLoveRoomRefuse(
                        message.content_tips,
                        message.love_invite_member?.id,
                        message.live_id
                    )
                )

            } else if (message.msgType == CustomMsgType.LOVE_ROOM_CALL_RECORD) {
                //更新通话记录
                EventBusHelper.post(EventCallRecord())
            } else if (message.msgType == CustomMsgType.COMMON_NOTICE) {
                //通用的通知型 toast
                message.content_tips?.let {
                   ToastUtils.showShortToast(it, Toast.LENGTH_LONG)
                }
            } else if (message.msgType == CustomMsgType.LIVE_THUMB_UP) {
                // 直播点赞
                message.message?.let {
                    ToastUtils.showToast(it)
                }
            } else if (message.msgType == CustomMsgType.ROOM_MATCH_CHANGE_1V1) {
                //视频——语音通话降级相关
                EventBusHelper.post(RoomMatchChargeEvent())
            } else if (message.msgType == CustomMsgType.MEMBER_REMAIN_COIN) {
                //余额不足
                EventBusHelper.post(EventNoCoin(message))
            }  else if (message.msgType == CustomMsgType.VIDEO_ROOM_BREAK_THE_ROLE) {
                //主播违规
                EventBusHelper.post(EventEmptyBroadcast(message))
            } else if (message.msgType == CustomMsgType.ROOM_COST_REMIND) {
                //房间费用提醒
                ToastUtils.showToast(CommonUtils.getAppContext().getString(R.string.room_cost_remind))
            } else if (message.msgType == CustomMsgType.VIDEO_ROOM_ILLEGAL) {
                //用户违规行为
                EventBusHelper.post(EventIllegalBehavior(message))
            } else if (message.msgType == CustomMsgType.VIDEO_ROOM_BANNED) {
                //用户被封号
                EventBusHelper.post(EventBanned(message))
            } else if (message.msgType == CustomMsgType.LOVE_ROOM_VIDEO_POP) {
                // video pop video_pop
                val appConfig = ConfigManager.getConfiguration().get() as AppConfiguration?
                val videoPopDelay = appConfig?.video_pop_config?.video_pop_delay
                val timestamp = message.timestamp
                // video_pop_delay from the configuration is the third argument. When it is null,
                // the second argument becomes true instead.
                if (MessageValidator.validateAndSaveTimestamp(timestamp, videoPopDelay == null, videoPopDelay)) {
                    // A shown pop is reported with no live id and the inviter's member_id.
                    LiveRoomManager.reportLiveMonitor("im_video_pop", liveId = null, userId = message.love_invite_member?.member_id)
                    EventBusHelper.post(EventVideoPop(message))
                } else {
                    // A pop that fails the check is reported as unexposed in two ways: to
                    // CallService with status 2 and reason time_limit, and as an _unexposed
                    // monitor event carrying pop_id.
                    LogHolder.getLogger().d(TAG, "VideoPop :: videoPopUnExpose :: type = 0 reason = time_limit")
                    CallService.reportPopAction(targetId = message.love_invite_member?.id, status = 2,
                        popId = message.msg_content?.pop_id, reason = "time_limit")
                    LiveRoomManager.reportLiveMonitor("im_video_pop_unexposed", liveId = null, userId = message.love_invite_member?.member_id,
                        extraParams = hashMapOf("pop_id" to "${message.msg_content?.pop_id}"))
                }
            } else if (message.msgType == CustomMsgType.MSG_INSTEAD_VIDEO_POP) {
                // video pop 消息引导
                val appConfig = ConfigManager.getConfiguration().get() as AppConfiguration?
                val videoPopDelay = appConfig?.video_pop_config?.video_pop_delay
                // Same flow as LOVE_ROOM_VIDEO_POP, but tagged as pop type 1 in both the event and
                // the reports.
                val timestamp = message.timestamp
                if (MessageValidator.validateAndSaveTimestamp(timestamp, videoPopDelay == null, videoPopDelay)) {
                    LiveRoomManager.reportLiveMonitor("im_msg_video_pop", liveId = null,
                        userId = message.love_invite_member?.member_id)
                    EventBusHelper.post(EventVideoPop(message, 1))
                } else {
                    LogHolder.getLogger().d(TAG, "VideoPop :: videoPopUnExpose :: type = 1 reason = time_limit")
                    // popType 1 separates this report from the LOVE_ROOM_VIDEO_POP report, which
                    // passes no popType.
                    CallService.reportPopAction(targetId = message.love_invite_member?.id, status = 2, popType = 1,
                        popId = message.msg_content?.pop_id, reason = "time_limit")
                    LiveRoomManager.reportLiveMonitor("im_msg_video_pop_unexposed", liveId = null,
                        userId = message.love_invite_member?.member_id,
                        extraParams = hashMapOf("pop_id" to "${message.msg_content?.pop_id}"))
                }
            } else if (message.msgType == CustomMsgType.MATCH_SWITCH_OPEN_OFF) {
                //匹配开关变化
                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    // A missing matchSwitch is posted as 0.
                    EventBusHelper.post(LiveMatchStateChangeEvent(message.matchSwitch ?: 0))
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate MATCH_SWITCH_OPEN_OFF message")
                }
            } else if (message.msgType == CustomMsgType.LOVE_ROOM_INCOME_GET) {
                //直播间挂断金币领取
               if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    // A missing count falls back to 0 and a missing picture to an empty string.
                    EventBusHelper.post(EventLiveRoomGetReward(message.asset_count ?: 0, message.assert_picture ?: ""))
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate LOVE_ROOM_INCOME_GET message")
                }
            } else if (message.msgType == CustomMsgType.VIDEO_ROOM_ANCHOR_PORNOGRAPHIC) {
                //主播涉黄违规
                EventBusHelper.post(EventEmptyBroadcast(message))
            } else if (message.msgType == CustomMsgType.MEMBER_OTHER_AVATAR_AUTH) {
                //成员资料变化，刷新成员信息
               if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    MemberManager().updateMember()
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate MEMBER_OTHER_AVATAR_AUTH message")
                }
            } else if (message.msgType == CustomMsgType.GET_USER_LOG) {
                //上传日志

                EventBusHelper.post(EventGetLog(message.msg_content?.file_size ?: 0, message.msg_content?.live_id ?: "", message.msg_content?.reason ?: ""))
            } else if (message.msgType == CustomMsgType.ANCHOR_MATCH_TIME_FINISHED) {
                //通话的领取金币

                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    // A missing picture is passed as an empty string.
                    EventBusHelper.post(EventNewTaskGetReward(message.assert_picture ?: ""))
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate ANCHOR_MATCH_TIME_FINISHED message")
                }
            }  else if (message.msgType == CustomMsgType.LOVE_ROOM_EXP_CARD_CHANGE) {
                //体验卡变更
                CallCardManager.setRandomMatchCard(message.msg_content?.match_card_count ?:"")
                // The three card counts are stored before any event is posted. Each missing count
                // is stored as an empty string.
                CallCardManager.setPrivateCallExpCard(message.msg_content?.card_count ?:"")
                CallCardManager.setVideoCardCount(message.msg_content?.video_card_count ?:"")

                message.msg_content?.let {
                    // Posted whenever msg_content exists, even when no count changed.
                    EventBusHelper.post(EventFreeCardChanged(
                        it.should_pop, it.next_tip, it.title, it.content,
                        it.exp_card_change_num, it.match_card_change_num, it.video_card_count))
                    // EventMatchCardChanged is also posted, but only when match_card_change_num is
                    // present.
                    if(it.match_card_change_num != null){
                        EventBusHelper.post(EventMatchCardChanged())
                    }
                }
            }  else if (message.msgType == CustomMsgType.ANCHOR_TIPS_DIALOG) {
                //主播通知
                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                   // Title, description and button text are passed through and may be null.
                   EventBusHelper.post(EventAnchorDialogTips(message.notice_title, message.notice_description, message.notice_btn))
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate ANCHOR_TIPS_DIALOG message")
                }
            } else if (message.msgType == CustomMsgType.INTIMACY_VALUE_CHANGE) {
                //亲密度变化
                val newLevel = message.msg_content?.new_level
                val oldLevel = message.msg_content?.old_level
                val newIntimacy = message.msg_content?.new_intimacy
                val oldIntimacy = message.msg_content?.old_intimacy
                val memberIds = message.msg_content?.member_ids
                val msgContent = message.msg_content
                // Every field may be null. All are passed through unchanged, together with the
                // whole msg_content.
                EventBusHelper.post(EventLevelUpgrade(newLevel, oldLevel, newIntimacy, oldIntimacy, memberIds, msgContent))
            } else if (message.msgType == CustomMsgType.FRIEND_ONLINE_MSG) {
                //好友在线通知push
                EventBusHelper.post(EventPushFriendOnline(message.msg_content?.msg_id, message.msg_content?.conversation_id, message.msg_content?.title,
                    message.msg_content?.content,
                    message.msg_content?.avatar_url))
            } else if (message.msgType == CustomMsgType.RESTART_LOGIN) {
                //重新登录提示
                EventBusHelper.post(EventBecomeAnchorDialog(message.msg_content?.notice_description, message.msg_content?.notice_btn))
            } else if (message.msgType == CustomMsgType.MEMBER_REVIEW) {
                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    message.msg_content?.let {
                        // With a null msg_content nothing is posted, even though the timestamp
                        // check has already run.
                        EventBusHelper.post(EventGoogleCommit(it))
                    }
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate MEMBER_REVIEW message")
                }
            } else if (message.msgType == CustomMsgType.SYNC_COIN) {
                // EventRefreshCoin is always posted first. The VIP and popup events below depend
                // on scene and should_pop.
                EventBusHelper.post(EventRefreshCoin())
                // Only scene vip_free_coin with a positive change_num posts EventBecomeVip.
                if(message.msg_content?.scene =="vip_free_coin"){
                    message.msg_content?.change_num?.let { changeNum ->
                        if(changeNum.toInt()>0){
                            EventBusHelper.post(EventBecomeVip(changeNum.toInt()))
                        }
                    }
                }
                // should_pop "1" posts EventSendCoin with the amount and title. Any other value is
                // only logged.
                if(message.msg_content?.should_pop =="1"){
                    EventBusHelper.post(EventSendCoin(message.msg_content?.change_num, message.msg_content?.title))
                } else {
                    LogHolder.getLogger().d(TAG, " :: SYNC_COIN message")
                }

            } else if (message.msgType == CustomMsgType.FIREBASE_REPORT_COMMON) {
                //firebase 上报
                MemberTracker.track(message.msg_content?.type, message.msg_content?.params)
            } else if (message.msgType == CustomMsgType.WEALTH_LEVEL_UPGRADE) {
                //财富等级
                message.msg_content?.let {
                    // This branch and most single-event branches below post only when msg_content
                    // is present. A null payload is dropped without logging.
                    EventBusHelper.post(EventLevelUpgradeTask(it))
                }
            } else if (message.msgType == CustomMsgType.SEND_LUCKY_GIFT_AWARD) {
                message.msg_content?.let {
                    EventBusHelper.post(EventSendGifts(it))
                }
            } else if (message.msgType == CustomMsgType.LOVE_ROOM_RISK_PORN) {
                //涉黄风险
                message.msg_content?.let {
                    EventBusHelper.post(EventRiskPorn(it))
                }
            } else if (message.msgType == CustomMsgType.USER_REGISTER_REWARD) {
                //成员注册奖励
                message.msg_content?.register_reward?.let {
                    // Needs register_reward; the reward object itself is posted.
                    EventBusHelper.post(EventUserExposure(it))
                }
            } else if (message.msgType == CustomMsgType.RETURNING_USER_TO_APP) {
                //回流成员奖励
                message.msg_content?.register_reward?.let {
                    // The reward is marked as a returning user before the same event that
                    // USER_REGISTER_REWARD posts.
                    it.setBackUser(true)
                    EventBusHelper.post(EventUserExposure(it))
                }
            } else if (message.msgType == CustomMsgType.VIDEO_ROOM_PORN_MOSAIC) {
                //按需马赛克
                message.msg_content?.let {
                    EventBusHelper.post(EventPornMosaic(it))
                }
            } else if (message.msgType == CustomMsgType.SIGNOUT_REMIND) {
                //踢人
                EventBusHelper.post(LogoutEvent())
            } else if (message.msgType == CustomMsgType.PONG) {
                //pong
            } else if (message.msgType == CustomMsgType.COUPLE_APPLY_REPLY) {
                //情侣申请，待被申请方回复（同意/拒绝）
                message.msg_content?.let {
                    // couple_type "playmate" picks the playmate dialog. Any other value, including
                    // null, picks the sweetie dialog. Both dialogs receive msg_content as a
                    // Serializable under the sweetie dialog's argument key.
                    val dialog = if (it.couple_type == "playmate") PartyCpApplyPlaymateDialog() else PartyCpApplySweetieDialog()
                    dialog.arguments = Bundle().apply { putSerializable(PartyCpApplySweetieDialog.PARAMS_MSG_CONTENT, it) }
                    // The dialog is shown without checking the current screen.
                    NavigationDelegate.showDialog(dialog)
                }
            } else if (message.msgType == CustomMsgType.PRIVATE_CALL_1V1_CARD_CHANGE) {
                // Both counts are stored, with empty strings for missing ones, before
                // Event1V1CardChange is posted.
                CallCardManager.setPrivateCall1v1Card(message.msg_content?.card_count ?: "")
                CallCardManager.setVideoCardCount(message.msg_content?.video_card_count ?: "")
                message.msg_content?.let {
                    EventBusHelper.post(Event1V1CardChange(it))
                }
            } else if (message.msgType == CustomMsgType.VIP_CHANGE) {
                //vip变更
                message.msg_content?.let {
                    // The member's vip_info is updated (and stored) before the events are posted.
                    UserManager.saveMember(UserManager.getCurrentUser().apply { vip_info = message.msg_content?.vip_info })
                    EventBusHelper.post(EventVipChange(it))
                    // EventVipExperience follows EventVipChange only when should_pop is "1".
                    if (it.should_pop == "1") {
                        EventBusHelper.post(EventVipExperience(it))
                    }
                }
            } else if (message.msgType == CustomMsgType.VIDEO_CALL_MSG_NOTICE) {
                //视频通话消息通知
               message.msg_content?.let {
                   EventBusHelper.post(EventVideoCallMsgNotice(it))
                }
            } else if (message.msgType == CustomMsgType.LIVE_ROOM_BROADCAST_REMINDER) {
                //直播间广播提醒
                message.msg_content?.let {
                    EventBusHelper.post(EventEnterRoomMsg(it, true))
                }
            } else if (message.msgType == CustomMsgType.COUPLE_RECOMMEND) {
                //情侣推荐：所在房间弹出结成关系弹窗
                message.msg_content?.let { EventBusHelper.post(EventCoupleRecommend(it)) }
            }  else if (message.msgType == CustomMsgType.GIFT_GIVING_GUIDE) {
                //赠送礼物引导消息
                message.msg_content?.let {
                    EventBusHelper.post(EventSendGiftGuide(it))
                }
            }  else if (message.msgType == CustomMsgType.LOVE_ROOM_CONSUME_ASSET_TYPE_CHANGE) {
                //聊天费用类型变化
                message.msg_content?.let {
                    EventBusHelper.post(EventConsumeChange(it))
                }
            } else if (message.msgType == CustomMsgType.MSG_FOLLOW_REMIND) {
                //关注提醒
                message.msg_content?.let {
                    EventBusHelper.post(EventFollowGuide(it))
                }
            } else if (message.msgType == CustomMsgType.PAY_TRIGGERING_RECHARGE_SCENARIOS) {
                //触发后的充值
                message.msg_content?.let {
                    EventBusHelper.post(EventPayTriggeringRecharge(it))
                }
            } else if (message.msgType == CustomMsgType.RECOMMEND_TAG_CHANGE) {
                //变化标签
                message.msg_content?.let {
                    // Only recommended_tag is passed on, not the whole content.
                    EventBusHelper.post(EventRecommendTagChange(it.recommended_tag))
                }
            } else if (message.msgType == CustomMsgType.ANCHOR_WORK_INVITE) {
                //主播工作邀请
                message.msg_content?.let {
                    EventBusHelper.post(EventAnchorWorkInvite(it))
                }
            } else if (message.msgType == CustomMsgType.MOMENT_NOTIFICATION) {
                //动态通知
                message.msg_content?.let {
                    EventBusHelper.post(EventMomentNotification(it))
                }
            } else if (message.msgType == CustomMsgType.LOVE_ROOM_APPOINTMENT_CALLBACK) {
                //预约回调
                message.msg_content?.let {
                    EventBusHelper.post(EventAppointCallback(it))
                }
            } else if (message.msgType == CustomMsgType.DAILY_TASK_COMPLETE) {
                //日常任务全部完成
                message.msg_content?.let {
                    EventBusHelper.post(EventDailyTaskCompleted(it))
                }
            } else if (message.msgType == CustomMsgType.DAILY_TASK_PROGRESS) {
                //日常任务进度
                message.msg_content?.let {
                    EventBusHelper.post(EventDailyTaskProgress(it))
                }
            } else if (message.msgType == CustomMsgType.MOMENT_SHOW_IN_CONVERSATION) {
                message.msg_content?.let {
                    EventBusHelper.post(EventMomentInConversation(it))
                }
            } else if (message.msgType == CustomMsgType.PAY_RESULT) {
                // result_code 1 counts as success. pay_func "0" blocks the toast on both paths and
                // reaches EventBillingSuccess as true. Any other pay_func shows either the success
                // string or result_msg.
                if (message.msg_content?.result_code == 1) {
                    EventBusHelper.post(EventBillingSuccess(message.msg_content?.pay_func == "0"))
                    if (message.msg_content?.pay_func != "0") {
                        ToastUtils.showToast(CommonUtils.getAppContext().getString(R.string.pay_success))
                    }
                } else {
                    if (message.msg_content?.pay_func != "0") {
                        ToastUtils.showToast(message.msg_content?.result_msg)
                    }
                }
            } else if (message.msgType == CustomMsgType.SWIPE_CARD_VIDEO_POP) {
                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    // Tagged as pop type 2, next to type 1 used by MSG_INSTEAD_VIDEO_POP.
                    EventBusHelper.post(EventVideoPop(message, 2))
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate SWIPE_CARD_VIDEO_POP message")
                }
            } else if (message.msgType == CustomMsgType.SWIPE_CARD_TALK_POP) {
                if (MessageValidator.validateAndSaveTimestamp(message.timestamp)) {
                    // Talk pops post EventMsgPop rather than EventVideoPop.
                    EventBusHelper.post(EventMsgPop(message))
                } else {
                    LogHolder.getLogger().d(TAG, " :: duplicate SWIPE_CARD_TALK_POP message")
                }
            } else if (message.msgType == CustomMsgType.MOMENT_INDUCE_MSG) {
                // From here on, each branch posts one event built from msg_content and does
                // nothing when it is null.
                message.msg_content?.let { EventBusHelper.post(EventInviteChat(it)) }
            } else if (message.msgType == CustomMsgType.ANCHOR_VIDEO_CALL_INCOME) {
                message.msg_content?.let { EventBusHelper.post(EventVideoCallIncome(it)) }
            } else if (message.msgType == CustomMsgType.USER_BECOME_UNION_MASTER) {
                message.msg_content?.let { EventBusHelper.post(EventBecomeUnionMaster(it)) }
            } else if (message.msgType == CustomMsgType.INTERACT_ACTION_STATUS) {
                message.msg_content?.let { EventBusHelper.post(EventIMInteractAction(it)) }
            } else if (message.msgType == CustomMsgType.CONSUME_LEVEL_UPGRADE) {
                message.msg_content?.let { EventBusHelper.post(EventConsumeLevelUpgrade(it)) }
            } else if (message.msgType == CustomMsgType.SAY_HI_NUM_CHANGE) {
                message.msg_content?.let { EventBusHelper.post(EventSayHiNumChange(it)) }
            } else if (message.msgType == CustomMsgType.BIND_PARTNER) {
                //绑定伴侣，用户端置顶会话
                message.msg_content?.let {
                    EventBusHelper.post(EventBindPartner(it))
                    // Only plain users also pin the conversation, through EventSetTop with value
                    // 1.
                    if (UserManager.getCurrentUser().isUser()) {
                        EventBusHelper.post(EventSetTop(it.conversation_id, 1))
                    }
                }
            } else if (message.msgType == CustomMsgType.PARTY_ROOM_NOTICE_GUIDE) {
                message.msg_content?.let { EventBusHelper.post(EventNoticeGuide(it)) }
            } else if (message.msgType == CustomMsgType.MSG_DEPTH_AWARD) {
                message.msg_content?.let { EventBusHelper.post(EventGetLuckyBag(it)) }
            } else if (message.msgType == CustomMsgType.BESTIES_TASK_FINISH) {
                message.msg_content?.let { EventBusHelper.post(EventNewbieTaskDone(it)) }
            } else if (message.msgType == CustomMsgType.INTIMACY_INTERACTION_DAYS) {
                message.msg_content?.let { EventBusHelper.post(EventIntimacyDays(it)) }
            } else if (message.msgType == CustomMsgType.APP_REVIEW_REMIND) {
                // A missing live_id becomes an empty string and a missing target becomes a new
                // Member.
                message.msg_content?.let { EventBusHelper.post(EventEvaluation(0, it.live_id ?: "", it.target ?: Member())) }
            } else if (message.msgType == CustomMsgType.PARTY_ROOM_NEWBIE_GIFT_GUIDE) {
                message.msg_content?.let { EventBusHelper.post(EventNewbieGiftGuide(it)) }
            } else if (message.msgType == CustomMsgType.GIFT_SERIES_MEDAL_UNLOCK) {
                message.msg_content?.let { EventBusHelper.post(EventGiftSeriesUnlock(it)) }
            } else if (message.msgType == CustomMsgType.MSG_LEAD_VIDEO_POP) {
                message.msg_content?.let { EventBusHelper.post(EventCallGuide(it)) }
            } else if (message.msgType == CustomMsgType.PREMIUM_DAILY_GIFT_BAG) {
                message.msg_content?.let { EventBusHelper.post(EventPremiumReward(it)) }
            } else if (message.msgType == CustomMsgType.CP_INTIMACY_CHANGE) {
                message.msg_content?.let { EventBusHelper.post(EventIntimacyActivity(it)) }
            } else if (message.msgType == CustomMsgType.VIP_LEVEL_UPGRADE) {
                message.msg_content?.let { EventBusHelper.post(EventVipLevelUpgrade(it)) }
            } else if (message.msgType == CustomMsgType.GARDEN_PLAYMATE_ADD_NOTIFY) {
                message.msg_content?.let { EventBusHelper.post(EventGardenPlaymateAdd(it)) }
            } else if (message.msgType == CustomMsgType.RECHARGE_FRENZY_UPDATE) {
                message.msg_content?.let { EventBusHelper.post(EventRechargeActivity(it)) }
            } else if (message.msgType == CustomMsgType.GAME_INVITE_POP) {
                message.msg_content?.let { EventBusHelper.post(EventInviteDoubleRoom(it)) }
            } else if (message.msgType == CustomMsgType.SEND_GAME_TICKETS_REMIND) {
                message.msg_content?.let { EventBusHelper.post(EventGameCard(it)) }
            } else if (message.msgType == CustomMsgType.GARDEN_MATURED) {
                // msg_content is only checked for presence; EventReloadGarden carries none of it.
                message.msg_content?.let { EventBusHelper.post(EventReloadGarden()) }
            } else if (message.msgType == CustomMsgType.CHAT_ROOM_QUIT_NOTICE) {
                message.msg_content?.let { EventBusHelper.post(EventFamilyQuit(it)) }
            } else if (message.msgType == CustomMsgType.CHAT_ROOM_MSG_PRIVATE) {
                message.msg_content?.let { EventBusHelper.post(EventFamilyChat(it)) }
            } else if (message.msgType == CustomMsgType.ACTIVITY_JACKPOT_REWARD) {
                message.msg_content?.let { EventBusHelper.post(EventJackpotReward(it)) }
            } else if (message.msgType == CustomMsgType.USER_AD_REWARD) {
                message.msg_content?.let { EventBusHelper.post(EventAdReward(it)) }
            } else if (message.msgType == CustomMsgType.PARTY_ROOM_POP_RECOMMEND) {
                message.msg_content?.let { EventBusHelper.post(EventEvbeRoPop(it)) }
            } else {
                // Types with no branch above are only logged.
                LogHolder.getLogger().d(TAG, "other IM")
            }
        }

        /**
         * Runs when the camera permission request from the LOVE_ROOM_INVITE branch completes, and
         * does nothing unless granted. It ignores the invite on any of the five listed screens. It
         * accepts only while the app is visible and love_invite_member is set.
         */
        fun acceptInviteIfAllowed(message: IMCustomMsg, granted: Boolean, deniedPermissions: Any?) {
            if (granted) {
                val currentTag = NavigationDelegate.getCurrentFragment()?.tag
                // Tags match by substring, so any tag that contains one of these class names
                // counts.
                if (currentTag?.contains("com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment") == true ||
                    currentTag?.contains("com.quararo.iwee.live.ui.live.LiveFragment") == true ||
                    currentTag?.contains("com.quararo.iwee.live.ui.voicelive.VoiceLiveFragment") == true ||
                    currentTag?.contains("com.zaldanor.evbero.party.NorviTraFragment") == true ||
                    currentTag?.contains("com.zaldanor.evbero.cp.CpLiveFragment") == true) {
                    // On these screens the invite is dropped with no report and no rejection.
                    return
                }
                // While the app is not visible the invite is never accepted, and nothing else is
                // done with it here.
                if (CommonUtils.isAppVisible()) {
                    val inviteMember = message.love_invite_member
                    if (inviteMember != null) {
                        acceptInvite(message, inviteMember)
                    }
                }
            }
        }

    }


    /**
     * One shared instance, so register and unregister always work on the same object.
     */
    private val customMsgListener = ImCustomMsgListener()


    //接受邀请
    private fun acceptInvite(msg: IMCustomMsg, member: InviteMember) {

        // 防重复触发
        if (inviteAccepting || System.currentTimeMillis() - lastAcceptTime < MIN_INVITE_INTERVAL) {
            // Blocked while an earlier accept is pending, or within MIN_INVITE_INTERVAL of the
            // last result. The attempt is reported as match_time_limit and dropped.
            LiveRoomManager.reportLiveMonitor("im_love_room_invite", userId = member.member_id, comeFrom = msg.come_from,
                mode = msg.mode, reason = "match_time_limit", liveId = msg.live_id)
            return
        }

        LogHolder.getLogger().i(TAG, "acceptInvite :: ")

        // Set before the network call and cleared only in onInviteAccepted, so new invites stay
        // blocked until CallService reports back.
        inviteAccepting = true

        // 接受邀请
        CallService.acceptInvite(msg.mode ?: 0, 0, member.id, msg.come_from ?: 2,
            msg.member_gender ?: 0, msg.trace_id) { result, room, matchId ->
            onInviteAccepted(msg, result, room, matchId)
        }

    }

    //接受邀请后处理
    private fun onInviteAccepted(msg: IMCustomMsg, result: Boolean, videoRoom: VideoRoom?, matchId: Int?) {
        // The timer restarts and the pending flag clears on every result, success or failure, so
        // the 3-second gap counts from the response.
        lastAcceptTime = System.currentTimeMillis()
        inviteAccepting = false
        // Only a successful result with a room that has a room_id enters the room. Any other
        // result only resets the gate above.
        if (result && videoRoom != null && videoRoom.room_id != null) {
            val liveId = videoRoom.live_id
            val member = VideoRoomUtils.findOtherMember(videoRoom)
            val comeFrom = msg.come_from
            // Success is reported with the other member's id taken from the returned room.
            LiveRoomManager.reportLiveMonitor("anchor_match_success", userId = member?.member_id, comeFrom = comeFrom, liveId = liveId)
            enterLoveRoom(msg, videoRoom)
        }
    }


    private fun ignoreRoomCallback(result: Boolean, room: VideoRoom?, matchId: Int?) {

    }


    //获取对方用户id
    private fun getOtherMemberId(msgContent: MsgContent?): String? {
        var onlineId: String? = ""

        // 判断发送方是否为当前用户
        val senderMemberId = msgContent?.sender_member?.member_id
        val currentMemberId = UserManager.getCurrentUser().member_id

        // Returns the receiver when the sender is the current member, otherwise the sender. For
        // example, sender A and receiver B with current A give B; with current C they give A. A
        // null msgContent gives null on both paths.
        onlineId = if (senderMemberId == currentMemberId) {
            // 如果发送方是当前用户，则取接收方的 id
            msgContent?.receiver_member?.member_id
        } else {
            // 否则取发送方的 id
            msgContent?.sender_member?.member_id
        }

        return onlineId
    }

    //启动直播间
    private fun enterLoveRoom(message: IMCustomMsg, loveRoom: VideoRoom) {
        // A missing come_from is saved as 6. The room info is saved before EventEnterRoom is
        // posted and before the service starts.
        LiveRoomHelper.saveRoomExtInfo(0, message.come_from ?: 6, 0, 0)
        val timeStamp = System.currentTimeMillis()
        // No come_from is passed to EventEnterRoom here, unlike in the LOVE_ROOM_JOIN branch.
        EventBusHelper.post(EventEnterRoom(loveRoom, timeStamp))
        Router.startService("/live/live_service/start", "videoroom" to loveRoom)
    }

    /**
     * Routes an invite when the screen and live state allow it, and otherwise reports why not. The
     * accept path tries these in order. First, anchors meeting the direct-join conditions start
     * the service at once. Next, when not connected and no game view is open, the stack is cleared
     * and mode picks the service or the waiting screen. Otherwise an in-room call event is posted.
     */
    private fun handleInvite(
        inviteMember: InviteMember,
        comeFrom: Int?,
        traceId: String?,
        message: IMCustomMsg
    ) {
        val currentFragment = NavigationDelegate.getCurrentFragment()
        val currentTag = currentFragment?.tag

        // 不在直播、等待或语音直播页面，且当前状态允许时处理邀请
        if (currentTag?.contains("com.quararo.iwee.live.ui.live.LiveFragment") != true &&
            currentTag?.contains("com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment") != true &&
            currentTag?.contains("com.quararo.iwee.live.ui.voicelive.VoiceLiveFragment") != true &&
            !LiveRoomManager.isMuted() && !LiveRoomManager.isPrivateMode()
        ) {
            // 保存房间信息
            if (message.live_id != null) {
                // Records a receiver-side start time for live_id before any routing. Skipped when
                // live_id is null.
                val durationBean = LiveDurationBean().apply {
                    userType = "receiver"
                    liveId = message.live_id
                    startTime = System.currentTimeMillis()
                }
                LiveRoomManager.setLiveDuration(durationBean)
            }

            // Needs API 26 or later, overlay permission and an active preview. The version check
            // is evaluated first, so canDrawOverlays is not called below API 26.
            val hasOverlayPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    Settings.canDrawOverlays(CommonUtils.getAppContext()) &&
                    PlayerFlags.isPreviewing

            // && binds tighter than ||, so one alternative is muted-and-visible and the other is
            // the overlay case. love_room.join_directly must also be 1, and the toggle state must
            // be "on".
            if (UserManager.getCurrentUser().isAnchor() &&
                (PlayerFlags.isMuted && CommonUtils.isAppVisible() || hasOverlayPermission) &&
                message.love_room != null &&
                message.love_room?.join_directly == 1 &&
                LiveRoomManager.getToggleState() == "on"
            ) {
                // Saved with 1 as the last argument before the service starts with
                // message.love_room.
                LiveRoomHelper.saveRoomExtInfo(0, comeFrom, 1)
                Router.startService("/live/live_service/start", "videoroom" to message.love_room)
                return
            }

            //先去直播间
            if (!LiveRoomManager.isConnected() &&
                NavigationDelegate.findFragment("com.quararo.webview.ui.GameWebDialogFragment") == null &&
                currentTag?.contains("com.quararo.webview.ui.FullGameWebViewFragment") != true
            ) {
                // Reached when not connected and no game web view is showing. An active preview is
                // destroyed first.
                if (PlayerFlags.isAnyModeActive) {
                    // 关闭预览
                    EventBusHelper.post(EventDestroyPreview("im_msg"))
                }

                // When the match screen is showing, its service is stopped before the stack is
                // cleared.
                if (currentTag?.contains("com.quararo.iwee.live.ui.match.MatchLiveFragment") == true) {
                    Router.stopService("/live/match_service/stop")
                }

                // The stack is cleared for both mode outcomes below.
                NavigationDelegate.clearStack()

                // 根据模式决定跳转
                val mode = message.mode
                // mode 1 starts the service with msg_content.love_room and showWaiting set to
                // true. Any other mode, including null, opens the waiting screen with the invite
                // details as parameters.
                if (mode != null && mode == 1) {
                    LiveRoomHelper.saveRoomExtInfo(1, comeFrom, 1)
                    Router.startService(
                        "/live/live_service/start",
                        "videoroom" to message.msg_content?.love_room,
                        "showWaiting" to true
                    )
                } else {
                    // 跳转到等待直播页面
                    Router.build("/live/waiting")
                        .param("source", 0)
                        .param("member", inviteMember)
                        .param("comefrom", comeFrom)
                        .param("userType", 1)
                        .param("traceId", traceId)
                        .param("msg", message)
                        .param("roomInfo", message.msg_content?.love_room)
                        .navigate()
                }
                return
            }

            // Reached when connected or when a game view is open. A party in mode 4 whose room_id
            // as a string equals the current member id gets EventLiveStreamingCall; every other
            // case gets EventEvbeRoCall.
            val partyInfo = LiveRoomManager.getPartyInfo()
            if (partyInfo != null && partyInfo.mode == 4 &&
                LiveRoomManager.getPartyInfo()?.room_id?.toString() == UserManager.getCurrentUser().member_id
            ) {
                //直播中有个通话小弹框
                EventBusHelper.post(EventLiveStreamingCall(message))
            } else {
                //陪聊房间邀请
                EventBusHelper.post(EventEvbeRoCall(message))
            }
            // Returning here keeps handled invites out of the error report below.
            return
        }

        // 不能处理邀请，上报原因
        val reason: String
        // On the live screen the invite is declined with live_limit, unless it belongs to the live
        // already running. Other screens and states only set a reason.
        if (currentTag?.contains("com.quararo.iwee.live.ui.live.LiveFragment") == true) {
            reason = "live_limit"
            // An invite for the current live_id is not rejected, only reported.
            if (message.live_id != LiveRoomManager.getCurrentLiveId()) {
                CallService.rejectInvite(
                    0,
                    message.come_from,
                    message.love_invite_member?.id,
                    message.trace_id,
                    message.live_id,
                    "live_limit"
                ) { result, room, matchId ->
                    ignoreRoomCallback(result, room, matchId)
                }
            }
        } else {
            // The waiting screen comes first, then muted. The voice screen or private mode on its
            // own leaves the reason empty.
            reason = if (currentTag?.contains("com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment") == true) {
                "waiting_limit"
            } else if (LiveRoomManager.isMuted()) {
                "party_small_call_limit"
            } else {
                ""
            }
        }

        // Every invite that was not handled is reported, even with an empty reason.
        LiveRoomManager.reportLiveMonitor("im_love_room_invite_error", liveId = message.live_id, userId = getOtherMemberId(message.msg_content),
            comeFrom = message.come_from, reason = reason)
    }
}
