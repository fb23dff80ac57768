/*
 * Uploads logs through the log-producer SDK. initialize must run first, because project,
 * getLogStore and client creation all read the config it stores. Clients are cached per project
 * and log store. Each one is built with token credentials, batching limits and common tags taken
 * from the collected data. uploadData sends one log built from a property map. uploadLocalData
 * groups stored records by data type, sends each group to its log store and reports one overall
 * success flag.
 */
package com.ralnevan.core.reporter.upload

import android.content.Context
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.ralnevan.core.ApmService
import com.ralnevan.core.config.UploaderProjectConfig
import com.ralnevan.core.logger
import com.ralnevan.core.reporter.upload.token.AliyunTokenManager
import com.ralnevan.core.reporter.upload.token.TokenResult
import com.ralnevan.core.reporter.utils.ApmUuid
import com.ralnevan.core.tools.base.utils.SerializeUtil
import com.ralnevan.core.tools.dispatcher.collector.CollectManager
import com.ralnevan.core.tools.dispatcher.storage.constant.DataType
import com.ralnevan.core.tools.dispatcher.storage.entity.LocalDataEntity
import com.ralnevan.core.tools.dispatcher.uploader.IUploader
import loader.NativeLibs
import org.json.JSONObject
import app.util.JsonUtils
import java.util.concurrent.ConcurrentHashMap

open class NewAliyunUploader : IUploader {
    companion object {
        private val TAG = NewAliyunUploader::class.java.simpleName
    }

    /**
     * Written with the token used each time a new client is built.
     */
    private var mToken: TokenResult? = null

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var uploaderProjectConfig: UploaderProjectConfig

    val defaultEndpoint: String = "https://ap-southeast-1.log.aliyuncs.com"

    /**
     * Keyed by "project_logStore" and written only inside the synchronized getOrCreateClient, so
     * each key ends up with one client.
     */
    @Volatile
    private var mLogClientMap = ConcurrentHashMap<String, LogProducerClient>()

    /**
     * Adds every key of the collected data as a tag, and a non-blank value in commonData for the
     * same key replaces it. A blank override drops that key entirely, and keys found only in
     * commonData are never added. Example: collected {os=android, app=x} with commonData {app=y,
     * os=" "} gives the single tag app=y. The "type" tag is added outside the try, so it is set
     * even when reading the collected data fails.
     */
    private fun addCommonData(config: LogProducerConfig, type: String, topic: String? = null, commonData: Map<String, String> = emptyMap()): LogProducerConfig {
        config.setTopic(topic)
        try {
            val publicPreSetJson: JSONObject = getOrInitPreSetProperties()
            val iter = publicPreSetJson.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                if (commonData.containsKey(key)) {
                    val value = commonData[key]
                    if (value == null || value.isBlank()) {
                        continue
                    }
                    logger.verbose(
                        TAG, "addCommonData :: replace public field $key: ${publicPreSetJson.optString(
                            key
                        )} to ${commonData[key]}"
                    )
                    config.addTag(key, value)
                } else {
                    // JSONObject values are turned to text with toString, so a nested object
                    // becomes JSON text.
                    config.addTag(key, publicPreSetJson[key].toString())
                }
            }
        } catch (e: Exception) {
            // Tags added before the failure stay on the config.
            logger.error(TAG, "addCommonData :: error, exp = ${e.message}")
            e.printStackTrace()
        }
        config.addTag("type", type)
        return config
    }

    private fun getOrInitPreSetProperties(): JSONObject {
        return CollectManager.collectData
    }

    /**
     * Test upload overrides everything: with enableTestUpload on, the test store is returned even
     * when a default is passed. Otherwise a non-empty defaultLogStore wins, and an empty one falls
     * back to the configured log store.
     */
    fun getLogStore(defaultLogStore: String = ""): String {
        var logStore = defaultLogStore
        if (ApmService.config.enableTestUpload) {
            logStore = uploaderProjectConfig.testLogStore
        } else if (defaultLogStore.isEmpty()) {
            logStore = uploaderProjectConfig.logStore
        }
        return logStore
    }

    /**
     * Synchronized so that two threads asking for the same key cannot both build a client.
     * commonData is applied only when the client is first created, so later calls with different
     * commonData get the cached client with its original tags.
     */
    @Synchronized
    fun getOrCreateClient(
        project: String,
        logStore: String,
        commonData: Map<String, String> = emptyMap(),
    ): LogProducerClient? {
        val context = ApmService.context
        // Project "p" with store "s" gives key "p_s", which is also used in the file name
        // "p_s_log.dat".
        val storeKey = "${project}_$logStore"
        var client = mLogClientMap[storeKey]
        if (client == null) {
            val token = AliyunTokenManager.getValidToken()
            if (token == null) {
                logger.error(TAG, "getOrCreateClient :: get valid token error for $logStore")
                // Nothing is cached on failure, so the next call tries to get a token again.
                return null
            }
            mToken = token
            val config = LogProducerConfig(
                context,
                defaultEndpoint,
                project,
                logStore,
                token.access_key_id,
                token.access_key_secret,
                token.access_token
            )
            logger.verbose(TAG, "getOrCreateClient :: endpoint = $defaultEndpoint, project = $project, logStore = $logStore")
            // Both the topic and the "type" tag are set to the log store name.
            addCommonData(config, logStore, logStore, commonData)
            config.setPacketLogBytes(1024 * 1024)
            config.setPacketLogCount(1024)
            config.setPacketTimeout(3000)  // 3s
            config.setMaxBufferLimit(64 * 1024 * 1024)
            config.setSendThreadCount(1)
            config.setPersistent(0)
            config.setPersistentFilePath("${context?.filesDir}/${storeKey}_log.dat")
            config.setPersistentForceFlush(1)
            config.setPersistentMaxFileCount(10)
            config.setPersistentMaxFileSize(1024 * 1024)
            config.setPersistentMaxLogCount(64 * 1024)
            // Called for each send result. Apart from logging, it acts only on an unauthorized
            // result: it fetches a token and writes it into the same config the client was built
            // from. If no valid token comes back, the old credentials are kept.
            client = LogProducerClient(config) { result, reqId, errorMessage, logBytes, compressedBytes ->
                val resultCode = LogProducerResult.fromInt(result)
                if (resultCode == LogProducerResult.LOG_PRODUCER_OK) {
                    logger.verbose(
                        TAG, "LogProducerCallback.onCall :: logStore = $logStore, reqId = $reqId, success, " +
                                "logBytes = $logBytes, compressedBytes = $compressedBytes"
                    )
                } else {
                    logger.error(
                        TAG, "LogProducerCallback.onCall :: logStore = $logStore, reqId = $reqId, error, " +
                                "code = $resultCode, errorMsg = $errorMessage"
                    )
                }
                // Refresh the credentials when the server rejects the current token
                if (resultCode == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED) {
                    val validToken = AliyunTokenManager.getValidToken()
                    if (validToken != null) {
                        config.setAccessKeyId(validToken.access_key_id)
                        config.setAccessKeySecret(validToken.access_key_secret)
                        config.resetSecurityToken(validToken.access_key_id, validToken.access_key_secret, validToken.access_token)
                    }
                }
            }
            // The client is cached only after it is fully configured.
            mLogClientMap[storeKey] = client
        }
        return client
    }

    val project: String
        get() = uploaderProjectConfig.project

    override fun initialize(context: Context, config: UploaderProjectConfig) {
        NativeLibs.load(context, "sls_producer")
        uploaderProjectConfig = config
    }

    /**
     * 上传当前数据
     */
    override fun uploadData(projectName: String?, logStore: String, properties: Map<String, String>, commonData: Map<String, String>, callback: UploadDataCallback?) {
        // A null projectName falls back to the configured project. The logStore is used as given,
        // with no test-store switch.
        val logClient: LogProducerClient? = getOrCreateClient(projectName ?: project, logStore, commonData)
        val log = Log()
        properties.entries.forEach {
            log.putContent(it.key, it.value)
        }
        // The uuid is added after the caller's properties.
        log.putContent("uuid", ApmUuid.nextUuid())
        val ret = logClient?.addLog(log, 1)
        // A null client makes ret null, so the callback reports false.
        if (ret == LogProducerResult.LOG_PRODUCER_OK) {
            logger.verbose(TAG, "uploadData :: success")
            callback?.onFinish(true)
        } else {
            logger.error(TAG, "uploadData :: error, logStore = $logStore, ret = $ret")
            callback?.onFinish(false)
        }
    }

    /**
     * 批量上传本地数据
     */
    override fun uploadLocalData(data: List<LocalDataEntity>, callback: UploadLocalDataCallback?) {
        // The LinkedHashMap keeps the order in which types first appear. Example: records of types
        // [A, B, A] become A:[1st, 3rd], B:[2nd].
        val map = LinkedHashMap<DataType, MutableList<LocalDataEntity>>()
        data.forEach {
            var dataList = map[it.type]
            if (dataList == null) {
                dataList = mutableListOf()
                map[it.type] = dataList
            }
            dataList.add(it)
        }

        var success = true
        map.entries.forEach {
            val dataType = it.key
            val dataValues = it.value

            val logStore = getLogStore(dataType.logStore)
            // One client per type. If it is null, every record of that type counts as failed.
            val logClient = getOrCreateClient(project, logStore)

            dataValues.forEach { localData ->
                val log = Log()
                val properties = SerializeUtil.newJson(localData.properties)
                val map = SerializeUtil.jsonToMap(properties)
                map.entries.forEach props@{ prop ->
                    val key = prop.key
                    val value = prop.value
                    // These keys are dropped from the serialized properties; the record time is
                    // sent below as record_time from the entity field instead.
                    if (key == "recordTime" || key == "id" || key == "exJson") {
                        if (ApmService.config.enableTraceLog) {
                            logger.warn(TAG, "uploadData :: name = ${dataType.value}, key = $key, ignored")
                        }
                        return@props
                    }
                    // tag is only used in the trace log; the sent content is the value's toString.
                    val tag = if (value is List<*>) {
                        value.joinToString(",")
                    } else if (value is Map<*, *>){
                        JsonUtils.toJson(value)
                    } else {
                        value?.toString() ?: ""
                    }

                    val s: String = value?.toString() ?: ""

                    log.putContent(key, s)
                    if (ApmService.config.enableTraceLog) {
                        logger.verbose(TAG, "uploadData :: name = ${dataType.value}, key = $key, value = $tag")
                    }
                }
                log.putContent("record_time", localData.recordTime.toString())
                log.putContent("instance_id", localData.instanceId)
                // The stored count plus one, so a record with uploadTimes 2 is sent with "3"; the
                // entity itself is not changed here.
                log.putContent("upload_times", (localData.uploadTimes + 1).toString())
                log.putContent("uuid", localData.uuid)
                val memberId = ApmService.config.userId
                log.putContent("member_id", memberId)
                val ret = logClient?.addLog(log)
                if (ret == LogProducerResult.LOG_PRODUCER_OK) {
                    logger.verbose(TAG, "uploadLocalData :: success enableTestUpload = ${ApmService.config.enableTestUpload}")
                } else {
                    success = false
                    logger.verbose(TAG, "uploadLocalData :: error, ret = $ret")
                }
            }
        }
        // Called once with every record and a single flag, so one failed addLog marks the whole
        // batch false. The flag reflects only addLog return values.
        callback?.onFinish(success, data)
    }
}
