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

        // Everything after the last "." becomes the extension. With no dot, lastIndexOf returns -1
        // and the whole path is used.
        val lastIndex = filePath?.lastIndexOf(".") ?: 0
        val extend = filePath?.substring(lastIndex + 1)
        val path = "$userId-$timestamp.$extend"

        return path
    }
}
