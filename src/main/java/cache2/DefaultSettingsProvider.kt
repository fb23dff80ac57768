package cache2

import app.config3.ConfigManager
import app.config4.AppConstantConfig
import com.core.common.utils.CommonUtils

class DefaultSettingsProvider : Refreshable<AppConstantConfig> {
    override fun get(): AppConstantConfig {
        // Test configurations read the test constants. All others read the prod constants.
        return if (CommonUtils.isTestConfig()) liveSettings else defaultSettings
    }

    /**
     * There is nothing to fetch, so the callback is never called.
     */
    override fun refresh(callback: ((AppConstantConfig?) -> Unit)?) {
    }

    /**
     * These are getters, so each read reflects ConfigManager's current constants.
     */
    val defaultSettings: AppConstantConfig get() = ConfigManager.constantConfigs.prod
    val liveSettings: AppConstantConfig get() = ConfigManager.constantConfigs.test
}
