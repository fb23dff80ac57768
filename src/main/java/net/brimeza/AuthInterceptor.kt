/*
 * Adds a umid header from cached preferences when one is stored, plus a SignToken header, to every
 * outgoing request; responses pass through unchanged.
 */
package net.brimeza

import app.storage.StorageInitializer
import java.io.IOException
import net.interceptor.RequestInterceptor
import net.sign.SignTokenSigner
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor : RequestInterceptor {

    @Throws(IOException::class)
    override fun decorateRequest(request: Request): Request {
        val requestBuilder = request.newBuilder()
        val umid = StorageInitializer.cache.getString("pref_risky_umid", "")
        if (umid.isNotEmpty()) {
            requestBuilder.header("umid", umid)
        }
        // The token is computed from the original request, so the umid header added above is not
        // part of what gets signed.
        requestBuilder.header("SignToken", SignTokenSigner.sign(request))
        return requestBuilder.build()
    }

    override fun handleResponse(response: Response): Response {
        return response
    }
}
