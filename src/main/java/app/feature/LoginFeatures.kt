package app.feature

import app.log2.LogFacade
import app.log2.Logger

/**
 * Top-level logger, created once when this file's class loads.
 */
val captchaFeature: Logger = LogFacade.createLogger("feature:login:login-captcha")
