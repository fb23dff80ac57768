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
import app.im2.MessageCrypto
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
import com.garsavo.database.bean.ConversationBean
import com.garsavo.event.EventMsg
import com.garsavo.event.EventSendGiftGuide
import com.quabevex.conversation.adapter.ConversationAdapter3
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

/**
 * The 1-to-1 chat screen (route /msg/conversation_detail, argument conversation_id): the
 * conversation is looked up through PrivateMsgPresenter, its messages listed newest first in a
 * reversed ConversationAdapter3 list, a typed text sent with the presenter, and each message of
 * this conversation that arrives as EventMsg (sent or pushed through the IM) added at the top. The
 * quick messages are fetched (into the cache QuickMessageDialog reads) when the conversation is
 * found; the one sent from the dialog is sent as a text. Opening the conversation marks it read.
 * A picture picked through the image button is sent as an image. The follow button follows the
 * member and goes once the follow succeeded; the call button calls the member (from the chat:
 * come-from 0) unless either has blocked the other. The gift button opens the conversation's gift panel
 * (GiftEffectManager), and a gift that arrives plays its effect. The backend's gift guide shows its gift in the guide
 * view (sent with one tap), the suggested quick messages (PrivateMsgPresenter.fetchQuickMsg) sit in a strip over the
 * input, and a CP intimacy change shows the intimacy progress (IntimacyActivityView).
 */
class ConversationFragment : BaseFragment(), ChatView {

    var conversation: ConversationBean? = null
        private set

    private var conversationId: String? = null
    private val adapter = ConversationAdapter3()
    private var presenter: PrivateMsgPresenter? = null
    private var messageList: RecyclerView? = null
    private var input: EditText? = null
    private var sendButton: View? = null
    private var title: TextView? = null
    private var emojiPanel: ViewGroup? = null
    private var giftEffectManager: GiftEffectManager? = null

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
        }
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
        presenter?.loadConversationMessages(conversation, null, true)
        presenter?.readMessages(conversation.conversation_id, null, 0)
        presenter?.fetchRelation(conversation.target_uid)
        presenter?.fetchAnchorStatus()
        presenter?.fetchQuickMsg(conversation.target_uid)
        view?.findViewById<IntimacyActivityView>(R.id.conversation_intimacy)?.setTargetId(conversation.target_uid)
    }

    override fun clearMessageInput() {
        input?.setText("")
    }

    override fun loadConversationSuccess(success: Boolean, originData: List<MessageUIBean?>) {
        // The server page comes oldest first; the list shows the newest at position 0.
        adapter.messages.clear()
        adapter.messages.addAll(originData.filterNotNull().sortedByDescending { it.rawMsg?.seq_id ?: 0 })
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
