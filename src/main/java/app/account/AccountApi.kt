/*
 * Retrofit declarations of the two POST endpoints the account manager calls, each returning an
 * untyped ApiCall.
 */
package app.account

import com.member.bean.SetPasswordRequest
import retrofit2.http.Body
import retrofit2.http.POST
import net.rallazo.ApiCall

interface AccountApi {
    @POST("/members/v1/set_password")
    fun setPassword(@Body request: SetPasswordRequest): ApiCall<Any>

    @POST("/auth/v1/logouts/request")
    fun unregister(): ApiCall<Any>
}
