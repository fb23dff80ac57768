/*
 * Declares the Retrofit POST for fakebook login. The action travels as a query parameter, not as a
 * body.
 */
package auth

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.login.LoginBean
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface FakebookAuthApi {
    /**
     * 使用fakebook账号登录
     */
    @POST("auth/v1/fakebook_auth")
    fun fakebookAuth(@Query("action") action: String): Call<ResponseBaseBean<LoginBean>>
}
