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

/**
 * APM 监控初始化器
 */
object ApmInitializer {

    /**
     * The tag follows the class name, so renaming the object changes the log tag.
     */
    private val tag = ApmInitializer::class.java.simpleName

    /**
     * 配置 APM
     */
    private fun configureApm(apmConfig: ApmConfig) {
        apmConfig.setDebug(false)
        apmConfig.setChannel("googlePlay")
        apmConfig.setCodeTag("sampleapp-4.1.9")
        apmConfig.setAbi(DeviceInfo.abi)
        apmConfig.setApiKey("YOUR_APM_API_KEY")
        // Uploader and collect settings run as blocks with the sub-config as receiver. Each block
        // must finish before initialize returns.
        apmConfig.uploader { configureUploader(this) }
        apmConfig.collect { configureCollect(this) }
    }

    /**
     * 配置上传器
     */
    private fun configureUploader(uploaderConfig: UploaderConfig) {
        uploaderConfig.setTokenServerUrl("https://api.sample-app.example/auth/v1/aliyun/sts")
        uploaderConfig.setInitialDelay(3000L)
        uploaderConfig.setInterval(30000L)
        // There are two upload targets. The first has an empty topicName, and the second reuses
        // its log store name as the topic.
        uploaderConfig.setAliyunConfig(
            UploaderProjectConfig(
                projectName = "demoapplite-android",
                logStoreName = "demoapp-apm-test",
                topicName = ""
            )
        )
        uploaderConfig.setMiddlePlatformConfig(
            UploaderProjectConfig(
                projectName = "insight-client",
                logStoreName = "insight-apm-event",
                topicName = "insight-apm-event"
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
        // This is the fully qualified name, so moving or renaming MainActivity changes what
        // startup monitoring matches.
        startupConfig.setMainActivity(MainActivity::class.java.name)
    }

    /**
     * 配置 OkHttp 监控
     */
    private fun configureOkHttp(okHttpConfig: OkHttpConfig) {
        // The hosts below form an include list. A new API host that should be monitored has to be
        // added here.
        okHttpConfig.setUseIncludeRule(true)
        okHttpConfig.setIncludes(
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
        // The block threshold is 5000 and the per-method threshold is 100, both passed as Long.
        blockConfig.setMinBlockMills(5000L)
    }

    /**
     * 配置方法监控
     */
    private fun configureFunction(functionConfig: FunctionConfig) {
        functionConfig.setMinBlockMills(100L)
    }

    /**
     * 配置数据库监控
     */
    private fun configureDb(dbConfig: DbConfig) {
        dbConfig.setMinTime(20L)
        // Only these table names are listed for database timing. A new table must be added by
        // name.
        dbConfig.setTables(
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
        // configureApm runs with the ApmConfig as receiver during this call.
        ApmService.initialize(context) { configureApm(this) }
    }
}
