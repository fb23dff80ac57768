/*
 * Screen callbacks the login presenter uses for loading, countdown, errors and navigation.
 */
package login

import com.core.common.bean.login.LoginBean

interface LoginView {
    fun setLoading(loading: Boolean)
    fun startCountDown()
    fun codeError(message: String)
    fun errorHint(message: String)
    fun goNext(loginBean: LoginBean)
}
