/*
 * Shows a full-screen dialog where the user sends a greeting to a matched member, either by typing
 * text or by tapping an emoji. newInstance stores the message and titles as arguments, onCreate
 * reads them back and logs a page view, and onCreateView inflates the binding and wires its
 * listeners through initView. Both send paths go through sendMsg, which needs a member id and
 * non-empty text, encrypts the text and posts it through the repository. Every dismissal path
 * hides the soft keyboard before closing.
 */
package com.quararo.swipe.dialog

import image.ImageLoader
import image.ImageScaleType
import binding.MsgFullScreenBinding
import analytics.EventTracker
import app.fragment2.FragmentPopHelper
import app.im2.MessageCrypto
import app.live.LiveRoomHelper
import app.swipe.api.SwipeCardRepository
import app.util.KeyboardUtils
import text.StringUtils
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ToastUtils
import com.core.uikit.containers.BaseDialogFragment
import com.quararo.swipe.SwipeDrawables
import com.quararo.swipe.SwipeStrings
import com.quararo.swipe.SwipeStyles
import com.quararo.swipe.adapter.MsgEmojiDialogAdapter
import com.garsavo.bean.IMCustomMsg

/**
 * 发送消息窗口
 */
class MsgFullScreenDialog : BaseDialogFragment() {

    private var mBinding: MsgFullScreenBinding? = null

    private var mContext: Context? = null

    private var title: String? = null

    private var titleCn: String? = null

    private var msg: IMCustomMsg? = null

    private var inputMethodManager: InputMethodManager? = null;

    /**
     * Keeps the send button in step with the input: trimmed text of "  " is empty, so the button
     * is disabled, while "hi " enables it; a null sequence makes the comparison null != true,
     * which enables it.
     */
    private class InputWatcher constructor(private val binding: MsgFullScreenBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.sendButton.isEnabled = s?.trim()?.isEmpty() != true
        }
    }

    /**
     * Dismisses only while the fragment is attached and the helper reports an operational state,
     * so calls that arrive after the fragment has gone do nothing.
     */
    private fun dismissEvent() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private val TAG = MsgFullScreenDialog::class.java.simpleName

        /**
         * The argument keys written here must match the ones onCreate reads.
         */
        fun newInstance(msg: IMCustomMsg, title: String, titleCn: String): MsgFullScreenDialog{
            val instance = MsgFullScreenDialog()
            val bundle = Bundle()
            bundle.putSerializable("msg", msg)
            bundle.putString("title", title)
            bundle.putString("titleCn", titleCn)
            instance.arguments = bundle
            return instance
        }
    }

    private fun initView() {
        mBinding?.run {
            ImageLoader.load(avatar, msg?.love_invite_member?.avatar, SwipeDrawables.defaultAvatar, scaleType = ImageScaleType.CENTER_CROP)

            emojiList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A tapped emoji is sent through sendMsg, which closes the dialog itself once the send
            // is issued.
            emojiList.adapter = MsgEmojiDialogAdapter(msg?.emoji_list) { data ->
                sendMsg(data)
                EventTracker.trackAppClick(
                    title = "match_success_send_msg_page",
                    titleCN = "匹配成功发送消息页",
                    elementContent = "send_emoji",
                    elementContentCN = "发送表情",
                    targetMemberId = msg?.love_invite_member?.member_id
                )
            }

            closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissEvent()
                }
            })

            // The watcher is added only below, so setting the prefilled text does not trigger it;
            // that is why the button state is set here by hand.
            if (StringUtils.isEmpty(msg?.msg_content?.content)){
                sendButton.isEnabled = false
            } else {
                inputView.setText(msg?.msg_content?.content ?: "")
                sendButton.isEnabled = true
            }
            // The 50-character limit is set after any prefill, so it governs later edits.
            inputView.filters = arrayOf(InputFilter.LengthFilter(50))
            inputView.addTextChangedListener(InputWatcher(this))

            sendButton.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    // Closes the dialog even when sendMsg returns early because the text is blank
                    // or there is no member id.
                    val msg = mBinding?.inputView?.text?.trim().toString()
                    sendMsg(msg)
                    dismissAllowingStateLoss()
                    EventTracker.trackAppClick(
                        title = "match_success_send_msg_page",
                        titleCN = "匹配成功发送消息页",
                        elementContent = "send_msg",
                        elementContentCN = "发消息",
                        targetMemberId = this@MsgFullScreenDialog.msg?.love_invite_member?.member_id
                    )
                }

            })

            keyboardButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // Does nothing when LiveRoomHelper has no current activity; the back button
                    // below follows the same rule.
                    LiveRoomHelper.getActivity()?.let { KeyboardUtils.showKeyboard(it, inputView) }
                }
            })

            backButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    LiveRoomHelper.getActivity()?.let { KeyboardUtils.hideKeyboardAndClear(it, null) }
                }
            })
        }

    }

    /**
     * Sending uses the member's id field, while the analytics events use member_id. The dialog is
     * dismissed without waiting for the reply, and the callback only shows a success toast.
     */
    private fun sendMsg(msg: String?){
        val memberId: String? = this.msg?.love_invite_member?.id
        if (memberId == null || StringUtils.isEmpty(memberId)) return
        if (msg == null || StringUtils.isEmpty(msg)) return
        SwipeCardRepository.sendSayHi(memberId, MessageCrypto.encryptContent(msg)) { _ ->
            ToastUtils.showToastResId(SwipeStrings.sayHiSuccess)
        }
        dismissEvent()
    }

    /**
     * Hides the keyboard from whichever view holds focus before the window goes away, so it is not
     * left open over the activity.
     */
    override fun dismissAllowingStateLoss() {
        val currentFocus = dialog?.window?.getCurrentFocus()
        if (currentFocus != null) {
            inputMethodManager?.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2)
        }
        super.dismissAllowingStateLoss()
    }

    /**
     * Adjust-resize is set on the host activity's window, so the keyboard resizes the layout
     * instead of covering the input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setStyle(STYLE_NO_TITLE, SwipeStyles.dialogStyle)
        mContext = activity
        inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        arguments?.let {
            msg = it.getSerializable("msg") as IMCustomMsg?
            title = it.getString("title")
            titleCn = it.getString("titleCn")
        }

        // The page view is logged once per fragment creation, using the member read from the
        // arguments.
        analytics2.Event("page_view").run {
            putString("\$title", "match_success_send_msg_page")
            putString("title_cn", "匹配成功发送消息页")
            putString("target_member_id", msg?.love_invite_member?.member_id)
            CustomEventTracker.trackEventFromJson(this)
        }

    }

    /**
     * Marking the dialog non-cancelable means only the dialog's own buttons or a send can close
     * it. The binding is built once per view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = false
        if (mBinding == null){
            mBinding = MsgFullScreenBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    /**
     * Clearing the binding makes the next onCreateView inflate and wire everything again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Any exception from showing, such as a commit after the state has been saved, is swallowed,
     * and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) { }
    }
}
