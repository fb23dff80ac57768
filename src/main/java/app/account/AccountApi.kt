package app.account

import com.member.bean.SetPasswordRequest
import lg.a_2
import lg.o_2
import net.rallazo.ApiCall

interface AccountApi {
    /**
     * Callers read only the success flag, code and error from these untyped responses.
     */
    @o_2("/members/v1/set_password")
    fun setPassword(@a_2 request: SetPasswordRequest): ApiCall<Any>

    @o_2("/auth/v1/logouts/request")
    fun unregister(): ApiCall<Any>
}
