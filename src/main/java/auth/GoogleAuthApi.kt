/*
 * Declares the Retrofit POST for Google login, which sends the LoginRequest as the body. The path
 * has no leading slash, so it resolves under the base URL's path.
 */
package auth

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.request.LoginRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GoogleAuthApi {
    /**
     * 使用Google登录账号登录
     */
    @POST("auth/v1/google_auth")
    fun googleAuth(@Body request: LoginRequest): Call<ResponseBaseBean<LoginBean>>
}
