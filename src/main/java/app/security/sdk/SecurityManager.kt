/*
 * Wraps the SecurityDevice device-fingerprint SDK behind ISdkService. attach stores the config and
 * context, and initWithArgs runs initSdk on a cached thread pool. initSdk initializes the SDK and
 * fetches a session token, retrying until the token is valid or the retry budget runs out.
 * refreshInternal does each fetch: it stores the token with an elapsed-realtime timestamp, reports
 * it through the listener's onTokenResult and passes it to reportSession. Threads share the
 * volatile sdkCode, session and initCount; initLock serializes initialization and refreshLock
 * serializes fetches. attach must run before initWithArgs, because the key and all limits are read
 * from config.
 */
package app.security.sdk

import action.SdkAction
import android.content.Context
import android.os.SystemClock
import app.result.ResultCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.max
import net.security.device.api.SecurityDevice
import sdk.ISdkListener
import sdk.ISdkService
import sdk.SdkConfig
import sdk.SessionReporter

class SecurityManager : ISdkService {

    /**
     * Returns the cached session as it is, even when it is empty or the SDK is not initialized;
     * the checks only log warnings and never start a refresh.
     */
    override fun getToken(): String {
        if (sdkCode == 10000) {
            if (session.isBlank()) {
                SdkLog.logger.warn(TAG, "getToken :: token is empty")
            }
        } else {
            SdkLog.logger.warn(TAG, "getToken :: sdk has not been initialized")
        }

        return session
    }

    /**
     * Runs synchronously on the caller's thread and can block for up to 3 seconds waiting for
     * refreshLock before it reports a timeout.
     */
    override fun refreshSession(source: String) {
        refreshInternal(source, listener)
    }

    override fun setAction(action: SdkAction) {
        this.action = action
    }

    override fun setSdkListener(listener: ISdkListener) {
        this.listener = listener
        SdkLog.logger.info(TAG, "setSdkListener ::")
    }

    override fun attach(context: Context, config: SdkConfig) {
        this.config = config
        this.context = context
    }

    /**
     * args is not read; the key comes from config, so attach must have been called first. The
     * method returns at once and leaves the work, including retries and sleeps, to a pool thread.
     */
    override fun initWithArgs(args: MutableMap<String, String>) {
        if (key.isBlank()) {
            SdkLog.logger.error(TAG, "initialize :: error, empty key")
            return
        }
        executor.execute {
            initSdk(InitStep.INIT.value)
        }
    }

    /**
     * The token is sent only when reporting is enabled, an action and a listener are set, and the
     * token passes isTokenValid. refreshInternal passes the token itself as source.
     */
    private fun reportSession(source: String) {
        if (!config.reportEnabled) {
            return
        }
        //上报设备指纹
        if (action != null && isTokenValid(source) && listener != null) {
            SessionReporter.report(source, action!!, channel, listener!!)
        }
    }

    /**
     * Source labels passed to initSdk; initWithArgs uses INIT.
     */
    enum class InitStep(val value: String) {
        INIT("init"), REQUIRE("requireToken")
    }

    /**
     * Computed on each access, so a replaced config takes effect on the next read.
     */
    private val key: String
        get() = config.key

    private val maxRetry: Int
        get() = config.maxRetry

    private val maxLength: Int
        get() = config.maxTokenLength

    private val channel: String
        get() = "ali"

    /**
     * Cached pool, so each initWithArgs call can get its own thread; initLock in initSdk
     * serializes concurrent runs.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private var initLock = ReentrantLock()
    private var action: SdkAction? = null

    private val initLatch: CountDownLatch = CountDownLatch(1)
    private var listener: ISdkListener? = null
    private var context: Context? = null

    /**
     * Counts failed attempts across all initSdk calls and is not reset in this class, so once it
     * exceeds maxRetry every later initSdk returns REACH_MAX_COUNT.
     */
    @Volatile
    private var initCount = 0

    // SDK返回码，10000表示成功
    @Volatile
    private var sdkCode = 10001

    /**
     * Holds the last non-blank token from getSession; a blank result leaves the previous value in
     * place.
     */
    @Volatile
    private var session = ""
    val TAG = SecurityManager::class.java.simpleName
    private var config: SdkConfig = SdkConfig()

    /**
     * token是否符合条件
     *
     * @param token 设备指纹
     * @return true或false
     */
    private fun isTokenValid(token: String): Boolean {
        // Example with maxTokenLength 64: a 64-character token passes, while a 65-character token
        // or a blank string fails.
        return !token.isNullOrBlank() && token.length <= maxLength
    }

    /**
     * 存储session
     *
     * @param session session
     */
    private fun storeSession(session: String): kotlin.Unit {
        this.session = session
        // Elapsed realtime is used, so the timestamp is not affected by wall-clock changes.
        this.tokenTime = SystemClock.elapsedRealtime()
    }

    /**
     * 存储session时的时间戳
     */
    private var tokenTime: Long = 0

    /**
     * 刷新session的锁
     */
    private val refreshLock = ReentrantLock()


    /**
     *  获取Token
     */
    private fun refreshInternal(source: String, listener: ISdkListener?): Long {
        // Stays 0 when the lock is not acquired; otherwise it holds the milliseconds spent in
        // getSession.
        var cost = 0L
        // 尝试加锁，超时时间3s
        if (!refreshLock.tryLock(3, TimeUnit.SECONDS)) {
            // 获取token超时，返回当前值
            listener?.onTokenResult(
                false, ResultCode.TIMEOUT.value, "timeout", session, 0, "refreshInternal"
            )
            SdkLog.logger.warn(TAG, "refreshInternal :: try lock timeout, skipped")
            return cost
        }
        try {
            val start = SystemClock.elapsedRealtime()
            //获取设备指纹
            val sessionResult = SecurityDevice.getInstance()
                .getSession()
            // Both fields are null when getSession returns null; then success is false, the code
            // falls back to UNKNOWN and the token to an empty string.
            val token = sessionResult?.session
            val code = sessionResult?.code
            cost = SystemClock.elapsedRealtime() - start

            if (!token.isNullOrBlank()) {
                //存储session和ts
                storeSession(token)
            }

            SdkLog.logger.info(
                TAG,
                "refreshInternal :: code = " + code + ", cost = " + cost + "ms, session = (" + token?.length + ") " + token
            )
            // The listener sees the fresh token, not the stored session, so a blank result is
            // reported as empty even though an older session is kept.
            listener?.onTokenResult(
                (code != null) && (code == 10000),
                code ?: ResultCode.UNKNOWN.value,
                "",
                token ?: "",
                cost.toInt(),
                source
            )

            //上报session / tokenId
            reportSession(token ?: "")
        } catch (exp: Exception) {
            SdkLog.logger.error(TAG, "refreshInternal :: error, exp = " + exp.message)
            exp.printStackTrace()
            // On exception the listener gets the previously stored session, with the fixed source
            // refreshInternal instead of the caller's source.
            listener?.onTokenResult(
                false, ResultCode.EXCEPTION.value, "exp:" + exp.message, session, 0, "refreshInternal"
            )
        }
        refreshLock.unlock()
        return cost
    }

    /**
     * 初始化SDK
     *
     * @param source               调用方
     * @param lockTimeoutMs 加锁超时
     * @return 调用结果
     */
    fun initSdk(source: String, lockTimeoutMs: Long = 1000): ResultCode {
        // Timing starts before the checks, so delayCost in the callbacks includes the lock wait
        // and all retries.
        val start = SystemClock.elapsedRealtime()

        // Unlocked fast path; the same two checks run again after tryLock, because another thread
        // may have finished initialization while this one waited.
        if (isTokenValid(session)) {
            SdkLog.logger.info(TAG, "initSdkInternal :: skipped")
            return ResultCode.UNNECESSARY
        }

        if (initCount > maxRetry) {
            SdkLog.logger.info(TAG, "initSdkInternal :: reach max count")
            return ResultCode.REACH_MAX_COUNT
        }

        // 尝试加锁，超时时间为lockTimeoutMs
        val isLocked = initLock.tryLock(lockTimeoutMs, TimeUnit.MILLISECONDS)
        if (!isLocked) {
            SdkLog.logger.error(TAG, "initSdkInternal :: lock failed, source = $source")
            return ResultCode.TIMEOUT
        }

        //再次判断
        if (isTokenValid(session)) {
            initLock.unlock() // 锁释放
            SdkLog.logger.info(TAG, "initSdkInternal :: skipped(locked)")
            return ResultCode.UNNECESSARY
        }

        if (initCount > maxRetry) {
            initLock.unlock() // 锁释放
            SdkLog.logger.info(TAG, "initSdkInternal :: reach max count(locked)")
            return ResultCode.REACH_MAX_COUNT
        }


        SdkLog.logger.debug(TAG, "initSdkInternal :: source = $source, options = ${config.options}")

        try {
            // 初始化设备指纹SDK，循环直到Token有效或达到最大次数
            while (initCount <= maxRetry) {
                // Example with maxRetry 2: attempts run at initCount 0, 1 and 2, with a sleep of
                // at least 3000 ms after each of the first two failures. After the third failure
                // initCount becomes 3, the loop ends and onInitResult reports reach_max_count.
                SdkLog.logger.verbose(
                    TAG,
                    "initSdkInternal :: start loop, initCount = $initCount, sdkCode = $sdkCode, sessionLen = ${session.length}"
                )

                // The SDK is initialized only while sdkCode is not 10000; once it is set, later
                // iterations and later calls go straight to fetching the token.
                if (sdkCode != 10000) {
                    // 初始化SDK
                    val initCountDownLatch = CountDownLatch(1)
                    val initStart = SystemClock.elapsedRealtime()
                    SecurityDevice.getInstance()
                        .initWithOptions(context, key, config.options.toMap()) { code ->
                            sdkCode = code
                            initCountDownLatch.countDown()
                        }
                    // Measures only the initWithOptions call, not the wait below. The wait ends
                    // after at most 10 seconds; if the callback has not fired by then, sdkCode
                    // keeps its old value and the attempt counts as failed.
                    val initSdkCost = SystemClock.elapsedRealtime() - initStart
                    SdkLog.logger.info(
                        TAG,
                        "initSdkInternal :: initSdk done : code = $sdkCode, initCount = $initCount, sdkCost = $initSdkCost"
                    )

                    // 等待10秒初始化完成
                    initCountDownLatch.await(10, TimeUnit.SECONDS)
                }

                //获取Token
                if (sdkCode == 10000) {

                    if (config.tokenDelay > 0) {
                        // Blocks the pool thread for tokenDelay milliseconds before each fetch.
                        Thread.sleep(config.tokenDelay)
                    }

                    // refreshInternal stores any non-blank token in session and calls
                    // onTokenResult, so the listener hears about each attempt before the final
                    // onInitResult.
                    val tokenStart = SystemClock.elapsedRealtime()
                    //获取设备指纹
                    refreshInternal(source, listener)
                    SdkLog.logger.info(
                        TAG,
                        "initSdkInternal :: getToken :: success" +
                                ", initCount = $initCount" +
                                ", delay = " + config.tokenDelay +
                                ", cost = " + (SystemClock.elapsedRealtime() - tokenStart) +
                                ", localSession (${session.length}/${isTokenValid(session)}) $session"
                    )

                    //判断Token是否有效
                    if (isTokenValid(session)) {
                        //退出循环
                        break
                    }
                }

                //token无效
                initCount++
                if (initCount <= maxRetry) {
                    //至少每隔3秒重新获取
                    Thread.sleep(max(config.retryInterval, 3000))
                }
            }

            initLatch.countDown()
            // 最后一次回调
            val delayCost = SystemClock.elapsedRealtime() - start
            SdkLog.logger.verbose(
                TAG,
                "initSdkInternal :: finished : count = $initCount, sdkCode = $sdkCode, cost = $delayCost, token = (${session?.length}) $session"
            )

            //判断是否有效
            if (isTokenValid(session)) {
                // Both outcomes pass ResultCode.SUCCESS as the result code; the first argument and
                // the message tell a valid token apart from reach_max_count.
                listener?.onInitResult(
                    true,
                    ResultCode.SUCCESS.value,
                    sdkCode,
                    "success",
                    initCount,
                    delayCost.toInt(),
                    0,
                    source
                )
            } else {
                listener?.onInitResult(
                    false,
                    ResultCode.SUCCESS.value,
                    sdkCode,
                    "reach_max_count",
                    initCount,
                    delayCost.toInt(),
                    0,
                    source
                )
            }
        } catch (exp: Throwable) {
            // Catches Throwable, so an interrupt during the sleeps or the latch wait also ends the
            // loop here and is reported as EXCEPTION.
            SdkLog.logger.exception(TAG, exp, "initSdkInternal :: error, exp = ${exp.message}")
            //回调
            listener?.onInitResult(
                false,
                ResultCode.EXCEPTION.value,
                0,
                "exp:" + exp.message,
                initCount,
                (SystemClock.elapsedRealtime() - start).toInt(),
                0,
                source
            )
        }
        //锁释放
        initLock.unlock()
        // SUCCESS means the attempt ran to the end, not that a valid token was obtained; the real
        // outcome goes out through onInitResult.
        return ResultCode.SUCCESS
    }
}
