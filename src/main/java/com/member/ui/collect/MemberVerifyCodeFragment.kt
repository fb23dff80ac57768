/*
 * Shows a screen where the user enters a verification code sent to an email address or phone
 * number, and checks it through MemberRepository. newInstance packs the target into arguments,
 * onCreate copies them into fields, and onCreateView inflates the binding once, fills in the "code
 * sent to" text and starts a 60-second resend countdown. A complete code is submitted after 500
 * ms; success posts EventH5RefreshData and clears the navigation stack, and failure shows the
 * message under the input. While CodeCountDownTimer runs, the resend control is disabled; once
 * enabled, tapping it sends a new code and restarts the timer.
 */
package com.member.ui.collect

import res.AppColors
import res.AppStrings
import app.databinding2.CaptchaInputBinding
import api.MemberRepository
import app.log.MemberRouter
import app.log2.LogFacade
import app.task.MainThread
import org.greenrobot.eventbus.Subscribe
import dialog.NavigationDelegate
import text.StringUtils
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.core.common.event.EventH5RefreshData
import com.core.common.utils.ToastUtils
import com.core.member.event.LoginEvent
import com.core.uikit.containers.BaseImmersiveFragment
import com.quararo.login.captcha.view.SecureCodeEditText
import android.graphics.Color
import android.annotation.SuppressLint
import eventbus.EventBusHelper

class MemberVerifyCodeFragment : BaseImmersiveFragment() {

    companion object {

        private val TAG: String = MemberVerifyCodeFragment::class.java.simpleName
        private const val PARAMS_TYPE = "params_type"
        private const val PARAMS_EMAIL = "params_email"
        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_PHONE_AREA = "param_phone_area"
        private const val PARAM_SHORT_NAME = "param_short_name"

        /**
         * Builds the fragment with its arguments; a null type is stored as 1, which initView
         * treats as the email case, while any other value is treated as a phone number.
         */
        fun newInstance(
            type: Int?,
            email: String? = null,
            phoneArea: String? = null,
            phoneNumber: String? = null,
            shortName:String? = null
        ): MemberVerifyCodeFragment {
            val fragment = MemberVerifyCodeFragment()
            val bundle = Bundle()
            bundle.putInt(PARAMS_TYPE, type ?: 1)
            bundle.putString(PARAMS_EMAIL, email)
            bundle.putString(PARAM_PHONE, phoneNumber)
            bundle.putString(PARAM_PHONE_AREA, phoneArea)
            bundle.putString(PARAM_SHORT_NAME,shortName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Read from arguments with a default of 1, so it stays null only when the fragment has no
     * arguments at all.
     */
    private var type: Int? = null
    /**
     * Never reset to null in this class, so a later onCreateView reuses it and initView and
     * initListener run only once per fragment instance.
     */
    private var binding: CaptchaInputBinding? = null

    /**
     * 用户手机区号
     */
    private var mPhoneArea: String = ""

    /**
     * 用户填写的手机号
     */
    private var mPhoneNumber: String = ""

    /**
     * 用户填写的邮箱
     */
    private var email: String = ""

    /**
     * 短名称
     */
    private var mShortName: String = ""

    /**
     * 验证码发送倒计时
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onLoginEvent is delivered for the
        // whole fragment lifetime, not only while the view is visible.
        EventBusHelper.register(this)
        setLightStatus(true)

        val arguments = this.arguments
        this.type = arguments?.getInt(PARAMS_TYPE, 1)
        this.email = arguments?.getString(PARAMS_EMAIL) ?: ""
        this.mPhoneArea = arguments?.getString(PARAM_PHONE_AREA) ?: ""
        this.mPhoneNumber = arguments?.getString(PARAM_PHONE) ?: ""
        this.mShortName = arguments?.getString(PARAM_SHORT_NAME) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only on the first call keeps the existing countdown and listeners instead of
        // wiring a second set.
        if (binding == null) {
            binding = CaptchaInputBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        this.view?.let {
            // Pads the container by the system window top inset (0 when none is reported) and
            // returns CONSUMED so child views do not apply the inset again.
            ViewCompat.setOnApplyWindowInsetsListener(it) { consumed, windows ->
                MemberRouter.instance.getModule()
                    .info(TAG, "onStart :: consume windows insets : inset = $windows")
                binding?.let { binding ->
                    binding.container.updatePadding(top = windows.toWindowInsets()?.systemWindowInsetTop ?: 0)
                }
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard on the code input every time the screen resumes.
        requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // Cancelling stops further ticks, which would otherwise keep posting updates that touch
        // this fragment's binding after it is destroyed.
        mCountDownTimer?.cancel()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        LogFacade.info(TAG, "onLoginEvent :: event = $event")
        binding?.codeInput?.hindSoftInput()
    }

    private fun initView() {
        binding?.let {
            activity?.let { context ->
                if (type != null && type == 1) {
                    it.countdownText.text =
                        context.getString(AppStrings.codeSentTo, email)
                } else {
                    it.countdownText.text =
                        context.getString(AppStrings.codeSentTo, "${mPhoneArea} ${mPhoneNumber}")
                }
            }
            it.titleText.visibility = View.VISIBLE
            // The countdown starts right away, so resending is blocked for the first 60 seconds.
            startCountDown()
            binding?.actionText?.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding?.let {
            it.backButton.setOnClickListener { v ->
                NavigationDelegate.instance.clearStack()
            }
            // titleText doubles as the resend button; on failure a toast appears only for a
            // non-blank message, so a blank failure just hides the loading view.
            it.titleText.setOnClickListener {
                setLoading(true)
                MemberRepository.sendCaptcha(
                    type,
                    email,
                    mPhoneNumber,
                    mPhoneArea,
                    mShortName
                ) { success, errorMsg ->
                    setLoading(false)
                    if (success) {
                        ToastUtils.showSimpleToastResId(AppStrings.codeResent)
                        startCountDown()
                    } else if (!errorMsg.isNullOrBlank()) {
                        ToastUtils.showSimpleToast(errorMsg)
                    }
                }
            }
            it.codeInput.setOnInputListener(object : SecureCodeEditText.OnInputListener {
                // Clears the error subtitle and restores the normal underline color, undoing what
                // codeError set once the user edits the code.
                override fun onIncomplete(content: String) {
                    MemberRouter.instance.getModule()
                        .debug(TAG, "sendHintTv gone")
                    binding?.subtitleText?.visibility = View.GONE
                    activity?.let { context ->
                        binding?.codeInput?.setUnderLineColor(ContextCompat.getColor(context, AppColors.underlineNormal))
                    }
                }

                override fun onSuccess(code: String) {
                    // Submit after a short delay.
                    MainThread.runDelayedOnMain(500) {
                        submit(code)
                    }
                }
            })
        }
    }

    /**
     * Used for the second submitCaptcha callback; null or blank messages are ignored. Selection
     * plus focusability let the single-line TextView scroll its text as a marquee.
     */
    private fun errorHint(msg: String?) {
        if (StringUtils.isBlank(msg)) {
            return
        }
        val tvContent = binding?.actionText ?: return
        tvContent.visibility = View.VISIBLE
        tvContent.text = msg
        tvContent.isSelected = true
        tvContent.setSingleLine(true)
        tvContent.ellipsize = TextUtils.TruncateAt.MARQUEE
        tvContent.isFocusable = true
        tvContent.isFocusableInTouchMode = true
    }

    /**
     * Shows a rejected-code message below the input and switches the underline to the error color,
     * hiding any marquee hint from errorHint.
     */
    private fun codeError(msg: String) {
        MainThread.runDelayedOnMain {
            MemberRouter.instance.getModule()
                .debug(TAG, "sendHintTv visible")
            binding?.actionText?.visibility = View.GONE
            binding?.subtitleText?.visibility = View.VISIBLE
            binding?.subtitleText?.text = msg
            activity?.let { binding?.codeInput?.setUnderLineColor(ContextCompat.getColor(it, AppColors.underlineError)) }
        }

    }

    /**
     * Posted to the main thread so repository callbacks can call it directly.
     */
    private fun setLoading(loading: Boolean) {
        MainThread.runDelayedOnMain {
            if (loading) {
                binding?.loadingView?.show()
            } else {
                binding?.loadingView?.hide()
            }
        }
    }

    private fun requestFocus() {
        binding?.codeInput?.showSoftInput()
    }

    /**
     * 启动倒计时
     */
    private fun startCountDown() {
        MainThread.runDelayedOnMain {
            MemberRouter.instance.getModule().info(TAG, "startCountDown ::")
            mCountDownTimer?.cancel()
            // The old timer is cancelled first so two timers never write to titleText at once.
            mCountDownTimer = CodeCountDownTimer(this@MemberVerifyCodeFragment)
            mCountDownTimer?.start()
            binding?.titleText?.isEnabled = false
        }
    }

    /**
     * Leaves the screen the same way as the back button, by clearing the navigation stack.
     */
    private fun goNext() {
        MainThread.runDelayedOnMain {
            MemberRouter.instance.getModule().info(TAG, "goNext ::")
            binding?.actionText?.visibility = View.GONE
            NavigationDelegate.instance.clearStack()
        }

    }

    /**
     * Ticks about once a second for 60 seconds; onTick shows whole seconds by integer division,
     * e.g. 59500 ms becomes "59s".
     */
    private class CodeCountDownTimer(private val fragment: MemberVerifyCodeFragment) : CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            MainThread.runDelayedOnMain {
                fragment.activity?.let {
                    fragment.binding?.titleText?.text =
                        it.getString(AppStrings.resendCountdown, "${millisUntilFinished / 1000}s") + " "
                }
                fragment.binding?.titleText?.setTextColor(Color.parseColor("#3B374E"))
            }
        }

        /**
         * Re-enables the resend control and replaces the countdown text with the resend label.
         */
        override fun onFinish() {
            MainThread.runDelayedOnMain {
                fragment.binding?.titleText?.isEnabled = true
                fragment.activity?.let {
                    fragment.binding?.titleText?.text = it.getString(AppStrings.resendCode)
                }
                fragment.binding?.titleText?.setTextColor(Color.parseColor("#373AFF"))
            }
        }
    }

    /**
     * Takes two callbacks: the first reports success with a message, the second passes a message
     * that errorHint shows. A failure with a blank message leaves the screen unchanged apart from
     * hiding the loading view.
     */
    private fun submit(code: String) {
        MemberRouter.instance.getModule().info(TAG, "submit ::")
        setLoading(true)
        MemberRepository.submitCaptcha(
            type,
            email,
            mPhoneNumber,
            mPhoneArea,
            code,
            mShortName,
            { success, msg ->
                MainThread.runDelayedOnMain {
                    setLoading(false)
                    if (success) {
                        // The refresh event is posted before goNext clears the stack.
                        EventBusHelper.post(EventH5RefreshData())
                        goNext()
                    } else if (!msg.isNullOrBlank()) {
                        codeError(msg)
                    }
                }
            },
            {
                MainThread.runDelayedOnMain { errorHint(it) }
            })
    }
}
