package net.sign

import java.security.MessageDigest
import okhttp3.Request

/**
 * Signs a request: the hex MD5 of its method, encoded path and encoded query.
 */
object SignTokenSigner {

    @JvmStatic
    fun sign(request: Request): String {
        val url = request.url
        val source = request.method + url.encodedPath + (url.encodedQuery ?: "")
        val digest = MessageDigest.getInstance("MD5").digest(source.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
