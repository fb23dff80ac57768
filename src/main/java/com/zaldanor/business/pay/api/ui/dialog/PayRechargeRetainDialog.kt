/*
 * Shows a non-cancelable retain dialog when the balance is too low for an action. newInstance puts
 * the action string into the arguments and keeps the callback as a plain field. onCreateView
 * inflates once, reads the action, then initView loads both avatars, picks a title, starts a
 * five-second countdown and wires the buttons. Both the countdown finishing and the close view
 * dismiss the dialog and invoke the callback. onDestroy stops the timer and, if the checkbox was
 * ticked, saves today's date in the cache.
 */
package com.zaldanor.business.pay.api.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fragment2.FragmentPopHelper
import app.pay.tracking.PayEventTracker
import app.norvitra.NorviTraRepository
import app.storage.StorageInitializer
import app.ui.binding.PayRechargeRetainBinding
import cache.SvgaImageCache
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.containers.BaseDialogFragment
import dialog.NavigationDelegate
import image.ImageLoader
import pay.DrawableIds
import pay.StringIds
import router.Router
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import user.UserManager
import text.StringUtils

/**
 * 充值挽留弹窗
 */
class PayRechargeRetainDialog : BaseDialogFragment() {

    companion object {

        const val TAG = "PayRechargeRetainDialog"

        private const val PARAMS_ACTION = "action"

        fun newInstance(action: String, callback: () -> Unit): PayRechargeRetainDialog {
            return PayRechargeRetainDialog().apply {
                arguments = Bundle().apply {
                    putString(PARAMS_ACTION, action)
                }
                // The callback lives only on this instance, not in the arguments Bundle.
                this.callback = callback
            }
        }
    }

    private var isCheck = false
    private var action: String? = null
    private var binding: PayRechargeRetainBinding? = null
    private var callback: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null

    private fun closeDialog() {
        if (isAdded && FragmentPopHelper.isOperationalState(this)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = PayRechargeRetainBinding.inflate(inflater)
            initData()
            initView()
        }
        return binding?.root
    }

    private fun initData() {
        action = arguments?.getString(PARAMS_ACTION)
    }

    private fun initView() {
        // With isCancelable false, back presses and outside touches do not dismiss the dialog. It
        // leaves only through its buttons or the timer.
        isCancelable = false
        PayEventTracker.reportPopupExpose("center", "retain_recharge_pop")
        // A local val stays stable inside the listener lambdas, so the checkbox listener can use
        // it without another null check.
        val finalBinding = binding
        ImageLoader.loadImage(finalBinding?.selfAvatarView, UserManager.userInfo.avatar)
        // The partner avatar may load later, after a network fetch inside getAvatarUrl.
        getAvatarUrl {
            ImageLoader.loadImage(finalBinding?.partnerAvatarView, it)
        }
        // Three actions share the say-hi title. A null or unknown action uses the default title.
        val strId = when (action) {
            "play_game_not_enough" -> {
                StringIds.playGameNotEnough
            }

            "say_hi_not_enough",
            "call_not_enough",
            "send_msg_not_enough" -> {
                StringIds.sayHiNotEnough
            }

            "send_gift_not_enough" -> {
                StringIds.sendGiftNotEnough
            }

            else -> {
                StringIds.defaultRetainTitle
            }
        }
        finalBinding?.titleView?.text = getString(strId)
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so one is added. For example, 4,800 ms left shows 5
                // and 800 ms left shows 1.
                binding?.rechargeButton?.text =
                    getString(StringIds.retainCountdown, (millisUntilFinished / 1000) + 1)
            }

            override fun onFinish() {
                closeDialog()
                callback?.invoke()
            }
        }.apply {
            start()
        }
        finalBinding?.freeGreetingsButton?.text = replaceText()
        // The recharge button closes the dialog and reports the click.
        finalBinding?.rechargeButton?.setOnNoDoubleClickListener {
            closeDialog()
            PayEventTracker.reportPayClick("recharge", "去充值", "retain_recharge_pop", "")
        }
        finalBinding?.freeGreetingsButton?.setOnNoDoubleClickListener {
            // Goes back through NavigationDelegate before routing to the mission center.
            NavigationDelegate.instance.goBack()
            Router.navigate("/member/mission_center")
            PayEventTracker.reportPayClick(
                "more_free_greetings", "更多免费问候",
                "retain_recharge_pop", ""
            )
        }
        finalBinding?.checkBox?.setOnClickListener {
            // isCheck holds the state. The view gets the flipped value first, then the field
            // flips; for example, false becomes selected true and isCheck true.
            finalBinding.checkBox.isSelected = !isCheck
            this.isCheck = !isCheck
        }
        finalBinding?.closeView?.setOnNoDoubleClickListener {
            closeDialog()
            callback?.invoke()
        }
    }

    private fun getAvatarUrl(callback: (String?) -> Unit) {
        // Tries three sources in order: the tracker's URL, then a random cached avatar, then a
        // fetch of member avatars. If the fetch fails, the callback is never called and the
        // partner avatar stays unset.
        var url: String? = PayEventTracker.getAvatarUrl()
        if (StringUtils.isEmpty(url)) {
            url = SvgaImageCache.getAvatarUrls().shuffled().firstOrNull()
        }
        if (StringUtils.isEmpty(url)) {
            NorviTraRepository.fetchMemberAvatars(3, 1, 50) { isSuccess, data ->
                if (isSuccess) {
                    // The URL is picked before the cache is filled. Fetched avatars are then added
                    // to the cache, with a null avatar added as an empty string, so later dialogs
                    // can skip the fetch.
                    url = data?.shuffled()?.firstOrNull()?.avatar
                    callback(url)
                    data?.forEach { bean ->
                        SvgaImageCache.getAvatarUrls().add(bean.avatar ?: "")
                    }
                }
            }
        } else {
            callback(url)
        }
    }

    private fun replaceText(): SpannableStringBuilder {
        val content = CommonUtils.getAppContext().getString(StringIds.iconTextTemplate)
        val builder = SpannableStringBuilder(content)
        // Replaces the "(icon_url)" placeholder in the template with a 14 by 14 drawable: the
        // anchor icon for anchors, otherwise the default level icon.
        SpannableUtils.setDrawableSpan(
            CommonUtils.getAppContext(), builder, content, "(icon_url)", if (UserManager.userInfo.isAnchor()) {
                DrawableIds.icAnchor
            } else {
                SpannableUtils.getDefaultLevelResId()
            }, 14, 14
        )
        return builder
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from closing the dialog and invoking the callback after
        // destruction.
        countDownTimer?.cancel()
        if (isCheck) {
            // The opt-out is written only if the box is ticked when the fragment is destroyed. The
            // value is a year-month-day string in the default locale.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            if (!TextUtils.isEmpty(date)) {
                StorageInitializer.getCache()
                    .putString("recharge_retain_dialog_not_remind", date)
            }
        }
    }
}
