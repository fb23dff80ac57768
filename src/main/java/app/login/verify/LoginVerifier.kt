package app.login.verify

import auth2.AuthScene
import auth2.LoginChannel
import com.core.common.bean.login.LoginBean

/**
 * 登录验证器。
 */
interface LoginVerifier {

	/**
	 * 收到登录结果后的验证回调。
	 *
	 * @param verified 是否已通过验证
	 * @param loginBean 登录返回数据
	 * @param channel 登录渠道
	 * @param scene 场景（默认 LOGIN）
	 */
	fun onVerified(
		verified: Boolean,
		loginBean: LoginBean?,
		channel: LoginChannel,
		scene: AuthScene = AuthScene.LOGIN,
	)
}
