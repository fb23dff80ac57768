package interceptor

import app.net.callback.HttpCallback
import decorator.Decorator
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * The decorators of an API client, run in the order added, and the inspectors told of each call.
 * As an OkHttp interceptor it decorates the request, then passes the response through the decorators.
 */
class InterceptorStore : InterceptorChain, Interceptor {

    private val decorators = CopyOnWriteArrayList<Decorator>()
    private val inspectors = CopyOnWriteArrayList<HttpCallback>()

    fun add(decorator: Decorator) {
        decorators.add(decorator)
    }

    fun addInspector(inspector: HttpCallback) {
        inspectors.add(inspector)
    }

    override fun buildRequest(request: Request): Request =
        decorators.fold(request) { req, decorator -> decorator.decorateRequest(req) }

    /** The headers the decorators put on a request. */
    fun collectHeaders(): Map<String, String> {
        val request = buildRequest(Request.Builder().url("http://localhost/").build())
        return request.headers.associate { it.first to it.second }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = buildRequest(chain.request())
        val uid = UUID.randomUUID().toString()
        inspectors.forEach { it.onStart(uid, request.url) }
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            inspectors.forEach { it.onFailure(uid, request.url, e) }
            throw e
        }
        if (inspectors.isNotEmpty()) {
            val json = runCatching { JSONObject(response.peekBody(Long.MAX_VALUE).string()) }.getOrNull()
            inspectors.forEach {
                it.onSuccess(
                    uid, request.url, response.code, response.message,
                    json?.optInt("code") ?: 0, json?.optString("error") ?: "", json ?: JSONObject()
                )
            }
        }
        return decorators.fold(response) { res, decorator -> decorator.handleResponse(res) }
    }
}
