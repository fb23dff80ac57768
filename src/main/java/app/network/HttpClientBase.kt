/*
 * Base for HTTP clients that pairs an HttpConfig and an optional TokenRefresher with two
 * InterceptorStore instances; subclasses supply the base URL and build the OkHttpClient. Headers
 * and the interceptor chain both come from the interceptors store, which addInterceptor and
 * addInspector feed. addDecorator fills the separate decorators store instead.
 */
package app.network

import app.net.callback.HttpCallback
import auth.token.TokenRefresher
import decorator.Decorator
import httpconfig.HttpConfig
import interceptor.InterceptorChain
import interceptor.InterceptorStore
import okhttp3.OkHttpClient

abstract class HttpClientBase(val config: HttpConfig, val monitor: TokenRefresher?) {

    val interceptors = InterceptorStore()
    val decorators = InterceptorStore()

    abstract val baseUrl: String

    /**
     * Collected again from the interceptors on every read, so later additions show up.
     */
    val headers: Map<String, String>
        get() {
            return interceptors.collectHeaders()
        }

    val interceptorChain: InterceptorChain
        get() {
            return this.interceptors
        }

    fun addDecorator(decorator: Decorator){
        this.decorators.add(decorator)
    }

    fun addInterceptor(decorator: Decorator){
        this.interceptors.add(decorator)
    }

    fun addInspector(inspector: HttpCallback) {
        this.interceptors.addInspector(inspector)
    }


    abstract fun createClient(): OkHttpClient
}
