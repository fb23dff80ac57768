package app.login

import com.core.common.bean.login.CountryListBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.SendCaptchaResponse
import net.rallazo.ApiCall
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The paths start with "/", so Retrofit resolves them from the host root of the base URL. For
 * sendCaptcha, the sign must be built from the same seconds timestamp that is sent. In phoneAuth,
 * a null auth_id is left out of the query.
 */
interface AuthApi {
    /**
     * 获取国家区号列表
     *
     * @param shortName 国家缩写
     */
    @GET("/auth/v1/country/code_list")
    fun fetchCountryCodeList(@Query("short_name") shortName: String): ApiCall<CountryListBean>

    /**
     * 发送手机验证码
     *
     * @param sign 签名
     * @param timestamp 秒级时间戳
     * @param phone 手机号
     * @param phoneArea 手机区号
     * @param shortName 国家缩写
     * @param action 操作类型
     */
    @PUT("/auth/v1/send_captcha")
    fun sendCaptcha(
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String,
        @Query("phone") phone: String,
        @Query("phone_area") phoneArea: String,
        @Query("area_short") shortName: String,
        @Query("action") action: String
    ): ApiCall<SendCaptchaResponse>

    /**
     * 手机登录/手机绑定
     *
     * @param phone 手机号
     * @param captcha 验证码
     * @param action 操作类型
     * @param areaOld auth_id，可为空
     */
    @POST("/auth/v1/phone_auth")
    fun phoneAuth(
        @Query("phone") phone: String,
        @Query("captcha") captcha: String,
        @Query("action") action: String,
        @Query("auth_id") areaOld: String? = null
    ): ApiCall<LoginBean>
}
