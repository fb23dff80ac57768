/*
 * The screen contract the captcha presenter calls to show countries, the loading state and errors,
 * and to advance.
 */
package com.quararo.login.captcha.input

import auth2.AuthScene
import com.core.common.bean.login.CountryListBean

interface LoginView {
    fun setCountryList(data: CountryListBean?)

    fun goNext(phone: String, action: AuthScene)

    fun otherLogin(code: String, phone: String)

    fun errorHint(code: String)

    fun phoneNumberError(code: String)

    fun setLoading(loading: Boolean)
}
