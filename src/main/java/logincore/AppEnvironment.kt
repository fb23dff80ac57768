package logincore

import app.config3.ConfigManager
import com.quararo.config.bean.AppConfiguration
import login.google.GoogleLoginService

/**
 * The login screens' view of the app: the sign-in SDK settings from the app configuration.
 */
object AppEnvironment {
    fun getEnvironment(): AppEnvironment = this

    fun getSdkConfig(): GoogleLoginService.Config {
        val appConfig = ConfigManager.getActiveConfig().get() as AppConfiguration?
        return GoogleLoginService.Config(clientId = appConfig?.google_server_client_id)
    }
}
