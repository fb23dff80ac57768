/*
 * Re-authenticates rejected HTTP calls by refreshing a cached access token and replaying the
 * request with it. OkHttp calls authenticate on an auth challenge; that first reads refreshToken,
 * whose getter refreshes through monitor only when the last save is older than the configured
 * interval, then rebuilds the request with the token in the Authorization header. The token lives
 * in memory and in StorageInitializer.cache under a per-user key; loadToken fills memory from
 * storage and saveToken writes both. The forbidden flag, set by a rejected refresh or by too many
 * rapid refreshes, stops refreshing and replaying until invalidateToken clears it.
 */
package app.auth

import android.os.SystemClock
import app.logging.CommonLogs
import app.network.AuthenticatorBase
import app.network.HttpClientBase
import app.storage.StorageInitializer
import auth.token.TokenRefresher
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(val apiService: HttpClientBase, tokenRefresher: TokenRefresher?) :
    AuthenticatorBase(tokenRefresher) {

    private val TAG = TokenAuthenticator::class.java.simpleName

    /**
     * In-memory copy of the stored token; when null or blank, loadToken reads storage again.
     */
    var token: String? = null

    /**
     * Elapsed-realtime of the last successful save; at zero, the first expiry check passes once
     * uptime exceeds the interval.
     */
    @Volatile
    var lastRefreshTime = 0L

    @Volatile
    var refreshCount = 0

    /**
     * When true, refreshes are skipped and authenticate returns null; only invalidateToken resets
     * it.
     */
    var forbidden = false

    override fun invalidateToken() {
        CommonLogs.logger.info(TAG, "clear :: cleared token")
        // Blank rather than null; either way the next loadToken re-reads the stored value, which
        // this does not remove.
        token = ""
        forbidden = false
        refreshCount = 0
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Evaluated only for the getter's side effect of refreshing an expired token.
        refreshToken
        return if (!forbidden && loadToken().isNotBlank()) {
            CommonLogs.logger.debug(
                TAG,
                "authenticate :: re call with token : url = ${response.request.url.encodedPath}"
            )
            runCatching {
                response.close()
            }
            val original = response.request
            val request =
                original.newBuilder().header("Authorization", loadToken()).build()
            // Passes the rebuilt request through the client's interceptor chain before OkHttp
            // retries it.
            val requestModel = apiService.interceptorChain.buildRequest(request)
            requestModel
        } else {
            CommonLogs.logger.error(
                TAG,
                "authenticate :: cant request, isForbiddenRequest = $forbidden"
            )
            // Returning null tells OkHttp not to retry, so the caller receives the original error
            // response.
            null
        }
    }

    override val accessToken: String
        get() = loadToken()

    override val refreshToken: String
        get() {
        monitor?.let {
            if (forbidden || !isTokenExpired()) {
                CommonLogs.logger.warn(TAG, "refreshToken :: token is not dirty, skip refresh...")
            } else {
                CommonLogs.logger.verboseWithPersist(
                    TAG,
                    "refreshToken :: token is dirty, executing refresh :: ",
                    true
                )
                // Re-checks inside the lock so threads that waited here do not repeat a refresh
                // another thread just finished.
                synchronized(this) {
                    if (forbidden || !isTokenExpired()) {
                        CommonLogs.logger.verbose(TAG, "refreshToken :: synchronized : token already be refreshed")
                    } else {
                        val userId = getUserId()
                        val responsePair = it.refreshToken(
                            userId,
                            apiService.createClient()
                        )
                        val code = responsePair.first
                        val newToken = responsePair.second ?: ""
                        if (newToken.isNotBlank()) {
                            CommonLogs.logger.debugWithPersist(
                                TAG,
                                "refreshToken :: synchronized : refresh : refresh success",
                                true
                            )
                            saveToken(newToken)
                        } else if (code == 400 || code == 401) {
                            CommonLogs.logger.warn(
                                TAG,
                                "refreshToken :: synchronized :: refresh : request is forbidden"
                            )
                            // With a blank user id the flag stays false, so a later call may try
                            // to refresh again.
                            forbidden = userId.isNotBlank()
                        } else {
                            CommonLogs.logger.errorWithPersist(
                                TAG,
                                "refreshToken :: synchronized : refresh : refresh failed, token is empty",
                                true
                            )
                        }
                    }
                }
            }
        }
            ?: CommonLogs.logger.warn(TAG, "refreshToken :: tokenProvider is null")
        return loadToken()
    }

    private fun isTokenExpired(): Boolean {
        // Example: with an interval of 300000 ms, a last save at 1000000 and now at 1300001,
        // 300001 > 300000, so the token counts as expired.
        return SystemClock.elapsedRealtime() - lastRefreshTime > apiService.config.refresh.intervalMillis
    }

    private fun buildTokenKey(): String {
        return "mi_api_token_" + getUserId()
    }

    private fun loadToken(): String {
        if (token.isNullOrBlank()) {
            token = StorageInitializer.cache.getString(buildTokenKey())
        }
        return token ?: ""
    }

    private fun getUserId(): String {
        return apiService.config.user.device.userId ?: ""
    }

    private fun saveToken(newToken: String) {
        // The count only grows until invalidateToken, and the check below uses the previous save
        // time because lastRefreshTime is updated afterwards. Example: a 16th save arriving 30 s
        // after the 15th sets forbidden, yet the new token is still stored.
        refreshCount++
        // Too many refreshes in quick succession: stop re-authenticating
        if (refreshCount > 15 && (SystemClock.elapsedRealtime() - lastRefreshTime < 1000 * 60)) {
            forbidden = true
        }
        token = newToken
        lastRefreshTime = SystemClock.elapsedRealtime()
        StorageInitializer.cache.putString(buildTokenKey(), token ?: "")
    }
}
