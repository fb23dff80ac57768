package app.oss

import android.text.TextUtils
import user.UserManager

/**
 * 定义文件名（用户ID和当前时间戳）
 */
object UploadKeyBuilder {
    /**
     * 构建文件Key
     */
    fun buildObjectKey(filePath: String?): String? {
        if (TextUtils.isEmpty(filePath)) return null

        val userId = UserManager.getInstance().currentUser().member_id

        // 定义文件名（用户ID和当前时间戳）
        val timestamp = System.currentTimeMillis()

        // Everything after the last "." in the file name becomes the extension. With no dot in the
        // file name, no extension is added.
        val lastIndex = filePath?.lastIndexOf(".") ?: 0
        val extend = if (lastIndex > (filePath?.lastIndexOf('/') ?: -1)) filePath?.substring(lastIndex + 1) else null
        val path = if (extend == null) "$userId-$timestamp" else "$userId-$timestamp.$extend"

        return path
    }
}
