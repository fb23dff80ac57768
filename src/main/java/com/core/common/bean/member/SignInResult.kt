package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * Result of the daily sign-in.
 */
class SignInResult : BaseBean()
