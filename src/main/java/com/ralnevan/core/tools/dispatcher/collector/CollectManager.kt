/*
 * Fills one shared JSON object with package, version, device, system, process and APM settings.
 * ApmService calls initialize after config is filled. channel, codeTag and abi are copied at that
 * moment, so later config changes are not seen.
 */
package com.ralnevan.core.tools.dispatcher.collector

import android.content.Context
import android.os.Build
import com.ralnevan.core.ApmService
import com.ralnevan.core.reporter.utils.ApmUuid
import com.ralnevan.core.reporter.utils.EnvironmentUtils
import org.json.JSONObject

/**
 * The preset fields sent as tags with every upload: device, system, app and APM settings.
 */
object CollectManager {
    /**
     * Filled in place by initialize. A second call overwrites the same keys.
     */
    val collectData = JSONObject()

    fun initialize(context: Context) {
        val config = ApmService.config
        // An empty string is stored when the package lookup throws or versionName is null.
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        collectData.put("package_name", context.packageName)
        collectData.put("app_version", versionName ?: "")
        collectData.put("channel", config.channel)
        collectData.put("code_tag", config.codeTag)
        collectData.put("abi", config.abi)
        collectData.put("brand", Build.BRAND ?: "")
        collectData.put("model", Build.MODEL ?: "")
        collectData.put("os_version", Build.VERSION.RELEASE ?: "")
        collectData.put("sdk_int", Build.VERSION.SDK_INT.toString())
        collectData.put("process", EnvironmentUtils.getCurrentProcessName() ?: "")
        collectData.put("instance_id", ApmUuid.instanceId)
    }
}
