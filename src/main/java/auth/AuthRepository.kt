/*
 * Sends the login and device requests through service interfaces built by Retrofit and turns each
 * outcome into a plain callback. Each method creates its service from RetrofitClient.instance,
 * builds the call, and hands it to RequestExecutor with three handlers. The success handler passes
 * true and the parsed bean, and the result and failure handlers pass false and null. The three
 * login methods also forward an error message to onError and record an APM event on failure. The
 * switch and callback-registration requests report only through their callback, and nothing is
 * kept between calls except the logger tag.
 */
package auth

import android.os.Build
import android.text.TextUtils
import app.storage.StorageInitializer
import app.util.DeviceInfo
import app.util.MemberUidConverter
import com.ralnevan.core.ApmService
import com.core.common.api.ApiResult
import com.core.common.bean.login.CallbackRegisterBean
import com.core.common.bean.login.DeviceAuthSwitchBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.request.CallbackRegisterRequest
import com.core.common.bean.login.request.DeviceAuthRequest
import com.core.common.bean.login.request.LoginRequest
import com.core.common.utils.CommonUtils
import http.ErrorMessages
import http.RequestExecutor.Request
import http.RequestExecutor
import logging.LoggerFactory
import network.RetrofitClient
import text.StringUtils

class AuthRepository {

    /**
     * Logs in with the given action. In both error paths cb runs before onError, so cb's effects
     * are already in place when onError sees the message.
     */
    fun loginWithFakebook(
        action: String,
        cb: (Boolean, LoginBean?) -> Unit,
        onError: ((String) -> Unit)?
    ) {
        val api = RetrofitClient.instance.create(FakebookAuthApi::class.java)
        val call = api.fakebookAuth(action)
        RequestExecutor.execute(call) { request: Request ->
            request.onSuccess { _, data: LoginBean? ->
                cb(true, data)
            }
            // An outcome that is not a success still reports false. onError fires only when the
            // result carries a non-null error string, so cb can be the only signal.
            request.onResult { _, result: ApiResult? ->
                cb(false, null)
                result?.error?.let { onError?.invoke(it) }
            }
            request.onFailure { _, error: Throwable? ->
                cb(false, null)
                // A null throwable skips onError entirely. The APM event below is still recorded,
                // and java.lang.String.valueOf stores a null message as the text "null".
                if (error != null) {
                    onError?.invoke(ErrorMessages.getMessage(CommonUtils.getAppContext(), error))
                }
                ApmService.getEventService().track("fakebookAuth") {
                    put("result", "onFailure")
                    put("errorMessage", java.lang.String.valueOf(error?.message))
                }
            }
        }
    }

    /**
     * 回调注册
     */
    fun registerCallback(
        isNewbie: Boolean?,
        isGuest: Boolean?,
        pkg: String?,
        uid: String?,
        memberConfig: String?,
        onResult: ((Boolean, CallbackRegisterBean?) -> Unit)?
    ) {
        val api = RetrofitClient.instance.create(DeviceAuthApi::class.java)
        // Each argument goes into the request field it is assigned to here: isNewbie becomes
        // is_adjust_enabled, isGuest becomes is_apm_enabled, pkg becomes adid, uid becomes
        // google_adid and memberConfig becomes member_uid. Null arguments are passed on as null.
        val request = CallbackRegisterRequest(
            is_adjust_enabled = isNewbie,
            is_apm_enabled = isGuest,
            adid = pkg,
            google_adid = uid,
            member_uid = memberConfig
        )
        val call = api.callbackRegister(request)
        // Unlike the login methods, this call uses executeOnce with false and never surfaces an
        // error message. Every outcome that is not a success collapses to (false, null), and a
        // null onResult means the caller hears nothing.
        RequestExecutor.executeOnce(call, false) { request: Request ->
            request.onSuccess { _, data: CallbackRegisterBean? ->
                onResult?.invoke(true, data)
            }
            request.onResult { _, _: ApiResult? ->
                onResult?.invoke(false, null)
            }
            request.onFailure { _, _: Throwable? ->
                onResult?.invoke(false, null)
            }
        }
    }

    /**
     * 获取设备登录开关
     */
    fun fetchDeviceAuthSwitch(cb: (Boolean, DeviceAuthSwitchBean?) -> Unit) {
        val api = RetrofitClient.instance.create(DeviceAuthApi::class.java)
        val call = api.deviceAuthSwitch()
        // The bean type is nullable, so a true flag does not by itself promise a bean. Callers
        // should check data as well as the flag.
        RequestExecutor.executeOnce(call, false) { request: Request ->
            request.onSuccess { _, data: DeviceAuthSwitchBean? ->
                cb(true, data)
            }
            request.onResult { _, _: ApiResult? ->
                cb(false, null)
            }
            request.onFailure { _, _: Throwable? ->
                cb(false, null)
            }
        }
    }

    /**
     * 使用Google登录账号登录
     */
    fun loginWithGoogle(
        token: String?,
        type: String?,
        action: String,
        cb: (Boolean, LoginBean?) -> Unit,
        onError: ((String) -> Unit)?
    ) {
        val api = RetrofitClient.instance.create(GoogleAuthApi::class.java)
        // type is not sent to the server. It only decides auth_type in the failure event below.
        val call = api.googleAuth(LoginRequest(token, action))
        RequestExecutor.execute(call) { request: Request ->
            request.onSuccess { _, data: LoginBean? ->
                cb(true, data)
            }
            request.onResult { _, result: ApiResult? ->
                cb(false, null)
                result?.error?.let { onError?.invoke(it) }
            }
            request.onFailure { _, error: Throwable? ->
                cb(false, null)
                if (error != null) {
                    onError?.invoke(ErrorMessages.getMessage(CommonUtils.getAppContext(), error))
                }
                ApmService.getEventService().track("googleAuth") {
                    put("result", "onFailure")
                    // A null token is recorded as the text "null" rather than being left out.
                    put("id", java.lang.String.valueOf(token))
                    put("errorMessage", java.lang.String.valueOf(error?.message))
                    // "1" when type is non-empty, and "2" when it is null or empty.
                    put("auth_type", if (StringUtils.isNotEmpty(type)) "1" else "2")
                }
            }
        }
    }

    /**
     * 设备号注册登录
     */
    fun loginWithDeviceAuth(
        provider: Int,
        cb: (Boolean, LoginBean?) -> Unit,
        onError: ((String) -> Unit)?
    ) {
        // The device id prefers the Android ID. It falls back to the stored Google ad id only when
        // the Android ID is null or empty, because TextUtils.isEmpty treats both alike.
        val androidId = DeviceInfo.getAndroidId(CommonUtils.getAppContext())
        // Google广告Id
        val googleAdId = StorageInitializer.getNotClearCache().getString("save_google_ad_id")
        LoggerFactory.getLogger().info(
            TAG,
            "androidId = $androidId :: googleAdId = $googleAdId"
        )
        // This event fires before the request on every attempt, with a null ad id stored as an
        // empty string. The failure event below uses the same name and is told apart by its result
        // key.
        ApmService.getEventService().track("deviceAuth") {
            put("androidId", androidId)
            put("googleAdId", googleAdId ?: "")
        }
        // The value is in seconds, not milliseconds: 1_234_567 ms becomes 1234. The same value is
        // sent as install_ts and embedded in the nonce, so the two match.
        val tempTime = System.currentTimeMillis() / 1000
        // 临时uid
        val uid =
            MemberUidConverter.convert(
                "${if (TextUtils.isEmpty(androidId)) googleAdId else androidId}_$tempTime", MemberUidConverter.UidType.MEMBER)
        // The nonce converts "<device id>_<seconds>" with the MEMBER type. With Android ID abc at
        // 1234 seconds the input is "abc_1234". If both ids are missing, the Kotlin template gives
        // "null_1234".
        val api = RetrofitClient.instance.create(DeviceAuthApi::class.java)
        // provider is passed through unchanged as is_auto, and the device model is sent as
        // brand_info.
        val call = api.deviceAuth(
            DeviceAuthRequest(
                device_id = if (TextUtils.isEmpty(androidId)) googleAdId else androidId,
                install_ts = tempTime,
                nonce = uid,
                brand_info = Build.MODEL,
                is_auto = provider
            )
        )
        RequestExecutor.execute(call) { request: Request ->
            request.onSuccess { _, data: LoginBean? ->
                cb(true, data)
            }
            request.onResult { _, result: ApiResult? ->
                cb(false, null)
                result?.error?.let { onError?.invoke(it) }
            }
            request.onFailure { _, error: Throwable? ->
                cb(false, null)
                if (error != null) {
                    onError?.invoke(ErrorMessages.getMessage(CommonUtils.getAppContext(), error))
                }
                ApmService.getEventService().track("deviceAuth") {
                    put("result", "onFailure")
                    put("errorMessage", java.lang.String.valueOf(error?.message))
                }
            }
        }
    }

    companion object {
        /**
         * The logger tag, which resolves to "AuthRepository".
         */
        private val TAG = AuthRepository::class.java.simpleName
    }
}
