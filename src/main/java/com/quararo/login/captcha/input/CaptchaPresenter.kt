/*
 * Drives the phone captcha screen between a LoginView and a PhoneAuthRepository. Both public calls
 * switch the view to its loading state and pass callbacks to the repository, and every callback
 * posts back through MainThread.runDelayedOnMain before touching the view. On a successful send,
 * the view shows a toast and moves on with the local number and scene. A failed send shows its
 * error, and a separate error callback routes one specific status to otherLogin.
 */
package com.quararo.login.captcha.input

import auth2.AuthScene
import com.core.common.bean.login.CountryListBean
import com.core.common.bean.login.SendCaptchaResponse
import com.core.common.utils.ToastUtils
import app.feature.LoginFeatures
import app.login.PhoneAuthRepository
import res.StringRes
import app.task.MainThread

class CaptchaPresenter(private val view: LoginView, private val repo: PhoneAuthRepository) {
    private val tag = CaptchaPresenter::class.java.simpleName

    fun loadCountries(simCountryIso: String) {
        view.setLoading(true)
        repo.fetchCountryCodes(simCountryIso) { success, data, error ->
            onCountryListResult(success, data, error)
        }
    }

    /**
     * The area code and the number are joined without a separator, so "44" plus "7700" gives
     * "447700". The area code and the scene value are also passed separately.
     */
    fun sendCaptcha(phoneArea: String, phone: String, shortName: String, action: AuthScene) {

        LoginFeatures.captchaFeature.info(tag, "sendCaptcha :: phoneArea = $phoneArea, phone = $phone, action = $action")
        val phoneNum = phoneArea + phone
        view.setLoading(true)
        // The first callback carries the send result, and the second carries an error text with a
        // numeric status.
        repo.sendCaptcha(phoneNum, phoneArea, shortName, action.value, { success, data, error ->
            onCaptchaResponse(phone, action, success, data, error)
        }, { error, status ->
            onSendCaptchaError(phoneNum, error, status)
        })
    }

    private fun onCountryListResult(success: Boolean, data: CountryListBean?, error: String) {
        MainThread.runDelayedOnMain {
            showCountryList(data)
        }
    }

    private fun onCaptchaResponse(phone: String, action: AuthScene, success: Boolean, data: SendCaptchaResponse?, error: String) {
        MainThread.runDelayedOnMain {
            showCaptchaResult(success, phone, action, error)
        }
    }

    private fun onSendCaptchaError(phoneNum: String, error: String, status: Int) {
        MainThread.runDelayedOnMain {
            showSendError(status, error, phoneNum)
        }
    }

    private fun showCountryList(data: CountryListBean?) {
        view.setCountryList(data)
    }

    private fun showCaptchaResult(success: Boolean, phone: String, action: AuthScene, error: String) {
        // Loading ends whatever the outcome. A failure with a blank error shows nothing further.
        view.setLoading(false)
        if (success) {
            ToastUtils.showToastResId(StringRes.captchaSent)
            view.goNext(phone, action)
        } else if (!error.isBlank()) {
            view.phoneNumberError(error)
        }
    }

    private fun showSendError(status: Int, error: String, phoneNum: String) {

        view.setLoading(false)
        // Only status 61063 goes to otherLogin, which receives the error text and the full joined
        // number.
        if (status == 61063) {
            view.otherLogin(error, phoneNum)
        } else {
            view.errorHint(error)
        }
    }
}
