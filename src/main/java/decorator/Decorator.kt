package decorator

import okhttp3.Request
import okhttp3.Response

/**
 * Changes each outgoing request (headers, signature) and may look at or replace its response.
 */
interface Decorator {

    fun decorateRequest(request: Request): Request

    fun handleResponse(response: Response): Response = response
}
