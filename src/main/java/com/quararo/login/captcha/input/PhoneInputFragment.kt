/*
 * A phone-login screen that collects a country and a number and asks CaptchaPresenter to send a
 * captcha for them. onCreate reads the arguments, builds the two terms links and starts the
 * country load. The presenter answers through the LoginView overrides: setCountryList fills the
 * picker and the current country, and goNext(phoneNumber, action) opens the verify screen. The
 * error callbacks write into the tip and error views. mCountryBean is the one shared selection:
 * the picker, setCountryList, sendCaptcha and the verify navigation all read or replace it. Build
 * the fragment with newInstance so the listener and arguments are set before onCreate.
 */
package com.quararo.login.captcha.input

import analytics2.Event
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import auth2.AuthScene
import com.ralnevan.core.ApmService
import com.core.common.bean.login.CountryBean
import com.core.common.bean.login.CountryListBean
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.core.common.utils.CustomEventTracker
import com.core.uikit.containers.BaseImmersiveFragment
import com.core.uikit.view.UiKitHrefTextView
import com.quararo.config.bean.AppConfiguration
import com.quararo.login.api.guide.LoginGuideDialog
import com.quararo.login.captcha.dialog.SelectCountryDialog
import com.quararo.login.captcha.verify.CaptchaVerifyFragment
import app.country.CountryHelper
import databinding.PhoneInputBinding
import dialog.NavigationDelegate
import app.feature.LoginFeatures
import logging.LoggerFactory
import app.util.NetworkUtils
import app.login.PhoneAuthRepositoryImpl
import res.ColorRes
import res.StringRes
import router.Router
import text.StringUtils
import app.task.MainThread
import app.util.KeyboardUtils
import app.util.LanguageUtils
import app.util.MemberUidConverter
import app.login.verify.LoginVerifier

/**
 * The LoginView overrides are the callbacks the presenter receives, since it is constructed with
 * this fragment as its view.
 */
class PhoneInputFragment : BaseImmersiveFragment(), LoginView {
    override fun getCnTitle(): String =
        "手机登录页"

    override fun getName(): String =
        "phone_login_page"

    private var _binding: PhoneInputBinding? = null

    /**
     * Throws when the view binding is null; most code uses _binding?. instead, so calls arriving
     * without a view do nothing.
     */
    private val binding get() = _binding!!

    private val TAG = PhoneInputFragment::class.java.simpleName

    private var presenter = CaptchaPresenter(this, PhoneAuthRepositoryImpl())//这行代码创建了CaptchaPresenter对象，并将当前的this和PhoneAuthRepositoryImpl类的实例作为参数传递给了它。

    private var v3Module: AppConfiguration? = null
    /**
     * LOGIN is only the starting value; onCreate replaces it with the scene parsed from the
     * arguments.
     */
    private var mAction: AuthScene = AuthScene.LOGIN
    private var mAuthId: String = ""
    /**
     * Shown and sent until setCountryList delivers a hit_target or the user picks another country.
     */
    private var mCountryBean = CountryBean("🇹🇷", "Turkey", "+90","T","TR")
    /**
     * The same list instance is handed to the picker dialog and refilled in place by
     * setCountryList, never reassigned.
     */
    private var mCountryList = kotlin.collections.ArrayList<CountryBean>()
    private var countryDialog: SelectCountryDialog? = null
    private var verifyListener: LoginVerifier? = null
    /**
     * Insertion order is kept, so the user agreement fills the first {} of the terms template and
     * the privacy policy the second.
     */
    private val appTerms: MutableSet<UiKitHrefTextView.Href> = LinkedHashSet<UiKitHrefTextView.Href>() //用于存储应用条款的 Href 对象。

    private fun formatPhoneInput(phoneInput: EditText?, clearIcon: ImageView?) {
        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // The hint comes back only when the field is emptied and is cleared when the text
            // reaches one character, for example on the first digit typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    val phoneHint = context?.getString(StringRes.phone_hint)
                    if (phoneHint != null) {
                        phoneInput.hint = phoneHint
                    }
                } else if (s.length == 1) {
                    phoneInput.hint = ""
                }
            }

            // Runs after every edit: any text shows the clear icon and enables Next. Each edit
            // also resets the tip to its normal text and colour, undoing the red state set by
            // phoneNumberError.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty()) {
                    clearIcon?.visibility = View.VISIBLE
                    _binding?.nextButton?.isEnabled = true
                } else {
                    clearIcon?.visibility = View.GONE//当输入框为空时，清除图标被隐藏，GONE 表示控件不可见且不会占据布局空间。
                    _binding?.nextButton?.isEnabled = false//控制一个按钮（nextButton）是否可以点击。如果 isEnabled 为 true，按钮可以点击；如果为 false，按钮不可点击，并且通常会显示为灰色。
                }
                context?.let {
                    _binding?.phoneTip?.text = it.getText(StringRes.phone_tip)
                    _binding?.phoneTip?.setTextColor(ContextCompat.getColor(it, ColorRes.tip_normal))
                }
            }
        })

    }

    /**
     * Strips all spaces before sending, so "532 123 45 67" is sent as "5321234567". It returns
     * early on empty input or no network.
     */
    fun goNext() {
        val s = _binding?.phoneEdit?.text?.toString()?.replace(" ", "").toString()
        if (StringUtils.isEmpty(s)) {
            return
        }
        // A proxy is only reported as an event; the request still goes ahead.
        if (isWifiProxy) {
            ApmService.getEventService().track("phone_goNext") {
                put("result","isWifiProxy")}
        }
        if (!NetworkUtils.isConnected(context)) {
            errorHint(this.context?.getString(StringRes.network_error) ?: "")
            return
        }
        // Country code and short name come from whatever mCountryBean holds at tap time.
        presenter.sendCaptcha(mCountryBean.area_code, s, mCountryBean.short_name, mAction)
    }

    /**
     * Called only from onCreateView, and only when the binding is first created, so the listeners
     * are attached once per binding.
     */
    private fun initView() {
        formatPhoneInput(_binding?.phoneEdit, _binding?.clearButton)
        _binding?.clearButton?.setOnClickListener {
            _binding?.phoneEdit?.setText("")
        }
        // Stays disabled until the text watcher sees non-empty input.
        _binding?.nextButton?.isEnabled = false
        _binding?.nextButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                goNext()
            }
        })
        _binding?.rootLayout?.setOnClickListener {
            KeyboardUtils.hideKeyboardAndClearFocus(activity, _binding?.phoneEdit)
        }
        _binding?.backButton?.setOnClickListener {
            KeyboardUtils.hideKeyboardAndClear(activity, _binding?.phoneEdit)
            NavigationDelegate.instance.clearStack()
        }
        _binding?.checkBox?.setOnCheckedChangeListener { _, _ ->
        }
        _binding?.countryCode?.setOnClickListener(object :NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A new dialog is built on each tap from the current mCountryList; the reference
                // is kept so setCountryList can call notifyData on it.
                countryDialog = SelectCountryDialog.newInstance(
                    mCountryList,
                    { bean: CountryBean? ->
                        bean?.let {
                            // Picking a country replaces the selection, refreshes the label and
                            // empties the number field. Emptying the field also disables Next
                            // through the watcher.
                            mCountryBean = it
                            setCountryCode()
                            _binding?.phoneEdit?.setText("")
                        }
                    },
                    DialogInterface.OnDismissListener { dialog ->
                        LoggerFactory.getLogger().info(TAG, "SelectCountryDialog dismiss")
                        // The keyboard is reopened on the number field 200 ms after the dialog
                        // closes.
                        MainThread.runDelayedOnMain(200L) { KeyboardUtils.showKeyboard(activity, _binding?.phoneEdit) }
                    }
                )
                countryDialog?.let { NavigationDelegate.instance.showDialog(it) }
            }
        })
        _binding?.extraView?.visibility = View.GONE
        _binding?.extraGroup?.visibility = View.GONE
        // String.format puts a literal "{}" into each of the template's two placeholders.
        // setTemplate then fills each "{}" with the Href entries in order.
        val format = String.format(
            resources.getString(StringRes.terms_template),
            "{}",
            "{}"
        )
        _binding?.termsText?.setTemplate(format, *appTerms.toTypedArray())
        // A tapped term opens the in-app webview route with that Href's link.
        _binding?.termsText?.setOnHrefClickListener { href: UiKitHrefTextView.Href ->
            Router.openUrl(
                "/webview",
                "title_color" to ColorRes.webview_title,
                "url" to href.link,
            )
        }
    }

    // 判断Wifi 是否设置代理
    private val isWifiProxy: Boolean
        get() {
            // Reads the JVM-wide proxy properties. A missing port counts as -1, so the result is
            // true only when a host is set and a port is present, for example host set and port
            // "8888".
            val proxyAddress = System.getProperty("http.proxyHost")
            val portStr = System.getProperty("http.proxyPort")
            val proxyPort = Integer.parseInt(portStr ?: "-1")
            return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1
        }

    private fun setCountryCode() {
        // Flag and area code are joined with no separator, e.g. "🇹🇷" + "+90" gives "🇹🇷+90".
        _binding?.countryCode?.text = mCountryBean.national_flag + mCountryBean.area_code
    }

    private fun setListener(verifyListener: LoginVerifier) {
        this.verifyListener = verifyListener
    }

    /**
     * Empty messages are ignored and leave any earlier error visible.
     */
    override fun errorHint(errorMessage: String) {
        if (StringUtils.isEmpty(errorMessage)) {
            return
        }
        _binding?.errorText?.apply {
            visibility = View.VISIBLE
            text = errorMessage
            // The marquee only scrolls when the view is selected, single-line and focusable, so
            // these settings go together.
            isSelected = true
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isFocusable = true
            isFocusableInTouchMode = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The links are built only if the fragment has a context here, and each gets the app
        // language appended as a lang query parameter.
        context?.apply {
            appTerms.add(
                UiKitHrefTextView.Href(
                    name = getString(StringRes.user_agreement),
                    link = "${LoginFeatures.getConfigStore().privacyConstant.serviceAgreement}?${"lang"}=${LanguageUtils.getAppLanguage()}",
                )
            )
            appTerms.add(
                UiKitHrefTextView.Href(
                    name = getString(StringRes.privacy_policy),
                    link = "${LoginFeatures.getConfigStore().privacyConstant.privacyAgreement}?${"lang"}=${LanguageUtils.getAppLanguage()}",
                )
            )
        }

        this.mAction = AuthScene.fromValue(arguments?.getString(PARAM_ACTION))
        // A missing auth id becomes an empty string; it is later passed unchanged to the verify
        // screen.
        this.mAuthId = arguments?.getString(PARAM_AUTH_ID) ?: ""
        v3Module = LoginFeatures.getAppConfig().get() as AppConfiguration?

        setLightStatus(true)
        // The SIM country ISO, or an empty string without a context, is what loadCountries
        // receives.
        val countryCode = context?.let { CountryHelper.getSimCountryIso(it) } ?: ""
        presenter.loadCountries(countryCode)
        LoggerFactory.getLogger().info(TAG, "onCreate :: action = $mAction, authId = $mAuthId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // An existing binding is reused when the view is recreated, keeping the typed number and
        // avoiding a second initView.
        if (this._binding == null) {
            this._binding = PhoneInputBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }


    override fun onResume() {
        super.onResume()
        LoggerFactory.getLogger().info(TAG, "onResume")
        // The keyboard is requested on every resume, and a page_view event carrying this page's
        // names is sent each time.
        KeyboardUtils.showKeyboard(activity, _binding?.phoneEdit)
        val itSel = Event("page_view")
        itSel.putBoolean("\$is_login_id", false)
        itSel.putString("\$title", getName())
        itSel.putString("title_cn", getCnTitle())
        CustomEventTracker.trackEventFromJson(itSel)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the top system inset is used, as top padding on the title bar. Returning CONSUMED
        // stops the insets from reaching child views.
        this.view?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it
            ) { v, inset ->
                LoggerFactory.getLogger().info(TAG, "onViewCreated :: consume windows insets : inset = $inset")
                binding.titleBarLayout.setPadding(
                    binding.titleBarLayout.paddingLeft, inset.toWindowInsets()?.systemWindowInsetTop ?: 0,
                    binding.titleBarLayout.paddingRight, binding.titleBarLayout.paddingBottom
                )
                return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Swaps the error text for the tip, then shows the guide dialog only while the fragment is
     * attached. The dialog gets the raw number converted by MemberUidConverter with the MEMBER
     * type, never the number itself.
     */
    override fun otherLogin(errorMessage: String, phoneNumber: String) {
        _binding?.errorText?.visibility = View.GONE
        _binding?.phoneTip?.visibility = View.VISIBLE
        if (isAdded) {
            activity?.let {
                KeyboardUtils.hideKeyboardAndClearFocus(it, _binding?.phoneEdit)
            }
            val uid: String = MemberUidConverter.encrypt(phoneNumber, MemberUidConverter.UidType.MEMBER)
            NavigationDelegate.instance.showDialog(
                LoginGuideDialog.create(
                    errorMessage,
                    uid,
                    mAction
                )
            )
        }
    }

    /**
     * The error replaces the tip text in the error colour; the next edit restores the normal tip.
     */
    override fun phoneNumberError(error: String) {
        _binding?.errorText?.visibility = View.GONE
        context?.let {
            _binding?.phoneTip?.setTextColor(ContextCompat.getColor(it, ColorRes.tip_error))
        }
        _binding?.phoneTip?.text = error
    }

    override fun setCountryList(bean: CountryListBean?) {
        // Posted to the main thread, so it is safe to call from a background callback. The list is
        // sorted by sort_key before use.
        MainThread.runDelayedOnMain {
            bean?.list?.sortBy { it.sort_key }
            bean?.hit_target?.let {
                mCountryBean = it
            }
            // Runs even when bean is null, re-showing the current country label.
            setCountryCode()
            bean?.list?.let {
                mCountryList.clear()
                mCountryList.addAll(it)
                countryDialog?.notifyData()//加载更改的数据
            }
            // The loading view is hidden after every result, including a null bean.
            setLoading(false)
        }

    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            _binding?.loadingView?.show()
        } else {
            _binding?.loadingView?.hide()
        }

    }

    /**
     * The verify screen gets the same listener, the selected country's code and short name, and
     * the auth id from the arguments. The error text is hidden after navigating.
     */
    override fun goNext(phoneNumber: String, action: AuthScene) {
        NavigationDelegate.instance.navigate(
            CaptchaVerifyFragment.newInstance(
                verifyListener,
                mCountryBean.area_code,
                phoneNumber,
                mCountryBean.short_name,
                action,
                mAuthId
            )
        )
        _binding?.errorText?.visibility = View.GONE
    }

    companion object {

        private const val PARAM_ACTION = "param_action"
        private const val PARAM_AUTH_ID = "param_auth_id"

        /**
         * The listener is set directly on the instance, not in the bundle. The action is stored as
         * its value string and parsed back in onCreate.
         */
        fun newInstance(verifyListener: LoginVerifier, action: AuthScene, authId: String): PhoneInputFragment {
            val fragment = PhoneInputFragment()
            fragment.setListener(verifyListener)
            val bundle = Bundle()
            bundle.putString(PARAM_ACTION, action.value)
            bundle.putString(PARAM_AUTH_ID, authId)
            fragment.arguments = bundle
            return fragment

        }
    }


}
