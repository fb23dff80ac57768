package crypto

import android.util.Base64

/**
 * Encodes the device-feature text the feature service hands to its clients.
 */
object EncryptUtil {
    @JvmStatic
    fun encrypt(src: String): String =
        Base64.encodeToString(src.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
