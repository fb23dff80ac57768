package com.core.common.bean.login

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

/**
 * Answer of /auth/v1/send_captcha; callers read only its success.
 */
@Keep
class SendCaptchaResponse : BaseBean()
