package com.quabevex.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.call.view.ChatView
import app.anchor.CallCardManager
import app.im2.MessageCrypto
import app.live.api.CallService
import app.resources.DrawableRes
import app.resources.ProfileRouter
import app.message.chat.PrivateMsgPresenter
import app.task.MainThread
import app.util.FileUtils
import chat.gifteffect.GiftEffectManager
import com.core.common.bean.commom.EventFollowBean
import com.core.common.bean.live.LiveAnchorStatus
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.member.OnlineStatus
import com.core.common.bean.msg.response.QuickMsgBean
import com.core.uikit.containers.BaseFragment
import com.core.uikit.emoji.view.UiKitEmojiView
import com.garsavo.bean.MessageUIBean
import com.garsavo.bean.net.MemberExtendBean
import com.garsavo.database.bean.ConversationBean
import com.garsavo.event.EventMsg
import com.garsavo.event.EventSendGiftGuide
import com.garsavo.msg.bean.Additional
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.QuickMsgAdapter
import com.quabevex.conversation.dialog.QuickMessageDialog
import com.quabevex.view.GuideGiftView
import com.quararo.common.ui.dialog.AppointmentCallDialog
import com.quararo.common.view.IntimacyActivityView
import com.zaldanor.R
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import messageui.MessageUiMapper
import messaging.QuickMessageViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router

/**
 * The 1-to-1 chat screen (route /msg/conversation_detail, argument conversation_id): the
 * conversation is looked up through PrivateMsgPresenter, its messages listed newest first in a
 * reversed MessageAdapter list, a typed text sent with the presenter, and each message of
 * this conversation that arrives as EventMsg (sent or pushed through the IM) added at the top. The
 * quick messages are fetched (into the cache QuickMessageDialog reads) when the conversation is
 * found; the one sent from the dialog is sent as a text. Opening the conversation marks it read.
 * A picture picked through the image button is sent as an image. The follow button follows the
 * member and goes once the follow succeeded; the call button calls the member (from the chat:
 * come-from 0) unless either has blocked the other. The gift button opens the conversation's gift panel
 * (GiftEffectManager), and a gift that arrives plays its effect. The backend's gift guide shows its gift in the guide
 * view (sent with one tap), the suggested quick messages (PrivateMsgPresenter.fetchQuickMsg) sit in a strip over the
 * input, and a CP intimacy change shows the intimacy progress (IntimacyActivityView). A card's tap does what the card
 * offers (onCardClick); scrolled to its top, the list asks for the page before its oldest message.
 * The member's card (status, age, country, photos) lies above the oldest message, and the call
 * button shows the call card the member may use.
 */
class ConversationFragment : BaseFragment(), ChatView {

    var conversation: ConversationBean? = null
        private set

    private var conversationId: String? = null
    private val adapter = MessageAdapter()
    private var presenter: PrivateMsgPresenter? = null
    private var messageList: RecyclerView? = null
    private var input: EditText? = null
    private var sendButton: View? = null
    private var title: TextView? = null
    private var emojiPanel: ViewGroup? = null
    private var giftEffectManager: GiftEffectManager? = null
    /** The member's card (CardInfoViewHolder), kept at the list's end, above the oldest message. */
    private var memberCard: MessageUIBean? = null
    private var loadingOlder = false
    private var olderDone = false

    /** A picture picked through the image button is sent as an image message. */
    private val pickImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val path = uri?.let { FileUtils.getPathFromUri(context, it) } ?: return@registerForActivityResult
        presenter?.sendFileMessage(conversation?.target_uid, listOf(path), getName())
    }

    override fun getName(): String {
        return "msg_detail_page"
    }

    override fun getCnTitle(): String {
        return "私信详情页"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.conversation_fragment, container, false)
        presenter = PrivateMsgPresenter(ViewModelProvider(this).get(QuickMessageViewModel::class.java), this)
        conversationId = arguments?.getString("conversation_id")
        title = root.findViewById(R.id.conversation_title)
        root.findViewById<View>(R.id.conversation_back).setOnClickListener { NavigationDelegate.goBack() }
        messageList = root.findViewById<RecyclerView>(R.id.conversation_messages).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            adapter = this@ConversationFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The list is reversed: at its top lies the oldest message shown.
                    if (dy < 0 && !recyclerView.canScrollVertically(-1)) loadOlderMessages()
                }
            })
        }
        adapter.itemClickListener = { code, position -> onCardClick(code, adapter.messages.getOrNull(position)) }
        ViewModelProvider(this).get(QuickMessageViewModel::class.java).memberStatus.observe(viewLifecycleOwner) { showMemberCard(it) }
        input = root.findViewById(R.id.conversation_input)
        sendButton = root.findViewById<View>(R.id.conversation_send).apply {
            setOnClickListener { sendText() }
        }
        emojiPanel = root.findViewById(R.id.conversation_emoji_panel)
        root.findViewById<View>(R.id.conversation_emoji).setOnClickListener { toggleEmojiPanel() }
        root.findViewById<View>(R.id.conversation_follow).setOnClickListener { presenter?.checkFollow(conversation?.target_uid) }
        root.findViewById<View>(R.id.conversation_call).setOnClickListener {
            presenter?.bindConversation(conversation, ViewModelProvider(this).get(QuickMessageViewModel::class.java).relation.value, 0)
        }
        root.findViewById<View>(R.id.conversation_image).setOnClickListener {
            pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        root.findViewById<View>(R.id.conversation_gift).setOnClickListener { giftEffectManager?.triggerGiftBox() }
        root.findViewById<View>(R.id.conversation_quick).setOnClickListener {
            NavigationDelegate.showDialog(QuickMessageDialog.newInstance(conversation?.conversation_id, conversation?.target_uid))
        }
        ViewModelProvider(this).get(QuickMessageViewModel::class.java).quickMessages.observe(viewLifecycleOwner) { showQuickMessages(it) }
        EventBusHelper.register(this)
        conversationId?.let { presenter?.createConversation(it, arguments?.getString("chat_source")) }
        return root
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    private fun sendText() {
        val text = input?.text?.toString()
        sendButtonEnable(false)
        presenter?.sendMessageText(conversation?.target_uid, text, text, 0)
    }

    /**
     * The emoji panel under the input: an emoji goes into the input (sent with the text), a GIF
     * is sent at once as an emoji message.
     */
    private fun toggleEmojiPanel() {
        val panel = emojiPanel ?: return
        if (panel.childCount == 0) {
            panel.addView(UiKitEmojiView(requireContext(), false, UiKitEmojiView.SceneType.MESSAGE_INPUT).apply {
                setUpWithEditText(input)
                setListener(object : UiKitEmojiView.GifClickListener {
                    override fun clickEmojiGif(path: String?) {
                        presenter?.sendTextMessageAsync(conversation?.target_uid, path, path)
                    }
                })
            })
        }
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: EventMsg) {
        val id = conversation?.conversation_id ?: conversationId
        if (event.msg.getConversationId() != id) return
        // A message seen already (sent here, then pushed back) is not listed twice.
        if (adapter.messages.any { it.msgId == event.msg.getMsgId() }) return
        MessageCrypto.decryptMessage(event.msg.data)
        adapter.messages.add(0, MessageUiMapper.toUiBean(event.msg.data, conversation))
        presenter?.updateShowTime(adapter.messages)
        adapter.notifyDataSetChanged()
        messageList?.scrollToPosition(0)
        giftEffectManager?.dispatchEffects(arrayListOf(event.msg))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollow(event: EventFollowBean) {
        if (event.isFollow && event.id == conversation?.target_uid) view?.findViewById<View>(R.id.conversation_follow)?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickMessage(message: QuickMsgBean.MessageBean.MessageContentBean) {
        presenter?.sendMessageText(conversation?.target_uid, message.content, message.content, 0)
    }

    /** The backend's gift guide for this conversation: its gift in the guide view, sent with one tap. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftGuide(event: EventSendGiftGuide) {
        val guide = event.msgContent
        if (conversation == null || guide.conversation_id != conversation?.conversation_id) return
        view?.findViewById<GuideGiftView>(R.id.conversation_guide_gift)?.initView(guide.gift, guide.source, conversation)
    }

    /** The suggested quick messages as a strip over the input; a tap sends one. */
    private fun showQuickMessages(quickMsg: QuickMsgBean?) {
        val strip = view?.findViewById<RecyclerView>(R.id.conversation_quick_msgs) ?: return
        val messages = quickMsg?.recommend_quick_msgs.orEmpty()
        strip.adapter = QuickMsgAdapter(messages).apply { setOnItemClick { onQuickMessage(it) } }
        strip.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun attachConversation(conversation: ConversationBean?) {
        this.conversation = conversation ?: return
        title?.text = conversation.target_nick_name
        if (giftEffectManager == null) giftEffectManager = GiftEffectManager(context, conversation, childFragmentManager)
        ViewModelProvider(this).get(QuickMessageViewModel::class.java).apply { setTabParams(null, conversation.conversation_id) }.loadQuickMessages()
        // The stored messages first; the server's newer ones follow (loadConversationSuccess).
        presenter?.loadConversationMessages(conversation, null, false)
        presenter?.readMessages(conversation.conversation_id, null, 0)
        presenter?.fetchRelation(conversation.target_uid)
        presenter?.fetchAnchorStatus()
        presenter?.fetchQuickMsg(conversation.target_uid)
        view?.findViewById<IntimacyActivityView>(R.id.conversation_intimacy)?.setTargetId(conversation.target_uid)
        presenter?.fetchMemberStatus(conversation.target_uid)
        CallCardManager.checkIntimacyCallAvailability(conversation.target_uid) { type, _ ->
            val icon = when (type) { 2 -> DrawableRes.icCallTypeSecond; 1 -> DrawableRes.icCallTypeFirst; else -> 0 }
            view?.findViewById<TextView>(R.id.conversation_call)?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    /** The page before the oldest message shown (the presenter pages by its seq_id). */
    private fun loadOlderMessages() {
        if (loadingOlder || olderDone || conversation == null) return
        loadingOlder = true
        presenter?.loadConversationMessages(conversation, adapter.messages.filter { it.rawMsg != null }, true)
    }

    private fun showMemberCard(status: MemberExtendBean.MemberStatusBean?) {
        memberCard?.let { adapter.messages.remove(it) }
        memberCard = status?.let { MessageUIBean().apply { itemType = 13; memberExtendBean = it } }
        memberCard?.let { adapter.messages.add(it) }
        adapter.notifyDataSetChanged()
    }

    /** A card's tap, by the code its holder sends. */
    private fun onCardClick(code: Int, item: MessageUIBean?) {
        val target = conversation?.target_uid ?: return
        when (code) {
            // A call's hint calls the member again, as the call button does; one whose coins failed offers coins.
            17, 18 -> if (item?.hintVideo?.additional?.coin_status == Additional.CoinStatus.COIN_FAIL.status) {
                presenter?.requestCoinsConfig(context, getName())
            } else {
                presenter?.bindConversation(conversation, ViewModelProvider(this).get(QuickMessageViewModel::class.java).relation.value, 0)
            }
            // The call-back booking card books the call back at the server (the card marks itself booked).
            29 -> CallService.appointmentCallback(target)
            // A shared party room opens.
            30, 31 -> item?.partyBean?.let {
                Router.navigate("/evbeRo/live", "live_id" to it.live_id, "room_id" to it.room_id, "room_mode" to it.mode,
                    "source" to 2, "page" to getName())
            }
            // A gift opens the gift panel.
            9, 10 -> giftEffectManager?.triggerGiftBox()
            // The member's card opens the member's profile.
            13 -> ProfileRouter.openProfile(target, true, "msg_detail")
        }
    }

    override fun clearMessageInput() {
        input?.setText("")
    }

    override fun loadConversationSuccess(success: Boolean, originData: List<MessageUIBean?>) {
        // success: the page came from the database. The server page comes oldest first and holds
        // only messages not stored before; the list shows the newest at position 0.
        val page = originData.filterNotNull().sortedByDescending { it.rawMsg?.seq_id ?: 0 }
        if (loadingOlder) {
            // An older page goes after the messages shown (above them), an empty one ends the history.
            loadingOlder = false
            olderDone = page.isEmpty()
            val shown = adapter.messages.map { it.msgId }.toSet()
            adapter.messages.addAll(adapter.messages.size - (if (memberCard != null) 1 else 0), page.filter { it.msgId !in shown })
        } else if (success) {
            adapter.messages.clear()
            adapter.messages.addAll(page)
            memberCard?.let { adapter.messages.add(it) }
            presenter?.loadConversationMessages(conversation, null, true)
        } else {
            val shown = adapter.messages.map { it.msgId }.toSet()
            val merged = (adapter.messages.filter { it !== memberCard } + page.filter { it.msgId !in shown })
                .sortedByDescending { it.rawMsg?.seq_id ?: 0 }
            adapter.messages.clear()
            adapter.messages.addAll(merged)
            memberCard?.let { adapter.messages.add(it) }
        }
        adapter.notifyDataSetChanged()
    }

    override fun sendButtonEnable(enable: Boolean) {
        sendButton?.isEnabled = enable
    }

    /** While a call is being requested the call button rests (the call's answer comes off the main thread). */
    override fun showLoadingView(b: Boolean) {
        MainThread.runOnMain { view?.findViewById<View>(R.id.conversation_call)?.isEnabled = !b }
    }

    /** A busy member whose notice asks to pop (should_pop 1): the busy card, which offers a call back. */
    override fun showBusyCall(videoRoom: VideoRoom?) {
        if (videoRoom?.busy_notice?.should_pop != 1) return
        NavigationDelegate.showDialog(AppointmentCallDialog.newInstance(getName(), getCnTitle(), videoRoom) { })
    }

    /** The member's online state as the status icon beside the name, as the video list shows it. */
    override fun updateAnchorStatus(anchorStatus: LiveAnchorStatus?) {
        val icon = when (OnlineStatus.codeToValue(anchorStatus?.online_status ?: 0)) {
            OnlineStatus.BUSY -> R.drawable.status_busy_icon
            OnlineStatus.ONLINE -> R.drawable.status_online_icon
            OnlineStatus.ACTIVE -> R.drawable.status_active_icon
            else -> R.drawable.status_offline_icon
        }
        title?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
