/*
 * Declares the Retrofit endpoints for callback registration, the device-login switch and device-ID
 * login. Each returns an unexecuted Call of a ResponseBaseBean that AuthRepository hands to
 * RequestExecutor.
 */
package auth

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.login.CallbackRegisterBean
import com.core.common.bean.login.DeviceAuthSwitchBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.request.CallbackRegisterRequest
import com.core.common.bean.login.request.DeviceAuthRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * These paths begin with a slash, so Retrofit resolves them from the host root and drops any path
 * in the base URL.
 */
interface DeviceAuthApi {
    /**
     * 回调注册
     */
    @POST("/v1/device/callback/register")
    fun callbackRegister(@Body request: CallbackRegisterRequest): Call<ResponseBaseBean<CallbackRegisterBean>>

    /**
     * 获取设备登录开关
     */
    @GET("/auth/v1/device_auth_switch")
    fun deviceAuthSwitch(): Call<ResponseBaseBean<DeviceAuthSwitchBean>>

    /**
     * 设备号注册登录
     */
    @POST("/auth/v1/device_auth")
    fun deviceAuth(@Body request: DeviceAuthRequest): Call<ResponseBaseBean<LoginBean>>

}
