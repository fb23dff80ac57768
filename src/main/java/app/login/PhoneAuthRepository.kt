package app.login

import com.core.common.bean.login.CountryListBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.SendCaptchaResponse

/**
 * 手机登录/绑定功能仓库
 */
interface PhoneAuthRepository {
    /**
     * 发送手机验证码
     *
     * @param phone 手机号
     * @param phoneArea 手机区号
     * @param shortName 国家简称
     * @param action 操作类型
     * @param onResult 请求结果回调
     *  - success: Boolean       请求是否成功
     *  - data:                  请求成功时，响应数据
     *  - error:   String        请求失败时，失败原因
     * @param onError 请求错误回调
     *  - error:   String        异常信息
     *  - code:    Int           状态码
     */
    fun sendCaptcha(
        phone: String,
        phoneArea: String,
        shortName: String,
        action: String,
        onResult: ((success: Boolean, data: SendCaptchaResponse?, error: String) -> Unit)?,
        onError: ((error: String, code: Int) -> Unit)?
    )

    /**
     * 获取国家区号列表
     *
     * @param simCountryIso SIM 卡国家代码
     * @param onResult 请求结果回调
     *  - success: Boolean     请求是否成功
     *  - data:                请求成功时，响应数据
     *  - error:   String      请求失败时，失败原因
     */
    fun fetchCountryCodes(
        simCountryIso: String,
        onResult: ((success: Boolean, data: CountryListBean?, error: String) -> Unit)?
    )

    /**
     * 手机登录/手机绑定
     *
     * @param phone 手机号
     * @param captcha 验证码
     * @param action 操作类型
     * @param onResult 请求结果回调
     *  - success: Boolean     请求是否成功
     *  - data:                请求成功时，响应数据
     *  - error:   String      请求失败时，失败原因
     * @param onError 请求错误回调
     *  - error:   String      错误信息
     */
    fun login(
        phone: String,
        captcha: String,
        action: String,
        onResult: ((success: Boolean, data: LoginBean?, error: String) -> Unit)?,
        onError: ((error: String) -> Unit)?
    )
}
