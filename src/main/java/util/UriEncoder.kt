package util

import android.content.Context
import android.net.Uri
import android.util.Base64

/**
 * Reads the content behind a uri (a picked image) and gives it as Base64 text.
 */
object UriEncoder {

    fun encode(context: Context?, uri: Uri): String {
        val bytes = context?.contentResolver?.openInputStream(uri)?.use { it.readBytes() } ?: return ""
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
