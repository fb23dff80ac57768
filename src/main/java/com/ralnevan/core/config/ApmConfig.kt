/*
 * Holds the top-level settings as mutable properties with defaults. The collect and uploader
 * functions run a receiver lambda on the nested objects that already exist, so a DSL block edits
 * them in place instead of replacing them.
 */
package com.ralnevan.core.config

import androidx.annotation.Keep

@Keep
class ApmConfig {
    var debug: Boolean = false
    var enableTestUpload: Boolean = false
    var enableTraceLog: Boolean = false
    var apiKey: String = ""
    var codeTag: String = ""
    var channel: String = ""
    var userId: String = ""
    var userRole: List<String> = listOf("normal")
    var abi: String = ""
    var collect: CollectConfig = CollectConfig()
    var uploader: UploaderConfig = UploaderConfig()

    fun collect(init: CollectConfig.() -> Unit) {
        collect.init()
    }

    fun uploader(init: UploaderConfig.() -> Unit) {
        uploader.init()
    }

    override fun toString(): String {
        return "ApmConfig(debug:$debug,apiKey:$apiKey,codeTag:$codeTag,channel:$channel,userId:$userId,abi: $abi,enableTestUpload:$enableTestUpload)"
    }
}
