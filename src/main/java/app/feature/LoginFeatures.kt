/*
 * Gives login code one tagged logger and forwards config lookups to ConfigManager on every call,
 * caching nothing here.
 */
package app.feature

import app.config3.ConfigManager
import app.log2.LogFacade
import app.log2.Logger

object LoginFeatures {
    /**
     * Logger, created once when this object loads.
     */
    val captchaFeature: Logger = LogFacade.createLogger("feature:login:login-captcha")

    fun getConfigStore() = ConfigManager.requireConfigStore()

    fun getAppConfig() = ConfigManager.getActiveConfig()
}
