/*
 * Runs a one-to-one chat screen: it loads conversation messages from the server or the local
 * database and marks which ones show a timestamp, sends text and image messages through a
 * RunnableQueue, and pushes quick messages, relation and member status into an optional view
 * model. It also marks messages read and starts video calls after checks on blocking and camera
 * permission. The shared `conversation` field is set by loadConversationMessages or
 * bindConversation and must be set before fetchAnchorStatus, startVideoCall or trackMsgDetailPage
 * read its target fields. `fromServer` and `anchorStatus` are likewise stored by one call and read
 * later by showMessages and trackMsgDetailPage.
 */
package app.message.chat

import resources.StringRes
import app.call.view.ChatView
import app.call.view.MessageSender
import app.im2.RunnableQueue
import app.live.LiveRoomHelper
import app.live.PlayerFlags
import app.live.api.CallService
import app.live.track.LiveRoomManager
import app.pay.tracking.ChatSourceType
import app.pay.tracking.PromptScene
import app.pay3.TargetPayLauncher
import app.permission.PermissionGroups
import app.permission.PermissionHelper
import app.task.MainThread
import analytics.EventTracker
import android.content.Context
import android.text.TextUtils
import com.core.common.bean.commom.EventFollowBean
import com.core.common.bean.live.BusyNoticeBean
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.Member
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.common.bean.msg.response.RelationBean
import com.core.common.event.NorviTraAcceptCloseEvent
import com.core.common.utils.CommonUtils
import com.core.common.utils.StringResourceHelper
import com.core.common.utils.ToastUtils
import com.quararo.config.bean.TargetPayConfig
import com.garsavo.bean.MessageUIBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.bean.net.ReadMsgBean
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.ConversationBean
import com.garsavo.database.bean.MsgBean
import com.garsavo.event.EventDestroyPreview
import com.garsavo.event.EventMsg
import com.garsavo.msg.bean.MsgBeanImpl
import dialog.NavigationDelegate
import java.io.File
import messaging.QuickMessageViewModel
import msg.conversation.MessageRepository
import eventbus.EventBusHelper
import messageui.MessageUiMapper
import mapper.MemberMapper
import logging.LogHolder
import analytics.AnalyticsReporter
import router.Router
import user.UserManager
import text.StringUtils
import app.member2.MemberRepository

/**
 * Calls from the view come in here, go to MessageRepository, MemberRepository or CallService, and
 * come back as callbacks to ChatView, the view model or EventBus posts; the view model may be
 * null, and then those results are dropped.
 */
class PrivateMsgPresenter(private val viewModel: QuickMessageViewModel?, private val mView: ChatView) :
    MessageSender {

    private val messageModel = MessageRepository()
    /**
     * The same queue is handed to the repository as its message listener and used by the send
     * methods, so sends and the repository share one queue.
     */
    private var jobQueue: RunnableQueue? = null
    private var conversation: ConversationBean? = null
    /**
     * Stored by loadConversationMessages and read later by showMessages, which tells the view
     * whether the page came from the database.
     */
    private var fromServer = false
    /**
     * Kept after a successful fetch so that video-call tracking can report the target's online
     * status.
     */
    var anchorStatus: LiveAnchorStatus? = null
        private set

    init {
        jobQueue = RunnableQueue()
        messageModel.setMessageListener(jobQueue)
    }

    /**
     * Does nothing for an anchor user or before a conversation with a target uid is set. With a
     * non-null `v` the query still runs, but the callback ignores its result.
     */
    fun fetchAnchorStatus(v: Int? = null) {
        if (UserManager.getInstance().userInfo.isAnchor()) {
            return
        }
        if (StringUtils.isNullOrEmpty(conversation?.target_uid)) {
            return
        }
        MemberRepository.queryAnchorStatus(
            arrayListOf(conversation?.target_uid),
            "message_page",
            "msg_page",
            v
        ) { isSuccess: Boolean, it: ArrayList<LiveAnchorStatus>? ->
            if (isSuccess && v == null) {
                anchorStatus = it?.firstOrNull()
                // A busy banner is built only when the countdown is above zero: a countdown of 30
                // gives a VideoRoom whose busy_notice holds 30, while 0 or a missing status passes
                // null.
                mView.showBusyCall(if ((anchorStatus?.countdown ?: 0) > 0) VideoRoom().also {
                    it.busy_notice = BusyNoticeBean().apply {
                        countdown = anchorStatus?.countdown ?: 0
                    }
                } else null)
                mView.updateAnchorStatus(anchorStatus)
            }
        }
    }

    /**
     * load messages by server or db
     *
     * @param fromServer   true to query the server, false to read the local database
     */
    fun loadConversationMessages(
        conversation: ConversationBean?,
        msg: List<MessageUIBean>?,
        fromServer: Boolean
    ) {
        this.fromServer = fromServer
        this.conversation = conversation
        // The query starts from the smallest nonzero seq_id on the page, or -1 when there is no
        // list: seq_ids [0, 12, 7] drop the 0 and give 7, and an empty list also gives -1.
        var seqId = -1
        if (msg != null) {
            seqId = msg.filter {
                it.rawMsg?.seq_id != 0
            }.minOfOrNull { it.rawMsg?.seq_id ?: 0 } ?: -1
        }
        // Both branches end in showMessages, which reads `fromServer`, so the field has to be
        // stored before either query starts.
        if (fromServer) {
            messageModel.queryMessages(this.conversation?.conversation_id, seqId) {
                LogHolder.getLogger().info(TAG, "fetchConversationMsg size ${it.size}")
                showMessages(it, this.conversation)
            }
        } else {
            messageModel.getLocalMessages(this.conversation?.conversation_id) {
                LogHolder.getLogger().info(TAG, "loadConversationMsgForDB size ${it.size}")
                showMessages(it, this.conversation)
            }
        }
    }

    fun fetchQuickMsg(targetId: String?) {
        // Failed fetches leave the previous quick messages in place.
        messageModel.fetchQuickMsgById(targetId) { isSuccess: Boolean, it: QuickMsgBean? ->
            if (isSuccess) {
                viewModel?.quickMessages?.value = it
            }
        }
    }

    fun fetchRelation(targetId: String?) {
        messageModel.getRelation(targetId) { relation: RelationBean? ->
            viewModel?.relation?.value = relation
        }
    }

    fun fetchMemberStatus(targetId: String?) {
        messageModel.getMemberStatus(targetId) { memberStatusBean: MemberExtendBean.MemberStatusBean? ->
            viewModel?.memberStatus?.value = memberStatusBean
        }
    }

    /**
     * A null target or content, or an empty translation, only re-enables the send button.
     * `translate` is checked but not passed to the repository, which is called through
     * sendEmojiMessage.
     */
    fun sendTextMessageAsync(targetId: String?, content: String?, translate: String?) {
        if (targetId == null || content == null || StringUtils.isNullOrEmpty(translate)) {
            mView.sendButtonEnable(true)
            return
        }
        reportSendMsgEvent(targetId)
        // Sends run as jobs on the shared queue; runNext is called right after enqueueing. The
        // send button is re-enabled in the callback on success and on failure alike.
        jobQueue?.enqueue(Runnable {
            messageModel.sendEmojiMessage(targetId, content) { sendMsg, error ->
                mView.sendButtonEnable(true)
                if (sendMsg != null) {
                    val msg = sendMsg.newMsg()
                    EventBusHelper.post(EventMsg(msg))
                    mView.clearMessageInput()
                }
            }
        })
        jobQueue?.runNext()
    }

    fun createConversation(conversationId: String, extra: String?) {
        messageModel.getConversation(conversationId, extra) {
            MainThread.runDelayedOnMain {
                mView.attachConversation(it)
            }
        }
    }

    /**
     * Only the first element's flag is changed: a single message always shows its time, larger
     * lists compare it with the second, and an empty list is left alone.
     */
    fun updateShowTime(result: List<MessageUIBean>) {
        if (result.size == 1) {
            result[0].showTime = true
        } else if (result.size > 1) {
            result[0].showTime =
                MessageUiMapper.shouldShowTime(result[0].dateTime, result[1].dateTime)
        }
    }

    /**
     * Each message shows its time when MessageUiMapper judges it far enough from the next one.
     * With 3 messages, indices 0 and 1 are compared with their neighbours and index 2 is forced
     * on; with 20 or more, the last keeps its mapped default.
     */
    fun showMessages(list: List<MsgBeanImpl>, conversation: ConversationBean?) {
        val result = list.map {
            MessageUiMapper.toUiBean(it.data, conversation)
        }
        for (i in result.indices) {
            if (i + 1 < result.size) {
                result[i].showTime =
                    MessageUiMapper.shouldShowTime(result[i].dateTime, result[i + 1].dateTime)
            } else if (result.size < 20) {
                // a short page also shows the time of its last message
                result.last().showTime = true
            }
        }
        // The first argument is true when the page came from the local database.
        mView.loadConversationSuccess(!fromServer, result)
    }

    fun sendFileMessage(targetId: String?, filePath: List<String>, extra: String?) {
        // `extra` must be non-empty but is not used after this check; this path never touches the
        // send button.
        if (targetId == null || StringUtils.isNullOrEmpty(extra)) {
            return
        }
        reportSendMsgEvent(targetId)
        val originalFileList = filePath.map { File(it) }
        // Each file becomes its own queued job, and runNext is called once after all are enqueued.
        // An empty path list still reports the send event.
        originalFileList.forEach { sendFile ->
            jobQueue?.enqueue(Runnable {
                messageModel.sendImageMessage(targetId, sendFile) { sendMsg, error ->
                    if (sendMsg != null) {
                        val msg = sendMsg.newMsg()
                        EventBusHelper.post(EventMsg(msg))
                    }
                }
            })
        }
        jobQueue?.runNext()
    }

    /**
     * Builds a local "ImageDef" message sent by [member], or null without a member.
     */
    fun buildImageMessage(member: Member?): MessageUIBean? {
        // The bean is built even without a member; only the mapping depends on the member.
        val msg = MsgBean().apply {
            sub_type = "ImageDef"
            send_uid = member?.id
            created_at = System.currentTimeMillis()
        }
        return member?.let {
            MessageUiMapper.toUiBean(msg)
        }
    }

    override fun sendMessageText(
        targetId: String?,
        content: String?,
        translate: String?,
        from: Int?
    ) {
        // Stricter than sendTextMessageAsync, because an empty target id is also rejected; the
        // translation is checked here but null is passed in its place.
        if (targetId == null || StringUtils.isNullOrEmpty(targetId) || content == null || StringUtils.isNullOrEmpty(
                translate
            )
        ) {
            mView.sendButtonEnable(true)
            return
        }
        reportSendMsgEvent(targetId)
        jobQueue?.enqueue(Runnable {
            messageModel.sendTextMessage(
                targetId,
                content,
                null,
                from
            ) { sendMsg, error ->
                mView.sendButtonEnable(true)
                if (sendMsg != null) {
                    val msg = sendMsg.newMsg()
                    EventBusHelper.post(EventMsg(msg))
                    mView.clearMessageInput()
                }
            }
        })
        jobQueue?.runNext()
    }

    /**
     * Runs before the send is queued, so the event is reported even when the send later fails.
     */
    private fun reportSendMsgEvent(memberId: String) {
        Router.navigate("/pay/sensors_scene/send_msg") {
            param("targetId", memberId)
            param("title", "msg_detail_page")
            param("titleCn", "私信详情页")
        }
    }

    fun checkFollow(targetId: String?) {
        // Any non-empty server message is toasted, even on success, so a successful follow can
        // show two toasts.
        messageModel.checkMember(targetId) { isSuccess: Boolean, msg: String? ->
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg)
            }
            if (isSuccess) {
                ToastUtils.showToastResId(StringRes.FOLLOW_SUCCESS)
                EventBusHelper.post(EventFollowBean(targetId, true))
            }
        }
    }

    /**
     * `content` is not used. Only a non-null ReadMsgBean triggers the database update and the
     * event post.
     */
    fun readMessages(targetId: String?, content: String?, seqId: Int) {
        messageModel.readMessage(targetId, seqId) { read: ReadMsgBean? ->
            if (read != null) markMsgRead(targetId, read)
        }
    }

    fun clearConversationCache(targetId: String?, seqId: Int) {
        // Only forwards the stay report to the repository.
        messageModel.reportStay(targetId, seqId)
    }

    /**
     * 检查当前用户是否能够发起视频聊天
     */
    fun checkVideoCall(from: Int) {
        // A denied permission ends the flow silently; only a grant goes on to startVideoCall.
        PermissionHelper.requestPermissions(
            LiveRoomHelper.getActivity(),
            PermissionGroups.getCameraPermissions(),
            from
        ) { isSuccess: Boolean, data: Any? ->
            if (isSuccess) {
                startVideoCall(from)
            }
        }
    }

    private fun startVideoCall(from: Int) {
        mView.showLoadingView(true)
        // The current time in milliseconds serves as the prefetch id for this call.
        val preFetchID = System.currentTimeMillis().toString()
        CallService.startVideoCall(
            preFetchID,
            1,
            0,
            from,
            conversation?.target_uid,
            0,
            0,
            null,
            conversation?.target_uid
        ) { isBusy, room, msg ->
            mView.showLoadingView(false)
            // Built from the conversation so that the waiting page and setCurrentMember get the
            // target's id, name and avatar.
            var member = Member().apply {
                id = conversation?.target_uid
                member_id = AnalyticsReporter.toMemberId(conversation?.target_uid)
                nickname = conversation?.target_nick_name
                avatar = conversation?.target_avatar_url
                jumpType = LiveRoomManager.getJumpTypeName(from)
            }
            if (isBusy) {
                // When either tagged fragment is on the navigation stack, a close event is posted
                // before the new room is opened.
                if (NavigationDelegate.instance.containsTag("com.zaldanor.evbero.party.NorviTraFragment")
                    || NavigationDelegate.instance.containsTag("com.zaldanor.evbero.cp.CpLiveFragment")
                ) {
                    EventBusHelper.post(NorviTraAcceptCloseEvent(7))
                }
                // Outside a live fragment the call goes on: join_directly == 1 opens the live
                // service straight away, and anything else tears down an active preview and opens
                // the waiting page. Inside a live fragment only a monitor error is reported.
                if (LiveRoomManager.isNotLiveFragment()) {
                    if (room?.join_directly != null && room?.join_directly == 1) { // 直接进房（无等待页）
                        LiveRoomHelper.saveRoomExtInfo(0, from, 0)
                        Router.open(
                            "/live/live_service/start", "videoroom" to room, "showWaiting" to true
                        )
                    } else {
                        if (PlayerFlags.isAnyModeActive) {
                            EventBusHelper.post(EventDestroyPreview())
                        }
                        Router.route("/live/waiting").param("source", 0)
                            .param("member", MemberMapper.toInviteMember(member)).param("userType", 0)
                            .param("comefrom", from).param("roomInfo", room).go()
                    }
                } else {
                    LiveRoomManager.reportLiveMonitor(
                        "video_call_error",
                        room?.live_id,
                        AnalyticsReporter.toMemberId(conversation?.target_uid),
                        from
                    )
                }
            }
            // These code checks run whether or not the busy flag was set; "510001" needs a room,
            // which is shown on the main thread.
            if (msg == "10004") {
                LiveRoomManager.setCurrentMember(member)
            }
            if (msg == "510001" && room != null) {
                MainThread.runDelayedOnMain {
                    mView.showBusyCall(room)
                }
            }
            // The returned message is tracked as extra for every outcome.
            trackMsgDetailPage(msg)
        }
    }

    private fun markMsgRead(conversationTargetId: String?, read: ReadMsgBean) {
        // The rank and target read time go into the conversation row for this target, and then the
        // same bean is posted on the event bus.
        AppDatabase.runWithDatabase {
            updateReadRank(conversationTargetId, read, it)
        }
        EventBusHelper.post(read)
    }

    private fun updateReadRank(conversationTargetId: String?, read: ReadMsgBean, it: AppDatabase) {
        it.conversationDao.updateRankAndReadAt(conversationTargetId, read.rank, read.target_read_at)
    }

    fun requestCoinsConfig(context: Context?, extra: String?) {
        // Only a non-null custom_url opens a page, but the tracking event fires for any non-null
        // config.
        TargetPayLauncher.launchPay(
            "iweeTeam", true, extra
        ) { config: TargetPayConfig? ->
            if (config != null) {
                val url = config.custom_url
                if (url != null) {
                    CommonUtils.handleUrlAction(
                        context, config.jump_type, url, config.half_or_full, null, "消息获取金币"
                    )
                }
                AnalyticsReporter.trackEvent("other_acquire_coins_page", "", true)
            }
        }
    }

    fun trackMsgDetailPage(extra: String?) {
        EventTracker.trackAppClick(
            "msg_detail_page",
            "私信详情页",
            "video_call",
            "发起视频",
            null,
            conversation?.target_uid,
            AnalyticsReporter.toMemberId(conversation?.target_uid),
            null,
            extra
        ) {
            // Without a fetched anchor status the code 0 is converted.
            it.put("target_user_status", OnlineStatus.codeToValue(anchorStatus?.online_status ?: 0))
        }

    }

    fun bindConversation(conversation: ConversationBean?, relation: RelationBean?, from: Int) {
        // The scene is reported first, before the block checks, so blocked attempts are reported
        // too.
        Router.navigate("/pay/sensors_scene/common") {
            param("targetId", conversation?.target_uid)
            param("scene", ChatSourceType.VIDEO.value)
            // 21: call started from the live hatch
            if (from == 21) {
                param("referScene", PromptScene.LIVE_HATCH.value)
            } else {
                param("referScene", PromptScene.INVITE_VIDEO.value)
            }
            param("title", "msg_detail_page")
            param("titleCn", "私信详情页")
        }
        // Stored here because startVideoCall builds the call and member from this conversation.
        this.conversation = conversation
        // Our own blacklist is checked before relation type 5; a null relation passes both checks
        // and goes on to the permission request.
        val isInBlacklist = (relation?.isBlack() == true)
        if (isInBlacklist) {
            ToastUtils.showShortToast(StringResourceHelper.getResourceString(StringRes.BLOCKED_USER_TOAST))
            trackMsgDetailPage("You have blocked the user")
        } else {
            val isBlacked = (relation?.type == 5)
            if (isBlacked) {
                ToastUtils.showShortToast(StringResourceHelper.getResourceString(StringRes.BEEN_BLOCKED_TOAST))
                trackMsgDetailPage("You have been blocked")
            } else {
                checkVideoCall(from)
            }
        }
    }

    companion object {
        /**
         * Used as the tag for the message-count log lines.
         */
        private val TAG: String = PrivateMsgPresenter::class.java.simpleName
    }
}
