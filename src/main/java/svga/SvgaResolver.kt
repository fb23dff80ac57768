package svga

import android.content.Context
import app.util.Md5Utils
import java.io.File

/**
 * Finds downloaded animation resources: a name relative to the app's files folder (such as
 * "svga_res/gift_id_1.svga") resolves to the file's absolute path when it is there. hashUrl gives
 * the fingerprint stored for a downloaded url.
 */
object SvgaResolver {

    @JvmStatic
    fun resolve(context: Context, name: String?): String? {
        if (name.isNullOrEmpty()) return null
        val file = File(context.filesDir, name)
        return if (file.isFile) file.absolutePath else null
    }

    /** The same lookup as resolve, under the name most callers use. */
    @JvmStatic
    fun resolvePath(context: Context, name: String?): String? = resolve(context, name)

    @JvmStatic
    fun hashUrl(url: String?): String = if (url.isNullOrEmpty()) "" else Md5Utils.getStringMd5(url)
}
