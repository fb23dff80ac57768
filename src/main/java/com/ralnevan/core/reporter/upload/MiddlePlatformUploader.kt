/*
 * Sends one event log per call to the log store resolved by getLogStore. It does nothing when the
 * network is unavailable. Otherwise it hands the work to MainThread.executeAsync, which builds the
 * event string and adds the log through the inherited client cache.
 */
package com.ralnevan.core.reporter.upload

import android.net.Uri
import app.task.MainThread
import app.util.NetworkUtils
import com.aliyun.sls.android.producer.Log
import com.ralnevan.core.ApmService
import com.ralnevan.core.reporter.utils.ApmUuid
import com.ralnevan.core.tools.dispatcher.uploader.IMiddlePlatformUploader

class MiddlePlatformUploader : NewAliyunUploader(), IMiddlePlatformUploader {

    override fun uploadData(skuType: String, path: String, map: Map<String, String>) {
        if (!NetworkUtils.isNetworkAvailable(ApmService.context)) {
            return
        }
        MainThread.executeAsync {
            // Uses the configured project and no default store, so the test store is used when
            // test upload is on. A null client drops the log with no error.
            val logClient = getOrCreateClient(project, getLogStore())

            // The builder has only a path, so path "/a" with map {k=v} gives the event string
            // "/a?k=v".
            val builder = Uri.Builder().path(path)
            map.entries.forEach { (key, value) ->
                builder.appendQueryParameter(key, value)
            }
            val log = Log()
            log.putContent("event", builder.toString())
            log.putContent("uuid", ApmUuid.nextUuid())
            log.putContent("sdk_type", skuType)
            logClient?.addLog(log)
        }
    }
}
