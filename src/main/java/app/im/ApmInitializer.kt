/*
 * Sets up the performance-monitoring service once, through the APM library's configuration.
 * initialize hands ApmService a receiver lambda, and configureApm fills the ApmConfig it receives.
 * That method then passes the nested uploader and collect blocks on to helpers, and
 * configureCollect does the same for each monitor section. The whole chain runs inside the one
 * ApmService.initialize call, and no state is kept between calls apart from the log tag.
 */
package app.im

import android.content.Context
import app.log2.LogFacade
import app.util.DeviceInfo
import com.ralnevan.core.ApmService
import com.ralnevan.core.config.ApmConfig
import com.ralnevan.core.config.BlockConfig
import com.ralnevan.core.config.CollectConfig
import com.ralnevan.core.config.DbConfig
import com.ralnevan.core.config.FunctionConfig
import com.ralnevan.core.config.OkHttpConfig
import com.ralnevan.core.config.StartupConfig
import com.ralnevan.core.config.UploaderConfig
import com.ralnevan.core.config.UploaderProjectConfig
import com.zaldanor.MainActivity
import network.ServerConfig

/**
 * APM 监控初始化器
 */
object ApmInitializer {

    /**
     * The simple class name serves as the log tag, so the init line in initialize is logged under
     * this object's name.
     */
    private val tag = ApmInitializer::class.java.simpleName

    /**
     * 配置 APM
     */
    private fun configureApm(apmConfig: ApmConfig) {
        apmConfig.debug = false
        apmConfig.channel = "googlePlay"
        apmConfig.codeTag = "sampleapp-4.1.9"
        apmConfig.abi = DeviceInfo.abi
        apmConfig.apiKey = "YOUR_APM_API_KEY"
        // The uploader and collect sections are filled by receiver lambdas, so each helper gets
        // the library's own nested config object and changes it in place rather than building a
        // new one.
        apmConfig.uploader { configureUploader(this) }
        apmConfig.collect { configureCollect(this) }
    }

    /**
     * 配置上传器
     */
    private fun configureUploader(uploaderConfig: UploaderConfig) {
        // The path is appended straight onto ServerConfig's base URL with no separator added, so
        // the result depends on how that base URL ends.
        uploaderConfig.tokenServerUrl = ServerConfig.get().urls().baseUrl() + "auth/v1/aliyun/sts"
        uploaderConfig.initialDelay = 3000L
        uploaderConfig.interval = 30000L
        // There are two project configs: this one has an empty logStore next to a named
        // testLogStore, and the next one uses the same store name for both test and production.
        uploaderConfig.aliyunConfig = (
            UploaderProjectConfig(
                project = "demoapplite-android",
                testLogStore = "demoapp-apm-test",
                logStore = ""
            )
        )
        uploaderConfig.middlePlatformConfig = (
            UploaderProjectConfig(
                project = "insight-client",
                testLogStore = "insight-apm-event",
                logStore = "insight-apm-event"
            )
        )
    }

    /**
     * 配置数据收集
     */
    private fun configureCollect(collectConfig: CollectConfig) {
        collectConfig.startupConfig { configureStartup(this) }
        collectConfig.okHttpConfig { configureOkHttp(this) }
        collectConfig.blockConfig { configureBlock(this) }
        collectConfig.functionConfig { configureFunction(this) }
        collectConfig.dbConfig { configureDb(this) }
    }

    /**
     * 配置启动监控
     */
    private fun configureStartup(startupConfig: StartupConfig) {
        startupConfig.mainActivity = MainActivity::class.java.name
    }

    /**
     * 配置 OkHttp 监控
     */
    private fun configureOkHttp(okHttpConfig: OkHttpConfig) {
        okHttpConfig.useIncludeRule = true
        // includes is appended to with addAll rather than replaced, so any entries already in the
        // list stay; with useIncludeRule on, only these hosts are meant to be matched.
        okHttpConfig.includes.addAll(
            listOf(
                "https://test1-api.sample-app.example",
                "https://api.sample-app.example"
            )
        )
    }

    /**
     * 配置 Block 监控
     */
    private fun configureBlock(blockConfig: BlockConfig) {
        // Blocks are only reported at or above this threshold, which is fifty times the function
        // threshold of 100 set below.
        blockConfig.minBlockMills = 5000L
    }

    /**
     * 配置方法监控
     */
    private fun configureFunction(functionConfig: FunctionConfig) {
        functionConfig.minBlockMills = 100L
    }

    /**
     * 配置数据库监控
     */
    private fun configureDb(dbConfig: DbConfig) {
        dbConfig.minTime = 20L
        // Table names are added to the existing set, and only statements slower than minTime on
        // these five tables are in scope for database monitoring.
        dbConfig.tables.addAll(
            listOf(
                "msg",
                "conversation",
                "member",
                "sync_result",
                "video_fb"
            )
        )
    }

    /**
     * 初始化 APM
     * @param context Application Context
     */
    fun initialize(context: Context) {
        LogFacade.info(tag, "init ::")
        // The configuration is applied inside this call through the receiver lambda, so every
        // setting above must be in place before the service starts.
        ApmService.initialize(context) { configureApm(this) }
    }
}
