/*
 * Supplies a token result that has not yet expired, looking first at an in-memory copy, then at a
 * JSON copy saved in shared preferences, and last at a signed GET request to a configured server.
 * getValidToken checks the cached copy without locking, then checks it again inside a lock on this
 * object before loading, so threads calling at the same time share one refresh. A successful
 * network reply is saved back to preferences. Refresh attempts are spaced at least three seconds
 * apart using elapsed-realtime timestamps.
 */
package com.ralnevan.core.reporter.upload.token

import android.os.SystemClock
import app.util.DeviceInfo
import app.util.SignUtils
import com.ralnevan.core.ApmService
import com.ralnevan.core.logger
import com.ralnevan.core.reporter.utils.MD5Util
import com.ralnevan.core.reporter.utils.PreferenceUtils
import com.ralnevan.core.tools.base.utils.SerializeUtil
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object AliyunTokenManager {
    private val TAG = AliyunTokenManager::class.java.simpleName
    private const val PREF_ALIYUN_TOKEN = "aliyun_token_key"
    /**
     * Last token loaded or fetched. It is written only inside the lock by getValidTokenInternal
     * and read without the lock as a fast path.
     */
    private var mToken: TokenResult? = null

    /**
     * One client is reused for every refresh, and each connection phase and the whole call are
     * capped at 15 seconds.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .callTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    /**
     * Returns null when nothing is saved or the saved JSON fails to parse, so the caller goes on
     * to a network refresh.
     */
    private fun findTokenFromSP(): TokenResult? {
        val tokenStr = PreferenceUtils.getString(PREF_ALIYUN_TOKEN)
        if (tokenStr.isNullOrBlank()) {
            logger.verbose(TAG, "findTokenFromSP :: no saved token")
            return null
        }
        return try {
            Gson().fromJson(tokenStr, TokenResult::class.java)
        } catch (exp: Exception) {
            logger.error(TAG, "findTokenFromSP :: exp = $exp")
            null
        }
    }

    /**
     * expiration is compared in seconds since the epoch: with the clock at 1,700,000,000,500 ms,
     * an expiration of 1,700,000,001 is valid and 1,700,000,000 is not.
     */
    private fun checkValid(result: TokenResult?): Boolean {
        if (result == null) return false
        val t = result.expiration
        return t > System.currentTimeMillis() / 1000
    }

    /**
     * Start time of the last request, in elapsed-realtime milliseconds. It starts at zero, so the
     * first call is held back only if the device booted less than three seconds ago.
     */
    private val mLastRequestTimestamp = AtomicLong(0);
    /**
     * Minimum gap, in milliseconds, between refresh attempts.
     */
    private val requestInternal = 3 * 1000

    private fun updateToken(): TokenResult? {
        try {
            // Inside the gap this returns null at once, so the caller gets no token rather than
            // waiting.
            if (SystemClock.elapsedRealtime() - mLastRequestTimestamp.get() < requestInternal) {
                logger.warn(TAG, "updateToken :: request to much, wait latter")
                return null
            }

            val serverUrl = getServerUrl()!!
            if (!serverUrl.startsWith("http")) {
                logger.error(TAG, "updateToken :: error, url must start with http, url = $serverUrl")
                return null
            }
            // The timestamp is set after the URL check but before the request, so a failed or slow
            // request still counts toward the gap.
            mLastRequestTimestamp.set(SystemClock.elapsedRealtime())

            // 构建get请求参数
            val service = ApmService
            val deviceId = DeviceInfo.getDeviceId(service.context)
            val nonceStr = System.currentTimeMillis()
            // The query sign is the MD5 of channel, device id, version and the millisecond
            // timestamp, joined in that order; the same values also go out as query parameters.
            val value = getChannel() + deviceId + getVersion() + nonceStr
            var sign = MD5Util.stringToMD5(value)

            val url = serverUrl.toHttpUrl().newBuilder()
                .addQueryParameter("channel", getChannel())
                .addQueryParameter("device_id", deviceId)
                .addQueryParameter("version", getVersion())
                .addQueryParameter("timestamp", nonceStr.toString())
                .addQueryParameter("sign", sign)
                .build()

            logger.info(TAG, "updateToken :: start : url = $url")
            var request = Request.Builder()
                .get()
                .url(url)
                .build()

            // Header signing uses the same moment in seconds, so 1,700,000,000,123 ms becomes
            // 1,700,000,000.
            val timestamp = nonceStr / 1000
            val noncestr = UUID.randomUUID().toString().replace("-", "")
            val apikey = getApiKey()
            // encodedPath is the path alone, without the query string.
            val urlPath = request.url.encodedPath
            val codeTag = getVersion()
            val deviceIdForSign = DeviceInfo.getDeviceIdForSign(service.context)

            val signData = mapOf(
                "ApiPath" to urlPath,
                "Apikey" to apikey,
                "Codetag" to codeTag,
                "DeviceId" to deviceIdForSign,
                "Noncestr" to noncestr,
                "Timestamp" to timestamp.toString()
            )
            // The signature is attached by rebuilding the request, because OkHttp requests cannot
            // be changed after they are built.
            val signToken = SignUtils.sign(signData)
            val builder = request.headers.newBuilder()
            builder.add("SignToken", signToken)
            val header = builder.build()
            request = request.newBuilder()
                .headers(header)
                .build()

            val call = client.newCall(request)
            // execute runs synchronously on the caller's thread; on Android's main thread the
            // platform rejects the network call with an exception, and the catch below turns that
            // into null.
            val response = call.execute()
            val result = if (response.isSuccessful) {
                // The parsed object is turned back into JSON with Gson and stored, so the saved
                // form is exactly what findTokenFromSP reads back.
                SerializeUtil.fromJson(response.body?.string(), TokenResult::class.java).apply {
                    PreferenceUtils.putString(PREF_ALIYUN_TOKEN, Gson().toJson(this))
                    logger.info(TAG, "updateToken :: success")
                }
            } else {
                logger.info(TAG, "updateToken :: failed, code = ${response.code}, msg = ${response.message}")
                null
            }
            response.close()
            return result
        } catch (exp: Exception) {
            // Any exception from building, signing, sending or parsing ends as a null result.
            logger.error(TAG, "updateToken :: error, url = ${getServerUrl()}, exp = ${exp.message}")
            exp.printStackTrace()
        }
        return null
    }

    /**
     * 获取Token，自带Token过期判定和刷新
     */
    fun getValidToken(): TokenResult? {
        // A valid cached token is returned without locking. Otherwise the lock lets one thread
        // reload while the others wait, then re-check and find its result.
        var tmp = mToken
        return if (checkValid(tmp)) {
            mToken
        } else {
            synchronized(this) {
                tmp = mToken
                if (checkValid(tmp)) {
                    mToken
                } else {
                    getValidTokenInternal()
                }
            }
        }
    }

    /**
     * The saved copy is tried first, which avoids a network call after a process restart. An
     * expired saved copy still sits in mToken until the refresh result, possibly null, replaces
     * it.
     */
    private fun getValidTokenInternal(): TokenResult? {
        mToken = findTokenFromSP()
        if (checkValid(mToken)) {
            logger.info(TAG, "getValidToken :: token from sp")
            return mToken
        }
        mToken = updateToken()
        if (checkValid(mToken)) {
            logger.info(TAG, "getValidToken :: token from network")
            return mToken
        }
        return null
    }

    /**
     * Falls back to a built-in address when the configured one is null or blank.
     */
    private fun getServerUrl(): String {
        val url = ApmService.config.uploader.tokenServerUrl
        return if (url.isNullOrBlank()) {
            return "https://test1-api.tokenhost.example/auth/v1/aliyun/sts"
        } else url
    }

    private fun getApiKey(): String {
        return ApmService.config.apiKey
    }

    private fun getChannel(): String {
        return ApmService.config.channel
    }

    /**
     * codeTag acts as the version both in the query and as Codetag in the header signature.
     */
    private fun getVersion(): String {
        return ApmService.config.codeTag
    }
}
