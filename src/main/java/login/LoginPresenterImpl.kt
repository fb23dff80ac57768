/*
 * Presenter that runs captcha and login requests through PhoneAuthRepository and reports the
 * results to LoginView. Each repository callback is moved onto the main thread with
 * runDelayedOnMain before any view method or toast is touched. login turns loading on before the
 * request and off when the result arrives; resendCaptcha only turns it off when a result arrives.
 */
package login

import app.feature.LoginFeatures
import app.login.PhoneAuthRepository
import app.task.MainThread
import app.util.MemberUidConverter
import auth2.AuthScene
import com.core.common.utils.ToastUtils
import text.StringUtils
import F7.StringRes

class LoginPresenterImpl(
    private val view: LoginView,
    private val repository: PhoneAuthRepository
) : LoginPresenter {

    private val tag = LoginPresenterImpl::class.java.simpleName

    override fun resendCaptcha(phoneArea: String, phone: String, shortName: String, action: AuthScene) {
        LoginFeatures.captchaFeature.info(tag, "reSendCaptcha :: phone = $phone, action = $action")
        // The area code and number are joined with no separator, and phoneArea is also passed on
        // its own next to the joined value.
        val fullPhone = phoneArea + phone
        repository.sendCaptcha(
            phone = fullPhone,
            phoneArea = phoneArea,
            shortName = shortName,
            action = action.value,
            onResult = { isSuccess, response, errMsg ->
                MainThread.runDelayedOnMain {
                    view.setLoading(false)
                    // On failure with an empty error message nothing is shown, and only a
                    // successful send starts the countdown.
                    if (isSuccess) {
                        ToastUtils.showShortToastResId(StringRes.captchaSent)
                        view.startCountDown()
                    } else if (!StringUtils.isEmpty(errMsg)) {
                        ToastUtils.showShortToast(errMsg)
                    }
                }
            },
            onError = { msg, code ->
                MainThread.runDelayedOnMain {
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg)
                    }
                }
            }
        )
    }

    override fun login(phone: String, captcha: String, action: AuthScene) {
        LoginFeatures.captchaFeature.info(tag, "login :: phone = $phone, action = $action")
        view.setLoading(true)
        repository.login(
            phone = phone,
            captcha = captcha,
            action = action.value,
            onResult = { isSuccess, bean, errMsg ->
                MainThread.runDelayedOnMain {
                    view.setLoading(false)
                    // Success also needs a non-null bean. The phone field is replaced with the
                    // converted member ID before the bean is passed to goNext.
                    if (isSuccess && bean != null) {
                        bean.phone = MemberUidConverter.convert(phone, MemberUidConverter.UidType.MEMBER)
                        view.goNext(bean)
                    } else if (!StringUtils.isEmpty(errMsg)) {
                        view.codeError(errMsg)
                    }
                }
            },
            onError = { msg ->
                MainThread.runDelayedOnMain {
                    // The error message goes straight to errorHint with no empty check, unlike the
                    // result branch.
                    view.errorHint(msg)
                }
            }
        )
    }
}
