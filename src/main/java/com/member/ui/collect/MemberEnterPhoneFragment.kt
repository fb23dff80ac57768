/*
 * Lets the user pick a country dialing code and type a phone number, then requests a captcha and
 * opens the verify-code screen. onCreate fetches country codes using the SIM country ISO, and
 * setCountryList sorts them, may replace the default country and hands them to the country picker.
 * initView wires the input watcher, which enables the next button only while there is text. The
 * next button runs goNext, which checks the input and network and calls sendCaptcha. Success leads
 * to MemberVerifyCodeFragment with the chosen area code and short name; failure shows the reason
 * in tipText.
 */
package com.member.ui.collect

import app.config3.ConfigManager
import app.country.CountryHelper
import app.databinding2.MemberEnterPhoneBinding
import app.util.KeyboardUtils
import logging.LoggerFactory
import app.login.PhoneAuthRepositoryImpl
import dialog.NavigationDelegate
import app.util.NetworkUtils
import api.MemberRepository
import resources.ColorRes
import resources.StringRes
import text.StringUtils
import app.task.MainThread

import android.annotation.SuppressLint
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

import com.core.common.bean.login.CountryBean
import com.core.common.bean.login.CountryListBean
import com.core.common.listeners.NoDoubleClickListener
import com.core.uikit.containers.BaseImmersiveFragment
import com.quararo.config.bean.AppConfiguration
import com.quararo.login.captcha.dialog.SelectCountryDialog

class MemberEnterPhoneFragment : BaseImmersiveFragment() {
    private var _binding: MemberEnterPhoneBinding? = null
    private var countryDialog: SelectCountryDialog? = null
    private var v3Module: AppConfiguration? = null

    /**
     * Default country, shown until the fetched result supplies a hit_target or the user picks
     * another in the dialog.
     */
    private var mCountryBean: CountryBean = CountryBean(
        national_flag = "🇹🇷",
        country_name = "Turkey",
        area_code = "+90",
        sort_key = "T",
        short_name = "TR"
    )

    /**
     * Refilled in place by setCountryList and passed to each SelectCountryDialog. An open dialog
     * is told to refresh through notifyData.
     */
    private var mCountryList: ArrayList<CountryBean> = ArrayList()

    /**
     * Orders by sort_key, so an entry keyed "A" comes before one keyed "T". The unchecked cast
     * throws ClassCastException for anything that is not a CountryBean. compareValues places a
     * null key before any non-null one.
     */
    internal class CountrySortComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val sortKey1 = (o1 as CountryBean).sort_key
            val sortKey2 = (o2 as CountryBean).sort_key
            return compareValues(sortKey1, sortKey2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ss = ConfigManager.getActiveConfig().get()
        // The cast throws if the active configuration is not an AppConfiguration.
        v3Module = ss as AppConfiguration
        setLightStatus(true)
        // Null when the fragment has no context. An empty string is then sent to the fetch.
        val countryIsoSim = context?.let { CountryHelper.getSimCountryIso(it) }
        setLoading(true)
        val phoneAuthRepositoryImpl = PhoneAuthRepositoryImpl()
        // Only result is used, so on failure a null result reaches setCountryList, which tolerates
        // it.
        phoneAuthRepositoryImpl.fetchCountryCodes(countryIsoSim ?: "") { success, result, error ->
            MainThread.runDelayedOnMain {
                setCountryList(result)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView and its listeners run only once
        // per fragment instance.
        if (_binding == null) {
            _binding = MemberEnterPhoneBinding.inflate(inflater, container, false)
            initView()
        }
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        LoggerFactory.logger().info(TAG, "onResume")
        // Runs on every resume, so the keyboard reopens after returning from another screen.
        KeyboardUtils.showKeyboard(activity, _binding?.phoneInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = this.view ?: return
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView
        ) { _, insets: WindowInsetsCompat ->
            LoggerFactory.logger().info(TAG, "onViewCreated :: consume windows insets : inset = $insets")
            // Pads the title bar by the top system inset so it sits below the status bar.
            // Returning CONSUMED stops the insets from reaching child views.
            _binding?.titleBar?.let { layout ->
                val top = insets.toWindowInsets()?.getSystemWindowInsetTop() ?: 0
                layout.setPadding(layout.paddingLeft, top, layout.paddingRight, layout.paddingBottom)
            }
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
    }

    private fun initView() {
        formatPhoneInput(_binding?.phoneInput, _binding?.clearButton)
        _binding?.clearButton?.setOnClickListener { _ ->
            _binding?.phoneInput?.setText("")
        }
        // Stays disabled until the text watcher sees a non-empty input.
        _binding?.nextButton?.isEnabled = false
        _binding?.nextButton?.setOnClickListener(PhoneClickListener(this@MemberEnterPhoneFragment))
        _binding?.contentLayout?.setOnClickListener { _ ->
            KeyboardUtils.hideKeyboard(
                activity,
                _binding?.phoneInput
            )
        }

        _binding?.backButton?.setOnClickListener { _ ->
            KeyboardUtils.closeKeyboard(activity, _binding?.phoneInput)
            NavigationDelegate.popBack()
        }

        _binding?.countryCodeText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A new dialog is built on each click. Picking a country updates the label and
                // clears the input, which makes the watcher disable next and reset the tip.
                // Dismissing the dialog reopens the keyboard after 200 ms.
                countryDialog = SelectCountryDialog.newInstance(mCountryList, { countryBean ->
                    countryBean?.let {
                        mCountryBean = it
                        setCountryCode()
                        _binding?.phoneInput?.setText("")
                    }
                }) {
                    LoggerFactory.logger().info(TAG, "SelectCountryDialog dismiss")
                    MainThread.runDelayedOnMain(200L) {
                        KeyboardUtils.showKeyboard(activity, _binding?.phoneInput)
                    }
                }

                countryDialog?.let {
                    NavigationDelegate.showDialog(it)
                }

            }
        })
    }

    private fun goNext(phoneNumber: String) {
        val navigator = NavigationDelegate
        // The current screen is popped before the verify-code screen is pushed.
        navigator.popBack()

        val fragment = MemberVerifyCodeFragment.newInstance(
            2,
            phoneArea = mCountryBean.area_code,
            phoneNumber = phoneNumber,
            shortName = mCountryBean.short_name
        )
        navigator.navigate(fragment)
        _binding?.errorTips?.visibility = View.GONE
    }

    internal fun goNext() {
        // Spaces typed by the user are removed, so "555 123 4567" is sent as "5551234567".
        val phoneNumber = _binding?.phoneInput?.text?.toString()?.replace(" ", "").toString()
        if (StringUtils.isEmpty(phoneNumber)) {
            return
        }
        // The network check comes before the loading indicator, so an offline tap shows only the
        // error text.
        if (!NetworkUtils.isAvailable(context)) {
            errorHint(context?.getString(StringRes.networkError) ?: "")
            return
        }

        setLoading(true)
        MemberRepository.sendCaptcha(
            2,
            phone = phoneNumber,
            countryCode = mCountryBean.area_code,
            validCode = mCountryBean.short_name
        ) { success, error ->
            MainThread.runDelayedOnMain {
                setLoading(false)
            }
            if (success) {
                goNext(phoneNumber)
            } else {
                phoneNumberError(error)
            }
        }
    }

    /**
     * An empty reason is ignored. The marquee scrolls only while the view is single-line, selected
     * and focusable, so all of these are set together.
     */
    private fun errorHint(reason: String) {
        if (StringUtils.isEmpty(reason)) {
            return
        }

        _binding?.errorTips?.let { errorTips ->
            errorTips.visibility = View.VISIBLE
            errorTips.text = reason
            errorTips.isSelected = true
            errorTips.setSingleLine(true)
            errorTips.ellipsize = TextUtils.TruncateAt.MARQUEE
            errorTips.isFocusable = true
            errorTips.isFocusableInTouchMode = true
        }
    }

    /**
     * Hides the network error line and shows the failure reason in tipText in the error colour.
     * The next edit restores the normal tip through afterTextChanged.
     */
    private fun phoneNumberError(reason: String?) {
        _binding?.errorTips?.visibility = View.GONE
        context?.let {
            _binding?.tipText?.setTextColor(ContextCompat.getColor(it, ColorRes.tipError))
        }
        _binding?.tipText?.text = reason
    }

    /**
     * Runs goNext and then hides the keyboard. The base class routes clicks through
     * onNoDoubleClick.
     */
    private inner class PhoneClickListener(private val fragment: MemberEnterPhoneFragment) :
        NoDoubleClickListener() {

        override fun onNoDoubleClick(view: View?) {

            fragment.goNext()
            KeyboardUtils.hideKeyboard(
                fragment.activity,
                fragment._binding?.phoneInput
            )
        }
    }

    private fun formatPhoneInput(inputView: EditText?, clearView: ImageView?) {
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint returns when the field becomes empty and is cleared when the first
                // character arrives.
                when {
                    s.isNullOrEmpty() -> context?.let { inputView.hint = it.getString(StringRes.phoneHint) }
                    s.length == 1 -> inputView.hint = ""
                }
            }

            // Each edit toggles the clear icon and the next button and resets tipText to the
            // normal message and colour, which clears any earlier captcha error.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    clearView?.visibility = View.VISIBLE
                    _binding?.nextButton?.isEnabled = true
                } else {
                    clearView?.visibility = View.GONE
                    _binding?.nextButton?.isEnabled = false
                }

                // 恢复
                context?.let { context ->
                    _binding?.tipText?.text = context.getText(StringRes.phoneTip)
                    _binding?.tipText?.setTextColor(ContextCompat.getColor(context, ColorRes.tipNormal))
                }
            }
        })
    }

    /**
     * Calls are null-safe, so they do nothing while no binding exists.
     */
    private fun setLoading(show: Boolean) {
        if (show) {
            _binding?.loadingView?.show()
        } else {
            _binding?.loadingView?.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setCountryCode() {
        // Shows flag and code together, for example the default gives "🇹🇷+90".
        _binding?.countryCodeText?.text = "${mCountryBean.national_flag}${mCountryBean.area_code}"
    }

    /**
     * Posts to the main thread because the fetch callback may arrive elsewhere. A null result
     * leaves the list and country unchanged but still refreshes the label and hides loading.
     */
    private fun setCountryList(result: CountryListBean?) {
        MainThread.runDelayedOnMain {
            result?.list?.let { list ->
                if (list.size > 1) {
                    list.sortWith(CountrySortComparator())
                }
            }
            result?.hit_target?.let {
                // The fetched hit_target replaces the default or previous country before the label
                // is refreshed.
                mCountryBean = it
            }

            setCountryCode()
            result?.list?.let {
                // The list object is cleared and refilled rather than replaced.
                mCountryList.clear()
                mCountryList.addAll(it)
                countryDialog?.notifyData()
            }
            setLoading(false)
        }
    }

    companion object {
        /**
         * Log tag used by the lifecycle and dialog messages.
         */
        private val TAG = MemberEnterPhoneFragment::class.java.simpleName

        fun newInstance(): MemberEnterPhoneFragment {
            return MemberEnterPhoneFragment()
        }
    }

}
