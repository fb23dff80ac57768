/*
 * Groups one settings object per collector, together with a shared cache duration and an initial
 * upload delay. Each nested object is created eagerly with its defaults. Each function of the same
 * name runs a receiver lambda on that existing instance, so a block edits fields in place and
 * later blocks for the same collector add to earlier ones. toString prints one labelled line per
 * entry, and each nested value is rendered by that object's own toString.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit

@Keep
class CollectConfig {
    //存储缓存时间
    var cachedDuration: Long = TimeUnit.DAYS.toMillis(2L)

    /**
     * 启动initialUploadDelay后再去执行初始化上传
     */
    var initialUploadDelay: Long = 5 * 1000L
    /**
     * TimeUnit.DAYS.toMillis(2) above yields 172800000 ms, and initialUploadDelay defaults to 5000
     * ms.
     */
    var fpsConfig: FpsConfig = FpsConfig()
    var blockConfig: BlockConfig = BlockConfig()
    var okHttpConfig: OkHttpConfig = OkHttpConfig()
    var startupConfig: StartupConfig = StartupConfig()
    var batteryConfig: BatteryConfig = BatteryConfig()
    var renderConfig: RenderConfig = RenderConfig()
    var inflateConfig: InflateConfig = InflateConfig()
    var functionConfig: FunctionConfig = FunctionConfig()
    var actionConfig: ActionConfig = ActionConfig()
    var dbConfig: DbConfig = DbConfig()
    var eventConfig: EventConfig = EventConfig()

    /**
     * The inflate, okHttp and render entries extend BaseConfig, so they print as Gson JSON.
     */
    override fun toString(): String {
        // trimMargin strips each line up to and including its leading pipe, so the labels start at
        // the left edge.
        return """
            |   initialUploadDelay  : $initialUploadDelay
            |   fps                 : $fpsConfig
            |   block               : $blockConfig
            |   okHttp              : $okHttpConfig
            |   startup             : $startupConfig
            |   battery             : $batteryConfig
            |   render              : $renderConfig
            |   inflate             : $inflateConfig
            |   function            : $functionConfig
            |   action              : $actionConfig
            |   event               : $eventConfig
        """.trimMargin()
    }

    /**
     * This edits the existing fpsConfig; assigning a new object to the field afterwards drops what
     * earlier blocks set.
     */
    fun fpsConfig(init: FpsConfig.() -> Unit) {
        fpsConfig.init()
    }

    fun blockConfig(init: BlockConfig.() -> Unit) {
        blockConfig.init()
    }

    fun okHttpConfig(init: OkHttpConfig.() -> Unit) {
        okHttpConfig.init()
    }

    fun startupConfig(init: StartupConfig.() -> Unit) {
        startupConfig.init()
    }

    fun batteryConfig(init: BatteryConfig.() -> Unit) {
        batteryConfig.init()
    }

    fun renderConfig(init: RenderConfig.() -> Unit) {
        renderConfig.init()
    }

    fun inflateConfig(init: InflateConfig.() -> Unit) {
        inflateConfig.init()
    }

    fun functionConfig(init: FunctionConfig.() -> Unit) {
        functionConfig.init()
    }

    fun actionConfig(init: ActionConfig.() -> Unit) {
        actionConfig.init()
    }

    fun dbConfig(init: DbConfig.() -> Unit) {
        dbConfig.init()
    }

    fun eventConfig(init: EventConfig.() -> Unit) {
        eventConfig.init()
    }
}
