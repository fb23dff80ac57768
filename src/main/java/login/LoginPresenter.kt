/*
 * Declares the captcha resend and phone login actions that the login screen calls.
 */
package login

import auth2.AuthScene

interface LoginPresenter {
    fun resendCaptcha(phoneArea: String, phone: String, shortName: String, action: AuthScene)
    fun login(phone: String, captcha: String, action: AuthScene)
}
