package auth

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.login.LoginBean
import com.core.common.bean.login.request.LoginRequest
import jg.b_2
import lg.a_2
import lg.o_2

/**
 * The body carries only token and action; loginWithGoogle's type is not sent.
 */
interface GoogleAuthApi {
    /**
     * 使用Google登录账号登录
     */
    @o_2("auth/v1/google_auth")
    fun googleAuth(@a_2 request: LoginRequest): b_2<ResponseBaseBean<LoginBean>>
}
