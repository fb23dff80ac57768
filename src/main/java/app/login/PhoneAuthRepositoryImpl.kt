/*
 * Implements the phone login repository by calling AuthApi through RetrofitClient and turning each
 * async reply into the caller's optional callbacks. sendCaptcha and login follow the same path:
 * log the call, track an APM "start" event, send the request, then in the result or error handler
 * invoke the callbacks and track a closing event under the same name and action. Null callbacks
 * are simply skipped by the safe calls. The only state is the log tag, so one instance can serve
 * concurrent requests.
 */
package app.login

import http.ErrorMessages
import app.feature.LoginFeatures
import app.util.Md5Utils
import app.util.MemberUidConverter
import com.ralnevan.core.ApmService
import com.core.common.bean.login.CountryListBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.SendCaptchaResponse
import com.core.common.utils.CommonUtils
import network.RetrofitClient

class PhoneAuthRepositoryImpl : PhoneAuthRepository {
    /**
     * Class simple name, used as the tag in every log call below.
     */
    private val tag: String = PhoneAuthRepositoryImpl::class.java.getSimpleName();

    /**
     * 发送手机验证码
     */
    override fun sendCaptcha(
        phone: String,
        phoneArea: String,
        shortName: String,
        action: String,
        onResult: ((success: Boolean, data: SendCaptchaResponse?, error: String) -> Unit)?,
        onError: ((error: String, code: Int) -> Unit)?
    ) {
        // Seconds since the epoch as a decimal string; for example 12345678 ms becomes "12345".
        // The same value is sent as the timestamp query and mixed into the signature, so both must
        // come from this one reading.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Concatenates phone and timestamp and reverses the characters; phone "123" with timestamp
        // "45" gives "54321". This string is hashed into the signature and is also recorded as
        // "sec" in every send_captcha event so start and end events can be matched.
        val signSecondary = (phone + timestamp).toList().reversed().joinToString("")
        LoginFeatures.captchaFeature.info(tag, "sendCaptcha :: phone = $phone, action = $action")

        // APM 事件埋点开始
        ApmService.getEventService().track("send_captcha") {
            this["result"] = "start"
            this["action"] = action
            this["sec"] = signSecondary
        }
        // Falls back to an empty signature when the MD5 helper returns null.
        val sig: String = Md5Utils.getStringMd5(signSecondary) ?: ""

        // The phone goes through MemberUidConverter.encrypt with the MEMBER type before sending,
        // while phoneArea and shortName are sent unchanged.
        RetrofitClient.create(AuthApi::class.java)
            .sendCaptcha(
                timestamp,
                sig,
                MemberUidConverter.encrypt(phone, MemberUidConverter.UidType.MEMBER),
                phoneArea,
                shortName,
                action
            )
            .async {
                this.setOnResult { success, response ->
                    LoginFeatures.captchaFeature.info(tag, "sendCaptcha :: onResponse : success = $success, code = ${response.code}, error = ${response.error}")

                    if (success) {
                        onResult?.invoke(true, response.data, "")
                    } else if (response.code == 61063) {
                        // A failed reply with code 61063 skips onResult and goes only to onError
                        // with the server message and that code, so a caller that sets only
                        // onResult gets no call in this case.
                        onError?.invoke(response.error ?: "", response.code)
                    } else {
                        // Other failures pass the server error text only when the code is above
                        // 20000; code 20001 forwards it, while code 500 yields an empty string.
                        onResult?.invoke(false, null, if (response.code > 20000) (response.error ?: "") else "")
                    }

                    // APM 事件跟踪
                    ApmService.getEventService().track("send_captcha") {
                        this["result"] = "onResponse"
                        this["statusCode"] = "${response.code}"
                        this["action"] = action
                        this["sec"] = signSecondary
                    }
                }

                this.setOnError { exp ->
                    LoginFeatures.captchaFeature.error(tag, "sendCaptcha :: onFailure : exp = ${exp.message}")

                    // On a transport exception both callbacks fire: onResult with false first,
                    // then onError with a localized message and code 0.
                    onResult?.invoke(false, null, "")

                    onError?.invoke(ErrorMessages.getMessage(CommonUtils.getAppContext(), exp), 0)

                    // APM 事件跟踪
                    ApmService.getEventService().track("send_captcha") {
                        this["result"] = "onFailure"
                        this["error_message"] = exp.message ?: ""
                        this["action"] = action
                        this["sec"] = signSecondary
                    }
                }
            }
    }

    /**
     * 获取国家区号列表
     */
    override fun fetchCountryCodes(
        simCountryIso: String,
        onResult: ((success: Boolean, data: CountryListBean?, error: String) -> Unit)?
    ) {
        RetrofitClient.create(AuthApi::class.java)
            .fetchCountryCodeList(
                simCountryIso
            )
            .async {
                this.setOnResult { success, response ->
                    LoginFeatures.captchaFeature.info(tag, "bind :: onResponse : success = $success, code = ${response.code}, data = ${response.data}, error = ${response.error}")
                    // Forwards success, data and error text as returned, without the code
                    // filtering used by the other two requests.
                    onResult?.invoke(success, response.data, response.error ?: "")
                }

                this.setOnError { exp ->
                    LoginFeatures.captchaFeature.error(tag, "bind :: onFailure : exp = ${exp.message}")
                    // An exception only gives onResult(false, null, "") because this method has no
                    // separate error callback.
                    onResult?.invoke(false, null, "")
                }
            }
    }

    /**
     * 手机登录/手机绑定
     */
    override fun login(
        phone: String,
        captcha: String,
        action: String,
        onResult: ((success: Boolean, data: LoginBean?, error: String) -> Unit)?,
        onError: ((error: String) -> Unit)?
    ) {

        LoginFeatures.captchaFeature.info(tag, "login :: phone = $phone, action = $action")

        // APM 事件埋点开始
        ApmService.getEventService().track("login_phone_auth") {
            this["result"] = "start"
            this["action"] = action
        }

        // phoneAuth is called without auth_id, so that query keeps its null default.
        RetrofitClient.create(AuthApi::class.java)
            .phoneAuth(
                MemberUidConverter.encrypt(phone, MemberUidConverter.UidType.MEMBER),
                captcha,
                action
            )
            .async {
                this.setOnResult { success, response ->
                    LoginFeatures.captchaFeature.info(tag, "login :: onResponse : success = $success, code = ${response.code}, error = ${response.error}")

                    if (success) {
                        onResult?.invoke(true, response.data, "")
                    } else {
                        // Same rule as sendCaptcha: error text is passed only for codes above
                        // 20000, but no code is routed to onError here.
                        onResult?.invoke(false, null, if (response.code > 20000) (response.error ?: "") else "")
                    }

                    // APM 事件跟踪
                    ApmService.getEventService().track("login_phone_auth") {
                        this["result"] = "onResponse"
                        this["action"] = action
                        this["statusCode"] = "${response.code}"
                        this["error"] = response.error ?: ""
                    }
                }

                this.setOnError { exp ->
                    LoginFeatures.captchaFeature.error(tag, "login :: onFailure : exp = ${exp.message}")

                    // As in sendCaptcha, a transport failure calls onResult with false and then
                    // onError, here with only the message.
                    onResult?.invoke(false, null, "")

                    onError?.invoke(ErrorMessages.getMessage(CommonUtils.getAppContext(), exp))

                    // APM 事件跟踪
                    ApmService.getEventService().track("login_phone_auth") {
                        this["result"] = "onFailure"
                        this["action"] = action
                        this["errorMessage"] = exp.message ?: ""
                    }
                }
            }
    }
}
