/*
 * Holds the app's remote configuration in two persisted caches of the same type and picks which
 * one applies. initialize queues a refresh of the module cache through MainThread.executeAsync,
 * and login queues one of the full configuration cache. Each cache's onChange hook hands the value
 * to the lazily built loader. getActiveConfig picks the full cache for logged-in users and the
 * module cache otherwise. initialize also lets the caller edit the test and prod constant objects
 * before its refresh is queued.
 */
package app.config3

import app.config4.AppConstantConfig
import app.config5.AppConfigLoader
import app.storage.StorageInitializer
import app.task.MainThread
import cache2.CacheFactory
import cache2.DefaultSettingsProvider
import com.quararo.config.bean.AppConfiguration
import java.util.concurrent.atomic.AtomicBoolean
import user.UserManager
import cache2.Refreshable

object ConfigManager {

    private val TAG = this::class.java.simpleName

    /**
     * Built on first use, and both cache onChange hooks call into it.
     */
    val service: AppConfigLoader by lazy { AppConfigLoader() }


    /**
     * Both caches sit in notClearCache under their own keys; this one's hook calls fetchAppConfig,
     * the one below calls fetchAppConfigFull.
     */
    private val moduleConfig = CacheFactory.create(
        key = "pref_key_config_v3_module_config",
        storage = StorageInitializer.notClearCache,
        classOfT = AppConfiguration::class.java,
        onChange = { service.fetchAppConfig(it) }
    )
    private val configuration = CacheFactory.create(
        key = "pref_key_config_v3_configuration",
        storage = StorageInitializer.notClearCache,
        classOfT = AppConfiguration::class.java,
        onChange = { service.fetchAppConfigFull(it) }
    )

    fun getModuleConfig(): Refreshable<AppConfiguration> = moduleConfig

    fun getConfiguration(): Refreshable<AppConfiguration> = configuration

    /**
     * Decided by login state at call time, so a result held across a login or logout still points
     * at the cache from before.
     */
    fun getActiveConfig() = when {
        UserManager.isLogin() -> configuration
        else -> moduleConfig
    }

    /**
     * Both objects start as fresh defaults and can be replaced or edited in place.
     */
    class ConstantConfigs(
        testConstantConfig: AppConstantConfig = AppConstantConfig(),
        prodConstantConfig: AppConstantConfig = AppConstantConfig()
    ) {
        var test: AppConstantConfig = testConstantConfig
        var prod: AppConstantConfig = prodConstantConfig

        /**
         * 配置发布环境
         * @param init 配置函数
         * @return 配置对象
         */
        fun configureProd(init: (AppConstantConfig) -> Unit): AppConstantConfig {
            // init edits the existing prod object, and the same object is returned, so the edits
            // stay in constantConfigs.
            return prod.also { it -> init(it) }
        }

        /**
         * 配置测试环境
         * @param init 配置函数
         * @return 配置对象
         */
        fun configureTest(init: (AppConstantConfig) -> Unit): AppConstantConfig {
            return test.also { it -> init(it) }
        }
    }

    private val configStore = DefaultSettingsProvider()

    /**
     * Throws NullPointerException when the settings provider holds no value.
     */
    fun requireConfigStore(): AppConstantConfig = configStore.get()!!

    private val initialized = AtomicBoolean(false)

    fun initialize(block: (ConstantConfigs.() -> Unit)?) {
        initialize(block, null)
    }


    /**
     * @param block 暴露配置环境
     */
    fun initialize(block: (ConstantConfigs.() -> Unit)?, callback: ((AppConfiguration?) -> Unit)?) {
        initialized.set(true)


        // Runs the block with constantConfigs as its receiver, so configureProd and configureTest
        // calls inside it change the shared objects.
        block?.invoke(constantConfigs)


        LOGGER.info(TAG, "initialize ::")
        // The callback, which may be null, is handed to the module cache refresh.
        MainThread.executeAsync { moduleConfig.refresh(callback) }
    }

    val constantConfigs = ConstantConfigs()


    fun login() {
        LOGGER.info(TAG, "login ::")
        // Refreshes the full configuration without a callback.
        MainThread.executeAsync { configuration.refresh() }
    }

}
