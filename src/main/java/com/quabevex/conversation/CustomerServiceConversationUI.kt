package com.quabevex.conversation

import res.ResIds
import res.StringRes
import databinding.FragmentCustomerServiceBinding
import dialog.NavigationDelegate
import app.pay.ui.PurchaseFlow
import app.message.chat.MessageListPresenter
import messaging.MessageListViewModel
import app.util.FileUtils
import app.util.JsonUtils
import app.util.KeyboardUtils
import app.util.NetworkUtils
import logging.LogHolder
import app.im2.MessageCrypto
import app.im2.MessageSyncHelper
import app.fragment2.FragmentPopHelper
import messageui.MessageUiMapper
import constant.SpecialUserIds
import sender.MessageDbManager
import sender.MessageRequest
import eventbus.EventBusHelper
import user.UserManager
import analytics.AnalyticsReporter
import router.Router
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import app.emoji.EmojiCache
import app.permission.safeGetListItem
import app.task.MainThread
import text.StringUtils

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.ralnevan.core.ApmService
import com.core.common.bean.member.Member
import com.core.common.utils.SoftKeyboardHeightProvider
import com.core.common.utils.ToastUtils
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseFragment
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.QAActionBean
import com.garsavo.bean.QAButtonDefBean
import com.garsavo.bean.QAOptionDefItemBean
import com.garsavo.database.AppDatabase
import com.garsavo.database.bean.MsgBean
import com.garsavo.event.EventMsg
import com.garsavo.msg.bean.MsgBeanImpl

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Customer-service chat screen. History arrives from the presenter through view-model LiveData,
 * live messages arrive as EventBus events that are filtered, stored and added at the top, and text
 * or images go out through MessageDbManager. The adapter's list is kept newest-first: index 0 is
 * the newest row, and the reversed layout draws it at the bottom.
 */
class CustomerServiceConversationUI : BaseFragment(true) {

    /**
     * Null until the first onCreateView; later calls reuse the same binding, so initView and its
     * listeners run once per fragment instance.
     */
    private var mBinding: FragmentCustomerServiceBinding? = null

    private var mViewModel: MessageListViewModel? = null
    private var mPresenter: MessageListPresenter? = null

    private var mLayoutManager: LinearLayoutManager? = null
    private var softKeyboardHeightProvider: SoftKeyboardHeightProvider? = null
    /**
     * Character limit applied in afterTextChanged; the check there also requires it to be
     * positive.
     */
    private val maxWordsCount = 200

    private val mMessageAdapter = MessageAdapter()

    /**
     * Ids of every message shown so far, whether from history, new-message batches or events;
     * receiveMsg drops an event whose id is already here, so a message is not listed twice.
     */
    private var mMsgIds: MutableSet<String> = mutableSetOf()
    private val mHandler: Handler? by lazy { Handler(Looper.getMainLooper()) }
    private val currentMember: Member? by lazy {
        UserManager.getInstance().getMember()
    }

    /**
     * Built lazily from the current member's id and the customer-service user id, so it is fixed
     * at first use. It keys history loading, read marking, outgoing requests and the filter in
     * receiveMsg.
     */
    private val conversationId by lazy {
        NetworkUtils.buildConversationId(
            currentMember?.id,
            SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId
        )
    }
    /**
     * Registered as a field so it exists before the fragment is created; a picked image goes to
     * compressImage, and a cancelled pick yields null and does nothing.
     */
    private val pickMediaImage = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
        it?.let {
            compressImage(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstanceFactory on the fragment's own store scopes the view model to this fragment.
        // The presenter gets the same instance, so what it posts reaches the observers set up in
        // initObserver.
        val viewModelProvider = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.NewInstanceFactory()
        ).get(MessageListViewModel::class.java)
        mPresenter = MessageListPresenter(viewModelProvider)
        mViewModel = viewModelProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentCustomerServiceBinding.inflate(inflater, container, false)
            // ADJUST_NOTHING stops the window from resizing for the keyboard; the keyboard-height
            // listener in initKeyBoard moves the input area itself instead.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            EventBusHelper.register(this)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Unregistering from events and marking the conversation read happen only when the fragment is
     * destroyed, not when its view goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        mPresenter?.markMessageRead(conversationId, 2)
        softKeyboardHeightProvider?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsReporter.report()
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(mBinding?.messageEdit)
    }

    private fun initView() {
        EventBusHelper.register(this)
        initTitleBar()
        initOnBackListener()
        initKeyBoard()
        initRecyclerView()
        initObserver()
    }

    private fun initTitleBar() {
        mBinding?.let {
            it.titleBar?.setMiddleTitle(CommonUtils.getAppContext().getString(StringRes.customerServiceTitle))
                ?.setBottomDivideWithVisibility(View.GONE)
                ?.leftImg?.let { img ->
                    FragmentPopHelper.setupCloseButton(img, this)
                }
        }
    }

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun initObserver() {
        LogHolder.getLogger().i(TAG, "conversationId ::  $conversationId")

        // Loading starts before the observers are attached; LiveData hands its latest value to a
        // new active observer, so a result posted in between still arrives.
        mPresenter?.loadHistory(conversationId)
        MessageSyncHelper.saveConversationPage(conversationId, 0)

        // A full result replaces the adapter list, jumps to the newest row and then asks the
        // presenter to clear local messages for the conversation.
        mViewModel?.messages?.observe(this) { list ->
            list?.forEach {
                it.rawMsg?.msg_id?.let { msgId ->
                    mMsgIds.add(msgId)
                }
            }
            mMessageAdapter.messages.clear()
            mMessageAdapter.messages.addAll(list.orEmpty())
            mMessageAdapter.notifyDataSetChanged()

            mBinding?.recyclerView?.scrollToPosition(0)
            mPresenter?.clearLocalMessages(conversationId)
        }
        // A new batch is appended and the whole list is re-sorted by dateTime, newest first.
        // tempList is the adapter's own list, so the sort reorders it in place: existing times
        // [30, 20] plus a batch of [25] become [30, 25, 20].
        mViewModel?.newMessages?.observe(this) { list ->
            list?.forEach {
                it.rawMsg?.msg_id?.let { msgId ->
                    mMsgIds.add(msgId)
                }
            }
            mMessageAdapter.messages.addAll(list.orEmpty())
            val tempList = mMessageAdapter.messages
            tempList.sortByDescending { it.dateTime }
            mMessageAdapter.notifyDataSetChanged()
        }
        // Works with getManualUrl: the loading view shown there is hidden on any value here, and a
        // non-null value is opened as the url of the web view route.
        mViewModel?.errorMessage?.observe(this) { errorMessage ->
            mBinding?.loadingView?.hide()

            if (errorMessage != null) {
                Router.navigate(
                    "/webview",
                    "url" to errorMessage,
                    "from_page" to "消息页面"
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initKeyBoard() {
        activity?.let {
            softKeyboardHeightProvider = SoftKeyboardHeightProvider(it)
        }
        // A height of 0 counts as keyboard closed. Any other height lifts the input area by that
        // amount, through its bottom margin and through layoutHelper's translation.
        softKeyboardHeightProvider?.listener = (object :
            SoftKeyboardHeightProvider.KeyboardHeightListener {
            override fun onHeightChanged(height: Int) {
                if (height == 0) {
                    mKeyBoardVisible = false
                    resetRecyclerViewHeight()
                } else {
                    mKeyBoardVisible = true
                    adjustRecyclerViewHeight(height)
                }

                resizeInputMethod(height)
            }
        })
        softKeyboardHeightProvider?.init()

        mBinding?.messageEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Records a start time on the edit view before each change.
                mBinding?.messageEdit?.setStartEditTime(System.currentTimeMillis())
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                var s1 = s.toString().trim()

                if (!TextUtils.isEmpty(s1)) {
                    // Over-length text is cut back to maxWordsCount. If it ends with a bracketed
                    // token that EmojiCache knows, the whole token is removed first so no half
                    // token is left. For example, 203 characters with the last "[" at index 198
                    // become the first 198 characters, which fits and is not cut again; without a
                    // known token the text is cut to 200.
                    if (maxWordsCount > 0 && s1.length > maxWordsCount) {
                        if (s1.endsWith("]")
                            && s1.contains("[")
                        ) {
                            val k0 = s1.lastIndexOf("[")
                            LogHolder.getLogger().i(TAG, "checkEditTextWithLength :: startIndex = $k0")
                            if (k0 < s1.lastIndex) {
                                val emojiText =
                                    s1.substring(k0)
                                LogHolder.getLogger().i(TAG, "checkEditTextWithLength :: emojiText = $emojiText")

                                if (EmojiCache.emojiByKey.containsKey(emojiText)) {
                                    //不设置新的emoji
                                    s1 = s1.substring(0, k0)
                                    ToastUtils.showToastResId(StringRes.textLengthExceeded)
                                }
                            }
                        }
                        if (s1.length > maxWordsCount) {
                            s1 = s1.substring(0, maxWordsCount)
                        }
                        // setText runs this watcher again with the shortened, trimmed text. That
                        // text is within the limit, so the branch is skipped on that pass and the
                        // recursion stops.
                        mBinding?.messageEdit?.setText(s1)
                        mBinding?.messageEdit?.setSelection(s1.length)
                    }
                }

                // Runs on every change, so the send button follows whether the trimmed text is
                // empty.
                changeButtonModel(s1)
            }
        })

        // This button starts the manual-service flow in getManualUrl; it does not open an emoji
        // panel.
        mBinding?.emojiButton?.setOnNoDoubleClickListener {
            getManualUrl()
        }

        mBinding?.sendButton?.setOnClickListener {
            // The untrimmed text is sent; trimming only decides whether there is anything to send.
            val content = mBinding?.messageEdit?.text.toString()
            LogHolder.getLogger().i(TAG, "ivSend :: content :$content")
            if (StringUtils.isEmpty(content.trim())) {
                return@setOnClickListener
            }

            val messageRequest = MessageRequest.Builder().apply {
                setUserId(SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId)
                setContent(content)
                setMsgType("Normal")
                setConversationId(conversationId)
                setSendFlag("0")
            }.build()
            // The input is cleared only when the callback gets a non-null result, so a failed send
            // leaves the text in place.
            MessageDbManager.sendMessage(messageRequest) {
                if (it != null) {
                    clearMessageInput()
                }
            }
            // The button is disabled at once, without waiting for the callback; the next text
            // change sets it again through changeButtonModel.
            sendButtonEnable(false)
        }

        // touching the message list closes the soft keyboard
        mBinding?.recyclerView?.setOnTouchListener { _, _ ->
            if (mKeyBoardVisible) {
                KeyboardUtils.hideKeyboard(mBinding?.messageEdit)
                mKeyBoardVisible = false
            }
            // Returning false leaves the touch unconsumed, so the list still scrolls.
            false
        }

        // Starts disabled because the field is empty.
        sendButtonEnable(false)
    }

    private fun initOnBackListener() {
        setOnBackListener {
            finish()
        }
    }

    private fun finish() {
        KeyboardUtils.hideKeyboard(mBinding?.messageEdit)
        NavigationDelegate.clearStack()
    }

    private fun initRecyclerView() {
        // reverseLayout puts position 0 at the bottom, which is why every newest message is
        // inserted at index 0 and followed by a scroll to 0.
        mLayoutManager = LinearLayoutManager(context).apply {
            reverseLayout = true
        }
        mLayoutManager?.stackFromEnd = true
        mBinding?.recyclerView?.layoutManager = mLayoutManager
        mMessageAdapter.setHasStableIds(true)
        // With no item animator, the frequent notifyDataSetChanged calls redraw without animation.
        mBinding?.recyclerView?.itemAnimator = null
        mBinding?.recyclerView?.adapter = mMessageAdapter
        // Pull-to-refresh loads nothing new: it only asks the presenter to mark show times on the
        // current list and ends the refresh at once.
        mBinding?.refreshLayout?.setOnRefreshListener {
            mPresenter?.markShowTimesOnList(conversationId, mMessageAdapter.messages)
            mBinding?.refreshLayout?.finishRefresh()
        }
    }

    private fun sendButtonEnable(enable: Boolean) {
        mBinding?.sendButton?.isEnabled = enable
    }

    /**
     * Set by the keyboard-height listener and cleared by the list's touch handler;
     * resizeInputMethod reads it to choose the translation.
     */
    private var mKeyBoardVisible = false
    private fun changeButtonModel(content: String?) {
        // Animates the layout change around the send button for 200 ms, leaving the two excluded
        // views out of the transition.
        val transition =
            AutoTransition().setDuration(200)
                .excludeTarget(ResIds.excludedViewId, true)
                .excludeTarget(ResIds.otherExcludedViewId, true)
        mBinding?.root?.let {
            TransitionManager.beginDelayedTransition(it, transition)
        }

        sendButtonEnable(!TextUtils.isEmpty(content))
    }

    private fun compressImage(uri: Uri) {
        // A uri that cannot be turned into a path ends the send without any message to the user.
        val path = FileUtils.getPathFromUri(context, uri)
        LogHolder.getLogger().i(TAG, "compress :: path = $path")
        if (StringUtils.isEmpty(path)) {
            return
        }

        context?.let {
            Luban.with(it)
                .load(path)
                .ignoreBy(200)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onSuccess(source: String?, result: File?) {
                        // If Luban gives no result file, the source path is sent instead.
                        sendImage(result?.absolutePath ?: source)
                    }

                    override fun onError(source: String?, throwable: Throwable?) {
                        // On a compression error the original file is sent, so the image still
                        // goes out.
                        sendImage(source)
                    }

                    override fun onStart() {

                    }
                })
                .launch()
        }
    }

    private fun sendImage(path: String?) {
        val messageRequest = MessageRequest.Builder().apply {
            setUserId(SpecialUserIds.USER_ID_CUSTOMER_SERVICE.encryptUserId)
            setMsgType("Normal")
            setConversationId(conversationId)
            // A null path gives a request with no file.
            setFile(if (path == null) null else File(path))
            setSendFlag("0")
        }.build()
        MessageDbManager.sendMessage(messageRequest)
        // The local placeholder row is added right after the request is handed off, without
        // waiting for the send to finish.
        doVirtualMsgItem()
    }

    private fun doVirtualMsgItem() {
        mPresenter?.createImageMessage(currentMember)
            ?.let {
                mMessageAdapter.messages.add(0, it)
                mMessageAdapter.notifyItemInserted(0)
            }

        // The scroll is posted 200 ms later, after the inserted row has been laid out.
        mHandler?.postDelayed({
            mLayoutManager?.scrollToPosition(0)
        }, 200)
    }

    private fun adjustRecyclerViewHeight(keyboardHeight: Int) {
        val layoutParams = mBinding?.inputLayout?.layoutParams
        // Only margin layout params can carry the keyboard offset; any other kind is reported as a
        // tracking event with the binding's string form.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = keyboardHeight
            mBinding?.inputLayout?.layoutParams = layoutParams
            mBinding?.recyclerView?.scrollToPosition(0)
        } else {
            ApmService.getEventService().track("/conversationCustomService/input") {
                put("binding", mBinding.toString())
            }
        }
    }

    private fun resetRecyclerViewHeight() {
        val layoutParams = mBinding?.inputLayout?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = 0
            mBinding?.inputLayout?.layoutParams = layoutParams
        }
    }

    private fun resizeInputMethod(keyboardHeight: Int) {
        if (mKeyBoardVisible) {
            // A negative translation moves the helper view up by the keyboard height.
            mBinding?.layoutHelper?.translationY = -keyboardHeight.toFloat()
        } else {
            mBinding?.layoutHelper?.translationY = 0F
        }
    }

    private fun clearMessageInput() {
        mBinding?.messageEdit?.text?.clear()
    }

    /**
     * Shows the loading view and asks the view model to fetch. The outcome returns through the
     * errorMessage observer, which hides the view and opens the url it receives.
     */
    private fun getManualUrl() {
        mBinding?.loadingView?.show()
        mViewModel?.fetchMessages()
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun qaAction(bean: QAActionBean) {
        // Types other than the two below are ignored.
        when (bean.type) {
            "QAOptionDef" -> {
                bean.params.let {
                    // params must be a QAOptionDefItemBean here, or the cast throws.
                    val optionItem = it as QAOptionDefItemBean
                    mPresenter?.sendRawMessage(
                        bean.type,
                        optionItem.id,
                        bean.msgId
                    )
                }
            }

            "QAButtonDef" -> {
                this.activity?.let { activity ->
                    bean.params.let {
                        val buttonDef = it as QAButtonDefBean
                        // A null position reads item 0 of the button list.
                        val item = bean.position.let { position ->
                            buttonDef.items?.let { itemTemp ->
                                itemTemp.safeGetListItem(position?.toInt() ?: 0)
                            }
                        }
                        val action = item?.action

                        // ReplacementOrder marks the buttons used and runs a billing flow.
                        // UsagService opens manual service as the emoji button does. Any other
                        // action sends the item id back as a raw message.
                        if (action == "ReplacementOrder") {
                            // Status 1 is set on both the group and the chosen item. The group is
                            // then serialized, encrypted and written over the stored content of
                            // bean.msgId, so the saved card keeps the new state; the adapter is
                            // refreshed on the main thread after the write.
                            buttonDef.status = 1
                            item?.status = 1
                            val paramsJson = JsonUtils.toJson(buttonDef)

                            AppDatabase.runWithDatabase { appDatabase ->
                                appDatabase.userDao.updateContent(MessageCrypto.encryptContent(paramsJson), bean.msgId)
                                MainThread.runOnMain {
                                    mMessageAdapter.notifyDataSetChanged()
                                }
                            }

                            // The billing outcome is wrapped in a JSON map holding os_type,
                            // result, and the purchase fields as a nested JSON string under extra,
                            // then sent with the item id. A failed purchase still sends, with
                            // result "fail" and null fields when purchase is null.
                            PurchaseFlow(activity).connectBilling(
                                "点击Auto re-issue"
                            ) { success, purchase ->
                                val result: MutableMap<String, Any?> = HashMap()
                                result["os_type"] = "android"
                                result["result"] = if (success) "success" else "fail"
                                val data: MutableMap<String, Any?> = HashMap()
                                data["orderId"] = purchase?.orderId
                                data["token"] = purchase?.token
                                data["isAcknowledged"] = purchase?.isAcknowledged
                                data["sku"] = purchase?.sku
                                result["extra"] = JsonUtils.toJson(data)
                                val extra = JsonUtils.toJson(result)
                                // the extra holds the purchase token, so only the result is logged
                                LogHolder.getLogger().i(TAG, "extra == result: ${result["result"]}")

                                mPresenter?.sendRawMessage(
                                    bean.type,
                                    item?.id,
                                    bean.msgId,
                                    extra
                                )
                            }
                        } else if (action == "UsagService") {
                            getManualUrl()
                        } else {
                            mPresenter?.sendRawMessage(bean.type, item?.id, bean.msgId)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showMessage(msg: MsgBeanImpl) {
        // The id is recorded before display, so a later event with the same id is dropped by
        // receiveMsg.
        msg.getMsgId()?.let { mMsgIds.add(it) }

        val member = UserManager.getInstance().getMember()
        // text arrives encoded, as loadHistory's messages do; the mapper reads plain content
        MessageCrypto.decryptMessage(msg.data)
        val messageUiBean = MessageUiMapper.toUiBean(msg.data)
        // When the current user's own image comes back, row 0 is updated with the new bean as a
        // payload and the list itself is left unchanged; that row is where doVirtualMsgItem placed
        // its placeholder. Every other message is inserted as newest, and first-show times are
        // recomputed over the list.
        if ((("ImageDef" == msg.getMsgType()) || ("ImageNeedAuditDef" == msg.getMsgType()))
            && MessageUiMapper.isSameUser(msg.data.send_uid, member.id)
        ) {
            mMessageAdapter.notifyItemChanged(0, messageUiBean)
        } else {
            mMessageAdapter.messages.add(0, messageUiBean)

            mPresenter?.updateFirstShowTime(mMessageAdapter.messages)
            mMessageAdapter.notifyItemInserted(0)
        }
        mLayoutManager?.scrollToPosition(0)
    }

    override fun getCnTitle(): String {
        return "客户服务页"
    }

    override fun getName(): String {
        return "custom_service_msg_page"
    }

    companion object {
        private val TAG = CustomerServiceConversationUI::class.java.simpleName
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMsg(event: EventMsg) {
        val msg = event.msg
        if (msg.getConversationId() != conversationId) {
            LogHolder.getLogger().i(TAG, "receiveMsg:: conversationId does not equals")
            return
        }

        if (msg.getMsgType() == "ControlCommandUpdateAdditionalDef") {
            LogHolder.getLogger().i(TAG, "receiveMsg:: msg type does not match")
            return
        }

        if (mMsgIds.contains(event.msg.getMsgId())) {
            LogHolder.getLogger().i(TAG, "receiveMsg:: msg exists")
            return
        }

        saveToDb(event.msg)

        showMessage(event.msg)
    }

    private fun saveToDb(msg: MsgBeanImpl) {
        // Messages with an empty id or the id "0" are not stored, though receiveMsg still shows
        // them.
        if (!(!StringUtils.isEmpty(msg.getMsgId()) && msg.getMsgId() != "0")) {
            return
        }
        LogHolder.getLogger().i(TAG, "showMsgNew :: normal message insert db")
        val conversationId = msg.getConversationId()
        if (conversationId == null) {
            return
        }

        // The conversation id is copied onto msg.data, whose string form is then parsed as MsgBean
        // JSON; a null parse result stores nothing.
        AppDatabase.runWithDatabase { database ->
            msg.data.run {
                this.conversation_id = msg.getConversationId()
            }
            LogHolder.getLogger().i(TAG, "showMsg :: insert msg,id = ${msg.getMsgId()}")
            JsonUtils.fromJson(msg.data.toString(), MsgBean::class.java)?.let {
                it.conversation_id = msg.getConversationId()

                // The content is encrypted before the insert, matching the encoded form that
                // loadHistory's messages arrive in.
                MessageCrypto.encryptMessage(it)

                database.userDao.insertMsg(it)
            }
        }
    }


}
