package com.quararo.login.api.guide

import com.core.common.bean.login.DeviceAuthSwitchBean
import com.core.common.bean.login.LoginBean

/**
 * The screen LoginGuidePresenter reports to: LoginGuideFragment and LoginGuideDialog.
 */
interface AppLogger {
    fun errorHint(errorHint: String)

    fun startRegister(register: LoginBean)

    fun loginSuccess()

    fun showGuestLogin(bean: DeviceAuthSwitchBean?)
}
