package auth

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.login.CallbackRegisterBean
import com.core.common.bean.login.DeviceAuthSwitchBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.request.CallbackRegisterRequest
import com.core.common.bean.login.request.DeviceAuthRequest
import jg.b_2
import lg.a_2
import lg.f_2
import lg.o_2

/**
 * Only AuthRepository calls these. Unlike the other interfaces, the paths start with a slash.
 * callbackRegister sits outside the auth prefix. Its result and deviceAuthSwitch's reduce to
 * success or failure, with no message.
 */
interface DeviceAuthApi {
    /**
     * 回调注册
     */
    @o_2("/v1/device/callback/register")
    fun callbackRegister(@a_2 request: CallbackRegisterRequest): b_2<ResponseBaseBean<CallbackRegisterBean>>

    /**
     * 获取设备登录开关
     */
    @f_2("/auth/v1/device_auth_switch")
    fun deviceAuthSwitch(): b_2<ResponseBaseBean<DeviceAuthSwitchBean>>

    /**
     * 设备号注册登录
     */
    @o_2("/auth/v1/device_auth")
    fun deviceAuth(@a_2 request: DeviceAuthRequest): b_2<ResponseBaseBean<LoginBean>>

}
