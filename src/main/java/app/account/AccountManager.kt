/*
 * Wraps the account endpoints in callback methods. Each call logs, builds a fresh AccountApi from
 * the shared Retrofit client, enqueues the request and turns the outcome into a success flag and
 * message for the caller. Server responses pass on the success flag with the server's error text.
 * Thrown failures report false with an empty message and then go to the app-wide exception
 * handler.
 */
package app.account

import app.log.MemberRouter
import com.core.common.utils.CommonUtils
import com.member.bean.SetPasswordRequest
import errorhandling.handleApiException
import network.RetrofitClient

class AccountManager {
    private val tag: String = AccountManager::class.java.simpleName

    fun setPassword(
        oldPassword: String?,
        newPassword: String?,
        resultCallback: (success: Boolean, errorMsg: String) -> Unit
    ) {
        MemberRouter.instance.module.info(tag, "setPassword :: ")
        // No proxy is cached, so every call re-creates the service from RetrofitClient.
        val api = RetrofitClient.instance.create(AccountApi::class.java)
        val request = SetPasswordRequest(oldPassword, newPassword)
        api.setPassword(request).enqueue { callback ->
            callback.setOnResult { success, response ->
                MemberRouter.instance.module.info(
                    tag, "setPassword :: onResponse " +
                            ": success = $success, code = ${response.code}, error = ${response.error}"
                )
                // Both branches pass response.error, or an empty string when it is null, so a
                // success may still carry text; callers should branch on the boolean only.
                if (success) {
                    resultCallback.invoke(true, response.error ?: "")
                } else {
                    resultCallback.invoke(false, response.error ?: "")
                }
            }
            // The caller is told about the failure before handleApiException runs and before the
            // failure is logged.
            callback.setOnError { t: Throwable ->
                resultCallback.invoke(false, "")
                handleApiException(CommonUtils.getAppContext(), t)
                MemberRouter.instance.module.info(
                    tag, "setPassword :: onFailure :" +
                            " exp = ${t.message}"
                )
            }
        }
    }

    /**
     * 注销用户
     */
    fun unregisterMember(resultCallback: (success: Boolean, errorMsg: String) -> Unit) {
        MemberRouter.instance.module.info(tag, "unRegisterMember :: ")
        val api = RetrofitClient.instance.create(AccountApi::class.java)
        // Posts to the logout-request endpoint with no body and reports through the same result
        // and error paths as setPassword.
        api.unregister().enqueue { callback ->
            callback.setOnResult { success, response ->
                MemberRouter.instance.module.info(tag, "revokeAccountDelete :: " +
                            "onResponse : success = $success, code = ${response.code}, error = ${response.error}")
                if (success) {
                    resultCallback.invoke(true, response.error ?: "")
                } else {
                    resultCallback.invoke(false, response.error ?: "")
                }
            }
            callback.setOnError { t: Throwable ->
                resultCallback.invoke(false, "")
                handleApiException(CommonUtils.getAppContext(), t)
                MemberRouter.instance.module.info(tag, "revokeAccountDelete :: " +
                            "onFailure : exp = ${t.message}")
            }
        }
    }
}
