/*
 * Shows the login guide screen with Google, Facebook, device-guest and phone login, and sends
 * every sign-in result through one shared LoginVerifier into
 * LoginGuidePresenter.processVerifyResult. The arguments set by create choose the mode: plain
 * login, which asks the presenter for guest login in onCreate, or account binding
 * (AuthScene.AUTH_BIND), which shows a back button. When showGuestLogin receives the server's
 * device auth switches, it shows or hides buttons and may start an automatic device login on the
 * first showing. Behind a persisted flag, it also starts the EEA consent step. The binding, the
 * loading overlay and the countdown timer are shared across callbacks, and onDestroy cancels the
 * timer and drops the binding.
 */
package com.quararo.login.api.guide

import databinding.LoginGuideBinding
import logincore.AppEnvironment
import logging.LoggerFactory
import logincore.StringRes
import register.LoginPageView
import register.RegisterPresenter
import analytics2.Event
import app.config3.ConfigManager
import app.storage.StorageInitializer
import app.task.MainThread
import app.util.LanguageUtils
import app.login.verify.LoginVerifier
import auth.AuthRepository
import auth2.AuthScene
import auth2.LoginChannel
import dialog.NavigationDelegate
import login.google.GoogleLoginService
import router.Router
import text.StringUtils
import user.UserManager
import eventbus.EventBusHelper

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.core.common.bean.login.DeviceAuthSwitchBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.SdkAccountInfo
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.CustomEventTracker
import com.core.common.utils.ToastUtils
import com.core.member.event.InitAdjustEvent
import com.core.member.event.LoginEvent
import com.core.uikit.containers.BaseImmersiveFragment
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.core.uikit.view.UiKitHrefTextView
import com.quararo.login.captcha.input.PhoneInputFragment

/**
 * 登录页面
 */
class LoginGuideFragment : BaseImmersiveFragment(), AppLogger, LoginPageView {
    /**
     * Nullable, and every use goes through ?., so sign-in callbacks that arrive after onDestroy
     * clears it do nothing.
     */
    private var binding: LoginGuideBinding? = null

    /**
     * Created with the fragment and given this fragment as its view, so it exists before onCreate
     * calls requestGuestLogin.
     */
    private var presenter = LoginGuidePresenter(this, AuthRepository())
    private var registerPresenter: RegisterPresenter? = null

    /**
     * AuthScene.LOGIN unless the screen was opened from sign-in, in which case it is AUTH_BIND. It
     * is passed to the account, action and phone flows and to the listener result.
     */
    private var mAction: AuthScene = AuthScene.LOGIN

    /**
     * Set only when automatic device login counts down. It is cancelled by a guest button tap and
     * by onDestroy.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private var isFromSignIn: Boolean = false

    /**
     * Gates the automatic device login in showGuestLogin.
     */
    private var isFirstSignIn: Boolean = false //冷启动 第一次显示登陆页是否是从sign_in 进来的

    /**
     * True only when facebook_auth_switch is "on". When only the fake switch is on, the Facebook
     * button takes the fake verification path.
     */
    private var isFacebook: Boolean = false

    /**
     * Insertion order matters: the terms link is added first and the privacy link second, so they
     * fill the first and second {} slots of the agreement template in that order.
     */
    private val appTerms = LinkedHashSet<UiKitHrefTextView.Href>()

    companion object {
        private val TAG: String = LoginGuideFragment::class.java.simpleName
        private const val IS_FROM_SIGN_IN = "isFromSignIn"
        private const val PARAM_FIRST_SIGN_IN = "param_first_sign_in"

        @JvmStatic
        fun newInstance(isFromSignIn: Boolean, isFirstSignIn: Boolean): LoginGuideFragment {
            return create(isFromSignIn, isFirstSignIn)
        }

        /** [fromLaunch]: the guide the app opens at start (MainActivity, not logged in), its first showing. */
        fun create(isFromSignIn: Boolean = false, isFirstSignIn: Boolean = false, fromLaunch: Boolean = false): LoginGuideFragment {
            return LoginGuideFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_SIGN_IN, isFromSignIn)
                    // Stored as isFirstSignIn || fromLaunch, so create(fromLaunch = true) enables
                    // automatic login just as isFirstSignIn does.
                    putBoolean(PARAM_FIRST_SIGN_IN, isFirstSignIn || fromLaunch)
                }
            }
        }
    }

    /**
     * Starting registration only clears any visible error hint.
     */
    override fun startRegister(data: LoginBean) {
        binding?.tvErrorHint?.visibility = View.GONE
    }

    fun goBind(data: LoginBean) {
    }

    fun loginResult(success: Boolean, errorMsg: String?) {
        // Hides the overlay whether or not the login succeeded.
        binding?.loadingView?.hide()
    }

    //点击google 登录
    private fun doGoogleAuth(context: Context, success: Boolean, accountInfo: SdkAccountInfo?) {
        // The hint and overlay are cleared first. On failure, an error message containing "cancel"
        // gives a cancelled toast and any other message is shown as the error hint. A null
        // accountInfo or errorMsg shows nothing.
        binding?.tvErrorHint?.visibility = View.GONE
        binding?.loadingView?.hide()
        if (!success) {
            accountInfo?.errorMsg?.let {
                if (it.contains("cancel")) {
                    ToastUtils.showShortToast(
                        CommonUtils.getAppContext()
                            .getString(StringRes.login_cancelled)
                    )
                } else {
                    errorHint(it)
                }
            }
        } else {
            // Hands the Google account to the presenter with the shared listener and the current
            // scene. The trailing lambda hides the overlay.
            presenter.verifyByAccount(accountInfo, listener, mAction) {
                binding?.loadingView?.hide()
            }
        }
    }

    fun refreshPhoneNumberView(number: String, force: Boolean) {
    }

    /**
     * One verifier is shared by the Google, fake Facebook, guest, automatic and phone flows. Every
     * result therefore reaches processVerifyResult with its channel and scene, and the overlay is
     * then hidden on the main thread.
     */
    private val listener: LoginVerifier = object : LoginVerifier {
        override fun onVerified(s: Boolean, bean: LoginBean?, channel: LoginChannel, action: AuthScene) {
            LoggerFactory.getLogger()
                .info(TAG, "onVerified :: success = $s, data = $bean, type = $channel")
            presenter.processVerifyResult(s, bean, channel, action)
            MainThread.runDelayedOnMain {
                binding?.loadingView?.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The Google SDK is set up here, before any button exists, and only while the fragment
            // is attached to an activity.
            GoogleLoginService.initialize(
                it,
                AppEnvironment.getEnvironment().getSdkConfig()
            )
        }

        // getBoolean already gives false for a missing key; the ?: fallback only covers a null
        // arguments bundle.
        arguments?.getBoolean(IS_FROM_SIGN_IN).also { it ->
            isFromSignIn = it ?: false
        }
        arguments?.getBoolean(PARAM_FIRST_SIGN_IN).also { it ->
            isFirstSignIn = it ?: false
        }
        // In login mode, guest login is requested and the page view is tracked later in
        // showGuestLogin. In bind mode, the page view is tracked here with isGuest false.
        mAction = if (!isFromSignIn) {
            presenter.requestGuestLogin()
            AuthScene.LOGIN
        } else {
            trackPageView(false)
            AuthScene.AUTH_BIND
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        LoggerFactory.getLogger().info(TAG, "onCreateView")
        // The binding is kept until onDestroy, so the view is inflated and initView runs only once
        // per fragment instance, even if onCreateView is called again.
        if (binding == null) {
            binding = LoginGuideBinding.inflate(inflater, container, false)
            registerPresenter = RegisterPresenter(this)

            initView()
        }
        return binding?.root
    }

    private fun initView() {
        context?.let {
            appTerms.add(
                UiKitHrefTextView.Href(
                    it.getString(StringRes.terms_text),
                    ConfigManager.requireConfigStore().privacyConstant.serviceAgreement + "?lang=" + LanguageUtils.getAppLanguage()
                )
            )
            appTerms.add(
                UiKitHrefTextView.Href(
                    it.getString(StringRes.privacy_text),
                    ConfigManager.requireConfigStore().privacyConstant.privacyAgreement + "?lang=" + LanguageUtils.getAppLanguage()
                )
            )

            // The format arguments are replaced with literal "{}" slots that setTemplate fills
            // with the links. For example, "Agree to %1$s and %2$s" becomes "Agree to {} and {}".
            val format = String.format(it.getString(StringRes.agreement_format), "{}", "{}")
            binding?.tvAgreement?.setTemplate(format, *appTerms.toTypedArray<UiKitHrefTextView.Href>())
        }

        // Only the Google last-login badge is decided here. The Facebook and guest badges are set
        // in showGuestLogin, and the phone badge is set when "other options" is tapped.
        if (UserManager.getLoginChannel() == LoginChannel.GOOGLE.value) {
            binding?.googleLastLogin?.visibility = View.VISIBLE
        } else {
            binding?.googleLastLogin?.visibility = View.GONE
        }

        binding?.facebookLastLogin?.visibility = View.GONE
        binding?.guestLastLogin?.visibility = View.GONE
        binding?.phoneLastLogin?.visibility = View.GONE

        //GoogleButton addOnAttachStateChangeListener
        binding?.btnGoogle?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v.visibility == View.VISIBLE) {
                    trackElementExpose("google", "谷歌登录")
                }
            }

            override fun onViewDetachedFromWindow(v: View) {

            }
        })

        binding?.btnGuest?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v.visibility == View.VISIBLE) {
                    trackElementExpose("guest_login", "游客登录")
                }
            }

            override fun onViewDetachedFromWindow(v: View) {

            }
        })

        binding?.btnPhone?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v.visibility == View.VISIBLE) {
                    trackElementExpose("phone", "手机登录")
                }
            }

            override fun onViewDetachedFromWindow(v: View) {

            }
        })

        binding?.btnOtherOptions?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v.visibility == View.VISIBLE) {
                    trackElementExpose("other_login_options", "其他登录选项")
                }
            }

            override fun onViewDetachedFromWindow(v: View) {

            }
        })
        // Each agreement link opens in the in-app webview. The link already carries the app
        // language as its lang query.
        binding?.tvAgreement?.setOnHrefClickListener { tag: UiKitHrefTextView.Href ->
            Router.navigateWithParams(
                "/webview",
                "url" to tag.link,
                "from_page" to "登录引导"
            )
        }

        binding?.btnFacebook?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // With the real switch on, the overlay is hidden and the tap is tracked. Otherwise
                // the presenter verifies by scene through the shared listener.
                if (isFacebook) {
                    binding?.loadingView?.hide()
                    trackLogin("facebook", "FB登录")
                } else {
                    binding?.loadingView?.show()
                    //假FB登录
                    presenter.verifyByAction(listener, mAction) {
                        binding?.loadingView?.hide()
                    }
                    trackLogin("fakebook", "假FB登录")
                }

            }
        })

        binding?.btnGoogle?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // If Play services are missing, the user gets an error hint instead. The login
                // result is posted back to the main thread before doGoogleAuth runs. The click is
                // tracked even when no login starts.
                mContext?.let { context ->
                    if (GoogleLoginService.isGooglePlayAvailable(context)) {
                        binding?.loadingView?.show()
                        //调用google api
                        GoogleLoginService.loginClient(context) { success, accountInfo ->
                            MainThread.runDelayedOnMain {
                                doGoogleAuth(context, success, accountInfo)
                            }
                        }
                    } else {
                        binding?.loadingView?.hide()
                        errorHint(context.getString(StringRes.google_unavailable))
                    }
                }
                trackLogin("google", "谷歌登录")
            }
        })

        binding?.btnGuest?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The pending automatic login countdown is cancelled first, so a manual tap does
                // not also trigger a timed device login.
                mCountDownTimer?.cancel()
                binding?.tvErrorHint?.visibility = View.GONE
                binding?.loadingView?.show()
                //游客登录
                presenter.verifyByType(0, listener) {
                    binding?.loadingView?.hide()
                }
                trackLogin("guest_login", "游客登录")
            }
        })

        binding?.btnPhone?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                binding?.tvErrorHint?.visibility = View.GONE
                //手机验证码登录
                NavigationDelegate.navigate(
                    PhoneInputFragment.newInstance(listener, mAction, "")
                )
                trackLogin("phone", "手机登录")
            }
        })

        binding?.btnOtherOptions?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                binding?.btnOtherOptions?.visibility = View.GONE
                binding?.btnPhone?.visibility = View.VISIBLE
                // Exposure is tracked here by hand. The phone button is already attached while
                // GONE, so its attach listener does not fire again when it becomes visible.
                trackElementExpose("phone", "手机登录")
                if (UserManager.getLoginChannel() == LoginChannel.CAPTCHA.value) {
                    binding?.phoneLastLogin?.visibility = View.VISIBLE
                } else {
                    binding?.phoneLastLogin?.visibility = View.GONE
                }
            }
        })

        // The developer config entry is bound either to the animated background or to the
        // dedicated dev view, never both.
        if (CommonUtils.isDevEntryOnBackground()) {
            binding?.svgaBackground?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.navigate("/dev/config")
                }
            })
        } else {
            binding?.devEntry?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    Router.navigate("/dev/config")
                }
            })
        }

        // The back button appears only in bind mode, and it clears the whole navigation stack.
        binding?.ivBack?.visibility = if (isFromSignIn) View.VISIBLE else View.GONE

        binding?.ivBack?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                NavigationDelegate.clearStack()
            }
        })

        binding?.tvErrorHint?.visibility = View.GONE
    }

    override fun showGuestLogin(deviceAuthSwitch: DeviceAuthSwitchBean?) {
        isFacebook = deviceAuthSwitch?.facebook_auth_switch == "on"
        // The Facebook button shows if either the real or the fake switch is on. A null bean hides
        // it, along with its badge.
        if (deviceAuthSwitch?.facebook_auth_switch == "on" || deviceAuthSwitch?.fakebook_auth_switch == "on") {
            binding?.btnFacebook?.visibility = View.VISIBLE
            if (UserManager.getLoginChannel() == LoginChannel.FACEBOOK.value) {
                binding?.facebookLastLogin?.visibility = View.VISIBLE
            }
        } else {
            binding?.btnFacebook?.visibility = View.GONE
            binding?.facebookLastLogin?.visibility = View.GONE
        }


        val isGuest = deviceAuthSwitch?.device_auth_switch == "on"
        // Falls back to 0 (no automatic login) when the bean or the field is null.
        val auto_seconds = deviceAuthSwitch?.auto_device_seconds ?: 0


        if (isGuest) {
            trackElementExpose("guest_login", "游客登录")

            binding?.btnGuest?.visibility = View.VISIBLE

            if (UserManager.getLoginChannel() == LoginChannel.DEVICE.value) {
                binding?.guestLastLogin?.visibility = View.VISIBLE
            }

            if (isFirstSignIn) {
                // Automatic login runs only on the first showing and only for -1 or a positive
                // value. For example, 5 starts a 5-second countdown, while 0 or -3 does nothing.
                if (auto_seconds == -1 || auto_seconds > 0) {
                    startAutoLogin(auto_seconds)
                }
            }
        } else {
            binding?.btnGuest?.visibility = View.GONE
            binding?.guestLastLogin?.visibility = View.GONE
        }

        // In login mode, this is where the page view is reported, with the guest flag.
        trackPageView(isGuest)

        // The flag defaults to true and is cleared before the EEA step runs. The step therefore
        // runs once for as long as that cache keeps the value.
        if (StorageInitializer.getNotClearCache().getBoolean("pre_local_adjust_eea", true)) {
            StorageInitializer.getNotClearCache().put("pre_local_adjust_eea", false)
            upAdjustEEA(deviceAuthSwitch?.eea_dma)
        }
    }

    //设备游客登录自动登录
    private fun startAutoLogin(auto_seconds: Int) {
        /**
         * 0：默认 不自动登录
         * -1：立即自动登录
         * >0：倒计时后自动登录
         */
        if (auto_seconds == -1) {
            binding?.loadingView?.show()
            presenter.verifyByType(1, listener) {
                binding?.loadingView?.hide()
            }
        } else {
            // Seconds are converted with a Long multiply; for example, 3 becomes 3000 ms. Ticks
            // are ignored, and only onFinish starts the device login.
            mCountDownTimer = object : CountDownTimer(auto_seconds * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    binding?.loadingView?.show()
                    //设备游客登录
                    presenter.verifyByType(1, listener) {
                        binding?.loadingView?.hide()
                    }
                }
            }
            mCountDownTimer?.also {
                it.start()
            }
        }
    }

    private fun trackElementExpose(elementContent: String, elementContentCn: String) {
    }

    /**
     * The first argument fills $element_content and the second fills element_content_cn.
     */
    private fun trackLogin(titleCn: String, elementContent: String) {
        val event = Event("AppClickEvent")
        event.putString("\$title", "login_page")
        event.putString("title_cn", "默认登录页")
        event.putString("\$element_content", titleCn)
        event.putString("element_content_cn", elementContent)
        CustomEventTracker.trackEventFromJson(event)
    }

    private fun trackPageView(isGuest: Boolean) {
        Event("page_view").also {
            it.putBoolean("\$is_login_id", false)
            it.putString("\$title", "login_page")
            it.putString("title_cn", "默认登录页")
            it.putBoolean("is_guest", isGuest)
            CustomEventTracker.trackEventFromJson(it)
        }
    }

    /**
     * A null bean posts InitAdjustEvent with an empty first value. When show_alert is true, the
     * protocol dialog is shown instead of posting. Otherwise the event is posted directly. In both
     * of the last two cases, is_eea_user maps to "1" and anything else, including null, maps to
     * "0".
     */
    private fun upAdjustEEA(eeaDma: DeviceAuthSwitchBean.EeaDmaBean?) {
        if (null != eeaDma) {
            if (eeaDma.show_alert == true) {
                NavigationDelegate.showDialog(
                    LoginProtocolDialog.create(
                        if (true == eeaDma.is_eea_user) "1" else "0"
                    )
                )
            } else {
                EventBusHelper.post(
                    InitAdjustEvent(
                        if (true == eeaDma.is_eea_user) "1" else "0",
                        "1", "1"
                    )
                )
            }
        } else {
            EventBusHelper.post(InitAdjustEvent("", "1", "1"))
        }
    }

    /**
     * 注册失败
     *
     * @param msg
     */
    fun registerFail(msg: String?) {
        context?.also {
            // The localized failure prefix is followed directly by the server message.
            errorHint(it.getString(StringRes.register_failed_prefix) + msg)
        }
    }

    /**
     * 注册成功
     */
    fun registerSuccess(member: Member?) {
        LoggerFactory.getLogger().info(TAG, "registerSuccess")
        // The id, token and user are stored before LoginEvent is posted, so subscribers see the
        // new session.
        UserManager.setUserId(member?.id)
        UserManager.setToken(member?.token)
        UserManager.getUserStore().saveUser(member)
        EventBusHelper.post(LoginEvent(member))
    }

    fun goBindPhone() {
        binding?.tvErrorHint?.visibility = View.GONE
        Router.navigate("login/captcha")
    }

    override fun errorHint(errMsg: String) {
        // An empty message leaves the current hint as it is.
        if (StringUtils.isEmpty(errMsg)) {
            return
        }
        binding?.tvErrorHint?.also { v ->
            v.visibility = View.VISIBLE
            v.text = errMsg

            //文字超过最大宽度，显示走马灯效果
            //设置选中，相当于调用marquee属性
            v.isSelected = true
            //设置单行显示
            v.setSingleLine(true)
            v.ellipsize = TextUtils.TruncateAt.MARQUEE
            //获取焦点，当TextView不在当前页面时，会失去焦点，可能会导致跑马灯效果不会自动打开，手动获取焦点
            v.isFocusable = true
            v.isFocusableInTouchMode = true
        }
    }

    fun refreshLoginView(number: String, force: Boolean) {
    }

    override fun loginSuccess() {
    }

    fun setLoading(isLoading: Boolean) {
    }

    override fun onStart() {
        super.onStart()
        LoggerFactory.getLogger().info(TAG, "onStart()")
    }

    override fun onResume() {
        super.onResume()
        LoggerFactory.getLogger().info(TAG, "onResume")
        setLightStatus(CommonUtils.isLightStatusBar())
        // The background animation restarts on every resume.
        binding?.svgaBackground?.setmLoops(-1)
        binding?.svgaBackground?.showEffect("login_bg.svga")
    }

    override fun getName(): String {
        // Matches the login_page title used in the tracking events.
        return "login_page"
    }

    override fun getCnTitle(): String {
        return "默认登录页"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer keeps an automatic device login from firing after the screen is
        // gone.
        mCountDownTimer?.also {
            it.cancel()
        }
        binding = null
    }
}
