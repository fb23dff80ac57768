package svga

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the face-effect bundles of face gifts in memory, keyed by gift id: load reads a bundle
 * file once (a key already loaded is kept), clear drops them all when the face gift changes or
 * the room/call ends.
 */
class SvgaCache private constructor() {

    private val bundles = ConcurrentHashMap<String, ByteArray>()

    fun load(path: String, key: String): ByteArray? {
        bundles[key]?.let { return it }
        val file = File(path)
        if (!file.isFile) return null
        val bytes = file.readBytes()
        bundles[key] = bytes
        return bytes
    }

    fun clear() {
        bundles.clear()
    }

    companion object {
        private val INSTANCE = SvgaCache()

        @JvmStatic
        fun getInstance(): SvgaCache = INSTANCE
    }
}
