/*
 * Shows the screen where a user types the code sent to their phone number, then signs in or
 * resends the code. newInstance packs the phone data and scene into the arguments bundle, and
 * onCreate reads them back. Once the code input reports a full code, it waits briefly and hands
 * the code to the presenter. The presenter answers through the LoginView overrides, most of which
 * post their work to the main thread. On success, goNext passes the result to the verifyListener,
 * while SendCodeCountDown keeps the resend button disabled for sixty seconds after each send.
 */
package com.quararo.login.captcha.verify

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import analytics2.Event
import auth2.AuthScene
import auth2.LoginChannel
import com.core.common.bean.login.LoginBean
import com.core.common.utils.CustomEventTracker
import com.core.member.event.LoginEvent
import com.core.uikit.containers.BaseImmersiveFragment
import com.quararo.login.captcha.view.SecureCodeEditText
import databinding.CaptchaVerifyBinding
import dialog.NavigationDelegate
import org.greenrobot.eventbus.Subscribe
import eventbus.EventBusHelper
import logging.LoggerFactory
import app.log2.LogFacade
import login.LoginPresenter
import login.LoginPresenterImpl
import login.LoginView
import app.login.PhoneAuthRepositoryImpl
import res.ColorRes
import res.StringRes
import app.task.MainThread.runDelayedOnMain
import text.StringUtils
import app.login.verify.LoginVerifier

class CaptchaVerifyFragment : BaseImmersiveFragment(), LoginView {

    private val TAG = CaptchaVerifyFragment::class.java.simpleName

    /**
     * Filled from the arguments in onCreate, with an empty string when a key is missing.
     */
    private var mPhoneNumber: String = ""
    private var mPhoneArea: String = ""
    private var mShortName: String = ""
    private var mAuthId: String = ""
    /**
     * Stays LOGIN until onCreate replaces it with AuthScene.fromValue of the stored string.
     */
    private var mAction: AuthScene = AuthScene.LOGIN
    /**
     * At most one timer is meant to run: startCountDown cancels the old one before replacing it,
     * and onDestroy cancels the last one.
     */
    private var mCountDownTimer: CountDownTimer? = null
    private var verifyListener: LoginVerifier? = null
    /**
     * Built at field initialisation with this fragment as its view, so its results come back
     * through the LoginView overrides below.
     */
    private var presenter : LoginPresenter = LoginPresenterImpl(this, PhoneAuthRepositoryImpl())
    /**
     * Not private, because SendCodeCountDown reaches the resend label through it; it stays null
     * until onCreateView inflates it.
     */
    var binding: CaptchaVerifyBinding? = null

    companion object {

        private const val PARAM_PHONE = "param_phone"
        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"
        private const val PARAM_PHONE_AREA = "param_phone_area"
        private const val PARAM_SHORT_NAME = "param_short_name"

        /**
         * The scene is stored as its string value and turned back into an AuthScene by onCreate;
         * the listener is kept in a field, not in the bundle.
         */
        @JvmStatic
        fun newInstance(
            verifyListener: LoginVerifier?,
            phoneArea: String,
            phone: String,
            shortName: String,
            action : AuthScene,
            authId: String): CaptchaVerifyFragment {
            return CaptchaVerifyFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_PHONE, phone)
                    putString(PARAM_ACTION, action.value)
                    putString(PARAM_AUTH_ID, authId)
                    putString(PARAM_PHONE_AREA, phoneArea)
                    putString(PARAM_SHORT_NAME, shortName)
                }
                setListener(verifyListener)
            }
        }
    }

    private fun initListener() {
        binding?.let {
            it.backButton.setOnClickListener {
                NavigationDelegate.clearStack()
            }
            it.resendTv.setOnClickListener {
                // Resend passes area and number separately, plus the short name, while submit
                // joins area and number into one string.
                presenter.resendCaptcha(mPhoneArea, mPhoneNumber,mShortName, mAction)
            }
            it.codeEditText.setOnInputListener(object : SecureCodeEditText.OnInputListener {
                // Called while the code is not yet complete; it clears the error shown by
                // codeError and restores the normal underline colour.
                override fun onIncomplete(code: String) {
                    LoggerFactory.logger().d(TAG, "sendHintTv gone")
                    binding?.sendHintTv?.visibility = View.GONE
                    activity?.let {context ->
                        binding?.codeEditText?.setUnderLineColor(ContextCompat.getColor(context, ColorRes.NORMAL))
                    }
                }

                override fun onSuccess(code: String) {
                    // The full code is submitted 500 ms after input completes, on the main thread.
                    runDelayedOnMain(500) {
                        submit(code)
                    }
                }
            })
        }
    }

    private fun initView() {
        binding?.let {
            activity?.let { context ->
                it.phoneTv.text = context.getString(StringRes.CODE_SENT_TO,"$mPhoneArea $mPhoneNumber")
            }
            it.resendTv.visibility = View.VISIBLE
            // The countdown starts as soon as the view is built, so resend is disabled until the
            // first timer finishes.
            startCountDown()
            binding?.errorHintTv?.visibility = View.GONE
        }
    }

    private fun requestFocus() {
        binding?.codeEditText?.showSoftInput()
    }

    private fun submit(code : String) {
        // The verification code itself is not logged
        LoggerFactory.logger().i(TAG, "submit ::")
        // Area and number are joined with no separator, so area "+1" and number "2345" are sent as
        // "+12345".
        this.presenter.login(mPhoneArea + mPhoneNumber, code, mAction)
    }

    fun clearInput() {
        // Posted to the main thread, so any thread may call it.
        runDelayedOnMain {
            binding?.codeEditText?.clearCode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
        // Read here rather than in newInstance so the values come from the arguments bundle the
        // fragment holds.
        mAction = AuthScene.fromValue(arguments?.getString(PARAM_ACTION))
        mPhoneNumber = arguments?.getString(PARAM_PHONE) ?: ""
        mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        mPhoneArea = arguments?.getString(PARAM_PHONE_AREA) ?: ""
        mShortName = arguments?.getString(PARAM_SHORT_NAME) ?: ""
        setLightStatus(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so inflation and listener wiring happen only the first
        // time and later calls return the same root.
        if (binding == null) {
            binding = CaptchaVerifyBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
        // The timer is cancelled only here, so it can keep ticking while the view is gone; its
        // callbacks reach views through the nullable binding.
        mCountDownTimer?.cancel()
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        LogFacade.error(TAG, "onLoginEvent :: event = $event")
        binding?.codeEditText?.let {
            it.hindSoftInput()
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown again on each resume, and each resume also logs one page_view
        // event.
        requestFocus()
        var event = Event("page_view")
        event.putBoolean("\$is_login_id", false)
        event.putString("\$title", getName())
        event.putString("title_cn", getCnTitle())
        CustomEventTracker.trackEventFromJson(event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.let {
            // The top inset is applied as padding on the top bar, and the other padding sides stay
            // as they were.
            ViewCompat.setOnApplyWindowInsetsListener(it
            ) { _, inset ->
                LoggerFactory.logger().i(TAG, "onStart :: consume windows insets : inset = $inset")
                binding?.run {
                    binding?.topBar?.let {
                        // Set padding to create space for the status bar
                        it.setPadding(
                            it.paddingLeft,
                            inset.toWindowInsets()?.systemWindowInsetTop ?: 0,
                            it.paddingRight,
                            it.paddingBottom
                        )
                    }
                }
                // Returning CONSUMED stops the insets from being passed on to child views.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun getName(): String {
        return "fill_verification_code_page"
    }

    override fun getCnTitle(): String {
        return "填写验证码页"
    }

    override fun setLoading(loading: Boolean) {
        runDelayedOnMain {
            if (loading) {
                binding?.loadingView?.show()
            } else {
                binding?.loadingView?.hide()
            }
        }
    }

    /**
     * Shows the message under the code field in sendHintTv and hides errorHintTv, so only one hint
     * is visible.
     */
    override fun codeError(error: String) {
        runDelayedOnMain {
            LoggerFactory.logger().d(TAG, "sendHintTv visible")
            binding?.errorHintTv?.visibility = View.GONE
            binding?.sendHintTv?.visibility = View.VISIBLE
            binding?.sendHintTv?.text = error
            activity?.let {
                binding?.codeEditText?.setUnderLineColor(ContextCompat.getColor(it, ColorRes.ERROR))
            }
        }
    }

    override fun startCountDown() {
        runDelayedOnMain {
            LoggerFactory.logger().i(TAG, "startCountDown ::")
            // Cancelling first keeps an earlier timer from also writing to the resend label.
            mCountDownTimer?.cancel()
            mCountDownTimer = SendCodeCountDown(this)
            mCountDownTimer?.start()
            // Stays disabled until SendCodeCountDown.onFinish enables it again.
            binding?.resendTv?.setEnabled(false)
        }
    }

    override fun goNext(data: LoginBean) {
        runDelayedOnMain {
            LoggerFactory.logger().i(TAG, "goNext ::")
            binding?.errorHintTv?.visibility = View.GONE
            // The result always goes to the listener with channel CAPTCHA; if no listener was set,
            // nothing happens.
            verifyListener?.onVerified(true, data, LoginChannel.CAPTCHA, mAction)
        }
    }

    /**
     * Unlike the other callbacks this one does not post to the main thread. An empty message
     * returns early and leaves any earlier hint on screen.
     */
    override fun errorHint(errorMessage: String) {
        if (StringUtils.isEmpty(errorMessage)) {
            return
        }
        binding?.errorHintTv?.let {
            it.visibility = View.VISIBLE
            it.text = errorMessage
            // A marquee TextView scrolls only while it is selected or focused, so both are set
            // here.
            it.isSelected = true
            it.isSingleLine = true
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
    }

    fun setListener(verifyListener: LoginVerifier?) {
        this.verifyListener = verifyListener
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks. A tick at 59,400 ms left shows "59s", because
     * integer division drops the remainder.
     */
    class SendCodeCountDown(private val fragment: CaptchaVerifyFragment) :
        CountDownTimer(60 * 1000, 1000L) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            runDelayedOnMain {
                fragment.activity?.let {
                    fragment.binding?.resendTv?.text =
                        it.getString(
                            StringRes.RESEND_COUNTDOWN,
                            (millisUntilFinished / 1000).toString() + "s"
                        ) + " "
                }
                fragment.binding?.resendTv?.setTextColor(Color.parseColor("#3B374E"))
            }
        }

        /**
         * Enables resend again and puts back the plain resend text and its own colour.
         */
        override fun onFinish() {
            runDelayedOnMain {
                fragment.binding?.resendTv?.setEnabled(true)
                fragment.activity?.let {
                    fragment.binding?.resendTv?.text = it.getString(StringRes.RESEND)
                }
                fragment.binding?.resendTv?.setTextColor(Color.parseColor("#373AFF"))
            }
        }
    }

}
