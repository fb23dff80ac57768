/*
 * Declares the callbacks a login screen implements to show loading, login and registration
 * results, and to move on to the phone or account binding steps.
 */
package register

import com.core.common.bean.login.LoginBean
import com.core.common.bean.member.Member

/**
 * A login screen with the binding and registration steps (LoginGuideDialog).
 */
interface LoginView : LoginPageView {
    fun goBindPhone()

    fun goBind(data: LoginBean)

    fun loginResult(success: Boolean, message: String?)

    fun setLoading(loading: Boolean)

    fun refreshLoginView(data: String, show: Boolean)

    fun refreshPhoneNumberView(data: String, show: Boolean)

    fun registerSuccess(member: Member?)

    fun registerFail(errMsg: String?)
}
