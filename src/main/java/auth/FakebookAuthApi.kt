package auth

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.login.LoginBean
import jg.b_2
import lg.o_2
import lg.t_2

/**
 * Its only caller is AuthRepository.loginWithFakebook, which sends the action string unchanged.
 */
interface FakebookAuthApi {
    /**
     * 使用fakebook账号登录
     */
    @o_2("auth/v1/fakebook_auth")
    fun fakebookAuth(@t_2("action") action: String): b_2<ResponseBaseBean<LoginBean>>
}
