/*
 * Builds the token authenticator and the interceptor list for the HTTP client from AppConfig
 * flags. Interceptors go in a fixed order: global headers, URL replacement, field encryption, then
 * host switch. Each is added only when its feature is enabled, and DispatchInterceptor is always
 * last.
 */
package app.network.interceptor

import app.auth.TokenAuthenticator
import app.config.AppConfig
import logging.LoggerHolder
import app.dispatch.Dispatcher
import app.network.AuthenticatorBase
import app.network.HttpClientBase
import auth.token.TokenRefresher
import okhttp3.Interceptor

object InterceptorFactory {

    private val logTag = "InterceptorFactory"

    /**
     * Always builds a new TokenAuthenticator, so the result is never null; tokenRefresher is
     * passed on as given, null included.
     */
    @JvmStatic
    fun getDefaultAuthenticator(
        apiService: HttpClientBase,
        tokenRefresher: TokenRefresher?
    ): AuthenticatorBase? {
        LoggerHolder.logger().debug(logTag, "getDefaultAuthenticator ::")
        return TokenAuthenticator(apiService, tokenRefresher)
    }

    /**
     * Returns a new, never-empty list on each call with new interceptor instances, so the backup
     * host chosen by one list's HostSwitchInterceptor is not seen by another list.
     */
    @JvmStatic
    fun getDefaultInterceptors(
        dispatcher: Dispatcher, apiService: HttpClientBase
    ): List<Interceptor>? {
        LoggerHolder.logger().debug(logTag, "getDefaultInterceptors ::")
        val iList = mutableListOf<Interceptor>()
        if (AppConfig.get().networkConfig().globalHeaders().isEnabled()) {
            LoggerHolder.logger().info(logTag, "newInterceptorList :: enable GlobalHeaders")
            iList.add(GlobalHeadersInterceptor(apiService))
        }
        if (AppConfig.get().networkConfig().urlReplacement().isEnabled()) {
            LoggerHolder.logger().info(logTag, "newInterceptorList :: enable UrlReplacement")
            iList.add(UrlReplacementInterceptor())
        }
        if (AppConfig.get().networkConfig().fieldEncryption().isEnabled()) {
            LoggerHolder.logger().info(logTag, "newInterceptorList :: enable FieldEncryption")
            iList.add(FieldEncryptionInterceptor())
        }
        if (AppConfig.get().networkConfig().hostSwitch().isEnabled()) {
            LoggerHolder.logger().info(logTag, "newInterceptorList :: enable HostSwitch")
            iList.add(HostSwitchInterceptor())
        }
        iList.add(DispatchInterceptor(dispatcher))
        return iList
    }
}
