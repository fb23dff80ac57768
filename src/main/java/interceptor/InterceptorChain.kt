package interceptor

import okhttp3.Request

/**
 * Builds the request an API client really sends from the one its caller made.
 */
interface InterceptorChain {
    fun buildRequest(request: Request): Request
}
