/*
 * Shows a top-anchored invite-to-chat banner for the member in a MsgContent passed as "msg".
 * onCreate registers with the event bus and records an exposure, onCreateView inflates and fills
 * the view, onStart styles the window once, and onDestroy unregisters. Three things close it
 * through safeDismiss: a tap on the outer container, an EventDismissDialog on the main thread, or
 * a resume while delayClose is set. The chat button also navigates back and opens the conversation
 * between the current user and that member.
 */
package com.member.common.dialog

import databinding.InviteChatBinding
import image.ImageLoader
import analytics.EventTracker
import app.fragment2.FragmentPopHelper
import app.fragment2.ScreenUtils
import app.util.DensityUtils
import app.util.NetworkUtils
import text.StringUtils
import com.core.common.bean.member.Member
import com.core.common.bean.msg.MsgContent
import com.core.common.event.EventDismissDialog
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseTopDialogFragment
import dialog.NavigationDelegate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.Router
import logging.LogHolder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import eventbus.EventBusHelper
import user.UserManager

class InviteChatDialog : BaseTopDialogFragment() {

    private var msg: MsgContent? = null

    private var mBinding: InviteChatBinding? = null

    private var callback: Function1<Boolean, Unit>? = null

    private var title: String? = null

    private var titleCn: String? = null

    private var currentMember: Member? = null

    private var delayClose = false

    companion object {
        private val TAG = InviteChatDialog::class.java.simpleName

        fun newInstance(
            msg: MsgContent?,
            callback: Function1<Boolean, Unit>
        ) = InviteChatDialog().apply {
            // Only msg goes into the bundle; callback is set directly on the instance.
            Bundle().also { bundle ->
                bundle.putSerializable("msg", msg)
            }.also { arguments = it }
            this.callback = callback
        }
    }

    private var isSet = false

    override fun onStart() {
        super.onStart()
        // isSet makes the window setup run on the first onStart only; later starts keep the window
        // attributes set then.
        if (isSet) {
            return
        }
        isSet = true
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.attributes?.apply {
            gravity = Gravity.TOP
        }
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.apply {
            // The width is the screen width minus DensityUtils.dpToPx(24). The height is not
            // changed here.
            width = ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(24)
        }
        // With no dim and no background, what is behind the banner stays visible around it.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        // This pairs with unregister in onDestroy, so closeDialog can arrive at any point in the
        // fragment's life, even while no view exists; safeDismiss checks isAdded before
        // dismissing.
        EventBusHelper.register(this)
        msg = arguments?.getSerializable("msg") as MsgContent?
        EventTracker.trackPopupExpose("", "", "top", "moment_invite_chat_pop", msg?.member?.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onDestroyView clears the binding, so a recreated view inflates again and runs initView
        // again.
        if (mBinding == null) {
            mBinding = InviteChatBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private val handler = Handler(Looper.getMainLooper(), android.os.Handler.Callback { true })

    override fun onResume() {
        super.onResume()
        LogHolder.logger.info(TAG, "VideoPop :: onResume delayClose = $delayClose")
        if (delayClose) {
            safeDismiss()
        }
    }

    private fun initView() {
        currentMember = UserManager.getInstance().getMember()
        mBinding?.let { binding ->
            (binding.clContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Moves the content below the status bar, since the window is anchored at the top
                // of the screen.
                topMargin = ScreenUtils.getStatusBarHeight()
            }
            ImageLoader.load(binding.ivMyAvatar, UserManager.getInstance().getMember().avatar)
            // The other avatar and the content are only set when non-empty; otherwise the layout's
            // defaults stay.
            if (!StringUtils.isEmpty(msg?.member?.avatar)) {
                ImageLoader.load(binding.ivOtherAvatar, msg?.member?.avatar)
            }
            if (!StringUtils.isEmpty(msg?.content)) {
                binding.tvContent.text = msg?.content
            }
            binding.clContainer.setOnClickListener {
                safeDismiss()
            }
            binding.btnChat.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The order is: close this dialog, go back through NavigationDelegate, then
                    // open the conversation.
                    safeDismiss()
                    NavigationDelegate.goBack()
                    skipToConversation()
                }
            })
        }
    }

    private fun safeDismiss() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    private fun skipToConversation() {
        // The conversation id is built from currentMember's id, taken in initView, and the
        // sender's id; either may be null here.
        Router.route("/msg/conversation_detail")
            .withParam("conversation_id", NetworkUtils.buildConversationId(currentMember?.id, msg?.member?.id))
            .go()
    }

    /**
     * Events are delivered on the main thread, so the dismiss happens on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closeDialog(event: EventDismissDialog) {
        safeDismiss()
    }
}
