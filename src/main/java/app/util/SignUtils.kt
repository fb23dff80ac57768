package app.util

import java.security.MessageDigest

/**
 * Signs a set of fields: the hex MD5 of "key=value" pairs sorted by key and joined with '&'.
 */
object SignUtils {
    fun sign(data: Map<String, String>): String {
        val source = data.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance("MD5").digest(source.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
