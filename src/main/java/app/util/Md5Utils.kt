package app.util

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as lowercase hex.
 */
object Md5Utils {
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    /**
     * A null text digests as the empty string.
     */
    @JvmStatic
    fun getStringMd5(text: String?): String =
        hex(MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray()))

    /**
     * Null when the file can't be read.
     */
    @JvmStatic
    fun getFileMd5(file: File?): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file!!.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        hex(digest.digest())
    } catch (e: Exception) {
        null
    }
}
